/*
 * On creation, the activity sets one Compose tree: AppTheme wraps a full-screen box painted
 * AppColors.Background, and MainContent is placed at its top-left corner.
 */
package com.chophim.tv

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.movie.viewmodel.MainContent
import app.theme.AppColors
import theme.AppTheme

/** The TV launcher activity: the app theme around the navigation root. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // ComponentActivity must finish its own setup before setContent is called.
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // The box paints the background under MainContent, so any area MainContent leaves
                // empty shows the palette colour rather than the window default.
                Box(
                    Modifier.fillMaxSize().background(AppColors.Background, RectangleShape),
                    contentAlignment = Alignment.TopStart,
                ) {
                    MainContent()
                }
            }
        }
    }
}

/*
 * A parameterless, stateless composable that covers its whole parent with AppColors.Background and
 * shows one logo image in the centre, so callers only decide when to show it.
 */
package app.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.chophim.tv.R

/** The opaque start overlay: the logo centred on the background. */
@Composable
fun SplashOverlay() {
    // fillMaxSize comes before background, so the colour fills the parent and hides whatever is
    // drawn beneath.
    Box(Modifier.fillMaxSize().background(AppColors.Background), contentAlignment = Alignment.Center) {
        // The logo is decorative, so it has no content description; Fit keeps its aspect ratio
        // inside the 252 by 80 dp box.
        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = null,
            modifier = Modifier.width(252.dp).height(80.dp),
            contentScale = ContentScale.Fit,
        )
    }
}

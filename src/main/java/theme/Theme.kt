/*
 * Maps the TV palette from app.theme onto the names used across the UI and wraps content in a
 * Material dark theme. AppTheme sets primary, background and surface from the palette and makes
 * the palette's primary text colour the default content colour. The top-level vals and the two
 * objects only re-expose the same colours under other names.
 */
package theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.TvAccent
import app.theme.TvBackground
import app.theme.TvBorder
import app.theme.TvSurface
import app.theme.TvSurfaceFocused
import app.theme.TvTextPrimary
import app.theme.TvTextSecondary

/**
 * These top-level aliases and AppColors point at the same palette values, so a change in app.theme
 * reaches both.
 */
val AppBackground = TvBackground
val SurfaceColor = TvSurface
val SurfaceVariantColor = TvSurfaceFocused
val BorderColor = TvBorder
val AccentColor = TvAccent
val TextPrimary = TvTextPrimary
val TextSecondary = TvTextSecondary

object AppColors {
    val background = TvBackground
    val card = TvSurface
    val border = TvBorder
    val accent = TvAccent
    val textPrimary = TvTextPrimary
    val textSecondary = TvTextSecondary
    /**
     * The upper-case entries repeat the dialog, border and text colours under second names; they
     * hold the same values as card, border, textPrimary and textSecondary.
     */
    val DIALOG_BACKGROUND = TvSurface
    val DIALOG_BORDER = TvBorder
    val TEXT_PRIMARY = TvTextPrimary
    val TEXT_SECONDARY = TvTextSecondary
}

/**
 * The player's accent is the same colour as AppColors.accent.
 */
object PlayerColors {
    val accent = TvAccent
}

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Only these three roles are set; every other role in the scheme keeps darkColorScheme's
    // defaults.
    MaterialTheme(colorScheme = darkColorScheme(primary = TvAccent, background = TvBackground, surface = TvSurface)) {
        // Text and icons inside content default to TvTextPrimary unless a colour is passed
        // explicitly.
        CompositionLocalProvider(LocalContentColor provides TvTextPrimary, content = content)
    }
}

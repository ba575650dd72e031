/*
 * The palette is defined once as top-level colours, and AppColors and TvColors give those same
 * values under their own member names.
 */
package app.theme

import androidx.compose.ui.graphics.Color

// The app's one palette. Every other colour name (theme.*, app.ui.theme.*) points here.
val TvBackground = Color(0xFF0C0E14)
val TvSurface = Color(0xFF161A24)
val TvSurfaceFocused = Color(0xFF242A38)
/**
 * White at 12% alpha, so the border takes its tone from the surface beneath.
 */
val TvBorder = Color.White.copy(alpha = 0.12f)
val TvAccent = Color(0xFFFFCA28)
val TvTextPrimary = Color.White
val TvTextSecondary = Color(0xFFA9B0BE)

object AppColors {
    val Background = TvBackground
    val Surface = TvSurface
    // SurfaceElevated and FocusedSurface share one value, so changing TvSurfaceFocused changes
    // both.
    val SurfaceElevated = TvSurfaceFocused
    val FocusedSurface = TvSurfaceFocused
    val Accent = TvAccent
    val TextPrimary = TvTextPrimary
    val TextSecondary = TvTextSecondary
}

object TvColors {
    val Background = TvBackground
    val CardBackground = TvSurface
    val Accent = TvAccent
    val TextPrimary = TvTextPrimary
    val TextSecondary = TvTextSecondary
    val OnLight = TvBackground
}

/*
 * Gives two colours of the app.theme palette other names.
 */
package app.ui.theme

import app.theme.TvBackground
import app.theme.TvTextPrimary

val BackgroundColor = TvBackground
val TextColor = TvTextPrimary

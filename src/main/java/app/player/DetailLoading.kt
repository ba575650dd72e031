package app.player

/** The detail screen's loading state, beside LoadedDetail and DetailError. */
object DetailLoading : DetailState

/** One chip under the title on the detail screen. */
internal data class MetaTag(val text: String, val highlighted: Boolean = false)

package app.dispatch

import kotlinx.coroutines.delay
import app.player.SeekFeedbackState

/**
 * Moves to the given position; the pending state in m is cleared only when the position changes.
 */
internal suspend fun A.L_2.applyRange(left: Int, right: Int) {
    val position = d
    // Comparing before applying keeps the pending state when the range is unchanged.
    if (position.b.j() != left || position.c.j() != right) {
        m.d()
        m.b = null
    }
    position.a(left, right)
    position.e = null
    j?.k()
}

internal suspend fun B.f0_2.scheduleSeek(generation: Int) {
    H.e(generation)
}

internal suspend fun R.Y_2<SeekFeedbackState?>.hideFeedbackAfterDelay() {
    val id = value?.id ?: return
    delay(650)
    // Clear only if no newer feedback replaced this one during the delay.
    if (value?.id == id) value = null
}

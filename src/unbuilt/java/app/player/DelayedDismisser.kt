/*
 * When enabled, waits 80 ms, then passes closeable to n0.x_2.a and ignores any exception it
 * throws.
 */
package app.player

import kotlinx.coroutines.delay

class DelayedDismisser(
    private val enabled: Boolean,
    private val closeable: n0.x_2,
) {
    suspend fun dismiss() {
        if (!enabled) {
            return
        }
        delay(80L)
        try {
            n0.x_2.a(closeable)
        } catch (e: Throwable) {
        }
    }
}

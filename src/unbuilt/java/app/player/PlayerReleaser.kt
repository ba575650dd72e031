/*
 * Calls loader.j(0, 0), waits for one frame only in mode 0, then passes closer to n0.x_2.a and
 * ignores any exception.
 */
package app.player

import androidx.compose.runtime.withFrameNanos

class PlayerReleaser(
    private val loader: z.q_2,
    private val closer: n0.x_2,
    private val mode: Int,
) {
    suspend fun release() {
        if (mode == 0) {
            loader.j(0, 0)
            withFrameNanos { }
        } else {
            loader.j(0, 0)
        }
        try {
            n0.x_2.a(closer)
        } catch (e: Throwable) {
        }
    }
}

/*
 * Waits 1200 ms before setting the shared state to false, or runs the suspend action held in that
 * state.
 */
package app.movie.viewmodel

import kotlinx.coroutines.delay
import R.Y_2

internal class HideAfterDelay(
    private val state: Y_2<Any?>,
) {
    suspend fun hideAfterDelay() {
        delay(1200)
        state.value = false
    }

    suspend fun runStoredAction() {
        @Suppress("UNCHECKED_CAST")
        val action = state.value as suspend () -> Unit
        action()
    }
}

/*
 * Calls ensurePageVisible for pageIndex with 0 and false, but only when items is non-empty and
 * resumeState holds null.
 */
package app.player

import androidx.compose.runtime.MutableState

class SectionRefresher(
    private val items: List<Any?>,
    private val pageState: z.q_2,
    private val pageIndex: Int,
    private val resumeState: MutableState<Int?>,
) {
    suspend fun refresh() {
        if (items.isNotEmpty()) {
            if (resumeState.value == null) {
                ensurePageVisible(pageState, pageIndex, 0, false)
            }
        }
    }
}

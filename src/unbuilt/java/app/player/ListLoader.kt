/*
 * Wraps a single fetchNextPage call as a suspending task. The repository, query, list and both
 * states are passed through unchanged and in order.
 */
package app.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.chophim.tv.data.MovieRepository

class ListLoader(
    private val repository: MovieRepository,
    private val query: String,
    private val group: SnapshotStateList<Any?>,
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
) {
    suspend fun load() {
        fetchNextPage(repository, query, group, stateA, stateB)
    }
}

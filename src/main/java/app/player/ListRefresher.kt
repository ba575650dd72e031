package app.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.player.TvFilterSelection as FilterSelection
import com.chophim.tv.data.MovieRepository

class ListRefresher(
    private val repository: MovieRepository,
    private val filterInput: FilterSelection,
    private val scopeRef: SnapshotStateList<Any?>,
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
    private val pageCount: MutableIntState,
) {
    /**
     * Holds the repository, filter and states so loadNextPage can be started later from a
     * coroutine.
     */
    suspend fun refresh() {
        loadNextPage(repository, filterInput, scopeRef, stateA, stateB, pageCount)
    }
}

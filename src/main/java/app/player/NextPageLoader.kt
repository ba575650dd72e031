package app.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.chophim.tv.data.MovieRepository

class NextPageLoader(
    private val repository: MovieRepository,
    private val selection: TvFilterSelection,
    private val loadedMovies: SnapshotStateList<Any?>,
    private val state: MutableState<Any?>,
    private val isLoadingMore: MutableState<Any?>,
    private val applyCount: MutableIntState,
) {
    /**
     * Holds the repository, filter and states so loadNextPage can be started later from a
     * coroutine.
     */
    suspend fun load() {
        loadNextPage(repository, selection, loadedMovies, state, isLoadingMore, applyCount)
    }
}

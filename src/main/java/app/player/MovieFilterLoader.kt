/*
 * Shows a loading state and empties the shared item list, then requests page 1 of the current
 * filter selection from the repository. The response fills the list, and a loaded state is
 * published with a title, a copy of the items and clamped page numbers. Scroll restoration then
 * receives the grid, paging and focus state. Cancellation propagates to the caller, and any other
 * error becomes a failure state.
 */
package app.player

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.TvListResponse
import kotlinx.coroutines.CancellationException

/**
 * Runs one filter query and publishes loading, loaded or failure into state.
 */
class MovieFilterLoader(
    private val items: SnapshotStateList<Any?>,
    private val repository: MovieRepository,
    private val selection: TvFilterSelection,
    private val state: MutableState<Any?>,
    private val applyCount: MutableIntState,
    private val range: TvGridScrollState,
    private val gridState: LazyGridState,
    private val onScrollStateChanged: (Any?) -> Any?,
    private val restoreDone: MutableState<Any?>,
    private val isLoadingMore: MutableState<Any?>,
    private val pagingApplyCount: MutableIntState,
    private val focusedIndex: MutableIntState,
    private val gridFocus: FocusRequester,
) {
    /**
     * Setting loading and clearing before the request means items from an earlier query are never
     * shown next to the new results.
     */
    suspend fun load() {
        state.value = FilterResultsLoading
        items.clear()
        try {
            // Always requests page 1; the last flag is true only when applyCount is above 0.
            val response: TvListResponse = repository.filterMovies(
                selection.genres.toList(),
                selection.country,
                selection.type,
                selection.year,
                selection.sort,
                1,
                applyCount.intValue > 0,
            )
            // The list was cleared above, so afterwards it holds exactly this response's items.
            items.addAll(response.items)
            val title = response.title
            // An empty or whitespace-only title falls back to the fixed label.
            val displayTitle = if (title.isBlank()) "Bộ lọc phim" else title
            // toList copies the list, so the published state keeps these items even if the shared
            // list is later cleared or extended.
            val itemsSnapshot = items.toList()
            val currentPage = response.paginate.currentPage
            // A reported current page of 0 becomes 1; a page of 3 stays 3.
            val page = if (currentPage < 1) 1 else currentPage
            val totalPage = response.paginate.totalPage
            // A total of 0 pages becomes 1, so the page count is never below 1.
            val pageCount = if (totalPage >= 1) totalPage else 1
            state.value = FilterResultsLoaded(displayTitle, itemsSnapshot, page, pageCount)
            // Runs only after the loaded state is set, so restoration sees the new items.
            restoreScrollPosition(range, items, gridState, onScrollStateChanged, restoreDone, state, repository,
                selection, isLoadingMore, pagingApplyCount, focusedIndex, gridFocus)
        } catch (e: CancellationException) {
            // This clause must come before the Throwable catch; otherwise cancelling the coroutine
            // would be shown to the user as a failure.
            throw e
        } catch (e: Throwable) {
            // When the exception has no message, the fixed fallback text is used.
            state.value = FailureState(
                e.message ?: "Không tải được kết quả lọc"
            )
        }
    }
}

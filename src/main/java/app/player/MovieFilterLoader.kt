package app.player

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import app.player.FilterResultsLoaded as LoadedOptionalTitleSection
import app.player.TvFilterSelection as FilterSelection
import app.player.TvGridScrollState as PageRange
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.TvListResponse
import kotlinx.coroutines.CancellationException

/**
 * Runs one filter query and publishes loading, loaded or failure into stateResult.
 */
class MovieFilterLoader(
    private val items: SnapshotStateList<Any?>,
    private val repository: MovieRepository,
    private val filterInput: FilterSelection,
    private val stateResult: MutableState<Any?>,
    private val filterCount: MutableIntState,
    private val sectionInfo: PageRange,
    private val scopeLoader: LazyGridState,
    private val flow: (Any?) -> Any?,
    private val pageState: MutableState<Any?>,
    private val titleState: MutableState<Any?>,
    private val pageNumberState: MutableIntState,
    private val pageSizeState: MutableIntState,
    private val closer: FocusRequester,
) {
    suspend fun load() {
        // Loading state is set and old results cleared before the request, so stale items never
        // sit beside the new title.
        stateResult.value = FilterResultsLoading
        items.clear()
        try {
            // Always requests page 1; the last flag is true only when filterCount is above 0.
            val response: TvListResponse = repository.filterMovies(
                filterInput.genres.toList(),
                filterInput.country,
                filterInput.type,
                filterInput.year,
                filterInput.sort,
                1,
                filterCount.intValue > 0,
            )
            items.addAll(response.items)
            val title = response.title
            val displayTitle = if (title.isBlank()) "Bộ lọc phim" else title
            // A copy, so later pages appended to items do not change this section's list.
            val itemsSnapshot = items.toList()
            val currentPage = response.paginate.currentPage
            // Page and page count are clamped to at least 1, e.g. currentPage 0 and totalPage 0
            // give page 1 of 1.
            val page = if (currentPage < 1) 1 else currentPage
            val totalPage = response.paginate.totalPage
            val pageCount = if (totalPage >= 1) totalPage else 1
            val loaded = LoadedOptionalTitleSection(displayTitle, itemsSnapshot, page, pageCount)
            stateResult.value = loaded
            // Runs only after a successful first page.
            loadPageRange(sectionInfo, items, scopeLoader, flow, pageState, stateResult, repository,
                filterInput, titleState, pageNumberState, pageSizeState, closer)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val message = e.message
            val failure = FailureState(
                message ?: "Không tải được kết quả lọc"
            )
            stateResult.value = failure
        }
    }
}

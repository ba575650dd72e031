/*
 * Shows the titles of one list slug in a paged TV grid. It loads page 1 on entry, loads further
 * pages as focus or scrolling nears the end, and can restore a saved scroll and focus position.
 * TvListScreen owns all per-list state, and each piece is keyed on slug and reloadKey, so a retry
 * discards it and fetches again. MovieGridSection has two triggers for more items: a derived
 * near-end flag and the focus and scroll callbacks. Both run the onLoadMore lambda, which calls
 * loadNextPage to merge the next page after dropping slugs already loaded. restoreScrollPosition
 * runs once after page 1 arrives, and no scroll position is reported upward until it finishes.
 */
package app.player

import app.theme.TvColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.chophim.tv.data.MovieDto
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.TvListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.HashSet

@Composable
fun TvListScreen(
    slug: String,
    title: String,
    onBack: () -> Unit,
    onOpenMovie: (MovieDto) -> Unit,
    pagingRestore: TvGridScrollState,
    onScrollStateChanged: (TvGridScrollState) -> Unit,
    repository: MovieRepository = remember { MovieRepository.get() },
) {
    // The retry buttons increment this value, which changes the keys of the remembers and effects
    // below, so every per-list value is recreated and page 1 is fetched again; gridState and the
    // focus requesters are not keyed and survive a retry.
    val reloadKey = remember { mutableIntStateOf(0) }
    val state = remember(slug, reloadKey.intValue) { mutableStateOf<TvListState>(TvListState.Loading) }
    val isLoadingMore = remember(slug, reloadKey.intValue) { mutableStateOf(false) }
    // This list keeps growing as pages arrive, while each TvListLoaded holds a toList copy of it
    // taken when that state was built.
    val loadedMovies = remember(slug, reloadKey.intValue) { mutableStateListOf<MovieDto>() }
    val statusFocusRequester = remember { FocusRequester() }
    val gridFocusRequester = remember { FocusRequester() }
    val gridState = rememberLazyGridState()
    // Starts at the saved focus index, which can be negative when no focus was saved.
    val focusedIndex = remember(slug, reloadKey.intValue) { mutableIntStateOf(pagingRestore.focusedItemIndex) }
    // Starts true only when there is nothing to restore, for example (0, 0, -1); in every other
    // case it stays false until restoreScrollPosition sets it.
    val restoreDone = remember(slug, reloadKey.intValue) {
        mutableStateOf(
            pagingRestore.firstVisibleItemIndex <= 0 &&
                pagingRestore.firstVisibleItemScrollOffset <= 0 &&
                pagingRestore.focusedItemIndex < 0
        )
    }
    // These wrappers let the long-running scroll collector read the newest values without
    // restarting.
    val latestRestoreDone = rememberUpdatedState(restoreDone.value)
    val latestFocusedIndex = rememberUpdatedState(focusedIndex.intValue)

    LaunchedEffect(slug, reloadKey.intValue) {
        state.value = TvListState.Loading
        runCatching {
            repository.getTvList(slug, 1)
        }.onSuccess { firstPage ->
            loadedMovies.clear()
            // distinctBy keeps the first movie for each slug on page 1, so the lists that
            // loadNextPage filters against have no duplicates.
            loadedMovies += firstPage.items.distinctBy { it.slug }
            state.value = TvListLoaded(
                title,
                loadedMovies.toList(),
                firstPage.paginate.currentPage,
                firstPage.paginate.totalPage,
            )
        }.onFailure { error ->
            state.value = TvListError(error.message ?: "Không tải được phim bộ")
        }
    }

    // The boolean key re-runs this effect when loading finishes; while state is Loading or an
    // error it returns at once.
    LaunchedEffect(slug, reloadKey.intValue, state.value is TvListLoaded) {
        if (restoreDone.value || state.value !is TvListLoaded) return@LaunchedEffect
        restoreScrollPosition(
            pagingRestore,
            loadedMovies,
            gridState,
            onScrollStateChanged,
            restoreDone,
            state,
            repository,
            slug,
            isLoadingMore,
            focusedIndex,
            gridFocusRequester,
        )
    }

    LaunchedEffect(gridState, slug, reloadKey.intValue) {
        // snapshotFlow emits whenever the index/offset pair changes, but positions are only
        // reported once restore is done, so the scrolling done during restore does not overwrite
        // the saved state.
        snapshotFlow { gridState.firstVisibleItemIndex to gridState.firstVisibleItemScrollOffset }
            .collect { (index, offset) ->
                if (latestRestoreDone.value) {
                    onScrollStateChanged(TvGridScrollState(index, offset, latestFocusedIndex.value))
                }
            }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(TvColors.Background, RectangleShape)
            .padding(start = 46.dp, top = 34.dp, end = 46.dp),
    ) {
        // While loading or on error, the title passed in is shown.
        val headerTitle = (state.value as? TvListLoaded)?.title ?: title
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ScreenHeader(
                title = headerTitle,
                subtitle = "Chọn phim bằng remote để xem thông tin",
                onBack = onBack,
                modifier = Modifier.weight(1f),
            )
            val loadedState = state.value as? TvListLoaded
            // The indicator shows only for lists with more than one page; currentPage moves up
            // with each loaded page, so it counts pages loaded so far.
            if (loadedState != null && loadedState.totalPage > 1) {
                Text(
                    "Trang ${loadedState.currentPage}/${loadedState.totalPage}",
                    modifier = Modifier.padding(start = 24.dp),
                    color = TvColors.Accent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }

        when (val current = state.value) {
            TvListState.Loading -> {
                StatusPanel(
                    title = "Đang tải danh sách phim...",
                    modifier = Modifier.fillMaxSize(),
                )
            }

            is TvListError -> {
                // Keyed on the message, so the retry button asks for focus once per distinct
                // error; runCatching keeps a failed focus request inside the effect.
                LaunchedEffect(current.message) {
                    runCatching { statusFocusRequester.requestFocus() }
                }
                StatusPanel(
                    title = "Không tải được danh sách",
                    message = current.message,
                    actionLabel = "Thử lại",
                    icon = Icons.Filled.Refresh,
                    onAction = { reloadKey.intValue++ },
                    focusRequester = statusFocusRequester,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            is TvListLoaded -> {
                if (current.items.isEmpty()) {
                    // Same focus handling as the error panel, keyed on the title.
                    LaunchedEffect(current.title) {
                        runCatching { statusFocusRequester.requestFocus() }
                    }
                    StatusPanel(
                        title = "Chưa có phim",
                        message = "Danh sách này hiện chưa có nội dung phù hợp.",
                        actionLabel = "Tải lại",
                        icon = Icons.Filled.Refresh,
                        onAction = { reloadKey.intValue++ },
                        focusRequester = statusFocusRequester,
                        modifier = Modifier.fillMaxSize(),
                    )
                } else {
                    MovieGridSection(
                        items = current.items,
                        currentPage = current.currentPage,
                        totalPage = current.totalPage,
                        isLoadingMore = isLoadingMore.value,
                        gridState = gridState,
                        focusRequester = gridFocusRequester,
                        initialFocusIndex = focusedIndex.intValue,
                        onFocusedIndexChanged = { index ->
                            focusedIndex.intValue = index
                            onScrollStateChanged(
                                TvGridScrollState(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset, index)
                            )
                        },
                        onOpenMovie = onOpenMovie,
                        onLoadMore = { loadNextPage(repository, slug, loadedMovies, state, isLoadingMore) },
                    )
                }
            }
        }
    }
}

@Composable
fun MovieGridSection(
    items: List<MovieDto>,
    currentPage: Int,
    totalPage: Int,
    isLoadingMore: Boolean,
    gridState: LazyGridState,
    focusRequester: FocusRequester,
    initialFocusIndex: Int,
    onFocusedIndexChanged: (Int) -> Unit,
    onOpenMovie: (MovieDto) -> Unit,
    onLoadMore: suspend () -> Boolean,
) {
    val hasMore = currentPage < totalPage
    val scope = rememberCoroutineScope()
    val latestHasMore = rememberUpdatedState(hasMore)
    val latestLoading = rememberUpdatedState(isLoadingMore)
    val latestLoadMore = rememberUpdatedState(onLoadMore)
    // This derived state is rebuilt when the item count, hasMore or the loading flag changes, and
    // it re-reads layoutInfo on each scroll. Example: with 48 items the threshold is 40, so the
    // flag is true once index 40 is visible. With no visible items the index counts as 0, so the
    // flag is true only when there are 8 items or fewer.
    val isNearEnd = remember(items.size, hasMore, isLoadingMore) {
        derivedStateOf {
            val lastVisibleItem = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            hasMore && !isLoadingMore && lastVisibleItem >= items.size - 8
        }
    }
    val latestNearEnd = rememberUpdatedState(isNearEnd)
    LaunchedEffect(gridState, hasMore) {
        // Reads through latestNearEnd so it follows the newest derived state; snapshotFlow emits
        // only on changes, so a load starts when the flag turns true. loadNextPage returns false
        // if another load is already running.
        snapshotFlow { latestNearEnd.value.value }.collect { nearEnd ->
            if (nearEnd) latestLoadMore.value()
        }
    }

    Box(modifier = Modifier.fillMaxSize().padding(top = 34.dp)) {
        // Four columns, so the 8-item threshold is two rows from the end.
        MovieRow(
            items = items,
            onMovieClick = onOpenMovie,
            spanCount = 4,
            focusRequester = focusRequester,
            initialFocusIndex = initialFocusIndex,
            contentPadding = PaddingValues(start = 18.dp, end = 18.dp, bottom = 90.dp),
            horizontalSpacing = 38.dp,
            verticalSpacing = 24.dp,
            gridState = gridState,
            onScrollNearEnd = {
                loadMoreIfNearEnd(
                    items,
                    scope,
                    latestHasMore,
                    latestLoading,
                    latestLoadMore,
                    items.lastIndex,
                )
            },
            onMovieFocused = { index ->
                onFocusedIndexChanged(index)
                loadMoreIfNearEnd(
                    items,
                    scope,
                    latestHasMore,
                    latestLoading,
                    latestLoadMore,
                    index,
                )
            },
            titleFontSize = 13.sp,
            subtitleFontSize = 11.sp,
            titleMaxLines = 2,
            compact = false,
        )

        // Shown over the bottom of the grid while a next page is being fetched.
        if (isLoadingMore) {
            Box(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp)) {
                Text(
                    "Đang tải thêm phim...",
                    color = TvColors.TextSecondary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}

// Gọi tải thêm khi vị trí focus nằm trong 8 phim cuối và còn trang chưa tải.
fun loadMoreIfNearEnd(
    items: List<MovieDto>,
    scope: CoroutineScope,
    hasMore: State<Boolean>,
    isLoadingMore: State<Boolean>,
    onLoadMore: State<suspend () -> Boolean>,
    index: Int,
) {
    // Example: with 48 items, focus on index 40 starts a load and focus on 39 does not. The State
    // values are read at call time, so older lambdas still see the current flags. The coroutine
    // runs in the section's scope and is cancelled when the section leaves composition.
    if (hasMore.value && !isLoadingMore.value && index >= items.size - 8) {
        scope.launch { onLoadMore.value() }
    }
}

// Tải trang kế tiếp và gộp phim mới (bỏ trùng slug) vào danh sách; trả về false nếu không tải được.
suspend fun loadNextPage(
    repository: MovieRepository,
    slug: String,
    loadedMovies: SnapshotStateList<MovieDto>,
    state: MutableState<TvListState>,
    isLoadingMore: MutableState<Boolean>,
): Boolean {
    // Each guard returns false without any network call: the list is not loaded, a load is
    // running, or the last page is reached.
    val currentState = state.value as? TvListLoaded ?: return false
    if (isLoadingMore.value) return false
    if (currentState.currentPage >= currentState.totalPage) return false

    // Set before the suspending fetch, so a second caller during the fetch stops at the check
    // above.
    isLoadingMore.value = true
    try {
        val nextPage: TvListResponse = repository.getTvList(slug, currentState.currentPage + 1)
        // Slugs are checked against everything loaded so far, so a page made only of duplicates
        // adds no items but still moves the page number forward.
        val existingSlugs = HashSet<String>()
        for (movie in loadedMovies) {
            existingSlugs.add(movie.slug)
        }
        loadedMovies.addAll(nextPage.items.filter { !existingSlugs.contains(it.slug) })
        state.value = TvListLoaded(
            currentState.title,
            loadedMovies.toList(),
            maxOf(nextPage.paginate.currentPage, currentState.currentPage + 1),
            maxOf(nextPage.paginate.totalPage, currentState.totalPage),
        )
    } catch (error: Throwable) {
        // On any failure the state is left as it was, so a later trigger asks for the same page
        // again.
        isLoadingMore.value = false
        return false
    }
    isLoadingMore.value = false
    return true
}

// Khôi phục vị trí cuộn và focus đã lưu, tải thêm trang cho tới khi đủ phim.
suspend fun restoreScrollPosition(
    pagingRestore: TvGridScrollState,
    loadedMovies: SnapshotStateList<MovieDto>,
    gridState: LazyGridState,
    onScrollStateChanged: (TvGridScrollState) -> Unit,
    restoreDone: MutableState<Boolean>,
    state: MutableState<TvListState>,
    repository: MovieRepository,
    slug: String,
    isLoadingMore: MutableState<Boolean>,
    focusedIndex: MutableIntState,
    focusRequester: FocusRequester,
) {
    val firstIdx = pagingRestore.firstVisibleItemIndex
    val offset = pagingRestore.firstVisibleItemScrollOffset
    val focusIdx = pagingRestore.focusedItemIndex
    if (firstIdx <= 0 && offset <= 0 && focusIdx < 0) {
        restoreDone.value = true
        return
    }
    // Loads pages until the list holds the higher of the saved scroll index and focus index. For
    // example, with first=30, focus=33 and 24 items per page, one extra page brings 48 items, which
    // covers both.
    val target = maxOf(firstIdx, focusIdx)
    // Uses <= because reaching index target needs target + 1 items; the loop also stops at the
    // last page or on a failed load, which can leave fewer items than needed.
    while (loadedMovies.size <= target) {
        val loadedList = state.value as? TvListLoaded
        if (loadedList == null || loadedList.currentPage >= loadedList.totalPage) break
        if (!loadNextPage(repository, slug, loadedMovies, state, isLoadingMore)) break
    }
    // With nothing loaded there is nowhere to scroll, so restore ends here.
    if (loadedMovies.isEmpty()) {
        restoreDone.value = true
        return
    }
    // Both indexes are clamped to what was loaded, for example a saved index of 60 with 50 items
    // becomes 49; with no saved focus, focus goes to the scroll index.
    val scrollIndex = firstIdx.coerceAtMost(loadedMovies.lastIndex)
    val focusIndex = if (focusIdx >= 0) focusIdx.coerceAtMost(loadedMovies.lastIndex) else scrollIndex
    focusedIndex.intValue = focusIndex
    // Waits one frame so the grid can recompose with the newly loaded items before it scrolls.
    withFrameNanos { }
    gridState.scrollToItem(scrollIndex, offset)
    // Reports the restored position itself, because the scroll collector stays silent until
    // restoreDone is set.
    onScrollStateChanged(TvGridScrollState(scrollIndex, offset, focusIndex))
    // Waits one more frame after scrolling, so the target item can be laid out before focus is
    // requested.
    withFrameNanos { }
    runCatching { focusRequester.requestFocus() }
    // From here on the scroll collector reports position changes.
    restoreDone.value = true
}

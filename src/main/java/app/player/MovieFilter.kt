/*
 * Filter screen for the TV app: a left panel edits a draft selection through updateSelection, and
 * a three-column grid on the right shows the results of the applied selection, page by page. Apply
 * hands the draft to the caller and bumps a counter; that counter and the selection key the effect
 * that runs MovieFilterLoader, so the same selection can be loaded again. The grid asks for the
 * next page when focus or scrolling comes within eight cards of the end, and loadNextPage appends
 * only movies whose slug is new. restoreScrollPosition pages forward until a saved index is
 * loaded, then scrolls and focuses; until it sets restoreDone, no grid position is reported back
 * to the caller.
 */
@file:JvmName("MovieFilterKt")

package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.flow.focusResultGrid
import app.theme.TvAccent
import app.theme.TvBackground
import app.theme.TvBorder
import app.theme.TvColors
import app.theme.TvSurface
import app.theme.TvTextPrimary
import com.chophim.tv.data.MovieDto
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.TvListResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashSet

/** What the results side shows: [FilterResultsLoading], [FilterResultsLoaded] or [FailureState]. */
interface FilterResultState

/**
 * The first state of the screen; FilterResults treats it, and any state other than FailureState
 * and FilterResultsLoaded, as loading.
 */
object FilterResultsLoading : FilterResultState

// Values are the server's slugs; a blank value means "no filter" for that field.
val GENRE_OPTIONS = listOf(
    FilterOption("Hành Động", "hanh-dong"),
    FilterOption("Tình Cảm", "tinh-cam"),
    FilterOption("Hài Hước", "hai-huoc"),
    FilterOption("Kinh Dị", "kinh-di"),
    FilterOption("Viễn Tưởng", "vien-tuong"),
    FilterOption("Cổ Trang", "co-trang"),
    FilterOption("Tâm Lý", "tam-ly"),
)

/**
 * The single-choice lists open with a blank "Tất cả" entry; FilterPanel wraps the current value in
 * a one-element set, so a blank country highlights exactly that chip.
 */
val COUNTRY_OPTIONS = listOf(
    FilterOption("Tất cả", ""),
    FilterOption("Hàn Quốc", "han-quoc"),
    FilterOption("Trung Quốc", "trung-quoc"),
    FilterOption("Âu Mỹ", "au-my"),
    FilterOption("Việt Nam", "viet-nam"),
    FilterOption("Nhật Bản", "nhat-ban"),
)

val MOVIE_TYPE_OPTIONS = listOf(
    FilterOption("Tất cả", ""),
    FilterOption("Phim bộ", "series"),
    FilterOption("Phim lẻ", "single"),
)

/**
 * "Tất cả" followed by 2025 down to 2019 inclusive, eight entries in all.
 */
val YEAR_OPTIONS = listOf(FilterOption("Tất cả", "")) + (2025 downTo 2019).map { FilterOption("$it", "$it") }

/**
 * No blank entry here, so a blank sort value highlights no chip.
 */
val SORT_OPTIONS = listOf(
    FilterOption("Mới cập nhật", "modified"),
    FilterOption("Năm phát hành", "year"),
    FilterOption("Tên phim", "name"),
)

/**
 * Filter: the option panel on the left (it edits [draft]); "Áp dụng" hands the draft to [onApply]
 * and the results of [selection] show on the right, page by page. Draft, selection and [range] belong
 * to the caller, so a return to this screen restores them.
 */
@Composable
fun FilterScreen(
    draft: TvFilterSelection,
    selection: TvFilterSelection,
    onDraftChange: (TvFilterSelection) -> Unit,
    onApply: (TvFilterSelection) -> Unit,
    onBack: () -> Unit,
    onOpenMovie: (String) -> Unit,
    range: TvGridScrollState,
    onScrollStateChanged: (TvGridScrollState) -> Unit,
    repository: MovieRepository = remember { MovieRepository.get() },
) {
    val scope = rememberCoroutineScope()
    // Bumped by Apply and by Retry; as a key of the effects below it forces a reload even when the
    // selection is unchanged, and loadNextPage passes whether it is above zero to filterMovies.
    val applyCount = remember { mutableIntStateOf(0) }
    // Set by Apply and cleared by onShown, so focus jumps to the grid only once the applied
    // results are on screen; Retry leaves it unset.
    val focusResultsPending = remember { mutableStateOf(false) }
    // Held as Any? and cast to FilterResultState when passed to FilterResults; the loaders write
    // into it.
    val state = remember { mutableStateOf<Any?>(FilterResultsLoading) }
    // Every movie loaded so far across pages, shared with the loaders and with focusResultGrid.
    val items = remember { mutableStateListOf<Any?>() }
    // Always holds a Boolean, cast when read below; loadNextPage compares it with true.
    val isLoadingMore = remember { mutableStateOf<Any?>(false) }
    val genreFocus = remember { FocusRequester() }
    val gridFocus = remember { FocusRequester() }
    val panelState = rememberLazyListState()
    val gridState = rememberLazyGridState()
    // Re-created from the caller's saved focus index whenever the selection or the apply counter
    // changes.
    val focusedIndex = remember(selection, applyCount.intValue) { mutableIntStateOf(range.focusedItemIndex) }
    // Starts true only when there is nothing to restore: a saved range of (0, 0, -1) gives true,
    // (12, 0, 14) gives false until the restore completes.
    val restoreDone = remember(selection, applyCount.intValue) {
        mutableStateOf<Any?>(range.firstVisibleItemIndex <= 0 && range.firstVisibleItemScrollOffset <= 0 && range.focusedItemIndex < 0)
    }
    // Updated holders let the long-running collector below read the current values without being
    // restarted.
    val latestRestoreDone = rememberUpdatedState(restoreDone.value)
    val latestFocusedIndex = rememberUpdatedState(focusedIndex.intValue)

    // reset: the first card after a new selection; otherwise the last visible one.
    fun moveFocusToResults(reset: Boolean = false) {
        scope.launch { focusResultGrid(items, gridState, focusedIndex, gridFocus, reset) }
    }

    // Waits briefly, then focuses the first genre chip only when no grid focus is waiting to be
    // restored; the chip lives in a lazy item and may not be attached, hence runCatching.
    LaunchedEffect(Unit) {
        delay(150)
        if (range.focusedItemIndex < 0) runCatching { genreFocus.requestFocus() }
    }

    // A change of either key cancels the running load and starts a new one for the current
    // selection.
    LaunchedEffect(selection, applyCount.intValue) {
        MovieFilterLoader(
            items, repository, selection, state, applyCount, range, gridState,
            { onScrollStateChanged(it as TvGridScrollState) },
            restoreDone, isLoadingMore, applyCount, focusedIndex, gridFocus,
        ).load()
    }

    // Positions are reported only once a restore has finished.
    LaunchedEffect(gridState, selection, applyCount.intValue) {
        // Emits a new position whenever the first visible index, its offset or the focused index
        // changes. The filter keeps the grid's starting position at index 0 from reaching the
        // caller as its saved position before a restore has scrolled.
        snapshotFlow {
            TvGridScrollState(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset, latestFocusedIndex.value)
        }.collect { if (latestRestoreDone.value == true) onScrollStateChanged(it) }
    }

    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(TvColors.Background)
            .padding(start = 46.dp, top = 34.dp, end = 46.dp),
    ) {
        FilterPanel(
            draft,
            genreFocus,
            onDraftChange,
            {
                // The selection is handed over first, then the pending flag is set and the counter
                // bumped; the bump reloads even if the draft equals the applied selection.
                onApply(draft)
                focusResultsPending.value = true
                applyCount.intValue++
            },
            { onDraftChange(TvFilterSelection()) },
            ::moveFocusToResults,
            onBack,
            panelState,
            Modifier.width(340.dp).fillMaxHeight(),
        )
        Spacer(Modifier.width(20.dp))
        FilterResults(
            state.value as FilterResultState,
            isLoadingMore.value as Boolean,
            gridFocus,
            focusedIndex.intValue,
            gridState,
            { index ->
                focusedIndex.intValue = index
                // Focus changes are reported at once with the grid's current position, without
                // waiting for the scroll collector.
                onScrollStateChanged(TvGridScrollState(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset, index))
            },
            onOpenMovie,
            {
                scope.launch {
                    // Item 1 of the panel is the genre section; scrolling it into view composes
                    // its first chip so genreFocus is attached, and the frame wait lets that
                    // layout finish before focus is requested.
                    if (panelState.layoutInfo.visibleItemsInfo.none { it.index == 1 }) panelState.scrollToItem(1)
                    withFrameNanos { }
                    runCatching { genreFocus.requestFocus() }
                }
            },
            { applyCount.intValue++ },
            { NextPageLoader(repository, selection, items, state, isLoadingMore, applyCount).load() },
            {
                // Runs each time the grid shows a new item list; only the first run after Apply
                // moves focus, with reset so it lands on the first card.
                if (focusResultsPending.value) {
                    focusResultsPending.value = false
                    moveFocusToResults(true)
                }
            },
            Modifier.weight(1f),
        )
    }
}

/**
 * The option panel: the header, then "Thể loại" (several genres) and "Quốc gia", "Loại phim", "Năm",
 * "Sắp xếp" (one each), then "Áp dụng" and "Đặt lại". Right from a section's last chip runs
 * onMoveToResults.
 */
@Composable
fun FilterPanel(
    selection: TvFilterSelection,
    genreFocus: FocusRequester,
    onChange: (TvFilterSelection) -> Unit,
    onApply: () -> Unit,
    onReset: () -> Unit,
    onMoveToResults: () -> Unit,
    onBack: () -> Unit,
    listState: LazyListState,
    modifier: Modifier = Modifier,
) {
    // Item order is header 0, genres 1, country 2, type 3, year 4, sort 5, buttons 6; the
    // exit-left handler above relies on genres being index 1.
    LazyColumn(modifier, state = listState, contentPadding = PaddingValues(bottom = 40.dp)) {
        item { ScreenHeader("Bộ lọc", "Chọn tiêu chí rồi bấm Áp dụng", onBack) }
        item {
            // Genres pass their whole set, so several chips can be highlighted at once; only this
            // section gets genreFocus.
            FilterSection("Thể loại", GENRE_OPTIONS, selection.genres, { onChange(updateSelection(selection, 0, it)) }, onMoveToResults, genreFocus)
        }
        // Single values are wrapped in a one-element set, so at most one chip of the section
        // highlights.
        item { FilterSection("Quốc gia", COUNTRY_OPTIONS, setOf(selection.country), { onChange(updateSelection(selection, 1, it)) }, onMoveToResults) }
        item { FilterSection("Loại phim", MOVIE_TYPE_OPTIONS, setOf(selection.type), { onChange(updateSelection(selection, 2, it)) }, onMoveToResults) }
        item { FilterSection("Năm", YEAR_OPTIONS, setOf(selection.year), { onChange(updateSelection(selection, 3, it)) }, onMoveToResults) }
        item { FilterSection("Sắp xếp", SORT_OPTIONS, setOf(selection.sort), { onChange(updateSelection(selection, 4, it)) }, onMoveToResults) }
        item {
            Row(Modifier.padding(top = 28.dp), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                ActionButton("Áp dụng", Icons.Filled.Check, onApply)
                ActionButton("Đặt lại", Icons.Filled.Refresh, onReset)
            }
        }
    }
}

/** Tag 0 toggles a genre; tags 1 to 4 set the country, type, year or sort. */
fun updateSelection(selection: TvFilterSelection, tag: Int, value: String): TvFilterSelection = when (tag) {
    // Toggle: with genres {a}, value a gives {} and value b gives {a, b}.
    0 -> TvFilterSelection.copy(
        selection,
        if (value in selection.genres) selection.genres - value else selection.genres + value,
        null, null, null, null, 30,
    )
    // Tags 1 to 3 each replace one field with value; any tag other than 0 to 3 falls through to
    // the last branch and replaces sort.
    1 -> TvFilterSelection.copy(selection, null, value, null, null, null, 29)
    2 -> TvFilterSelection.copy(selection, null, null, value, null, null, 27)
    3 -> TvFilterSelection.copy(selection, null, null, null, value, null, 23)
    else -> TvFilterSelection.copy(selection, null, null, null, null, value, 15)
}

/** A titled row of chips; the first chip takes [focusRequester], the last one passes Right on. */
@Composable
fun FilterSection(
    title: String,
    options: List<FilterOption>,
    selected: Set<String>,
    onToggle: (String) -> Unit,
    onMoveRight: () -> Unit,
    focusRequester: FocusRequester? = null,
) {
    Column(Modifier.fillMaxWidth().padding(top = 24.dp)) {
        Text(title, color = TvColors.TextSecondary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        // Scrolls horizontally, so chips beyond the panel's 340-wide column stay reachable by
        // focus.
        Row(
            Modifier.padding(top = 10.dp).horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Only the first chip gets the requester and only the last gets the Right handler;
            // other chips leave Right to the default focus search.
            options.forEachIndexed { index, option ->
                FilterChip(
                    option,
                    option.value in selected,
                    if (index == 0) focusRequester else null,
                    { onToggle(option.value) },
                    if (index == options.lastIndex) onMoveRight else null,
                )
            }
        }
    }
}

/** A pill that shows whether its option is chosen; Centre/Enter (key up) or a click toggles it. */
@Composable
fun FilterChip(
    option: FilterOption,
    selected: Boolean,
    focusRequester: FocusRequester?,
    onClick: () -> Unit,
    onMoveRight: (() -> Unit)?,
) {
    // Drives the chip's colours; updated from onFocusChanged below.
    val focused = remember { mutableStateOf(false) }
    // A radius larger than any chip's height, so both ends are fully round.
    val shape = RoundedCornerShape(999.dp)
    Text(
        text = option.label,
        modifier = Modifier
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .background(if (focused.value) Color.White else if (selected) TvAccent.copy(alpha = 0.18f) else TvSurface, shape)
            .border(
                if (!focused.value && !selected) 1.dp else 2.dp,
                if (focused.value) Color.White else if (selected) TvAccent else TvBorder,
                shape,
            )
            .onKeyEvent { event ->
                when {
                    // Handled keys return true below so the event stops here; every other key
                    // returns false and goes on to default handling.
                    event.isConfirmKeyUp() -> onClick()
                    // Consuming Right on the last chip keeps the default focus search from also
                    // moving focus.
                    event.isDpadRightPress() && onMoveRight != null -> onMoveRight()
                    else -> return@onKeyEvent false
                }
                // Reached only after one of the two handled cases ran.
                true
            }
            .onFocusChanged { focused.value = it.isFocused }
            .focusable()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 9.dp),
        color = if (focused.value) TvBackground else if (selected) TvAccent else TvTextPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** The results side: a status panel per state, or the title, the page counter and the grid. */
@Composable
fun FilterResults(
    state: FilterResultState,
    isLoadingMore: Boolean,
    gridFocus: FocusRequester,
    initialFocusIndex: Int,
    gridState: LazyGridState,
    onFocusedIndexChanged: (Int) -> Unit,
    onOpenMovie: (String) -> Unit,
    onExitLeft: () -> Unit,
    onRetry: () -> Unit,
    onLoadMore: suspend () -> Unit,
    onShown: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier.fillMaxHeight()) {
        // Order matters: failure, then loaded, and everything else, including
        // FilterResultsLoading, shows the loading panel.
        when (state) {
            is FailureState -> StatusPanel(
                "Không tải được danh sách",
                state.message,
                "Thử lại",
                Icons.Filled.Refresh,
                onRetry,
            )
            is FilterResultsLoaded -> {
                @Suppress("UNCHECKED_CAST")
                val movies = state.items as List<MovieDto>
                // A successful load with no movies shows a panel whose button reloads through
                // onRetry.
                if (movies.isEmpty()) {
                    StatusPanel("Chưa có phim", "Danh sách này hiện chưa có nội dung phù hợp.", "Tải lại", Icons.Filled.Refresh, onRetry)
                } else {
                    Column {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                state.title,
                                color = TvColors.TextPrimary,
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                            // The counter appears only when there is more than one page:
                            // currentPage 2 of totalPage 5 shows "Trang 2/5".
                            if (state.totalPage > 1) {
                                Text(
                                    "Trang ${state.currentPage}/${state.totalPage}",
                                    modifier = Modifier.padding(start = 24.dp),
                                    color = TvColors.Accent,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                        }
                        MovieGrid(
                            movies, state.currentPage, state.totalPage, isLoadingMore, gridFocus, initialFocusIndex,
                            gridState, onFocusedIndexChanged, onOpenMovie, onExitLeft, onLoadMore, onShown,
                        )
                    }
                }
            }
            else -> StatusPanel("Đang tải danh sách phim...")
        }
    }
}

/**
 * The result grid (3 columns). The next page loads when focus or the scroll comes within 8 cards of
 * the end; Left from the first column runs onExitLeft; onShown runs each time new items show.
 */
@Composable
fun MovieGrid(
    items: List<MovieDto>,
    currentPage: Int,
    totalPage: Int,
    isLoadingMore: Boolean,
    focusRequester: FocusRequester,
    initialFocusIndex: Int,
    gridState: LazyGridState,
    onFocusedIndexChanged: (Int) -> Unit,
    onOpenMovie: (String) -> Unit,
    onExitLeft: () -> Unit,
    onLoadMore: suspend () -> Unit,
    onShown: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // More pages exist while the current page is below the total; equal or greater stops all
    // loading.
    val hasMore = currentPage < totalPage
    val scope = rememberCoroutineScope()
    val latestHasMore = rememberUpdatedState(hasMore)
    val latestLoading = rememberUpdatedState(isLoadingMore)
    val latestLoadMore = rememberUpdatedState(onLoadMore)
    // Reads the updated holders, so handlers kept by MovieRow still see the current flags. With 24
    // items, a focused index of 16 or more triggers a load.
    fun loadMoreIfNearEnd(index: Int) {
        if (latestHasMore.value && !latestLoading.value && index >= items.size - 8) {
            scope.launch { latestLoadMore.value() }
        }
    }
    // Re-created when the item count or a flag changes. With nothing visible the last index counts
    // as 0, so a short first page of 6 items with more pages (0 >= -2) counts as near the end and
    // loads at once.
    val isNearEnd = remember(items.size, hasMore, isLoadingMore) {
        derivedStateOf {
            val lastVisibleItem = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            hasMore && !isLoadingMore && lastVisibleItem >= items.size - 8
        }
    }
    val latestNearEnd = rememberUpdatedState(isNearEnd)
    // snapshotFlow emits only on a change, so a load starts each time near-end turns true, not on
    // every frame while it stays true.
    LaunchedEffect(gridState, hasMore) {
        snapshotFlow { latestNearEnd.value.value }.collect { nearEnd -> if (nearEnd) latestLoadMore.value() }
    }
    // Keyed on the list instance; loadNextPage stores a fresh copy each time, so every appended
    // page triggers onShown.
    LaunchedEffect(items) { onShown() }

    Box(modifier = modifier.fillMaxSize().padding(top = 20.dp)) {
        MovieRow(
            items,
            { onOpenMovie(it.slug) },
            Modifier.fillMaxSize(),
            3,
            focusRequester,
            initialFocusIndex,
            PaddingValues(0.dp, 4.dp, 18.dp, 74.dp),
            null,
            18.dp,
            28.dp,
            gridState,
            onExitLeft = onExitLeft,
            onScrollNearEnd = { loadMoreIfNearEnd(items.lastIndex) },
            onMovieFocused = { index ->
                onFocusedIndexChanged(index)
                loadMoreIfNearEnd(index)
            },
        )
        // Shown while a page is in flight, over the grid's bottom edge.
        if (isLoadingMore) {
            Box(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp)) {
                Text("Đang tải thêm phim...", color = TvColors.TextSecondary, fontSize = 13.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}

/** Loads the next page of the filter and appends its new movies; false when nothing was loaded. */
suspend fun loadNextPage(
    repository: MovieRepository,
    selection: TvFilterSelection,
    loadedMovies: SnapshotStateList<Any?>,
    state: MutableState<Any?>,
    isLoadingMore: MutableState<Any?>,
    applyCount: MutableIntState,
): Boolean {
    // Returns false without a request when no list is loaded, a load is already running, or the
    // last page is reached.
    val currentState = state.value as? FilterResultsLoaded ?: return false
    if (isLoadingMore.value == true) return false
    if (currentState.currentPage >= currentState.totalPage) return false

    // Set before suspending, so a second call made while this request is pending returns false at
    // the check above.
    isLoadingMore.value = true
    try {
        // Asks for the page after the current one with the same filter fields; the last argument
        // is true once Apply or Retry has bumped the counter.
        val nextPage: TvListResponse = repository.filterMovies(
            selection.genres.toList(),
            selection.country,
            selection.type,
            selection.year,
            selection.sort,
            currentState.currentPage + 1,
            applyCount.intValue > 0,
        )
        // Slugs already in the list: with [a, b] loaded and a page of [b, c], only c is appended.
        // Movies repeated inside one page are not filtered.
        val existingSlugs = HashSet<String>()
        for (movie in loadedMovies) {
            existingSlugs.add((movie as MovieDto).slug)
        }
        loadedMovies.addAll(nextPage.items.filter { !existingSlugs.contains(it.slug) })
        // A copy of the list becomes the new state, so observers of the state get a new list
        // instance. maxOf keeps the page counter rising even if the server reports an older page,
        // and keeps the total from shrinking.
        state.value = FilterResultsLoaded(
            currentState.title,
            loadedMovies.toList(),
            maxOf(nextPage.paginate.currentPage, currentState.currentPage + 1),
            maxOf(nextPage.paginate.totalPage, currentState.totalPage),
        )
    } catch (error: Throwable) {
        // A failed request clears the flag so a later call can retry, and reports false.
        isLoadingMore.value = false
        return false
    }
    isLoadingMore.value = false
    // True even when every returned movie was a duplicate and nothing was appended.
    return true
}

/** Restores the saved scroll position and focus, loading pages until the list covers them. */
suspend fun restoreScrollPosition(
    pagingRestore: TvGridScrollState,
    loadedMovies: SnapshotStateList<Any?>,
    gridState: LazyGridState,
    onScrollStateChanged: (TvGridScrollState) -> Any?,
    restoreDone: MutableState<Any?>,
    state: MutableState<Any?>,
    repository: MovieRepository,
    selection: TvFilterSelection,
    isLoadingMore: MutableState<Any?>,
    applyCount: MutableIntState,
    focusedIndex: MutableIntState,
    focusRequester: FocusRequester,
) {
    val firstIdx = pagingRestore.firstVisibleItemIndex
    val offset = pagingRestore.firstVisibleItemScrollOffset
    val focusIdx = pagingRestore.focusedItemIndex
    // Nothing saved: marks the restore done at once so positions start being reported.
    if (firstIdx <= 0 && offset <= 0 && focusIdx < 0) {
        restoreDone.value = true
        return
    }
    // Loads until both indexes exist. With 24 movies per page and a saved (30, 0, 34), one more
    // page brings 48 items, which covers 34.
    val target = maxOf(firstIdx, focusIdx)
    while (loadedMovies.size <= target) {
        val loadedList = state.value as? FilterResultsLoaded
        // Stops when there is no loaded list or no page left; a failed page load stops it too.
        if (loadedList == null || loadedList.currentPage >= loadedList.totalPage) break
        if (!loadNextPage(repository, selection, loadedMovies, state, isLoadingMore, applyCount)) break
    }
    // An empty result cannot be scrolled or focused, so the restore just ends.
    if (loadedMovies.isEmpty()) {
        restoreDone.value = true
        return
    }
    // A saved index past the loaded list is clamped: 20 items and a saved index of 30 scroll to
    // 19.
    val scrollIndex = firstIdx.coerceAtMost(loadedMovies.lastIndex)
    // Without a saved focus index, the card at the scroll index takes focus.
    val focusIndex = if (focusIdx >= 0) focusIdx.coerceAtMost(loadedMovies.lastIndex) else scrollIndex
    // Set before the frame wait, so the grid composes with the focus target already chosen.
    focusedIndex.intValue = focusIndex
    // One frame lets the grid lay out the newly loaded items before scrolling to them.
    withFrameNanos { }
    gridState.scrollToItem(scrollIndex, offset)
    // Reported directly with the clamped values; the collector in FilterScreen ignores it while
    // restoreDone is still false.
    onScrollStateChanged(TvGridScrollState(scrollIndex, offset, focusIndex))
    // A second frame composes the target card after the scroll, before focus is requested;
    // runCatching covers a requester that is not attached.
    withFrameNanos { }
    runCatching { focusRequester.requestFocus() }
    // Set last, so positions are reported to the caller only from here on.
    restoreDone.value = true
}

/*
 * Runs the movie search screen. Typed text goes from SearchBar through onQueryChange to the caller
 * and returns as query, which keys a LaunchedEffect that calls repository.searchMovies and moves
 * searchState between idle, searching, error and loaded. Results fill a 3-column grid; after each
 * load restoreScrollPosition scrolls and focuses it from the saved TvGridScrollState, and only
 * then does the snapshot collector pass scroll and focus changes back through
 * onScrollStateChanged. Retry bumps retryCount, which reruns the search and resets the remembered
 * focus and restore flag as a new query does.
 */
@file:JvmName("SearchKt")

package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.theme.BackgroundColor
import app.ui.theme.TextColor
import com.chophim.tv.data.MovieDto
import com.chophim.tv.data.MovieRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Singletons, so the when in SearchScreen matches them by equality without a type check.
 */
object IdleState : LoadState

object SearchingState : LoadState

/**
 * The search field: a framed row with a search icon and the hint while the text is blank. A key-down
 * of Right or Up runs onMoveToResults.
 */
@Composable
fun SearchBar(
    text: String,
    onValueChange: (String) -> Unit,
    focusRequester: FocusRequester,
    onMoveToResults: () -> Unit,
    modifier: Modifier,
) {
    val focused = remember { mutableStateOf(false) }
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onPreviewKeyEvent { event ->
                val handled = event.type == KeyEventType.KeyDown &&
                    (event.key == Key.DirectionRight || event.key == Key.DirectionUp)
                // Preview handling runs before the text field, so returning true keeps Right and
                // Up from moving the cursor; Left, Down and key-up events still reach the field.
                if (handled) onMoveToResults()
                handled
            }
            .onFocusChanged { focused.value = it.isFocused },
        singleLine = true,
        textStyle = TextStyle(color = TextColor, fontSize = 21.sp, fontWeight = FontWeight.SemiBold),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.None),
        decorationBox = { innerTextField ->
            val shape = RoundedCornerShape(12.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (focused.value) AppColors.FocusedSurface else AppColors.Surface, shape)
                    .border(
                        if (focused.value) 3.dp else 1.dp,
                        if (focused.value) Color.White else Color.White.copy(alpha = 0.1f),
                        shape,
                    )
                    .padding(horizontal = 22.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    Icons.Outlined.Search,
                    "Tìm kiếm",
                    Modifier.size(26.dp),
                    tint = if (focused.value) Color.White else AppColors.TextSecondary,
                )
                Box(Modifier.weight(1f).padding(start = 14.dp)) {
                    // The hint sits under innerTextField in the same Box and shows only while the
                    // text is blank, so whitespace-only text also shows it.
                    if (text.isBlank()) {
                        Text(
                            "Nhập tên phim...",
                            color = AppColors.TextSecondary,
                            fontSize = 21.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    innerTextField()
                }
            }
        },
    )
}

/**
 * Search: the header and field on the left, the state panel or a 3-column result grid on the right.
 * The query and [range] (scroll position and focused card) belong to the caller, so a return to this
 * screen restores them.
 */
@Composable
fun SearchScreen(
    query: String,
    onQueryChange: (String) -> Unit,
    onBack: () -> Unit,
    onOpenMovie: (String) -> Unit,
    range: TvGridScrollState,
    onScrollStateChanged: (TvGridScrollState) -> Unit,
    repository: MovieRepository = remember { MovieRepository.get() },
) {
    // Each retry tap increments this; its value keys the search effect, the collector and the two
    // remembered states below.
    val retryCount = remember { mutableIntStateOf(0) }
    val searchState = remember { mutableStateOf<LoadState>(IdleState) }
    val searchFocus = remember { FocusRequester() }
    val gridFocus = remember { FocusRequester() }
    val gridState = rememberLazyGridState()
    // A new query or retry starts again from the saved focus and restore flag.
    val focusedIndex = remember(query, retryCount.intValue) { mutableIntStateOf(range.focusedItemIndex) }
    // Starts true only when range holds nothing to restore: index and offset at most 0 and no
    // focused card. Otherwise the collector stays muted until restoreScrollPosition sets it.
    val restoreDone = remember(query, retryCount.intValue) {
        mutableStateOf(range.firstVisibleItemIndex <= 0 && range.firstVisibleItemScrollOffset <= 0 && range.focusedItemIndex < 0)
    }
    // The collector below lives in one long coroutine; these wrappers let it read the latest flag
    // and focused index without restarting it.
    val restoreDoneState = rememberUpdatedState(restoreDone.value)
    val focusedIndexState = rememberUpdatedState(focusedIndex.intValue)

    // The field takes focus unless a focused card is being restored.
    LaunchedEffect(Unit) {
        // Focus is requested 150 ms after the screen enters; runCatching keeps a failed request
        // from ending the effect.
        delay(150)
        // With a searchable query and a saved card, restoreScrollPosition focuses the grid
        // instead; for example query "ab" with focusedItemIndex 2 leaves the field unfocused here.
        if (query.trim().length < 2 || range.focusedItemIndex < 0) {
            runCatching { searchFocus.requestFocus() }
        }
    }

    LaunchedEffect(query, retryCount.intValue) {
        // Only the search keyword is trimmed, not the field text: "  a " has length 1 and shows
        // the idle panel, while " ab" searches for "ab".
        val keyword = query.trim()
        if (keyword.length < 2) {
            searchState.value = IdleState
            return@LaunchedEffect
        }
        searchState.value = SearchingState
        try {
            // A query change or retry cancels this coroutine and starts a new one, so only the
            // latest search writes searchState.
            val items = repository.searchMovies(keyword).items
            searchState.value = LoadedState(items)
            // The loaded state is set first, so the grid can be composed with these items while
            // restoreScrollPosition waits for frames.
            restoreScrollPosition(range, gridState, onScrollStateChanged, restoreDone, focusedIndex, gridFocus, items)
        } catch (e: CancellationException) {
            // Rethrown so a cancelled search ends quietly instead of showing the error panel.
            throw e
        } catch (e: Throwable) {
            // A null message becomes an empty string, so the error state never holds null.
            searchState.value = SearchErrorState(e.message.orEmpty())
        }
    }

    // Positions are reported only once a restore has finished.
    LaunchedEffect(gridState, query, retryCount.intValue) {
        snapshotFlow {
            // focusedIndexState is read inside the snapshot block, so focus moves as well as
            // scrolling emit new values; distinctUntilChanged drops repeats.
            TvGridScrollState(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset, focusedIndexState.value)
        }.distinctUntilChanged().collect { if (restoreDoneState.value) onScrollStateChanged(it) }
    }

    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundColor)
            .padding(start = 46.dp, top = 34.dp, end = 46.dp),
    ) {
        Column(Modifier.width(340.dp)) {
            ScreenHeader("Tìm kiếm", "Nhập ít nhất 2 ký tự để tìm phim", onBack)
            // Input is cut to 80 characters before reaching the caller, so pasting 100 characters
            // keeps only the first 80. Right or Up in the field moves focus to the grid;
            // runCatching covers the case where no grid is shown.
            SearchBar(
                query,
                { onQueryChange(it.take(80)) },
                searchFocus,
                { runCatching { gridFocus.requestFocus() } },
                Modifier.padding(top = 32.dp),
            )
        }
        Spacer(Modifier.width(20.dp))
        Box(Modifier.weight(1f)) {
            when (val current = searchState.value) {
                IdleState -> StatusPanel("Tìm phim bạn muốn xem", "Dùng bàn phím TV hoặc remote để nhập tên phim.")
                SearchingState -> StatusPanel("Đang tìm phim...")
                is SearchErrorState -> StatusPanel(
                    "Không tìm kiếm được",
                    current.message,
                    "Thử lại",
                    Icons.Filled.Refresh,
                    { retryCount.intValue++ },
                )
                is LoadedState -> {
                    @Suppress("UNCHECKED_CAST")
                    val results = current.items as List<MovieDto>
                    // An empty list means the search finished with no match, and the panel quotes
                    // the query as typed.
                    if (results.isEmpty()) {
                        StatusPanel("Không có kết quả", "Không tìm thấy phim nào cho \"$query\".")
                    } else {
                        // A card focus updates focusedIndex and reports straight away without
                        // checking restoreDone, unlike scrolling, which is reported through the
                        // collector.
                        MovieRow(
                            results,
                            { onOpenMovie(it.slug) },
                            Modifier.fillMaxSize(),
                            3,
                            gridFocus,
                            focusedIndex.intValue,
                            PaddingValues(0.dp, 4.dp, 18.dp, 74.dp),
                            null,
                            18.dp,
                            28.dp,
                            gridState,
                            onMovieFocused = {
                                focusedIndex.intValue = it
                                onScrollStateChanged(TvGridScrollState(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset, it))
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Scrolls the grid back to the position saved in [range], reports it through [onScrollStateChanged],
 * then focuses the grid; [restoreDone] is set once finished.
 */
suspend fun restoreScrollPosition(
    range: TvGridScrollState,
    gridState: LazyGridState,
    onScrollStateChanged: (TvGridScrollState) -> Unit,
    restoreDone: MutableState<Boolean>,
    focusedIndex: MutableIntState,
    focusRequester: FocusRequester,
    list: List<*>,
) {
    val index = range.firstVisibleItemIndex
    val focused = range.focusedItemIndex
    val offset = range.firstVisibleItemScrollOffset
    // Nothing was saved, so the restore is marked done at once and the collector starts reporting.
    if (index <= 0 && offset <= 0 && focused < 0) {
        restoreDone.value = true
        return
    }
    // With no results there is nowhere to scroll; restoreDone is still set so reporting is not
    // blocked.
    if (list.isEmpty()) {
        restoreDone.value = true
        return
    }
    // Only the upper bound is clamped: with 5 results, saved index 10 and focus 12 become 4 and 4,
    // while focus -1 stays -1.
    val targetIndex = index.coerceAtMost(list.lastIndex)
    val targetFocus = focused.coerceAtMost(list.lastIndex)
    focusedIndex.intValue = targetFocus
    // Waits one frame so the grid has the new items before scrolling.
    withFrameNanos { }
    gridState.scrollToItem(targetIndex, offset)
    // The clamped values are reported here because restoreDone is still false and the collector
    // would drop them.
    onScrollStateChanged(TvGridScrollState(targetIndex, offset, targetFocus))
    // A second frame passes after the scroll, so the focus request comes once the scrolled items
    // have been composed.
    withFrameNanos { }
    runCatching { focusRequester.requestFocus() }
    // Set last, after the focus request, so nothing the collector sees during the restore
    // overwrites the saved position.
    restoreDone.value = true
}

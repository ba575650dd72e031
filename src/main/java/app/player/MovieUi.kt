@file:JvmName("MovieUiKt")

package app.player

import app.components.MoviePoster
import app.theme.TvColors
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.chophim.tv.data.MovieDto
import com.chophim.tv.data.WatchHistoryItemDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

private val POSTER_SCRIM = Brush.verticalGradient(0.58f to Color.Transparent, 1f to Color.Black.copy(alpha = 0.78f))

// A focused card switches to white at the same width.
private val CARD_BORDER_COLOR = Color.White.copy(alpha = 0.08f)

@Suppress("UNCHECKED_CAST")
private fun keyHandler(handler: Any): (KeyEvent) -> Boolean = handler as (KeyEvent) -> Boolean

/** A small tag with a rounded background and border. Blank text draws nothing. */
@Composable
fun CornerTag(text: String, modifier: Modifier) {
    if (text.isBlank()) return
    Text(
        text,
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(Color.Black.copy(alpha = 0.72f), RectangleShape)
            .border(1.dp, Color.White.copy(alpha = 0.18f), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 3.dp),
        color = TvColors.TextPrimary,
        fontSize = 9.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
    )
}

/**
 * A centred status panel: title, optional message and an action button. The button is drawn only
 * when actionLabel, icon and onAction are all set, and it then takes focus.
 */
@Composable
fun StatusPanel(
    title: String,
    message: String? = null,
    actionLabel: String? = null,
    icon: ImageVector? = null,
    onAction: (() -> Unit)? = null,
    focusRequester: FocusRequester? = null,
    modifier: Modifier = Modifier,
) {
    val ownFocus = remember { FocusRequester() }
    // A requester from the caller replaces the remembered one.
    val actionFocus = focusRequester ?: ownFocus
    val hasAction = actionLabel != null && icon != null && onAction != null
    LaunchedEffect(hasAction, actionLabel, message, actionFocus) {
        if (hasAction) runCatching { actionFocus.requestFocus() }
    }
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, color = TvColors.TextPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            if (message != null && !message.isBlank()) {
                // The space under the message depends only on actionLabel.
                Text(
                    message,
                    modifier = Modifier.padding(top = 8.dp, bottom = if (actionLabel != null) 22.dp else 0.dp),
                    color = TvColors.TextSecondary,
                    fontSize = 14.sp,
                )
            }
            if (actionLabel != null && icon != null && onAction != null) {
                ActionButton(actionLabel, icon, onAction, Modifier.focusRequester(actionFocus))
            }
        }
    }
}

/**
 * A focusable rounded button: white, gold when focused, dimmed when disabled. Centre or Enter
 * presses it. compact gives it a pill shape and smaller padding, icon and text.
 */
@Composable
fun ActionButton(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    compact: Boolean = false,
    enabled: Boolean = true,
) {
    val focused = remember { mutableStateOf(false) }
    // Disabled takes precedence over focus; the content colour depends only on enabled.
    val background = if (!enabled) Color.White.copy(alpha = 0.18f) else if (focused.value) TvColors.Accent else Color.White
    val contentColor = if (enabled) TvColors.OnLight else TvColors.TextSecondary
    val shape = RoundedCornerShape(if (compact) 999.dp else 8.dp)
    Row(
        modifier = modifier
            .zIndex(if (focused.value) 1f else 0f)
            .clip(shape)
            .background(background, RectangleShape)
            .border(if (focused.value) 2.dp else 1.dp, if (focused.value) Color.White else Color.White.copy(alpha = 0.14f), shape)
            .onKeyEvent(keyHandler(KeyEventConsumer(0, onClick, enabled)))
            .onFocusChanged { focused.value = it.isFocused }
            .focusable(enabled)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = if (compact) 16.dp else 22.dp, vertical = if (compact) 9.dp else 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = text, modifier = Modifier.size(if (compact) 18.dp else 22.dp), tint = contentColor)
        Text(text, color = contentColor, fontSize = if (compact) 13.sp else 15.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Poster card (2:3) with badges, an optional corner tag, the title and the origin name or year.
 * onOpenMovie receives the slug. The D-pad callbacks, when set, take over that direction.
 */
@Composable
fun MovieListItem(
    movie: MovieDto,
    onOpenMovie: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") modifier: Modifier = Modifier, // never applied
    width: Dp? = 166.dp,
    focusRequester: FocusRequester? = null,
    tag: String? = null,
    titleFontSize: TextUnit = 14.sp,
    subtitleFontSize: TextUnit = 12.sp,
    titleMaxLines: Int = 1,
    onLeft: (() -> Unit)? = null,
    onRight: (() -> Unit)? = null,
    onUp: (() -> Unit)? = null,
    onDown: (() -> Unit)? = null,
    onFocused: () -> Unit = {},
) {
    val focused = remember { mutableStateOf(false) }
    val dpad = remember(onLeft, onRight, onUp, onDown) { DpadKeyHandler(onUp, onDown, onLeft, onRight) }
    val select = remember(onOpenMovie, movie) { SlugNavigationHandler(onOpenMovie, movie, 0) }
    Column(
        modifier = Modifier
            .padding(8.dp)
            .then(if (width != null) Modifier.width(width) else Modifier.fillMaxWidth())
            .zIndex(if (focused.value) 1f else 0f)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onKeyEvent(keyHandler(dpad))
            .onKeyEvent(keyHandler(select))
            .onFocusChanged {
                focused.value = it.isFocused
                if (it.isFocused) onFocused()
            }
            .focusable()
            .clickable { onOpenMovie(movie.slug) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.6666667f)
                .clip(RoundedCornerShape(9.dp))
                .background(TvColors.CardBackground, RectangleShape)
                .border(3.dp, if (focused.value) Color.White else CARD_BORDER_COLOR, RoundedCornerShape(9.dp)),
            contentAlignment = Alignment.TopStart,
        ) {
            // Image, then the scrim, then badges and the tag above it.
            MoviePoster(movie, Modifier.fillMaxSize())
            Box(Modifier.fillMaxSize().background(POSTER_SCRIM))
            MovieBadges(movie, Modifier.align(Alignment.BottomStart).padding(8.dp))
            if (tag != null && !tag.isBlank()) {
                CornerTag(tag, Modifier.align(Alignment.BottomEnd).padding(8.dp))
            }
        }
        Text(
            movie.name,
            modifier = Modifier.padding(top = 10.dp),
            color = if (focused.value) TvColors.Accent else TvColors.TextPrimary,
            fontSize = titleFontSize,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = titleMaxLines,
        )
        // Falls back to the year (nothing for 0 or below) when there is no origin name.
        val subtitle = movie.originName.ifBlank { movie.year.takeIf { it > 0 }?.toString() ?: "" }
        Text(
            subtitle,
            color = TvColors.TextSecondary,
            fontSize = subtitleFontSize,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * The PD./TM./LT. badges (with the episode number or " Full"), or one white "Sắp chiếu" badge
 * when the movie is not out yet.
 */
@Composable
fun MovieBadges(movie: MovieDto, modifier: Modifier) {
    val badges = remember(movie.lang, movie.episodeCurrent, movie.time) { movieBadges(movie) }
    if (badges.isEmpty()) return
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        for (badge in badges) {
            Text(
                badge.text,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color(badge.color.toULong()).copy(alpha = 0.96f), RectangleShape)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = Color(badge.textColor.toULong()),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
        }
    }
}

private fun movieBadges(movie: MovieDto): List<TvMovieBadge> {
    val episode = movie.episodeCurrent.trim()
    val firstNumber = Regex("\\d+").find(episode)?.value
    if (movie.time == "Đang cập nhật" || episode.contains("trailer", ignoreCase = true) || firstNumber == "0") {
        return listOf(TvMovieBadge(Color.White.value.toLong(), TvColors.OnLight.value.toLong(), "Sắp chiếu"))
    }
    val language = movie.lang.lowercase(Locale.ROOT)
    val voiceOver = language.contains("thuyet minh") || language.contains("thuyết minh")
    val dubbed = language.contains("long tieng") || language.contains("lồng tiếng")
    // Subtitled when stated, or when no audio track is mentioned.
    val subtitled = language.contains("vietsub") || language.contains("phu de") || language.contains("phụ đề") ||
        (!voiceOver && !dubbed)
    val suffix = when {
        firstNumber != null && firstNumber.isNotBlank() -> " $firstNumber"
        episode.contains("full", ignoreCase = true) -> " Full"
        else -> ""
    }
    return buildList {
        if (subtitled) add(TvMovieBadge("PD.$suffix", Color(0xFF5E6070).value.toLong()))
        if (voiceOver) add(TvMovieBadge("TM.$suffix", Color(0xFF2CA35D).value.toLong()))
        if (dubbed) add(TvMovieBadge("LT.$suffix", Color(0xFF1667CF).value.toLong()))
    }
}

/**
 * A grid of movie cards with explicit D-pad moves: left/right within a row, up/down by a row when
 * verticalMoves; left from the first column calls onExitLeft, down from the last row
 * onScrollNearEnd. The caller's focusRequester sits on the card at initialFocusIndex.
 */
@Composable
fun MovieRow(
    items: List<MovieDto>,
    onMovieClick: (MovieDto) -> Unit,
    modifier: Modifier = Modifier,
    spanCount: Int,
    focusRequester: FocusRequester?,
    initialFocusIndex: Int,
    contentPadding: PaddingValues,
    cardWidth: Dp? = null,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    gridState: LazyGridState,
    onExitLeft: (() -> Unit)? = null,
    onScrollNearEnd: (() -> Unit)? = null,
    onMovieFocused: (Int) -> Unit,
    titleFontSize: TextUnit = 14.sp,
    subtitleFontSize: TextUnit = 12.sp,
    titleMaxLines: Int = 1,
    @Suppress("UNUSED_PARAMETER") compact: Boolean = false, // never used
    verticalMoves: Boolean = true,
) {
    val scope = rememberCoroutineScope()
    val focusJob = remember { mutableStateOf<Job?>(null) }
    val requesters = remember(items, focusRequester, initialFocusIndex) {
        val focusIndex = initialFocusIndex.coerceIn(0, maxOf(items.size - 1, 0))
        List(items.size) { index ->
            if (index == focusIndex && focusRequester != null) focusRequester else FocusRequester()
        }
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(spanCount),
        modifier = modifier.fillMaxSize(),
        state = gridState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
    ) {
        items(items.size) { index ->
            val movie = items[index]
            val column = index % spanCount
            fun moveTo(target: Int, anchor: Int): () -> Unit =
                { launchScrollToIndex(target, anchor, gridState, focusJob, items, requesters, scope) }
            val onLeft = if (column > 0) moveTo(index - 1, index - 1) else onExitLeft
            val onRight = if (column < spanCount - 1 && index + 1 < items.size) moveTo(index + 1, index + 1) else null
            val onUp = if (verticalMoves && index - spanCount >= 0) moveTo(index - spanCount, index - spanCount) else null
            val onDown = when {
                verticalMoves && index + spanCount < items.size -> moveTo(index + spanCount, index)
                verticalMoves -> onScrollNearEnd
                else -> null
            }
            MovieListItem(
                movie = movie,
                onOpenMovie = {
                    onMovieFocused(index)
                    onMovieClick(movie)
                },
                width = cardWidth,
                focusRequester = requesters.getOrNull(index),
                titleFontSize = titleFontSize,
                subtitleFontSize = subtitleFontSize,
                titleMaxLines = titleMaxLines,
                onLeft = onLeft,
                onRight = onRight,
                onUp = onUp,
                onDown = onDown,
                onFocused = { onMovieFocused(index) },
            )
        }
    }
}

/**
 * Moves grid focus to index: cancels the pending move, scrolls to anchor when index is not
 * visible, waits a frame and focuses the card. An index outside items does nothing.
 */
fun launchScrollToIndex(
    index: Int,
    anchor: Int,
    gridState: LazyGridState,
    job: MutableState<Job?>,
    items: List<*>,
    requesters: List<FocusRequester>,
    scope: CoroutineScope,
) {
    if (index < 0 || index >= items.size) return
    job.value?.cancel()
    job.value = scope.launch {
        if (gridState.layoutInfo.visibleItemsInfo.none { it.index == index }) {
            gridState.scrollToItem(anchor)
        }
        withFrameNanos { }
        runCatching { requesters[index].requestFocus() }
    }
}

/** The screen title row: a compact "Quay lại" button, then the title and an optional subtitle. */
@Composable
fun ScreenHeader(title: String, subtitle: String?, onBack: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ActionButton("Quay lại", Icons.AutoMirrored.Outlined.ArrowBack, onBack, compact = true)
        Spacer(Modifier.width(28.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                title,
                color = TvColors.TextPrimary,
                fontSize = 34.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (subtitle != null && !subtitle.isBlank()) {
                Text(
                    subtitle,
                    modifier = Modifier.padding(top = 4.dp),
                    color = TvColors.TextSecondary,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * "mm:ss", or "h:mm:ss" from one hour. Sub-second remainders are dropped and a negative time
 * shows as 00:00: 65000 gives "01:05", 3725000 gives "1:02:05".
 */
fun formatDuration(millis: Long): String {
    val seconds = (millis / 1000L).coerceAtLeast(0L)
    val hours = seconds / 3600L
    val minutes = seconds % 3600L / 60L
    val secs = seconds % 60L
    if (hours > 0L) return String.format("%d:%02d:%02d", hours, minutes, secs)
    return String.format("%02d:%02d", minutes, secs)
}

/** "resume / total" from seconds, e.g. "01:01 / 1:00:00"; without a total only the resume time. */
fun formatProgress(entry: WatchHistoryItemDto): String {
    val resume = (entry.currentTime * 1000.0).toLong().coerceAtLeast(0L)
    val total = (entry.duration * 1000.0).toLong().coerceAtLeast(0L)
    if (total > 0L) return formatDuration(resume) + " / " + formatDuration(total)
    return formatDuration(resume)
}

@JvmName("isDpadDownPress")
fun KeyEvent.isDpadDownPress(): Boolean = type == KeyEventType.KeyDown && key == Key.DirectionDown

@JvmName("isDpadLeftPress")
fun KeyEvent.isDpadLeftPress(): Boolean = type == KeyEventType.KeyDown && key == Key.DirectionLeft

@JvmName("isDpadRightPress")
fun KeyEvent.isDpadRightPress(): Boolean = type == KeyEventType.KeyDown && key == Key.DirectionRight

@JvmName("isDpadUpPress")
fun KeyEvent.isDpadUpPress(): Boolean = type == KeyEventType.KeyDown && key == Key.DirectionUp

/** Centre or Enter, on key down. */
@JvmName("isPrimarySelectPress")
fun KeyEvent.isPrimarySelectPress(): Boolean =
    type == KeyEventType.KeyDown && (key == Key.DirectionCenter || key == Key.Enter)

/** Centre or Enter, on key up. */
@JvmName("isConfirmKeyUp")
fun KeyEvent.isConfirmKeyUp(): Boolean =
    type == KeyEventType.KeyUp && (key == Key.DirectionCenter || key == Key.Enter)

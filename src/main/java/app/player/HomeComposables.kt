/*
 * Builds the home screen of a remote-control TV app. It loads the home payload once per reload key
 * and shows a loading, error or content state, with a top bar drawn over all three. The content is
 * a lazy column holding a hero item and one horizontal row per movie section. The hero item has a
 * backdrop, action buttons, a thumbnail strip that rotates on its own, and the first section row.
 * Up and Down presses on cards, hero controls and the top bar are caught before the default focus
 * search. They are routed to focusSection, focusHeroArea or the top bar. Those functions share one
 * job holder, so each new move cancels the scroll-and-focus coroutine still running from the
 * previous one.
 */
package app.player

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.VideoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.components.MoviePoster
import app.components.RemoteImage
import app.components.resizedImageUrl
import app.theme.AppColors
import coil.compose.AsyncImage
import coil.imageLoader
import coil.request.ImageRequest
import com.chophim.tv.R
import com.chophim.tv.data.AuthUserDto
import com.chophim.tv.data.MovieDto
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.TvHomeResponse
import com.chophim.tv.data.TvSectionDto
import com.chophim.tv.data.WatchHistoryItemDto
import com.chophim.tv.data.toMovieDto
import com.chophim.tv.data.visibleContinueWatchingEntries
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Top colour of the top bar's vertical gradient, which fades to transparent toward the content
 * below.
 */
val topBarScrimColor = Color(0xCC090B12)

/**
 * Darkest at the left edge and transparent at the right, so the left-aligned hero text column sits
 * over the dark part of the backdrop.
 */
val heroHorizontalScrim = Brush.horizontalGradient(
    0f to Color(0xFF0C0E14).copy(alpha = 0.98f),
    0.34f to Color(0xFF0C0E14).copy(alpha = 0.72f),
    0.68f to Color(0xFF0C0E14).copy(alpha = 0.18f),
    1f to Color.Transparent,
)

/**
 * Slight tint at the top, clear by 62% of the height, then solid dark at the bottom edge behind
 * the thumbnail strip.
 */
val heroVerticalScrim = Brush.verticalGradient(
    0f to Color(0xFF0C0E14).copy(alpha = 0.1f),
    0.62f to Color.Transparent,
    1f to Color(0xFF0C0E14),
)

/**
 * Darkens only the lower part of a card image, where MovieCard places its badges and progress tag.
 */
val cardBottomScrim = Brush.verticalGradient(
    0.58f to Color.Transparent,
    1f to Color.Black.copy(alpha = 0.78f),
)

/**
 * Starts higher than cardBottomScrim (46% instead of 58%), behind the title that HeroThumbnail
 * prints at its bottom edge.
 */
val thumbnailBottomScrim = Brush.verticalGradient(
    0.46f to Color.Transparent,
    1f to Color.Black.copy(alpha = 0.74f),
)

val primaryButtonBrush = Brush.horizontalGradient(listOf(Color(0xFFFFCA28), Color(0xFFFFF8E1)))

/**
 * Border of unfocused cards and of thumbnails that are neither focused nor selected.
 */
val cardBorderColor = Color.White.copy(alpha = 0.08f)

/**
 * Outline of the secondary hero button while it is not focused.
 */
val buttonOutlineColor = Color.White.copy(alpha = 0.12f)

/**
 * Fill of the secondary hero button while it is not focused; it turns solid white on focus.
 */
val buttonSurfaceColor = Color.White.copy(alpha = 0.16f)

/**
 * Only KeyDown counts, so one press fires the action once and not again on key release; both the
 * D-pad centre and Enter confirm.
 */
fun isConfirmKeyDown(event: KeyEvent): Boolean =
    event.type == KeyEventType.KeyDown && (event.key == Key.DirectionCenter || event.key == Key.Enter)

/**
 * Reads the last measured layout, so an item that is composed but not yet laid out in a visible
 * slot counts as not visible.
 */
fun isItemVisible(state: LazyListState, index: Int): Boolean =
    state.layoutInfo.visibleItemsInfo.any { it.index == index }

// With align set, scrolls unless the item already sits at the wanted offset (10px tolerance);
// otherwise only scrolls when the item is not visible at all.
suspend fun scrollToItemIfNeeded(
    state: LazyListState,
    index: Int,
    offset: Int = 0,
    align: Boolean = offset != 0,
    animate: Boolean = false,
) {
    // Example: firstVisibleItemIndex 3 with scroll offset 0, request index 3 with offset 120,
    // gives a gap of 120 > 10, so it scrolls; a current offset of 115 gives 5 and leaves the list
    // alone.
    if (align) {
        if (state.firstVisibleItemIndex != index || abs(state.firstVisibleItemScrollOffset - offset) > 10) {
            if (animate) {
                state.animateScrollToItem(index, offset)
            } else {
                state.scrollToItem(index, offset)
            }
        }
    } else if (!isItemVisible(state, index)) {
        state.scrollToItem(index, offset)
    }
}

/**
 * Shows at most the first four categories as subtle chips; a movie with no categories gives an
 * empty row.
 */
@Composable
fun GenreChips(
    movie: MovieDto,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        movie.category.take(4).forEach { category ->
            InfoChip(category.name, subtle = true)
        }
    }
}

/**
 * Full-screen failure message with a retry button that takes focus on entry, so a remote user can
 * press confirm right away.
 */
@Composable
fun HomeError(
    message: String,
    onRetry: () -> Unit,
) {
    val retryFocusRequester = remember { FocusRequester() }
    // Runs once when the error screen enters composition; requestFocus throws if the requester is
    // not yet attached, which runCatching absorbs.
    LaunchedEffect(Unit) {
        runCatching { retryFocusRequester.requestFocus() }
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Không tải được trang chủ",
                color = AppColors.TextPrimary,
                fontSize = 24.sp,
            )
            // The raw message passed in from HomeScreen, either the exception message or its
            // toString.
            Text(
                text = message,
                modifier = Modifier.padding(top = 8.dp, bottom = 22.dp),
                color = AppColors.TextSecondary,
                fontSize = 14.sp,
            )
            // The focus requester ties this button to the LaunchedEffect above; onRetry bumps the
            // reload key in HomeScreen.
            RetryButton(
                icon = Icons.Filled.Refresh,
                onClick = onRetry,
                modifier = Modifier.focusRequester(retryFocusRequester),
            )
        }
    }
}

/**
 * Pill-shaped button whose fill and content colour flip when focused; confirm keys and clicks both
 * call onClick.
 */
@Composable
fun RetryButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    var focused by remember { mutableStateOf(false) }
    val contentColor = if (focused) AppColors.Background else AppColors.TextPrimary
    // The key and focus modifiers come before focusable, so they wrap the focusable node and see
    // its key events and focus changes.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(999.dp))
            .background(if (focused) AppColors.Accent else AppColors.SurfaceElevated)
            .onKeyEvent { event ->
                if (isConfirmKeyDown(event)) {
                    // Returning true consumes the confirm press once onClick has run.
                    onClick()
                    true
                } else {
                    false
                }
            }
            .onFocusChanged { focused = it.isFocused }
            .focusable()
            .clickable(onClick = onClick)
            .padding(horizontal = 22.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "Thử lại",
            tint = contentColor,
        )
        Text(
            text = "Thử lại",
            color = contentColor,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Pill button in the hero area; the primary one always has the gradient fill, while the secondary
 * one is translucent and turns white on focus.
 */
@Composable
fun HeroActionButton(
    label: String,
    icon: ImageVector,
    primary: Boolean,
    focusRequester: FocusRequester?,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    val background = if (primary) {
        Modifier.background(primaryButtonBrush)
    } else {
        Modifier.background(if (focused) Color.White else buttonSurfaceColor)
    }
    val contentColor = if (primary || focused) AppColors.Background else Color.White
    // Border rules: a focused primary button gets a 2dp white ring, an unfocused secondary one
    // gets a faint 1dp outline, and the other two cases get none.
    val border = if (focused && primary) {
        Modifier.border(2.dp, Color.White, RoundedCornerShape(999.dp))
    } else if (!primary && !focused) {
        Modifier.border(1.dp, buttonOutlineColor, RoundedCornerShape(999.dp))
    } else {
        Modifier
    }
    // The primary button is 10dp wider; zIndex lifts the focused button so its ring is drawn above
    // its neighbour.
    Row(
        modifier = Modifier
            .width(if (primary) 164.dp else 154.dp)
            .height(50.dp)
            .zIndex(if (focused) 1f else 0f)
            .clip(RoundedCornerShape(999.dp))
            .then(background)
            .then(border)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) {
                    false
                } else {
                    when (event.key) {
                        Key.DirectionUp -> {
                            onMoveUp()
                            true
                        }
                        Key.DirectionDown -> {
                            onMoveDown()
                            true
                        }
                        else -> false
                    }
                }
            }
            .onKeyEvent { event ->
                if (isConfirmKeyDown(event)) {
                    onClick()
                    true
                } else {
                    false
                }
            }
            .onFocusChanged {
                focused = it.isFocused
                onFocusChange(it.isFocused)
            }
            .focusable()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.size(20.dp),
            tint = contentColor,
        )
        Spacer(Modifier.width(9.dp))
        Text(
            text = label,
            color = contentColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Draws the active hero movie over a full-width backdrop and preloads images for the next one. It
 * advances the selection every eight seconds while no hero control has focus. Selection lives in
 * the caller: onSelectIndex is the only way this changes it.
 */
@Composable
fun HeroSection(
    movie: MovieDto,
    heroMovies: List<MovieDto>,
    selectedIndex: Int,
    watchFocusRequester: FocusRequester?,
    thumbnailFocusRequester: FocusRequester?,
    onSelectIndex: (Int) -> Unit,
    onOpenDetail: (MovieDto) -> Unit,
    onWatch: (MovieDto) -> Unit,
    onButtonsUp: () -> Unit,
    onButtonsDown: () -> Unit,
    onThumbnailsUp: () -> Unit,
    onThumbnailsDown: () -> Unit,
) {
    // Scroll state of the thumbnail strip, scrolled by the effect below only while no thumbnail
    // has focus.
    val thumbnailState = rememberLazyListState()
    // Index of the focused thumbnail, or null; each thumbnail sets it on gain and clears it only
    // if it still holds its own index.
    var focusedThumbnail by remember { mutableStateOf<Int?>(null) }
    // 0 for the watch button, 1 for the info button, null when neither has focus.
    var focusedButton by remember { mutableStateOf<Int?>(null) }
    val heroFocused = focusedThumbnail != null || focusedButton != null
    // Falls back to movie when selectedIndex is out of range, which keeps the hero drawable even
    // if heroMovies is empty.
    val activeMovie = heroMovies.getOrNull(selectedIndex) ?: movie
    val context = LocalContext.current

    // The current and the next hero movie, deduplicated by slug, have their images preloaded
    val preloadMovies = remember(heroMovies, selectedIndex) {
        if (heroMovies.isEmpty()) {
            emptyList()
        } else {
            listOfNotNull(
                heroMovies.getOrNull(selectedIndex),
                heroMovies.getOrNull((selectedIndex + 1) % heroMovies.size),
            ).distinctBy { it.slug }
        }
    }
    // Null URLs from resizedImageUrl are dropped, and distinct removes a repeat when the thumb and
    // poster give the same URL.
    val backdropUrls = remember(preloadMovies) {
        preloadMovies.flatMap { preload ->
            listOfNotNull(
                resizedImageUrl(preload.thumbUrl, 960, 85),
                resizedImageUrl(preload.posterUrl, 960, 85),
            )
        }.distinct()
    }
    // Logo URLs are built at width 480 with the same call, separately from the backdrops.
    val logoUrls = remember(preloadMovies) {
        preloadMovies.mapNotNull { preload -> resizedImageUrl(preload.logoUrl, 480, 85) }.distinct()
    }
    // Enqueues fetches in the context's Coil image loader without showing them; the effect re-runs
    // whenever either URL list changes.
    LaunchedEffect(context, backdropUrls, logoUrls) {
        (backdropUrls + logoUrls).forEach { url ->
            context.imageLoader.enqueue(ImageRequest.Builder(context).data(url).build())
        }
    }
    // Keeps the selected thumbnail in view while focus is elsewhere; while a thumbnail is focused,
    // the strip follows focus and this effect does nothing.
    LaunchedEffect(selectedIndex, heroMovies.size, focusedThumbnail) {
        if (focusedThumbnail == null && heroMovies.isNotEmpty()) {
            thumbnailState.animateScrollToItem(selectedIndex)
        }
    }
    // Rotates to the next hero movie while nothing in the hero has focus
    LaunchedEffect(selectedIndex, heroMovies.size, heroFocused) {
        // The effect restarts on any change of selectedIndex, so a manual selection resets the
        // eight-second wait; gaining focus cancels the pending delay. Example: 3 movies with
        // selectedIndex 2 advance to 0.
        if (heroMovies.size > 1 && !heroFocused) {
            delay(8_000)
            onSelectIndex((selectedIndex + 1) % heroMovies.size)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(632.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Receives the thumb URL and then the poster URL, requested at 960 by 540.
        RemoteImage(
            urls = listOf(activeMovie.thumbUrl, activeMovie.posterUrl),
            contentDescription = activeMovie.name,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            requestWidth = 960,
            requestHeight = 540,
        )
        // Horizontal scrim first, then vertical, both drawn over the backdrop in declaration
        // order.
        Box(Modifier.fillMaxSize().background(heroHorizontalScrim))
        Box(Modifier.fillMaxSize().background(heroVerticalScrim))

        // The text column starts 102dp from the top and takes 41% of the width, leaving the right
        // side of the backdrop unobscured.
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 34.dp, top = 102.dp)
                .fillMaxWidth(0.41f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Plain text from the HTML description
            val description = remember(activeMovie.slug, activeMovie.content) {
                // Tags become spaces rather than being removed, so words from adjacent paragraphs
                // don't run together. Example: "<p>A&nbsp;B</p><p>C</p>" becomes "A B C" after
                // whitespace is collapsed.
                val plain = (activeMovie.content ?: "")
                    .replace(Regex("<[^>]*>"), " ")
                    .replace("&nbsp;", " ")
                    .replace("&amp;", "&")
                    .replace("&quot;", "\"")
                    .replace("&#39;", "'")
                    .replace(Regex("\\s+"), " ")
                    .trim()
                // Empty or tag-only content gives a blank string, which is replaced by a fixed
                // promotional line.
                if (plain.isBlank()) {
                    "Khám phá phim nổi bật đang được cập nhật trên Movielux."
                } else {
                    plain
                }
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val logoUrl = activeMovie.logoUrl
                // A non-blank logo URL replaces the text title; otherwise the name is shown in at
                // most two lines.
                if (logoUrl != null && logoUrl.isNotBlank()) {
                    RemoteImage(
                        urls = listOf(activeMovie.logoUrl),
                        contentDescription = activeMovie.name,
                        modifier = Modifier
                            .fillMaxWidth(0.9f)
                            .heightIn(max = 84.dp)
                            .padding(bottom = 6.dp),
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.CenterStart,
                        requestWidth = 480,
                        requestHeight = 140,
                    )
                } else {
                    Text(
                        text = activeMovie.name,
                        color = AppColors.TextPrimary,
                        fontSize = 36.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 40.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
                val originName = activeMovie.originName
                // Shows the original name, or the language when the original name is blank.
                Text(
                    text = if (originName.isBlank()) activeMovie.lang else originName,
                    modifier = Modifier.padding(top = 10.dp),
                    color = AppColors.Accent,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Rating, year, quality, language and episode chips, each shown only when it has a
                // value.
                MovieMetaRow(activeMovie, Modifier.padding(top = 14.dp))
                GenreChips(activeMovie, Modifier.padding(top = 10.dp))
                Text(
                    text = description,
                    modifier = Modifier.padding(top = 18.dp),
                    color = AppColors.TextPrimary.copy(alpha = 0.86f),
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }

        // The buttons sit at a fixed 354dp from the top, not below the text column, so their
        // position does not depend on how tall the text is.
        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 34.dp, top = 354.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Receives watchFocusRequester, which HomeContent sets to its content focus requester,
            // so this is where focus lands when it enters the content.
            HeroActionButton(
                label = "Xem Ngay",
                icon = Icons.Filled.PlayArrow,
                primary = true,
                focusRequester = watchFocusRequester,
                onMoveUp = onButtonsUp,
                onMoveDown = onButtonsDown,
                onFocusChange = { focused ->
                    if (focused) {
                        focusedButton = 0
                    } else if (focusedButton == 0) {
                        focusedButton = null
                    }
                },
                onClick = { onWatch(activeMovie) },
            )
            HeroActionButton(
                label = "Thông tin",
                icon = Icons.Outlined.Info,
                primary = false,
                focusRequester = null,
                onMoveUp = onButtonsUp,
                onMoveDown = onButtonsDown,
                onFocusChange = { focused ->
                    if (focused) {
                        focusedButton = 1
                    } else if (focusedButton == 1) {
                        focusedButton = null
                    }
                },
                onClick = { onOpenDetail(activeMovie) },
            )
        }

        // Thumbnail strip pinned 32dp above the bottom of the 632dp hero box.
        LazyRow(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .padding(bottom = 32.dp),
            state = thumbnailState,
            contentPadding = PaddingValues(start = 46.dp, end = 46.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            // Only the selected thumbnail carries thumbnailFocusRequester, so moving down from the
            // buttons lands on the movie being shown.
            itemsIndexed(heroMovies) { index, heroMovie ->
                HeroThumbnail(
                    movie = heroMovie,
                    selected = index == selectedIndex,
                    focusRequester = if (index == selectedIndex) thumbnailFocusRequester else null,
                    isFirst = index == 0,
                    isLast = index == heroMovies.lastIndex,
                    onFocusChange = { focused ->
                        if (focused) {
                            focusedThumbnail = index
                        } else if (focusedThumbnail == index) {
                            focusedThumbnail = null
                        }
                    },
                    onFocused = { onSelectIndex(index) },
                    onMoveUp = onThumbnailsUp,
                    onMoveDown = onThumbnailsDown,
                    onClick = { onOpenDetail(heroMovie) },
                )
            }
        }
    }
}

/**
 * Fixed-size landscape tile; the selected tile gets an accent border and the focused tile a white
 * one, both 3dp against 1dp otherwise.
 */
@Composable
fun HeroThumbnail(
    movie: MovieDto,
    selected: Boolean,
    focusRequester: FocusRequester?,
    isFirst: Boolean,
    isLast: Boolean,
    onFocusChange: (Boolean) -> Unit,
    onFocused: () -> Unit,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    val borderColor = if (focused) Color.White else if (selected) AppColors.Accent else cardBorderColor
    Box(
        modifier = Modifier
            .padding(6.dp)
            .width(220.dp)
            .height(120.dp)
            .zIndex(if (focused) 1f else 0f)
            .clip(RoundedCornerShape(9.dp))
            .background(AppColors.Surface)
            .border(if (!focused && !selected) 1.dp else 3.dp, borderColor, RoundedCornerShape(9.dp))
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) {
                    false
                } else {
                    when (event.key) {
                        Key.DirectionLeft -> isFirst
                        Key.DirectionRight -> isLast
                        Key.DirectionUp -> {
                            onMoveUp()
                            true
                        }
                        Key.DirectionDown -> {
                            onMoveDown()
                            true
                        }
                        else -> false
                    }
                }
            }
            .onKeyEvent { event ->
                if (isConfirmKeyDown(event)) {
                    onClick()
                    true
                } else {
                    false
                }
            }
            .onFocusChanged {
                focused = it.isFocused
                onFocusChange(it.isFocused)
                if (it.isFocused) {
                    onFocused()
                }
            }
            .focusable()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        MoviePoster(
            movie = movie,
            modifier = Modifier.fillMaxSize(),
            landscape = true,
            contentDescription = movie.name,
        )
        Box(Modifier.fillMaxSize().background(thumbnailBottomScrim))
        Text(
            text = movie.name,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(horizontal = 10.dp, vertical = 8.dp),
            color = AppColors.TextPrimary,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Builds the section list, the focus requesters and the row states, then lays out the hero item
 * and section rows in one lazy column. It passes navigation callbacks that hold all the shared
 * state.
 */
@Composable
fun HomeContent(
    response: TvHomeResponse,
    listState: LazyListState,
    contentFocusRequester: FocusRequester,
    history: List<WatchHistoryItemDto>,
    onFocusTopBar: () -> Unit,
    onOpenMovie: (MovieDto) -> Unit,
    onWatchMovie: (MovieDto) -> Unit,
) {
    // Keyed on response.hero, so a new hero list resets the selection to the first movie.
    var heroIndex by remember(response.hero) { mutableIntStateOf(0) }
    // At most eight movies take part in the hero carousel and its thumbnail strip.
    val heroMovies = remember(response.hero) { response.hero.take(8) }
    // Null only when the hero list is empty, and that drives hasHero and the layout below.
    val heroMovie = heroMovies.getOrNull(heroIndex) ?: heroMovies.firstOrNull()
    val continueEntries = remember(history) { visibleContinueWatchingEntries(history) }
    val progressLabels = remember(continueEntries) {
        // Maps slug to progress label; if two entries share a slug, associate keeps the later one.
        continueEntries.associate { entry -> entry.movieSlug to formatProgress(entry) }
    }
    val continueSection = remember(continueEntries) {
        // Entries whose converted movie has a blank slug are left out of the row.
        val movies = continueEntries.map { it.toMovieDto() }.filter { it.slug.isNotBlank() }
        val section = TvSectionDto("continue-watching", "Xem tiếp", "landscape", movies)
        // Null when no entry survives, so no empty continue-watching section is built.
        if (section.movies.isNotEmpty()) section else null
    }
    // The continue-watching section, if any, comes first; every section with no movies is removed,
    // so each later lookup can assume at least one movie.
    val sections = remember(continueSection, response.sections) {
        ((if (continueSection != null) listOf(continueSection) else emptyList()) + response.sections)
            .filter { it.movies.isNotEmpty() }
    }
    val sectionIds = remember(sections) { sections.map { it.id } }
    val hasHero = heroMovie != null
    // Without a hero, the first card of the first section takes the content focus requester
    val focusRequesters = remember(sections, hasHero) {
        // One requester per movie, keyed by section id; if two sections shared an id, associate
        // would keep only the last list.
        sections.associate { section ->
            section.id to List(section.movies.size) { index ->
                if (!hasHero && section.id == sectionIds.firstOrNull() && index == 0) {
                    contentFocusRequester
                } else {
                    FocusRequester()
                }
            }
        }
    }
    // Each row starts scrolled to its first card; the map is rebuilt when the id list changes,
    // which resets every row's horizontal position.
    val rowStates = remember(sectionIds) { sectionIds.associateWith { LazyListState(0, 0) } }
    val firstSection = sections.firstOrNull()
    // With a hero, the first section is shown inside the hero item
    val remainingSections = if (heroMovie != null && firstSection != null) sections.drop(1) else sections
    val thumbnailFocusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()
    // Holds the latest scroll-and-focus coroutine, so any new up or down move cancels one still
    // running.
    val focusJob = remember { mutableStateOf<Job?>(null) }
    // Both offsets are converted with the current density; at a density of 2.0 they are 240px and
    // 1080px.
    val heroOffsetPx = with(LocalDensity.current) { 120.dp.roundToPx() }
    // Example: the first row starts 666dp into the hero item (632dp hero plus 34dp spacing), so
    // scrolling item 0 by 540dp leaves that row 126dp below the top of the viewport.
    val firstSectionOffsetPx = with(LocalDensity.current) { 540.dp.roundToPx() }

    // Shared by the first section inside the hero item and by the remaining items, so both get the
    // same navigation wiring.
    val sectionRow: @Composable (TvSectionDto) -> Unit = { section ->
        MovieSectionRow(
            section = section,
            progressLabels = progressLabels,
            focusRequesters = focusRequesters[section.id].orEmpty(),
            rowState = rowStates.getValue(section.id),
            onMoveUp = {
                focusPreviousSection(
                    firstSectionOffsetPx,
                    heroOffsetPx,
                    focusJob,
                    onFocusTopBar,
                    firstSection,
                    section,
                    sections,
                    focusRequesters,
                    rowStates,
                    scope,
                    thumbnailFocusRequester,
                    contentFocusRequester,
                    listState,
                    hasHero,
                )
            },
            onMoveDown = {
                focusNextSection(
                    firstSectionOffsetPx,
                    focusJob,
                    firstSection,
                    section,
                    sections,
                    focusRequesters,
                    rowStates,
                    scope,
                    listState,
                    hasHero,
                )
            },
            onOpenMovie = onOpenMovie,
            canMoveDown = section.id != sections.lastOrNull()?.id,
        )
    }

    // Items are spaced 34dp apart with 64dp of padding below the last row.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = 64.dp),
        verticalArrangement = Arrangement.spacedBy(34.dp),
    ) {
        if (heroMovie != null) {
            // Holds both the hero and the first section, which is why sectionListIndex maps the
            // first section to item 0.
            item(key = "hero") {
                Column(verticalArrangement = Arrangement.spacedBy(34.dp)) {
                    HeroSection(
                        movie = heroMovie,
                        heroMovies = heroMovies,
                        selectedIndex = heroIndex,
                        watchFocusRequester = contentFocusRequester,
                        thumbnailFocusRequester = thumbnailFocusRequester,
                        onSelectIndex = { heroIndex = it },
                        onOpenDetail = onOpenMovie,
                        onWatch = onWatchMovie,
                        onButtonsUp = onFocusTopBar,
                        onButtonsDown = { runCatching { thumbnailFocusRequester.requestFocus() } },
                        onThumbnailsUp = { runCatching { contentFocusRequester.requestFocus() } },
                        onThumbnailsDown = {
                            if (firstSection != null) {
                                // Uses the default scrollOffset, which is firstSectionOffsetPx
                                // here because the target is the first section and a hero exists.
                                focusSection(
                                    listState,
                                    scope,
                                    hasHero,
                                    firstSection,
                                    firstSectionOffsetPx,
                                    focusJob,
                                    sections,
                                    focusRequesters,
                                    rowStates,
                                    firstSection,
                                )
                            }
                        },
                    )
                    if (firstSection != null) {
                        sectionRow(firstSection)
                    }
                }
            }
        }
        // Keyed by section id; LazyColumn requires keys to be unique, so section ids must not
        // repeat.
        items(remainingSections, key = { it.id }) { section ->
            sectionRow(section)
        }
    }
}

/**
 * Gives the requester for a card, with the index clamped to the section; null for an empty section
 * or an unknown id.
 */
fun focusRequesterFor(
    focusRequesters: Map<String, List<FocusRequester>>,
    section: TvSectionDto,
    index: Int,
): FocusRequester? {
    if (section.movies.isEmpty()) {
        return null
    }
    val requesters = focusRequesters[section.id] ?: return null
    // Example: 5 movies and index 9 give the requester at 4; index -2 gives the one at 0.
    return requesters.getOrNull(index.coerceIn(0, section.movies.lastIndex))
}

/**
 * Moves focus to the first card of target and scrolls to it. If the section is already on screen,
 * focus moves at once; in every case a coroutine then scrolls the row and the list and requests
 * focus again.
 */
fun focusSection(
    listState: LazyListState,
    scope: CoroutineScope,
    hasHero: Boolean,
    firstSection: TvSectionDto?,
    firstSectionOffset: Int,
    job: MutableState<Job?>,
    sections: List<TvSectionDto>,
    focusRequesters: Map<String, List<FocusRequester>>,
    rowStates: Map<String, LazyListState>,
    target: TvSectionDto,
    scrollOffset: Int = if (hasHero && target.id == firstSection?.id) firstSectionOffset else 0,
    animate: Boolean = false,
) {
    // Cancels the previous navigation first, so an older scroll cannot pull the list back after
    // this move.
    job.value?.cancel()
    if (isItemVisible(listState, sectionListIndex(sections, hasHero, target))) {
        val focused = runCatching {
            // The index works out to 0, so this always aims at the first card; a throw, as when
            // the card is not attached, is caught by runCatching.
            focusRequesterFor(focusRequesters, target, 0.coerceIn(0, target.movies.lastIndex))?.requestFocus()
        }
        if (focused.exceptionOrNull() != null) {
            // A single retry with index 0; its own failure is ignored.
            runCatching { focusRequesterFor(focusRequesters, target, 0)?.requestFocus() }
        }
    }
    // Storing the job lets the next focusSection or focusHeroArea call cancel it.
    job.value = scope.launch {
        scrollToSectionAndFocus(listState, hasHero, rowStates, focusRequesters, sections, target, scrollOffset, animate)
    }
}

/**
 * Focuses primary, or fallback if primary throws, then aligns item 0 to heroOffset when scroll is
 * true.
 */
fun focusHeroArea(
    scope: CoroutineScope,
    job: MutableState<Job?>,
    primary: FocusRequester,
    fallback: FocusRequester,
    listState: LazyListState,
    heroOffset: Int,
    scroll: Boolean,
) {
    job.value?.cancel()
    val focused = runCatching { primary.requestFocus() }
    if (focused.exceptionOrNull() != null) {
        runCatching { fallback.requestFocus() }
    }
    if (scroll) {
        job.value = scope.launch {
            // A non-zero heroOffset turns on the align branch, so item 0 is scrolled unless it is
            // already within 10px of that offset.
            scrollToItemIfNeeded(listState, 0, heroOffset)
        }
    }
}

// Index of the section's item in the home list; with a hero the first section lives in item 0
fun sectionListIndex(sections: List<TvSectionDto>, hasHero: Boolean, section: TvSectionDto): Int {
    // Example: with a hero and sections [A, B, C], A gives 0 (inside the hero item), B gives 1 and
    // C gives 2; without a hero each index is used as is.
    val index = sections.indexOfFirst { it.id == section.id }
    // An unknown section maps to item 0 instead of -1.
    if (index < 0) {
        return 0
    }
    if (hasHero && index == 0) {
        return 0
    }
    return index
}

/**
 * Holds the load state and the focus requesters shared by the top bar and the content. It draws
 * the content for the current state with the top bar over it.
 */
@Composable
fun HomeScreen(
    history: List<WatchHistoryItemDto>,
    isLoggedIn: Boolean,
    user: AuthUserDto?,
    onOpenMovie: (MovieDto) -> Unit,
    onWatchMovie: (MovieDto) -> Unit,
    onOpenSearch: () -> Unit,
    onOpenFilter: () -> Unit,
    onOpenLibrary: () -> Unit,
    onOpenLogin: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenCatalog: (String, String) -> Unit,
    repository: MovieRepository = remember { MovieRepository.get() },
) {
    // Incrementing this restarts the loading effect; the error screen's retry does exactly that.
    var reloadKey by remember { mutableIntStateOf(0) }
    var state by remember { mutableStateOf<HomeUiState>(HomeUiState.Loading) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val topBarFocusRequester = remember { FocusRequester() }
    val contentFocusRequester = remember { FocusRequester() }
    // Scrolls the list back to the top and focuses the logo; remembered per scope and list state
    // so the same lambda is passed down.
    val focusTopBar: () -> Unit = remember(scope, listState) {
        {
            scope.launch { listState.scrollToItem(0) }
            runCatching { topBarFocusRequester.requestFocus() }
        }
    }
    // A retry leaves the Error state on screen until the new result arrives, since state is not
    // set back to Loading.
    LaunchedEffect(reloadKey) {
        state = try {
            HomeUiState.Loaded(repository.getTvHome())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Falls back to the exception's toString when it has no message.
            HomeUiState.Error(e.message ?: e.toString())
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.Background),
        contentAlignment = Alignment.TopStart,
    ) {
        when (val current = state) {
            HomeUiState.Loading -> HomeLoading()
            is HomeUiState.Error -> HomeError(current.message, onRetry = { reloadKey++ })
            is HomeUiState.Loaded -> HomeContent(
                response = current.response,
                listState = listState,
                contentFocusRequester = contentFocusRequester,
                history = history,
                onFocusTopBar = focusTopBar,
                onOpenMovie = onOpenMovie,
                onWatchMovie = onWatchMovie,
            )
        }
        // Declared after the content inside the Box, so it is drawn on top of the hero and rows.
        TopBar(
            focusRequester = topBarFocusRequester,
            onHome = { scope.launch { listState.animateScrollToItem(0) } },
            onFocus = {},
            isLoggedIn = isLoggedIn,
            user = user,
            onOpenSearch = onOpenSearch,
            onOpenFilter = onOpenFilter,
            onOpenLibrary = onOpenLibrary,
            onOpenLogin = onOpenLogin,
            onOpenSettings = onOpenSettings,
            onOpenCatalog = onOpenCatalog,
            onFocusContent = { runCatching { contentFocusRequester.requestFocus() } },
        )
    }
}

@Composable
fun HomeLoading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "Đang tải phim...",
            color = AppColors.TextSecondary,
            fontSize = 18.sp,
        )
    }
}

/**
 * The subtle background wins over highlighted, while the border and text colour follow highlighted
 * alone.
 */
@Composable
fun InfoChip(
    text: String,
    highlighted: Boolean = false,
    subtle: Boolean = false,
) {
    val borderColor = if (highlighted) {
        AppColors.Accent.copy(alpha = 0.8f)
    } else {
        Color.White.copy(alpha = 0.18f)
    }
    val background = if (subtle) {
        Color.White.copy(alpha = 0.1f)
    } else if (highlighted) {
        Color.Black.copy(alpha = 0.52f)
    } else {
        Color.Black.copy(alpha = 0.4f)
    }
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(background)
            .border(1.dp, borderColor, RoundedCornerShape(6.dp))
            .padding(horizontal = 8.dp, vertical = 5.dp),
        color = if (highlighted) AppColors.Accent else AppColors.TextPrimary,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
    )
}

@Composable
fun MovieMetaRow(
    movie: MovieDto,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A score of 0 or less counts as missing.
        val imdbScore = movie.imdb?.voteAverage?.takeIf { it > 0f }
        val tmdbScore = movie.tmdb?.voteAverage?.takeIf { it > 0f }
        // The IMDb score wins; TMDb is shown only when IMDb has no positive score. String.format
        // uses the default locale, so 8.04 shows as "8.0" or "8,0".
        if (imdbScore != null) {
            InfoChip("IMDb " + String.format("%.1f", imdbScore), highlighted = true)
        } else if (tmdbScore != null) {
            TmdbScoreChip(String.format("%.1f", tmdbScore))
        }
        // A year of 0 or less is treated as unknown and gives no chip.
        if (movie.year > 0) {
            InfoChip(movie.year.toString())
        }
        if (movie.quality.isNotBlank()) {
            InfoChip(movie.quality)
        }
        if (movie.lang.isNotBlank()) {
            InfoChip(movie.lang)
        }
        if (movie.episodeCurrent.isNotBlank()) {
            InfoChip(movie.episodeCurrent)
        }
    }
}

/**
 * A single card in a section row, with rank, badges and a progress tag over the poster and a title
 * and subtitle below. It has no clickable modifier, so only confirm keys open the movie.
 */
@Composable
fun MovieCard(
    movie: MovieDto,
    rank: Int?,
    landscape: Boolean,
    focusRequester: FocusRequester?,
    progressLabel: String?,
    isFirst: Boolean,
    isLast: Boolean,
    canMoveDown: Boolean,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    onClick: (MovieDto) -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    // Landscape cards are 300dp wide and portrait cards 166dp; the image height follows from the
    // aspect ratio below.
    val cardWidth = remember(landscape) { if (landscape) 300.dp else 166.dp }
    val imageModifier = remember(landscape) {
        if (landscape) {
            Modifier.fillMaxWidth().aspectRatio(1.7777778f)
        } else {
            Modifier.fillMaxWidth().aspectRatio(0.6666667f)
        }
    }
    Column(
        modifier = Modifier
            .padding(8.dp)
            .width(cardWidth)
            .zIndex(if (focused) 1f else 0f)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) {
                    false
                } else {
                    when (event.key) {
                        Key.DirectionLeft -> isFirst
                        Key.DirectionRight -> isLast
                        Key.DirectionUp -> {
                            onMoveUp()
                            true
                        }
                        Key.DirectionDown -> if (canMoveDown) {
                            onMoveDown()
                            true
                        } else {
                            false
                        }
                        else -> false
                    }
                }
            }
            .onKeyEvent { event ->
                if (isConfirmKeyDown(event)) {
                    onClick(movie)
                    true
                } else {
                    false
                }
            }
            .onFocusChanged { focused = it.isFocused }
            .focusable(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = imageModifier
                .clip(RoundedCornerShape(9.dp))
                .background(AppColors.Surface)
                .border(
                    if (focused) 3.dp else 1.dp,
                    if (focused) Color.White else cardBorderColor,
                    RoundedCornerShape(9.dp),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            MoviePoster(
                movie = movie,
                modifier = Modifier.fillMaxSize(),
                landscape = landscape,
            )
            Box(Modifier.fillMaxSize().background(cardBottomScrim))
            if (rank != null) {
                RankBadge(rank, Modifier.align(Alignment.TopStart).padding(8.dp))
            }
            MovieBadges(movie, Modifier.align(Alignment.BottomStart).padding(8.dp))
            // Both null and blank labels hide the tag.
            if (progressLabel != null && progressLabel.isNotBlank()) {
                CornerTag(progressLabel, Modifier.align(Alignment.BottomEnd).padding(8.dp))
            }
        }
        Text(
            text = movie.name,
            modifier = Modifier.padding(top = 10.dp),
            color = if (focused) AppColors.Accent else AppColors.TextPrimary,
            fontSize = if (landscape) 16.sp else 14.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Falls back to the year, or to an empty line when the year is not positive, so every card
        // keeps two text lines.
        var subtitle = movie.originName
        if (subtitle.isBlank()) {
            subtitle = movie.year.takeIf { it > 0 }?.toString() ?: ""
        }
        Text(
            text = subtitle,
            color = AppColors.TextSecondary,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * A titled row of cards in its own lazy row state. It hands each card its requester by position
 * and its progress label by slug.
 */
@Composable
fun MovieSectionRow(
    section: TvSectionDto,
    progressLabels: Map<String, String?>,
    focusRequesters: List<FocusRequester>,
    rowState: LazyListState,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    onOpenMovie: (MovieDto) -> Unit,
    canMoveDown: Boolean,
    modifier: Modifier = Modifier,
) {
    // "ranked" implies landscape cards and numbered badges starting at 1.
    val ranked = section.layout == "ranked"
    val landscape = section.layout == "landscape" || ranked
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The continue-watching section always shows its fixed title, whatever its title field
        // holds.
        Text(
            text = if (section.id == "continue-watching") "Xem tiếp" else section.title,
            modifier = Modifier.padding(start = 34.dp, bottom = 16.dp),
            color = AppColors.TextPrimary,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
        )
        LazyRow(
            state = rowState,
            contentPadding = PaddingValues(start = 46.dp, end = 54.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            itemsIndexed(section.movies) { index, movie ->
                MovieCard(
                    movie = movie,
                    rank = if (ranked) index + 1 else null,
                    landscape = landscape,
                    focusRequester = focusRequesters.getOrNull(index),
                    progressLabel = progressLabels[movie.slug],
                    isFirst = index == 0,
                    isLast = index == section.movies.lastIndex,
                    canMoveDown = canMoveDown,
                    onMoveUp = onMoveUp,
                    onMoveDown = onMoveDown,
                    onClick = onOpenMovie,
                )
            }
        }
    }
}

/**
 * Pill-shaped text tab; it is tinted when selected or focused, with focus giving the stronger
 * tint.
 */
@Composable
fun TopNavItem(
    label: String,
    selected: Boolean = false,
    onFocus: () -> Unit,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    val background = if (!selected && !focused) {
        Color.Transparent
    } else {
        Color.White.copy(alpha = if (focused) 0.16f else 0.08f)
    }
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(background)
            .onKeyEvent { event ->
                if (isConfirmKeyDown(event)) {
                    onClick()
                    true
                } else {
                    false
                }
            }
            .onFocusChanged {
                focused = it.isFocused
                if (it.isFocused) {
                    onFocus()
                }
            }
            .focusable()
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = if (!selected && !focused) AppColors.TextSecondary else AppColors.TextPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
fun RankBadge(
    rank: Int,
    modifier: Modifier,
) {
    Text(
        text = "#$rank",
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(AppColors.Accent)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        color = AppColors.Background,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
fun TmdbScoreChip(score: String) {
    val tmdbColor = Color(0xFF01B4E4)
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(Color.Black.copy(alpha = 0.52f))
            .border(1.dp, tmdbColor.copy(alpha = 0.9f), RoundedCornerShape(6.dp))
            .padding(horizontal = 8.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "TMDb",
            color = tmdbColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
        Text(
            text = score,
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
    }
}

/**
 * Shows the user's avatar cropped to a circle, or one letter when there is no URL or loading
 * fails.
 */
@Composable
fun AvatarImage(
    avatarUrl: String?,
    initial: String,
    contentDescription: String,
    highlighted: Boolean,
) {
    // Reset when the URL changes, so a new avatar gets a fresh try after an earlier failure.
    var failed by remember(avatarUrl) { mutableStateOf(false) }
    val resolvedUrl = remember(avatarUrl) { resizedImageUrl(avatarUrl, 96, 80) }
    if (resolvedUrl != null && resolvedUrl.isNotBlank() && !failed) {
        val context = LocalContext.current
        // The resized URL serves as both the memory and the disk cache key.
        val request = remember(context, resolvedUrl) {
            ImageRequest.Builder(context)
                .data(resolvedUrl)
                .crossfade(100)
                .memoryCacheKey(resolvedUrl)
                .diskCacheKey(resolvedUrl)
                .build()
        }
        AsyncImage(
            model = request,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize().clip(CircleShape),
            onError = { failed = true },
            contentScale = ContentScale.Crop,
        )
    } else {
        // Only the first character is used; a blank initial shows "?".
        val letter = initial.take(1)
        Text(
            text = if (letter.isBlank()) "?" else letter,
            color = if (highlighted) AppColors.Background else AppColors.TextPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Round icon button, or a 138dp pill when showLabel is true; showAvatar replaces the icon and
 * label with AvatarImage.
 */
@Composable
fun TopBarIconButton(
    icon: ImageVector,
    label: String,
    showLabel: Boolean = false,
    showAvatar: Boolean = false,
    avatarUrl: String? = null,
    initial: String = "?",
    onFocus: () -> Unit,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    val sizeModifier = if (showLabel) {
        Modifier.width(138.dp).height(40.dp)
    } else {
        Modifier.size(40.dp)
    }
    Row(
        modifier = sizeModifier
            .clip(CircleShape)
            .background(if (focused) Color.White else Color.White.copy(alpha = 0.14f))
            .border(
                if (focused) 2.dp else 1.dp,
                if (focused) Color.White else Color.White.copy(alpha = 0.08f),
                CircleShape,
            )
            .onKeyEvent { event ->
                if (isConfirmKeyDown(event)) {
                    onClick()
                    true
                } else {
                    false
                }
            }
            .onFocusChanged {
                focused = it.isFocused
                if (it.isFocused) {
                    onFocus()
                }
            }
            .focusable()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showAvatar) {
            AvatarImage(avatarUrl, initial, label, focused)
        } else {
            val tint = if (focused) AppColors.Background else AppColors.TextPrimary
            Icon(
                imageVector = icon,
                contentDescription = label,
                modifier = Modifier.size(18.dp),
                tint = tint,
            )
            if (showLabel) {
                Spacer(Modifier.width(8.dp))
                Text(
                    text = label,
                    color = tint,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Logo, nav tabs and icon buttons in a 76dp bar. Down pressed on any child is caught here first
 * and sent to the content.
 */
@Composable
fun TopBar(
    focusRequester: FocusRequester,
    onHome: () -> Unit,
    onFocus: () -> Unit,
    isLoggedIn: Boolean,
    user: AuthUserDto?,
    onOpenSearch: () -> Unit,
    onOpenFilter: () -> Unit,
    onOpenLibrary: () -> Unit,
    onOpenLogin: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenCatalog: (String, String) -> Unit,
    onFocusContent: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(76.dp)
            .onPreviewKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                    onFocusContent()
                    true
                } else {
                    false
                }
            }
            .background(Brush.verticalGradient(0f to topBarScrimColor, 1f to Color.Transparent))
            .padding(start = 26.dp, end = 26.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        var homeFocused by remember { mutableStateOf(false) }
        // The logo box carries the requester that HomeScreen's focusTopBar targets; confirming it
        // scrolls the home list to the top.
        Box(
            modifier = Modifier
                .width(138.dp)
                .height(44.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(if (homeFocused) Color.White.copy(alpha = 0.12f) else Color.Transparent)
                .border(
                    if (homeFocused) 2.dp else 0.dp,
                    if (homeFocused) Color.White else Color.Transparent,
                    RoundedCornerShape(8.dp),
                )
                .onKeyEvent { event ->
                    if (isConfirmKeyDown(event)) {
                        onHome()
                        true
                    } else {
                        false
                    }
                }
                .onFocusChanged {
                    homeFocused = it.isFocused
                    if (it.isFocused) {
                        onFocus()
                    }
                }
                .focusRequester(focusRequester)
                .focusable()
                .clickable(onClick = onHome),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.logo),
                contentDescription = "Movielux",
                modifier = Modifier.width(126.dp).height(40.dp),
                contentScale = ContentScale.Fit,
            )
        }
        Spacer(Modifier.width(22.dp))
        Row(
            modifier = Modifier
                .weight(1f)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The selected tab and the logo both call onHome, which only scrolls the list to the
            // top.
            TopNavItem("Đề xuất", selected = true, onFocus = onFocus, onClick = onHome)
            TopNavItem("Phim bộ", onFocus = onFocus, onClick = { onOpenCatalog("phim-bo", "Phim bộ") })
            TopNavItem("Phim lẻ", onFocus = onFocus, onClick = { onOpenCatalog("phim-le", "Phim lẻ") })
            TopNavItem("Chiếu rạp", onFocus = onFocus, onClick = { onOpenCatalog("phim-chieu-rap", "Chiếu rạp") })
            TopNavItem("Bộ lọc", onFocus = onFocus, onClick = onOpenFilter)
            TopNavItem("Thư viện", onFocus = onFocus, onClick = onOpenLibrary)
        }
        Spacer(Modifier.width(16.dp))
        TopBarIconButton(
            icon = Icons.Outlined.Search,
            label = "Tìm kiếm",
            onFocus = onFocus,
            onClick = onOpenSearch,
        )
        Spacer(Modifier.width(10.dp))
        TopBarIconButton(
            icon = Icons.Outlined.Settings,
            label = "Cài đặt",
            onFocus = onFocus,
            onClick = onOpenSettings,
        )
        Spacer(Modifier.width(10.dp))
        val accountIcon = if (isLoggedIn) Icons.Outlined.VideoLibrary else Icons.Outlined.AccountCircle
        // Uses the first letter of the display name, else of the email, upper-cased; with neither,
        // "?". Example: an email starting with "a" gives "A".
        val initial = user?.displayName?.firstOrNull()?.uppercaseChar()?.toString()
            ?: user?.email?.firstOrNull()?.uppercaseChar()?.toString()
            ?: "?"
        // Logged-in users see their avatar and go to the library; others get a labelled login
        // button.
        TopBarIconButton(
            icon = accountIcon,
            label = if (isLoggedIn) "Thư viện" else "Đăng nhập",
            showLabel = !isLoggedIn,
            showAvatar = isLoggedIn,
            avatarUrl = user?.avatarUrl,
            initial = initial,
            onFocus = onFocus,
            onClick = if (isLoggedIn) onOpenLibrary else onOpenLogin,
        )
    }
}

/**
 * Moves focus to the section after current; does nothing on the last section.
 */
fun focusNextSection(
    firstSectionOffset: Int,
    job: MutableState<Job?>,
    firstSection: TvSectionDto?,
    current: TvSectionDto,
    sections: List<TvSectionDto>,
    focusRequesters: Map<String, List<FocusRequester>>,
    rowStates: Map<String, LazyListState>,
    scope: CoroutineScope,
    listState: LazyListState,
    hasHero: Boolean,
) {
    // If current is not found, indexOfFirst gives -1, and adding 1 targets the first section.
    val index = sections.indexOfFirst { it.id == current.id } + 1
    val next = sections.getOrNull(index)
    if (next != null) {
        focusSection(
            listState,
            scope,
            hasHero,
            firstSection,
            firstSectionOffset,
            job,
            sections,
            focusRequesters,
            rowStates,
            next,
        )
    }
}

/**
 * Moves up one section; from the first section it goes to the hero if there is one, otherwise to
 * the top bar.
 */
fun focusPreviousSection(
    firstSectionOffset: Int,
    heroOffset: Int,
    job: MutableState<Job?>,
    onFocusTopBar: () -> Unit,
    firstSection: TvSectionDto?,
    current: TvSectionDto,
    sections: List<TvSectionDto>,
    focusRequesters: Map<String, List<FocusRequester>>,
    rowStates: Map<String, LazyListState>,
    scope: CoroutineScope,
    heroFocusRequester: FocusRequester,
    fallbackFocusRequester: FocusRequester,
    listState: LazyListState,
    hasHero: Boolean,
) {
    // If current is not found this gives -2, so previous is null and focus goes to the hero or the
    // top bar.
    val index = sections.indexOfFirst { it.id == current.id } - 1
    val previous = sections.getOrNull(index)
    if (previous != null) {
        focusSection(
            listState,
            scope,
            hasHero,
            firstSection,
            firstSectionOffset,
            job,
            sections,
            focusRequesters,
            rowStates,
            previous,
        )
        return
    }
    if (hasHero) {
        // The hero requester is the selected thumbnail; the fallback is the watch button.
        focusHeroArea(scope, job, heroFocusRequester, fallbackFocusRequester, listState, heroOffset, true)
        return
    }
    onFocusTopBar()
}

/**
 * Returns the target row to its first card if needed, focuses that card, then scrolls the outer
 * list to the section.
 */
suspend fun scrollToSectionAndFocus(
    listState: LazyListState,
    hasHero: Boolean,
    rowStates: Map<String, LazyListState>,
    focusRequesters: Map<String, List<FocusRequester>>,
    sections: List<TvSectionDto>,
    target: TvSectionDto,
    scrollOffset: Int,
    animate: Boolean,
) {
    if (target.movies.isEmpty()) {
        return
    }
    // Works out to 0, since the section is known to have movies.
    val itemIndex = 0.coerceIn(0, target.movies.lastIndex)
    val rowState = rowStates[target.id]
    if (rowState != null) {
        // The row is scrolled before focusing so the first card is laid out and its requester is
        // attached when focus is requested.
        scrollToItemIfNeeded(rowState, itemIndex)
    }
    val focused = runCatching { focusRequesterFor(focusRequesters, target, itemIndex)?.requestFocus() }
    if (focused.exceptionOrNull() != null) {
        runCatching { focusRequesterFor(focusRequesters, target, 0)?.requestFocus() }
    }
    // With scrollOffset 0 the list moves only if the section is off screen; the hero's first
    // section uses its non-zero offset and is aligned.
    scrollToItemIfNeeded(listState, sectionListIndex(sections, hasHero, target), scrollOffset, animate = animate)
}

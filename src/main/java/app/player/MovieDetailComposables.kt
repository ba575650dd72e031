/*
 * Renders a TV movie-detail screen in Compose. MovieDetailScreen fetches the detail for a slug
 * through MovieRepository and switches between a loading view, an error view with retry, and the
 * loaded content. MovieDetailContent first reduces the servers to those with playable episodes. It
 * then stacks a hero section, an optional episode picker and info cards in a LazyColumn, and draws
 * a user-list panel over them when asked. Focusable controls keep their own focus flag to restyle
 * themselves. Favorites and list membership come from the caller and are only reported back
 * through callbacks.
 */
package app.player

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TvAccent
import app.theme.TvBackground
import app.theme.TvBorder
import app.theme.TvSurface
import app.theme.TvSurfaceFocused
import app.theme.TvTextPrimary
import app.theme.TvTextSecondary
import app.ui.FallbackImage
import com.chophim.tv.data.EpisodeDto
import com.chophim.tv.data.EpisodeServerDto
import com.chophim.tv.data.MovieDetailResponse
import com.chophim.tv.data.MovieDto
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.TvUserListDto
import kotlinx.coroutines.CancellationException

/**
 * Single-line chip for one meta tag. Highlighted chips (the categories from MovieMetaTags) get a
 * faint white fill instead of the dark translucent one; the border is the same in both cases.
 */
@Composable
private fun MetaChip(text: String, highlighted: Boolean) {
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(if (highlighted) Color.White.copy(alpha = 0.1f) else Color.Black.copy(alpha = 0.44f))
            .border(BorderStroke(1.dp, Color.White.copy(alpha = 0.2f)), RoundedCornerShape(6.dp))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        color = TvTextPrimary,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
    )
}

/**
 * Layout for a loaded response. Every play path (the play button, the episode section and the
 * "coming soon" choice) is driven by playableServers rather than the raw episodes, so a server
 * whose episodes all lack links never reaches the UI.
 */
@Composable
private fun MovieDetailContent(
    response: MovieDetailResponse,
    canSelectEpisode: Boolean,
    favoriteSlugs: Set<String>,
    userLists: List<TvUserListDto>,
    listMembership: Map<String, List<String>>,
    onBack: () -> Unit,
    onWatch: (MovieDto, EpisodeServerDto, EpisodeDto) -> Unit,
    onOpenLists: () -> Unit,
    onToggleFavorite: (String, Boolean) -> Unit,
    onToggleList: (TvUserListDto, String, Boolean) -> Unit,
) {
    // With no movie in the response nothing is drawn at all; there is no fallback to the loading
    // or error view.
    val movie = response.movie ?: return
    val listState = rememberLazyListState()
    // Keep only servers that still have at least one episode with a playable link
    val playableServers = remember(response.episodes) {
        // Keyed on response.episodes, so filtering reruns only when a new response arrives.
        // Example: a server with episodes [A (m3u8 link), B (both links blank)] becomes a copy
        // holding only [A], and a server whose episodes are all blank maps to null and is dropped.
        response.episodes.mapNotNull { server ->
            val playableEpisodes = server.serverData.filterNot { it.linkM3u8.isBlank() && it.linkEmbed.isBlank() }
            // copy replaces only the episode list and keeps the server's other fields as they
            // were.
            if (playableEpisodes.isEmpty()) null else server.copy(serverData = playableEpisodes)
        }
    }
    // Gates both the play button and the episode section. Because the play button exists only when
    // this is true, the first() calls in onPlay always have an element to return.
    val hasPlayableEpisode = playableServers.isNotEmpty()
    // Keyed on the slug, so opening another movie starts with the panel closed. Changes to
    // favorites or lists do not reset it.
    var showLists by remember(movie.slug) { mutableStateOf(false) }
    // Recomputed on each recomposition from the caller's set, so the favorite button follows the
    // caller once favoriteSlugs is updated.
    val isFavorite = favoriteSlugs.contains(movie.slug)

    Box(Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(TvBackground),
            state = listState,
            contentPadding = PaddingValues(bottom = 72.dp),
        ) {
            item {
                // onPlay starts the first episode of the first playable server. onToggleFavorite
                // passes the current isFavorite so the caller can choose between adding and
                // removing. Opening lists notifies the caller first and then shows the panel
                // locally.
                MovieInfoSection(
                    movie = movie,
                    hasPlayableEpisode = hasPlayableEpisode,
                    isFavorite = isFavorite,
                    onBack = onBack,
                    onPlay = {
                        val server = playableServers.first()
                        onWatch(movie, server, server.serverData.first())
                    },
                    onToggleFavorite = { onToggleFavorite(movie.slug, isFavorite) },
                    onOpenLists = {
                        onOpenLists()
                        showLists = true
                    },
                )
            }
            // The episode picker is added only when the caller allows selection and a playable
            // server exists; otherwise the play button is the only way to start playback.
            if (canSelectEpisode && hasPlayableEpisode) {
                item { EpisodeSection(movie = movie, servers = playableServers, onEpisodeClick = onWatch) }
            }
            item { MovieInfoCards(movie = movie) }
        }
        // Drawn over the LazyColumn at the right edge. It closes only through its own onClose,
        // which fires from the Close button or a Back key-up inside the panel.
        if (showLists) {
            UserListPanel(
                slug = movie.slug,
                lists = userLists,
                listMembership = listMembership,
                onClose = { showLists = false },
                onToggleList = onToggleList,
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = 58.dp),
            )
        }
    }
}

/**
 * Server tabs plus an episode row for the selected server, with the selection held as an index
 * into servers. The heading reads as a single-play label when the selected server has exactly one
 * episode, and as an episode list otherwise.
 */
@Composable
private fun EpisodeSection(
    movie: MovieDto,
    servers: List<EpisodeServerDto>,
    onEpisodeClick: (MovieDto, EpisodeServerDto, EpisodeDto) -> Unit,
) {
    // Keyed on slug and server count, so a different movie or a changed number of servers resets
    // the selection to index 0.
    var selectedServerIndex by remember(movie.slug, servers.size) { mutableIntStateOf(0) }
    // getOrNull covers an index that no longer fits the list. servers must be non-empty for
    // first() to succeed, and MovieDetailContent only calls this when playable servers exist.
    val selectedServer = servers.getOrNull(selectedServerIndex) ?: servers.first()

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp).padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Tabs for servers
        if (servers.size > 1) {
            // Tabs appear only with two or more servers. With a single server, the episode row
            // below is the only choice.
            Text("Kênh âm thanh / Server", color = TvTextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            LazyRow(
                contentPadding = PaddingValues(end = 34.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Server chips are pills that show selection. A click only changes the selected
                // index and does not start playback.
                itemsIndexed(servers) { index, server ->
                    SelectableChip(
                        text = server.serverName.orEmpty(),
                        selected = index == selectedServerIndex,
                        pill = true,
                        onClick = { selectedServerIndex = index },
                    )
                }
            }
        }

        // Episodes list
        Text(
            if (selectedServer.serverData.size == 1) "Phát phim" else "Danh sách tập",
            color = TvTextPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        // Episode chips never show a selected state. Each click hands the movie, the currently
        // selected server and that episode to onEpisodeClick, which is the screen's onWatch.
        LazyRow(
            contentPadding = PaddingValues(end = 48.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            items(selectedServer.serverData) { ep ->
                SelectableChip(
                    text = ep.name.orEmpty(),
                    selected = false,
                    pill = false,
                    onClick = { onEpisodeClick(movie, selectedServer, ep) },
                )
            }
        }
    }
}

/**
 * Error view with a back button in the top-left corner and a retry button in the center. Focus
 * starts on back. Explicit D-pad handling links the two buttons: Down on back jumps to retry, and
 * Up on retry jumps back.
 */
@Composable
private fun ErrorState(message: String, onBack: () -> Unit, onRetry: () -> Unit) {
    val backFocus = remember { FocusRequester() }
    val retryFocus = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested once when this view enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { backFocus.requestFocus() }

    Box(Modifier.fillMaxSize().background(TvBackground).padding(48.dp)) {
        ActionButton(
            text = "Quay lại",
            icon = Icons.AutoMirrored.Outlined.ArrowBack,
            onClick = onBack,
            modifier = Modifier.focusRequester(backFocus).onKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                    // Returning true consumes the key-down, so the move goes exactly to retry
                    // instead of wherever the default focus search would lead.
                    retryFocus.requestFocus()
                    true
                } else {
                    // Other keys and all key-up events stay unconsumed, so the button's own
                    // Enter/center handling still receives them.
                    false
                }
            },
            compact = true,
        )
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Không tải được phim", color = TvTextPrimary, fontSize = 24.sp)
            // The message is empty when the exception carried none, which leaves only the spacing
            // between the title and the button.
            Text(
                message,
                modifier = Modifier.padding(top = 8.dp, bottom = 22.dp),
                color = TvTextSecondary,
                fontSize = 14.sp,
            )
            ActionButton(
                text = "Thử lại",
                icon = Icons.Outlined.Refresh,
                onClick = onRetry,
                modifier = Modifier.focusRequester(retryFocus).onKeyEvent { event ->
                    if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionUp) {
                        // Mirror of the Down handler on the back button.
                        backFocus.requestFocus()
                        true
                    } else {
                        false
                    }
                },
            )
        }
    }
}

/**
 * Hero section 420dp tall: a cropped backdrop under two gradient scrims, a back button, and a
 * column spanning 55% of the width that holds the title, subtitle, meta tags, action buttons and a
 * description clipped to three lines.
 */
@Composable
private fun MovieInfoSection(
    movie: MovieDto,
    hasPlayableEpisode: Boolean,
    isFavorite: Boolean,
    onBack: () -> Unit,
    onPlay: () -> Unit,
    onToggleFavorite: () -> Unit,
    onOpenLists: () -> Unit,
) {
    Box(Modifier.fillMaxWidth().height(420.dp)) {
        // FallbackImage receives the thumb URL first and the poster URL second.
        FallbackImage(
            listOf(movie.thumbUrl, movie.posterUrl),
            movie.name,
            Modifier.fillMaxSize(),
            ContentScale.Crop,
        )
        // Darken the left side behind the text
        Box(
            Modifier.fillMaxSize().background(
                Brush.horizontalGradient(
                    0f to TvBackground.copy(alpha = 0.82f),
                    0.35f to TvBackground.copy(alpha = 0.55f),
                    0.6f to TvBackground.copy(alpha = 0.18f),
                    1f to Color.Transparent,
                )
            )
        )
        // Fade the bottom edge into the screen background
        Box(
            Modifier.fillMaxSize().background(
                Brush.verticalGradient(
                    0f to Color.Transparent,
                    0.75f to TvBackground.copy(alpha = 0.3f),
                    0.93f to TvBackground.copy(alpha = 0.88f),
                    1f to TvBackground,
                )
            )
        )
        Box(Modifier.align(Alignment.TopStart).padding(start = 48.dp, top = 32.dp)) {
            ActionButton(
                text = "Quay lại",
                icon = Icons.AutoMirrored.Outlined.ArrowBack,
                onClick = onBack,
                primary = false,
                compact = true,
            )
        }
        Column(
            Modifier
                .align(Alignment.TopStart)
                .padding(start = 48.dp, top = 82.dp, end = 48.dp)
                .fillMaxWidth(0.55f)
        ) {
            // Heading
            val logoUrl = movie.logoUrl
            // The logo replaces the text title only when its URL is non-null and non-blank.
            // Otherwise the name is drawn as text, up to two lines with an ellipsis.
            if (logoUrl != null && !logoUrl.isBlank()) {
                FallbackImage(
                    listOf(logoUrl),
                    movie.name,
                    Modifier.fillMaxWidth(0.85f).heightIn(max = 72.dp),
                    ContentScale.Fit,
                    Alignment.CenterStart,
                )
            } else {
                Text(
                    text = movie.name,
                    color = TvTextPrimary,
                    fontSize = 34.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 38.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Shows the original name, or the language field when the original name is blank.
            Text(
                text = movie.originName.ifBlank { movie.lang },
                modifier = Modifier.padding(top = 6.dp),
                color = TvAccent,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // Meta tags (IMDb/TMDb rating chips + year/quality/category)
            MovieMetaTags(movie = movie, modifier = Modifier.padding(top = 12.dp))

            // Action buttons
            Row(
                modifier = Modifier.padding(top = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Without a playable episode the play button becomes a banner with no click
                // action. The banner has the same 176dp width, so the favorite and list buttons
                // keep their positions.
                if (hasPlayableEpisode) {
                    ActionButton(
                        text = "Xem phim",
                        icon = Icons.Outlined.PlayArrow,
                        onClick = onPlay,
                        primary = true,
                        width = 176.dp,
                    )
                } else {
                    ComingSoonBanner()
                }
                // The label and icon follow isFavorite as passed in. The toggle only calls back,
                // so the button changes only after the caller updates favoriteSlugs.
                ActionButton(
                    text = if (isFavorite) "Đã thích" else "Yêu thích",
                    icon = if (isFavorite) Icons.Outlined.Favorite else Icons.Outlined.FavoriteBorder,
                    onClick = onToggleFavorite,
                    primary = false,
                    width = 160.dp,
                )
                ActionButton(
                    text = "Danh sách",
                    icon = Icons.Outlined.Add,
                    onClick = onOpenLists,
                    primary = false,
                    width = 180.dp,
                )
            }

            // Description
            val cleanContent = (movie.content.orEmpty())
                .replace("<[^>]*>".toRegex(), " ")
                .replace("&nbsp;", " ")
                .replace("&amp;", "&")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("\\s+".toRegex(), " ")
                .trim()
                .ifBlank { "Chưa có mô tả cho phim này." }
            // The text shown is the description reduced to plain text. Each tag becomes a space,
            // five entities are decoded, runs of whitespace collapse to one space, the result is
            // trimmed, and a placeholder is used when nothing remains. Example: "<p>Tom &amp;
            // Jerry</p>" becomes " Tom &amp; Jerry ", then " Tom & Jerry ", then "Tom & Jerry".
            Text(
                text = cleanContent,
                modifier = Modifier.padding(top = 14.dp),
                color = TvTextPrimary.copy(alpha = 0.82f),
                fontSize = 13.sp,
                lineHeight = 20.sp,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * A horizontal row of focusable label/value cards built from year, duration, quality, categories
 * and countries.
 */
@Composable
private fun MovieInfoCards(movie: MovieDto) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // Info rows
        LazyRow(
            contentPadding = PaddingValues(end = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Blank or null values are filtered out, so a card appears only for fields that have
            // text. The country list itself may be null, and a year of 0 is unknown.
            val info = listOf(
                "Năm" to movie.year.takeIf { it > 0 }?.toString(),
                "Thời lượng" to movie.time,
                "Chất lượng" to movie.quality,
                "Thể loại" to movie.category.joinToString { it.name },
                "Quốc gia" to movie.country?.joinToString { it.name.orEmpty() },
            ).filter { !it.second.isNullOrBlank() }
            // Only entries with text survive the filter, so value.orEmpty() only satisfies the
            // nullable type. Category names are joined with the default ", " separator; an empty
            // category list gives an empty string, which the filter drops.
            items(info) { (label, value) ->
                InfoRow(label, value.orEmpty())
            }
        }
    }
}

/**
 * Plain loading view with only a back button and a centered message. Unlike ErrorState, it
 * requests no initial focus.
 */
@Composable
private fun LoadingState(onBack: () -> Unit) {
    Box(Modifier.fillMaxSize().background(TvBackground).padding(48.dp)) {
        ActionButton(
            text = "Quay lại",
            icon = Icons.AutoMirrored.Outlined.ArrowBack,
            onClick = onBack,
            compact = true,
        )
        Text(
            "Đang tải thông tin phim...",
            modifier = Modifier.align(Alignment.Center),
            color = TvTextSecondary,
            fontSize = 18.sp,
        )
    }
}

/**
 * Ratings appear only when present and above zero, formatted to one decimal (8.46 shows as "8.5").
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun MovieMetaTags(
    movie: MovieDto,
    modifier: Modifier = Modifier
) {
    val imdbRating = movie.imdb?.voteAverage?.takeIf { it > 0f }
    val tmdbRating = movie.tmdb?.voteAverage?.takeIf { it > 0f }

    // Computed once per slug. The list holds the year if positive, then quality and
    // current-episode text when non-blank, then at most the first two categories, which are
    // highlighted. Example: positive year, quality "HD", blank episodeCurrent and categories [A,
    // B, C] give chips for year, "HD", A and B.
    val tags = remember(movie.slug) {
        buildList {
            if (movie.year > 0) add(MetaTag(movie.year.toString()))
            if (!movie.quality.isBlank()) add(MetaTag(movie.quality))
            if (!movie.episodeCurrent.isBlank()) add(MetaTag(movie.episodeCurrent))
            for (category in movie.category.take(2)) {
                add(MetaTag(category.name, highlighted = true))
            }
        }
    }

    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Badges are emitted before the chips, so the ratings lead the wrapped row.
        if (imdbRating != null) ImdbBadge("%.1f".format(imdbRating))
        if (tmdbRating != null) TmdbBadge("%.1f".format(tmdbRating))
        tags.forEach { tag ->
            MetaChip(tag.text, tag.highlighted)
        }
    }
}

/**
 * Fixed-width chip: a 170dp pill for servers and a 116dp rounded rectangle for episodes. Focus
 * outranks selection when picking the look. Focused is white with dark text, selected is
 * accent-tinted with a 2dp accent border, and anything else is surface with a 1dp border.
 */
@Composable
private fun SelectableChip(text: String, selected: Boolean, pill: Boolean, onClick: () -> Unit) {
    // Mirrors this chip's focus through onFocusChanged. That modifier is placed before focusable()
    // so it observes that focus target.
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(if (pill) 999.dp else 8.dp)
    val background = if (focused) Color.White else if (selected) TvAccent.copy(alpha = 0.18f) else TvSurface
    val contentColor = if (focused) TvBackground else if (selected) TvAccent else TvTextPrimary
    val border = BorderStroke(
        if (!focused && !selected) 1.dp else 2.dp,
        if (focused) Color.White else if (selected) TvAccent else TvBorder,
    )
    Text(
        text = text,
        modifier = Modifier
            .width(if (pill) 170.dp else 116.dp)
            .clip(shape)
            .background(background)
            .border(border, shape)
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp && (event.key == Key.DirectionCenter || event.key == Key.Enter)) {
                    // Fires on key-up of center or Enter and consumes the event; the clickable
                    // below covers pointer clicks.
                    onClick()
                    true
                } else {
                    false
                }
            }
            .onFocusChanged { focused = it.isFocused }
            .focusable()
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 10.dp),
        color = contentColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Public entry point. Loading restarts when the slug changes or when retry bumps reloadKey. Each
 * run first shows the loading view, then stores either the fetched response or the exception's
 * message.
 */
@Composable
fun MovieDetailScreen(
    slug: String,
    canSelectEpisode: Boolean,
    favoriteSlugs: Set<String>,
    userLists: List<TvUserListDto>,
    listMembership: Map<String, List<String>>,
    onBack: () -> Unit,
    onWatch: (MovieDto, EpisodeServerDto, EpisodeDto) -> Unit,
    onOpenLists: () -> Unit,
    onToggleFavorite: (String, Boolean) -> Unit,
    onToggleList: (TvUserListDto, String, Boolean) -> Unit,
    repository: MovieRepository = remember { MovieRepository.get() },
) {
    // Only the error view's retry increments this, and its value matters only as a changing effect
    // key.
    var reloadKey by remember { mutableIntStateOf(0) }
    var state by remember { mutableStateOf<DetailState>(DetailLoading) }

    // When its keys change, LaunchedEffect cancels the previous fetch, so a stale response cannot
    // overwrite a newer one.
    LaunchedEffect(slug, reloadKey) {
        state = DetailLoading
        state = try {
            LoadedDetail(repository.fetchDetail(slug))
        } catch (e: CancellationException) {
            // Rethrown so that leaving composition or a key change cancels the coroutine normally,
            // rather than being shown as a load error.
            throw e
        } catch (e: Exception) {
            // A null exception message becomes an empty string.
            DetailError(e.message.orEmpty())
        }
    }

    // DetailLoading is matched by equality, the other two states by type.
    when (val s = state) {
        DetailLoading -> LoadingState(onBack = onBack)
        is DetailError -> ErrorState(message = s.message, onBack = onBack, onRetry = { reloadKey++ })
        is LoadedDetail -> MovieDetailContent(
            response = s.detail,
            canSelectEpisode = canSelectEpisode,
            favoriteSlugs = favoriteSlugs,
            userLists = userLists,
            listMembership = listMembership,
            onBack = onBack,
            onWatch = onWatch,
            onOpenLists = onOpenLists,
            onToggleFavorite = onToggleFavorite,
            onToggleList = onToggleList,
        )
    }
}

/**
 * Focusable but has no click or key handler. D-pad focus can land on it and turn it white, but
 * selecting it does nothing.
 */
@Composable
private fun ComingSoonBanner() {
    var focused by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .width(176.dp)
            .clip(RoundedCornerShape(999.dp))
            .background(if (focused) Color.White else Color(0xFF75F7A1))
            .border(
                BorderStroke(if (focused) 2.dp else 1.dp, if (focused) Color.White else Color.Transparent),
                RoundedCornerShape(999.dp),
            )
            .onFocusChanged { focused = it.isFocused }
            .focusable()
            .padding(horizontal = 22.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Outlined.PlayArrow, contentDescription = "Xem", modifier = Modifier.size(22.dp), tint = TvBackground)
        Spacer(Modifier.width(8.dp))
        Text("Sắp chiếu", color = TvBackground, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Pill button used across the screen. Primary buttons keep the gradient fill and dark content at
 * all times and gain a 2dp white border on focus. Secondary buttons have a translucent fill, white
 * content and a faint border; when focused they turn solid white with dark content and no border.
 * compact shrinks padding, icon and text, and width, when given, fixes the width.
 */
@Composable
private fun ActionButton(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    primary: Boolean = true,
    compact: Boolean = false,
    width: Dp? = null,
) {
    var focused by remember { mutableStateOf(false) }
    val backgroundModifier = if (primary) {
        Modifier.background(Brush.horizontalGradient(listOf(Color(0xFFFFCA28), Color(0xFFFFF8E1))))
    } else {
        Modifier.background(if (focused) Color.White else Color.White.copy(alpha = 0.16f))
    }
    val contentColor = if (primary) {
        TvBackground
    } else if (focused) {
        TvBackground
    } else {
        Color.White
    }
    val borderModifier = if (focused && primary) {
        Modifier.border(2.dp, Color.White, RoundedCornerShape(999.dp))
    } else if (!primary && !focused) {
        Modifier.border(1.dp, Color.White.copy(alpha = 0.12f), RoundedCornerShape(999.dp))
    } else {
        Modifier
    }
    Row(
        modifier = modifier
            .then(if (width != null) Modifier.width(width) else Modifier)
            .clip(RoundedCornerShape(999.dp))
            .then(backgroundModifier)
            .then(borderModifier)
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp && (event.key == Key.DirectionCenter || event.key == Key.Enter)) {
                    // The caller's modifier comes first in the chain, so a focusRequester or key
                    // handler passed in (as in ErrorState and UserListPanel) attaches to this same
                    // row. Like SelectableChip, it fires on key-up of center or Enter, while
                    // clickable handles pointer clicks.
                    onClick()
                    true
                } else {
                    false
                }
            }
            .onFocusChanged { focused = it.isFocused }
            .focusable()
            .clickable { onClick() }
            .padding(
                horizontal = if (compact) 16.dp else 20.dp,
                vertical = if (compact) 9.dp else 14.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = text, modifier = Modifier.size(if (compact) 16.dp else 20.dp), tint = contentColor)
        Spacer(Modifier.width(8.dp))
        Text(
            text,
            color = contentColor,
            fontSize = if (compact) 13.sp else 14.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Rating badge with the label and border in imdbYellow over a dark translucent fill. The score
 * arrives already formatted by MovieMetaTags.
 */
@Composable
private fun ImdbBadge(score: String) {
    val imdbYellow = Color(0xFFF5C518)
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(Color.Black.copy(alpha = 0.52f))
            .border(BorderStroke(1.dp, imdbYellow.copy(alpha = 0.9f)), RoundedCornerShape(6.dp))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("IMDb", color = imdbYellow, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        Text(score, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
}

/**
 * Fixed 160dp card that can take D-pad focus. On focus its fill changes, the border turns white
 * and 2dp wide, and the value switches to the accent color.
 */
@Composable
private fun InfoRow(label: String, value: String) {
    var focused by remember { mutableStateOf(false) }
    Column(
        Modifier
            .width(160.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(if (focused) TvSurfaceFocused else TvSurface)
            .border(
                BorderStroke(if (focused) 2.dp else 1.dp, if (focused) Color.White else TvBorder),
                RoundedCornerShape(10.dp),
            )
            .onFocusChanged { focused = it.isFocused }
            .focusable()
            .padding(14.dp)
    ) {
        Text(label, color = TvTextSecondary, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        Text(
            value,
            modifier = Modifier.padding(top = 6.dp),
            color = if (focused) TvAccent else TvTextPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Overlay listing the user's lists for one slug. firstFocus is attached to exactly one control:
 * the first list button, or Close when there are no lists. A Back key-up anywhere inside the focus
 * group closes the panel.
 */
@Composable
private fun UserListPanel(
    slug: String,
    lists: List<TvUserListDto>,
    listMembership: Map<String, List<String>>,
    onClose: () -> Unit,
    onToggleList: (TvUserListDto, String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val firstFocus = remember { FocusRequester() }
    // Keyed on lists, so focus goes to the first entry when the panel opens and again whenever the
    // caller supplies a new lists value.
    LaunchedEffect(lists) { firstFocus.requestFocus() }

    Column(
        modifier = modifier
            .width(420.dp)
            .focusGroup()
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp && event.key == Key.Back) {
                    onClose()
                    true
                } else {
                    false
                }
            }
            .clip(RoundedCornerShape(12.dp))
            .background(TvSurface.copy(alpha = 0.98f))
            .border(BorderStroke(1.dp, Color.White.copy(alpha = 0.16f)), RoundedCornerShape(12.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Thêm vào danh sách", color = TvTextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            ActionButton(
                text = "Đóng",
                icon = Icons.Outlined.Close,
                onClick = onClose,
                modifier = if (lists.isEmpty()) Modifier.focusRequester(firstFocus) else Modifier,
                primary = false,
                compact = true,
            )
        }
        // With no lists, only the hint text and Close are shown, and Close receives the initial
        // focus.
        if (lists.isEmpty()) {
            Text(
                "Chưa có danh sách. Hãy tạo danh sách trên web rồi quay lại TV.",
                color = TvTextSecondary,
                fontSize = 14.sp,
                lineHeight = 20.sp,
            )
        } else {
            lists.forEachIndexed { index, list ->
                val saved = (listMembership[list.id] ?: emptyList()).contains(slug)
                // Membership is looked up by list id, and a missing id counts as not saved. saved
                // goes to onToggleList so the caller knows whether to remove or add. Saved lists
                // are drawn as primary buttons with a remove label before the list name.
                ActionButton(
                    text = if (saved) "Bỏ khỏi ${list.name}" else list.name,
                    icon = Icons.Outlined.Add,
                    onClick = { onToggleList(list, slug, saved) },
                    modifier = Modifier.fillMaxWidth()
                        .then(if (index == 0) Modifier.focusRequester(firstFocus) else Modifier),
                    primary = saved,
                )
            }
        }
    }
}

/**
 * Same layout as ImdbBadge, with tmdbBlue for the label and border.
 */
@Composable
private fun TmdbBadge(score: String) {
    val tmdbBlue = Color(0xFF01B4E4)
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(Color.Black.copy(alpha = 0.52f))
            .border(BorderStroke(1.dp, tmdbBlue.copy(alpha = 0.9f)), RoundedCornerShape(6.dp))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("TMDb", color = tmdbBlue, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        Text(score, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
}

@file:Suppress("UNCHECKED_CAST")
@file:JvmName("PlayerScreenKt")

package app.player

import android.app.Activity
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.FastForward
import androidx.compose.material.icons.outlined.Forward10
import androidx.compose.material.icons.outlined.Pause
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Replay10
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.movie.viewmodel.AuthState
import app.movie.viewmodel.NotLoggedInState
import app.movie.viewmodel.SessionLoader
import app.movie.viewmodel.TvLibraryState
import app.theme.TvColors
import com.chophim.tv.data.EpisodeDto
import com.chophim.tv.data.EpisodeServerDto
import com.chophim.tv.data.MovieDetailResponse
import com.chophim.tv.data.MovieDto
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.SkipTimeConfigDto
import com.chophim.tv.data.WatchHistoryItemDto
import kotlinx.coroutines.delay

/**
 * The watch screen: loads the movie detail, picks the server by name and the episode by slug (then
 * name, else the first), and plays it full screen.
 */
@Composable
fun MovieWatchScreen(
    slug: String,
    watchHistory: WatchHistoryItemDto?,
    episodeSlug: String?,
    serverName: String?,
    isLoggedIn: Boolean,
    autoSkipIntro: Boolean,
    onSaveProgress: (WatchHistoryItemDto) -> Unit,
    onRemoveProgress: (String) -> Unit,
    onAutoSkipIntroChange: (Boolean) -> Unit,
    onBack: () -> Unit,
    repository: MovieRepository = remember { MovieRepository.get() },
) {
    var detail by remember(slug) { mutableStateOf<MovieDetailResponse?>(null) }
    var loadError by remember(slug) { mutableStateOf<String?>(null) }
    var reloadKey by remember { mutableIntStateOf(0) }
    LaunchedEffect(slug, reloadKey) {
        loadError = null
        runCatching { repository.fetchDetail(slug) }
            .onSuccess { detail = it }
            .onFailure { loadError = "Không phát được phim. Lỗi: " + (it.message ?: it.toString()) }
    }
    val current = detail
    val movie = current?.movie
    when {
        loadError != null -> ErrorPanel(loadError.orEmpty(), false, { reloadKey++ }, onBack, Modifier.fillMaxSize())
        current == null -> Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = TvColors.Accent)
        }
        // No movie, or no episode on any server: nothing to play.
        movie == null || current.episodes.all { it.serverData.isEmpty() } ->
            ErrorPanel("Không phát được phim.", false, { reloadKey++ }, onBack, Modifier.fillMaxSize())
        else -> {
            val servers = current.episodes
            val startServer = remember(current) { servers.indexOfFirst { it.serverName == serverName }.coerceAtLeast(0) }
            val startEpisode = remember(current) {
                val episodes = servers.getOrNull(startServer)?.serverData.orEmpty()
                val bySlug = episodes.indexOfFirst { !episodeSlug.isNullOrBlank() && it.slug == episodeSlug }
                val byName = episodes.indexOfFirst { !episodeSlug.isNullOrBlank() && it.name == episodeSlug }
                if (bySlug >= 0) bySlug else byName.coerceAtLeast(0)
            }
            FullscreenWatchContent(
                current, movie, watchHistory, startServer, startEpisode, isLoggedIn, autoSkipIntro,
                onSaveProgress, onRemoveProgress, onAutoSkipIntroChange, onBack, repository,
            )
        }
    }
}

@Composable
private fun FullscreenWatchContent(
    detail: MovieDetailResponse,
    movie: MovieDto,
    watchHistory: WatchHistoryItemDto?,
    startServer: Int,
    startEpisode: Int,
    isLoggedIn: Boolean,
    autoSkipIntro: Boolean,
    onSaveProgress: (WatchHistoryItemDto) -> Unit,
    onRemoveProgress: (String) -> Unit,
    onAutoSkipIntroChange: (Boolean) -> Unit,
    onBack: () -> Unit,
    repository: MovieRepository,
) {
    val context = LocalContext.current
    val player = remember { ExoPlayer.Builder(context).build() }
    // Declared first so that it is disposed last, after the progress is saved.
    DisposableEffect(player) { PlayerViewFactory(player, 1).invoke(this) as DisposableEffectResult }

    val servers = detail.episodes
    val uiState = remember { mutableStateOf(PlaybackUiState(false, 0L, 0L, 0L, false, Player.STATE_IDLE)) }
    val qualityOptions = remember { mutableStateOf<List<VideoQualityOption>>(emptyList()) }
    val selectedQuality = remember { mutableStateOf("Cao nhất") }
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    val retry = remember { mutableIntStateOf(0) }
    val serverIndex = remember { mutableIntStateOf(startServer) }
    val episodeIndex = remember { mutableIntStateOf(startEpisode) }
    val pending = remember { mutableStateOf<Long?>(null) }
    val speed = remember { mutableStateOf(1f) }
    val panelOpen = remember { mutableStateOf(false) }
    val controlsVisible = remember { mutableStateOf(false) }
    val interactions = remember { mutableIntStateOf(0) }
    val focusedControl = remember { mutableStateOf<String?>(null) }
    val target = remember { mutableStateOf<ControlButton?>(null) }
    val feedback = remember { mutableStateOf<SeekFeedbackState?>(null) }
    val feedbackId = remember { mutableIntStateOf(0) }
    val skipTimes = remember { mutableStateOf<SkipTimeConfigDto?>(null) }
    val introSkipped = remember { mutableStateOf(false) }
    val autoSkipDone = remember { mutableStateOf(false) }
    val skipShown = remember { mutableStateOf(false) }
    val finished = remember { mutableStateOf(false) }
    // back, rewind, play, forward, progress, autoIntro, server, episode (ControlButton order),
    // then panel, first speed, first quality.
    val requesters = remember { List(11) { FocusRequester() } }
    val rootFocus = remember { FocusRequester() }
    val skipFocus = remember { FocusRequester() }

    val server = servers.getOrNull(serverIndex.intValue)
    val episodes = server?.serverData.orEmpty()
    val episode = episodes.getOrNull(episodeIndex.intValue)

    // An index outside its list becomes 0.
    LaunchedEffect(servers, serverIndex.intValue) {
        if (serverIndex.intValue !in servers.indices) serverIndex.intValue = 0
    }
    LaunchedEffect(episodes, episodeIndex.intValue) {
        if (episodeIndex.intValue !in episodes.indices) episodeIndex.intValue = 0
    }

    // Keep the screen on while the player is shown.
    DisposableEffect(Unit) {
        val window = (context as? Activity)?.window
        if (window == null) {
            NoOpDisposable()
        } else {
            val wasOn = window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            KeepScreenOnDisposable(window, wasOn)
        }
    }

    DisposableEffect(player, isLoggedIn, movie, servers) {
        PlayerDisposableEffect(
            player, uiState, isLoggedIn, onRemoveProgress, movie, finished, qualityOptions, loading, error,
            servers, retry, serverIndex, pending,
        ).invoke(this) as DisposableEffectResult
    }

    if (episode != null && server != null) {
        // Saves the progress when the episode or server changes and when the screen is left.
        DisposableEffect(player, episode, server, isLoggedIn) {
            SaveProgressEffect(
                isLoggedIn, player, onSaveProgress, uiState, onRemoveProgress, movie, finished, episode, server, serverIndex,
            ).invoke(this) as DisposableEffectResult
        }

        // Load the episode: start at the pending position, else the saved one, else 0.
        LaunchedEffect(serverIndex.intValue, episodeIndex.intValue, episode) {
            val streamUrl = episode.linkM3u8.ifBlank { episode.linkEmbed }
            val mediaItem = MediaItem.Builder()
                .setUri(streamUrl)
                .setMediaMetadata(MediaMetadata.Builder().setTitle(movie.name + " - Tập " + episode.name).build())
                .build()
            val start = pending.value ?: resumePositionFor(watchHistory, serverIndex.intValue, server, episode)
            pending.value = null
            loading.value = true
            finished.value = false
            selectedQuality.value = "Cao nhất"
            qualityOptions.value = emptyList()
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                .setForceHighestSupportedBitrate(true)
                .build()
            player.stop()
            player.clearMediaItems()
            player.setMediaItem(mediaItem, start ?: 0L)
            player.prepare()
            player.playWhenReady = true
        }

        val loader = remember {
            SessionLoader(repository, mutableStateOf<String?>(null), mutableStateOf<AuthState>(NotLoggedInState), mutableStateOf(TvLibraryState()))
        }
        LaunchedEffect(movie, episode) {
            loader.loadSkipConfig(skipTimes, introSkipped, autoSkipDone, skipShown, movie, episode)
        }
    }

    // Speed keeps the pitch.
    LaunchedEffect(speed.value) {
        player.playbackParameters = PlaybackParameters(speed.value, player.playbackParameters.pitch)
    }
    LaunchedEffect(feedback.value) { feedback.hideFeedbackAfterDelay() }
    // Position ticker while playing.
    LaunchedEffect(uiState.value.isPlaying) {
        while (uiState.value.isPlaying) {
            delay(500)
            updatePlaybackState(player, uiState)
        }
    }
    // The controls hide after a while without use during playback.
    LaunchedEffect(controlsVisible.value, interactions.intValue, uiState.value.isPlaying) {
        if (controlsVisible.value && uiState.value.isPlaying) {
            delay(5000)
            controlsVisible.value = false
        }
    }
    // The skip button shows inside the intro; with auto-skip on, the intro is skipped once.
    val times = skipTimes.value
    val positionMs = uiState.value.positionMs
    val inIntro = times != null && times.introEnd != null &&
        positionMs >= ((times.introStart ?: 0.0) * 1000.0).toLong() && positionMs < (times.introEnd * 1000.0).toLong()
    LaunchedEffect(inIntro, introSkipped.value) { skipShown.value = inIntro && !introSkipped.value }
    LaunchedEffect(inIntro, autoSkipIntro) {
        if (inIntro && autoSkipIntro && !autoSkipDone.value) {
            applySkipIntro(player, uiState, skipTimes, introSkipped, autoSkipDone, skipShown, interactions, controlsVisible)
            // The controls show: focus moves to play, as after the button's skip, so that OK stays on a control.
            target.value = ControlButton.Play
        }
    }
    // Focus: the root while the controls are hidden, else the targeted control once.
    LaunchedEffect(controlsVisible.value, target.value, error.value, loading.value) {
        if (error.value != null && !loading.value) return@LaunchedEffect
        val button = target.value
        if (!controlsVisible.value) {
            runCatching { rootFocus.requestFocus() }
        } else if (button != null) {
            runCatching { requesters[button.ordinal].requestFocus() }
            target.value = null
        }
    }

    val backAction = if (episode != null && server != null) {
        SaveProgressAction(
            onBack, isLoggedIn, player, onSaveProgress, uiState, onRemoveProgress, movie, finished, episode, server, serverIndex, 1,
        )
    } else {
        onBack
    }
    val keyHandler = PlayerKeyHandler(
        controlsVisible.value, interactions, controlsVisible, focusedControl, target, player, uiState, feedbackId, feedback,
    )

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        Box(
            Modifier
                .fillMaxSize()
                .onPreviewKeyEvent(keyHandler as (KeyEvent) -> Boolean)
                .focusRequester(rootFocus)
                .focusable(),
        ) {
            AndroidView(
                factory = { PlayerViewFactory(player, 2).invoke(it) as PlayerView },
                modifier = Modifier.fillMaxSize(),
                onRelease = { it.player = null },
                update = { PlayerViewFactory(player, 0).invoke(it) },
            )
            if ((loading.value || uiState.value.isBuffering) && error.value == null) {
                CircularProgressIndicator(Modifier.align(Alignment.Center).size(56.dp), color = TvColors.Accent)
            }
            seekFeedback(feedback.value, Modifier.align(Alignment.Center))
            AnimatedVisibility(
                skipShown.value,
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = 48.dp),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                SkipIntroButton(skipFocus, { name, focused -> FocusedControlUpdater(focusedControl, 0).invoke(name, focused) }) {
                    applySkipIntro(player, uiState, skipTimes, introSkipped, autoSkipDone, skipShown, interactions, controlsVisible)
                    // The button goes away: focus moves to play, as the key handler does, so that OK stays on a control.
                    target.value = ControlButton.Play
                }
            }
            AnimatedVisibility(controlsVisible.value && episode != null && server != null, enter = fadeIn(), exit = fadeOut()) {
                if (episode != null && server != null) {
                    PlayerLayout(
                        movie.name,
                        "Tập " + episode.name + " • " + serverDisplayName(server),
                        uiState.value,
                        servers,
                        serverIndex.intValue,
                        episodes,
                        episodeIndex.intValue,
                        requesters[0], requesters[1], requesters[2], requesters[3], requesters[4], requesters[5],
                        requesters[6], requesters[7], requesters[8], requesters[9], requesters[10],
                        autoSkipIntro,
                        speed.value,
                        panelOpen.value,
                        qualityOptions.value,
                        selectedQuality.value,
                        onBack = backAction as () -> Unit,
                        onTogglePlay = { togglePlay(player, uiState, interactions, controlsVisible) },
                        onRewind = SeekPlayerAction(controlsVisible.value, player, uiState, feedbackId, feedback, interactions, controlsVisible, 0) as () -> Unit,
                        onForward = SeekPlayerAction(controlsVisible.value, player, uiState, feedbackId, feedback, interactions, controlsVisible, 1) as () -> Unit,
                        onServer = ServerSelectAction(
                            servers, player, serverIndex, isLoggedIn, onSaveProgress, uiState, onRemoveProgress, movie, finished,
                            episode, server, interactions, controlsVisible, pending, episodeIndex, target,
                        ) as (Int) -> Unit,
                        onEpisode = PlayerEpisodeSelectAction(
                            isLoggedIn, player, onSaveProgress, uiState, onRemoveProgress, movie, finished, episode, server,
                            serverIndex, interactions, controlsVisible, pending, episodeIndex,
                        ) as (Int) -> Unit,
                        onToggleAutoIntro = { onAutoSkipIntroChange(!autoSkipIntro) },
                        onTogglePanel = {
                            showControls(interactions, controlsVisible)
                            panelOpen.value = !panelOpen.value
                        },
                        onSpeed = {
                            speed.value = it
                            showControls(interactions, controlsVisible)
                            panelOpen.value = false
                            runCatching { requesters[8].requestFocus() }
                        },
                        onQuality = { selectVideoQuality(player, selectedQuality, interactions, controlsVisible, it) },
                        onFocus = FocusedControlUpdater(focusedControl, 0) as (String, Boolean) -> Unit,
                    )
                }
            }
        }
        val message = error.value
        if (message != null) {
            ErrorPanel(
                message,
                loading.value,
                {
                    retry.intValue = 0
                    error.value = null
                    loading.value = true
                    player.prepare()
                    player.playWhenReady = true
                },
                backAction as () -> Unit,
                Modifier.fillMaxSize(),
            )
        }
    }
}

/** Play or pause by whether the player is playing now. */
internal fun togglePlay(player: ExoPlayer, uiState: MutableState<PlaybackUiState>, interactions: MutableIntState, visible: MutableState<Boolean>) {
    player.playWhenReady = !player.isPlaying
    updatePlaybackState(player, uiState)
    showControls(interactions, visible)
}

/** "Cao nhất" lets the player pick the highest bitrate; any other option pins its track. */
internal fun selectVideoQuality(
    player: ExoPlayer,
    selectedQuality: MutableState<String>,
    interactions: MutableIntState,
    visible: MutableState<Boolean>,
    option: VideoQualityOption,
) {
    val builder = player.trackSelectionParameters.buildUpon()
        .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
        .setForceHighestSupportedBitrate(option.isAuto)
    val group = option.group
    if (!option.isAuto && group != null) {
        builder.addOverride(TrackSelectionOverride(group.mediaTrackGroup, listOf(option.trackIndex)))
    }
    player.trackSelectionParameters = builder.build()
    selectedQuality.value = option.label
    showControls(interactions, visible)
}

fun updatePlaybackState(player: ExoPlayer, uiState: MutableState<PlaybackUiState>) {
    val duration = player.duration
    uiState.value = PlaybackUiState(
        player.isPlaying,
        player.currentPosition,
        if (duration == C.TIME_UNSET) 0L else duration,
        player.bufferedPosition,
        player.playbackState == Player.STATE_BUFFERING,
        player.playbackState,
    )
}

/** The end of playback: a signed-in user's entry for this movie is removed from the history. */
fun notifyFinished(isLoggedIn: Boolean, onRemoveProgress: (String) -> Unit, movie: MovieDto, finished: MutableState<Boolean>) {
    if (!isLoggedIn) return
    onRemoveProgress(movie.slug)
    finished.value = true
}

/** Saves where a signed-in user is (times in seconds), or removes the entry once the movie ended. */
@Suppress("UNUSED_PARAMETER")
fun maybeSaveProgress(
    isLoggedIn: Boolean,
    player: ExoPlayer,
    onSaveProgress: (WatchHistoryItemDto) -> Unit,
    uiState: MutableState<PlaybackUiState>,
    onRemoveProgress: (String) -> Unit,
    movie: MovieDto,
    finished: MutableState<Boolean>,
    episode: EpisodeDto,
    server: EpisodeServerDto,
    serverIndex: MutableIntState,
) {
    if (!isLoggedIn) return
    if (finished.value) {
        onRemoveProgress(movie.slug)
        return
    }
    val position = player.currentPosition
    if (position <= 0L) return
    val duration = player.duration.takeIf { it != C.TIME_UNSET && it > 0L } ?: uiState.value.durationMs
    onSaveProgress(
        WatchHistoryItemDto(
            movieSlug = movie.slug,
            movieName = movie.name,
            originName = movie.originName,
            thumbUrl = movie.thumbUrl,
            posterUrl = movie.posterUrl,
            episodeSlug = episode.slug.ifBlank { episode.name },
            episodeName = episode.name,
            serverName = server.serverName,
            currentTime = position / 1000.0,
            duration = duration / 1000.0,
            updatedAt = System.currentTimeMillis(),
        )
    )
}

/** Jumps to the end of the intro; the intro then counts as skipped for this episode. */
fun applySkipIntro(
    player: ExoPlayer,
    uiState: MutableState<PlaybackUiState>,
    skipTimes: MutableState<SkipTimeConfigDto?>,
    introSkipped: MutableState<Boolean>,
    autoSkipDone: MutableState<Boolean>,
    skipShown: MutableState<Boolean>,
    interactions: MutableIntState,
    visible: MutableState<Boolean>,
) {
    val introEnd = skipTimes.value?.introEnd ?: return
    player.seekTo((introEnd * 1000.0).toLong())
    updatePlaybackState(player, uiState)
    introSkipped.setFlag(true)
    autoSkipDone.setFlag(true)
    skipShown.setFlag(false)
    showControls(interactions, visible)
}

/**
 * The controls: the back button and titles with the panel button at the top, the speed and
 * quality panel under it, and at the bottom the progress bar, rewind/play/forward, then the
 * auto-intro toggle, the server list and the episode row.
 */
@Composable
fun PlayerLayout(
    title: String,
    subtitle: String,
    uiState: PlaybackUiState,
    servers: List<EpisodeServerDto>,
    serverIndex: Int,
    episodes: List<EpisodeDto>,
    episodeIndex: Int,
    backFocus: FocusRequester,
    rewindFocus: FocusRequester,
    playFocus: FocusRequester,
    forwardFocus: FocusRequester,
    progressFocus: FocusRequester,
    autoIntroFocus: FocusRequester,
    serverFocus: FocusRequester,
    episodeFocus: FocusRequester,
    panelFocus: FocusRequester,
    speedFocus: FocusRequester,
    qualityFocus: FocusRequester,
    autoSkipIntro: Boolean,
    speed: Float,
    panelOpen: Boolean,
    qualityOptions: List<VideoQualityOption>,
    selectedQuality: String,
    onBack: () -> Unit,
    onTogglePlay: () -> Unit,
    onRewind: () -> Unit,
    onForward: () -> Unit,
    onServer: (Int) -> Unit,
    onEpisode: (Int) -> Unit,
    onToggleAutoIntro: () -> Unit,
    onTogglePanel: () -> Unit,
    onSpeed: (Float) -> Unit,
    onQuality: (VideoQualityOption) -> Unit,
    onFocus: (String, Boolean) -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        Row(
            Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.8f), Color.Transparent)))
                .padding(horizontal = 48.dp, vertical = 32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RoundIconButton(Icons.AutoMirrored.Outlined.ArrowBack, "back", false, onFocus, Modifier.focusRequester(backFocus), onBack)
            Spacer(Modifier.width(20.dp))
            Column(Modifier.weight(1f)) {
                Text(title, color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(subtitle, color = TvColors.TextSecondary, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            RoundIconButton(Icons.Outlined.Settings, "panel", panelOpen, onFocus, Modifier.focusRequester(panelFocus), onTogglePanel)
        }
        AnimatedVisibility(
            panelOpen,
            modifier = Modifier.align(Alignment.TopEnd).padding(top = 112.dp, end = 48.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            SpeedAndQualityPanel(qualityOptions, speed, onFocus, speedFocus, panelFocus, qualityFocus, onSpeed, selectedQuality, onQuality)
        }
        Column(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.85f))))
                .padding(horizontal = 48.dp, vertical = 28.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                Text(formatDuration(uiState.positionMs), color = Color.White, fontSize = 14.sp)
                ProgressBar(uiState, onFocus, Modifier.weight(1f).focusRequester(progressFocus))
                Text(formatDuration(uiState.durationMs), color = Color.White, fontSize = 14.sp)
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                RoundIconButton(Icons.Outlined.Replay10, "rewind", false, onFocus, Modifier.focusRequester(rewindFocus), onRewind)
                RoundIconButton(
                    if (uiState.isPlaying) Icons.Outlined.Pause else Icons.Outlined.PlayArrow,
                    "play",
                    false,
                    onFocus,
                    Modifier.focusRequester(playFocus),
                    onTogglePlay,
                )
                RoundIconButton(Icons.Outlined.Forward10, "forward", false, onFocus, Modifier.focusRequester(forwardFocus), onForward)
            }
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                RoundIconButton(Icons.Outlined.FastForward, "autoIntro", autoSkipIntro, onFocus, Modifier.focusRequester(autoIntroFocus), onToggleAutoIntro)
                // Server tabs: Left and Right leave the list for the auto-intro toggle and the episodes.
                LazyColumn(Modifier.width(200.dp).heightIn(max = 132.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    itemsIndexed(servers) { index, item ->
                        val selectedModifier = if (index == serverIndex) Modifier.focusRequester(serverFocus) else Modifier
                        ServerChip(
                            serverDisplayName(item),
                            index == serverIndex,
                            "server-$index",
                            onFocus,
                            selectedModifier
                                .focusProperties {
                                    left = autoIntroFocus
                                    right = episodeFocus
                                }
                                .onKeyEvent {
                                    when {
                                        it.isDpadRightPress() -> { runCatching { episodeFocus.requestFocus() }; true }
                                        it.isDpadLeftPress() -> { runCatching { autoIntroFocus.requestFocus() }; true }
                                        else -> false
                                    }
                                },
                        ) { onServer(index) }
                    }
                }
                LazyRow(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    itemsIndexed(episodes) { index, item ->
                        EpisodeChip(
                            item,
                            index == episodeIndex,
                            "episode-$index",
                            onFocus,
                            if (index == episodeIndex) Modifier.focusRequester(episodeFocus) else Modifier,
                        ) { onEpisode(index) }
                    }
                }
            }
        }
    }
}

/** The progress bar: played part and thumb in the accent colour, a ring when focused. */
@Composable
private fun ProgressBar(uiState: PlaybackUiState, onFocus: (String, Boolean) -> Unit, modifier: Modifier) {
    val focused = remember { mutableStateOf(false) }
    val duration = uiState.durationMs
    val played = if (duration > 0L) (uiState.positionMs.toFloat() / duration).coerceIn(0f, 1f) else 0f
    val buffered = if (duration > 0L) (uiState.bufferedPositionMs.toFloat() / duration).coerceIn(0f, 1f) else 0f
    BoxWithConstraints(
        modifier
            .height(28.dp)
            .testTag("progress")
            .onFocusChanged(StateSyncCallback(onFocus, "progress", focused, 0) as (FocusState) -> Unit)
            .focusable()
            .drawBehind {
                if (focused.value) {
                    val strokeWidth = 4.dp.toPx()
                    val inset = strokeWidth / 2
                    drawRect(
                        theme.PlayerColors.accent,
                        Offset(inset, inset),
                        Size(size.width - strokeWidth, size.height - strokeWidth),
                        style = Stroke(strokeWidth, cap = StrokeCap.Round),
                    )
                }
            }
            .padding(horizontal = 10.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        val track = Modifier.height(6.dp).clip(RoundedCornerShape(3.dp))
        Box(track.fillMaxWidth().background(Color.White.copy(alpha = 0.25f)))
        Box(track.fillMaxWidth(buffered).background(Color.White.copy(alpha = 0.45f)))
        Box(track.fillMaxWidth(played).background(theme.PlayerColors.accent))
        Box(
            Modifier
                .offset(x = maxWidth * played - 7.dp)
                .size(14.dp)
                .drawBehind { drawCircle(theme.PlayerColors.accent) },
        )
    }
}

/** The screen's message: a spinner while loading goes on, else "Thử lại" and "Quay lại". */
@Composable
fun ErrorPanel(message: String, loading: Boolean, onRetry: () -> Unit, onBack: () -> Unit, modifier: Modifier = Modifier) {
    val retryFocus = remember { FocusRequester() }
    LaunchedEffect(loading, message) { if (!loading) runCatching { retryFocus.requestFocus() } }
    Box(modifier.background(Color.Black.copy(alpha = 0.72f)), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(22.dp)) {
            Text(message, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
            if (loading) {
                CircularProgressIndicator(color = TvColors.Accent)
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    ActionButton("Thử lại", Icons.Outlined.Refresh, onRetry, Modifier.focusRequester(retryFocus))
                    ActionButton("Quay lại", Icons.AutoMirrored.Outlined.ArrowBack, onBack)
                }
            }
        }
    }
}

/** A round icon button of the controls; active gives it a gold ring. */
@Composable
fun RoundIconButton(
    icon: ImageVector,
    tag: String,
    active: Boolean,
    onFocus: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val focused = remember { mutableStateOf(false) }
    Box(
        modifier
            .testTag(tag)
            .size(52.dp)
            .clip(CircleShape)
            .background(if (focused.value) Color.White else Color.White.copy(alpha = 0.14f))
            .border(2.dp, if (active) TvColors.Accent else Color.Transparent, CircleShape)
            .onFocusChanged(StateSyncCallback(onFocus, tag, focused, 0) as (FocusState) -> Unit)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            icon,
            contentDescription = tag,
            modifier = Modifier.size(26.dp),
            tint = if (focused.value) TvColors.OnLight else if (active) TvColors.Accent else Color.White,
        )
    }
}

@Composable
fun ServerChip(
    label: String,
    selected: Boolean,
    tag: String,
    onFocus: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    PlayerChip(label, selected, tag, onFocus, modifier.fillMaxWidth(), onClick)
}

@Composable
fun EpisodeChip(
    episode: EpisodeDto,
    selected: Boolean,
    tag: String,
    onFocus: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    PlayerChip(episode.name, selected, tag, onFocus, modifier.widthIn(min = 72.dp), onClick)
}

@Composable
private fun PlayerChip(
    label: String,
    selected: Boolean,
    tag: String,
    onFocus: (String, Boolean) -> Unit,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val focused = remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(8.dp)
    Text(
        label,
        modifier = modifier
            .testTag(tag)
            .clip(shape)
            .background(if (focused.value) Color.White else if (selected) TvColors.Accent.copy(alpha = 0.18f) else Color.White.copy(alpha = 0.1f))
            .border(if (selected || focused.value) 2.dp else 1.dp, if (focused.value) Color.White else if (selected) TvColors.Accent else Color.White.copy(alpha = 0.16f), shape)
            .onFocusChanged(StateSyncCallback(onFocus, tag, focused, 0) as (FocusState) -> Unit)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        color = if (focused.value) TvColors.OnLight else if (selected) TvColors.Accent else Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** "Bỏ intro": a white pill with a gold border when focused; Centre, Enter or a click skip. */
@Composable
private fun SkipIntroButton(focusRequester: FocusRequester, onFocusChange: (String, Boolean) -> Unit, onSkip: () -> Unit) {
    val focused = remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(999.dp)
    Row(
        Modifier
            .focusRequester(focusRequester)
            .clip(shape)
            .background(if (focused.value) Color.White else Color.White.copy(alpha = 0.92f))
            .border(2.dp, if (focused.value) TvColors.Accent else Color.White.copy(alpha = 0.36f), shape)
            .onKeyEvent { if (it.isPrimarySelectPress()) { onSkip(); true } else false }
            .onFocusChanged(StateSyncCallback(onFocusChange, "skip", focused, 2) as (FocusState) -> Unit)
            .focusable()
            .clickable(onClick = onSkip)
            .padding(horizontal = 18.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("Bỏ intro", color = TvColors.OnLight, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Icon(Icons.Outlined.FastForward, contentDescription = "Bỏ intro", modifier = Modifier.size(20.dp), tint = TvColors.OnLight)
    }
}

/** The seek feedback: the rewind or forward icon and "10s", while a feedback is set. */
@Composable
fun seekFeedback(feedback: SeekFeedbackState?, modifier: Modifier = Modifier) {
    val last = remember { mutableStateOf(feedback) }
    if (feedback != null) last.value = feedback
    AnimatedVisibility(feedback != null, modifier = modifier, enter = fadeIn(), exit = fadeOut()) {
        val shown = last.value ?: return@AnimatedVisibility
        val forward = shown.deltaSeconds > 0
        Column(
            Modifier.widthIn(min = 96.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(if (forward) Icons.Outlined.FastForward else Icons.Outlined.Replay10, null, Modifier.size(56.dp), tint = Color.White)
            Text(
                "${kotlin.math.abs(shown.deltaSeconds)}s",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
        }
    }
}

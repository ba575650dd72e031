@file:JvmName("PlaybackUtilsKt")

package app.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import com.chophim.tv.data.EpisodeDto
import com.chophim.tv.data.EpisodeServerDto
import com.chophim.tv.data.WatchHistoryItemDto
import kotlinx.coroutines.delay

/** The speeds the panel offers, in the order of its labels. */
@JvmField
val SPEED_OPTIONS: List<Float> = listOf(0.75f, 1f, 1.25f, 1.5f, 2f)

/** A user action on the player: shows the controls and restarts their hide timer. */
fun showControls(interactions: MutableIntState, visible: MutableState<Boolean>) {
    visible.value = true
    interactions.intValue += 1
}

/**
 * Seeks by deltaMs, kept inside [0, duration]. With the controls shown it counts as a use of them;
 * otherwise it shows the seek feedback ("10s") under a new id.
 */
fun seekBy(
    player: ExoPlayer,
    uiState: MutableState<PlaybackUiState>,
    feedbackId: MutableIntState,
    feedback: MutableState<SeekFeedbackState?>,
    interactions: MutableIntState,
    visible: MutableState<Boolean>,
    deltaMs: Long,
    controlsShown: Boolean,
) {
    val duration = player.duration
    var target = (player.currentPosition + deltaMs).coerceAtLeast(0L)
    if (duration != C.TIME_UNSET && duration > 0L) target = target.coerceAtMost(duration)
    player.seekTo(target)
    updatePlaybackState(player, uiState)
    if (controlsShown) {
        showControls(interactions, visible)
    } else {
        feedbackId.intValue += 1
        feedback.value = SeekFeedbackState(feedbackId.intValue, (deltaMs / 1000L).toInt())
    }
}

/** The saved position (ms) when the history entry is this episode, else null. */
@Suppress("UNUSED_PARAMETER")
fun resumePositionFor(history: WatchHistoryItemDto?, serverIndex: Int, server: EpisodeServerDto?, episode: EpisodeDto): Long? {
    if (history == null) return null
    val sameEpisode = history.episodeSlug.isNotBlank() &&
        (history.episodeSlug == episode.slug || history.episodeSlug == episode.name) ||
        history.episodeName.isNotBlank() && history.episodeName == episode.name
    return if (sameEpisode) (history.currentTime * 1000.0).toLong() else null
}

fun serverDisplayName(server: EpisodeServerDto): String = server.uiLabel ?: server.serverName

suspend fun MutableState<SeekFeedbackState?>.hideFeedbackAfterDelay() {
    val id = value?.id ?: return
    delay(650)
    // Clear only if no newer feedback replaced this one during the delay.
    if (value?.id == id) value = null
}

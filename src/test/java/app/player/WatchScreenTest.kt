/*
 * Exercises MovieWatchScreen and its player helpers on a landscape TV-sized screen. It covers
 * resuming from a saved point, D-pad seeking, the speed panel, intro skipping, the
 * retry-then-switch-server path, quality options built from video tracks, and saving or removing
 * progress through WatchProgressHandler. Before each test the server's data is reset and
 * ApiClient's token cleared, so no login or history carries over between tests. Some tests compose
 * the whole screen and locate its ExoPlayer through the PlayerView in the view tree. Others call
 * PlayerEventListener and selectVideoQuality directly with their own Compose state objects, so
 * each branch can be checked without real playback.
 */
package app.player

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.movie.viewmodel.AuthState
import app.movie.viewmodel.SignedInState
import app.movie.viewmodel.TvLibraryState
import app.movie.viewmodel.WatchProgressHandler
import com.chophim.tv.StandIn
import com.chophim.tv.data.ApiClient
import com.chophim.tv.data.EpisodeServerDto
import com.chophim.tv.data.MovieDto
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.TvLocalStore
import com.chophim.tv.data.WatchHistoryItemDto
import java.lang.reflect.Proxy
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class WatchScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * All tests except the failing-link one use this movie, whose episodes the server serves under
     * /media/<slug>/.
     */
    private val slug = "hanh-trinh-phuong-nam"

    @Before
    fun server() {
        StandIn.reset()
        // A null token makes the screen act as signed out unless a test logs in itself.
        ApiClient.setAuthToken(null)
    }

    /**
     * Down then up on the UI thread, then wait for idle, so each key's effect is visible to the
     * next assertion.
     */
    private fun press(code: Int) {
        compose.runOnUiThread {
            compose.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            compose.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        }
        compose.waitForIdle()
    }

    /** The screen's player, through its PlayerView, once an episode is queued. */
    private fun awaitPlayer(uri: String, clockStep: Long = 0): ExoPlayer {
        // Depth-first search of the view tree for the first PlayerView; non-group views end the
        // recursion.
        fun find(v: View): PlayerView? =
            v as? PlayerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var player: ExoPlayer? = null
        // Polls up to 30 s and looks the view up again on each poll, as the PlayerView and its
        // queued item may not exist yet.
        compose.waitUntil(30_000) {
            player = find(compose.activity.window.decorView)?.player as ExoPlayer?
            // The player's load retries wait on the device clock.
            ShadowSystemClock.advanceBy(Duration.ofMillis(clockStep))
            // Only the path suffix is compared, because the full URI starts with the server's host
            // and port.
            player?.currentMediaItem?.localConfiguration?.uri?.toString()?.endsWith(uri) == true
        }
        // waitUntil throws on timeout, so reaching this line means player was set and its item
        // matched.
        return player!!
    }

    @Test
    fun playsTheChosenEpisodeFromItsSavedPointSeeksAndSavesOnLeaving() {
        // A saved point of 33.0 seconds into a 60-second tap-2, which the player should resume at
        // 33_000 ms.
        val history = WatchHistoryItemDto(
            movieSlug = slug, episodeSlug = "tap-2", episodeName = "2", serverName = "Thuyết minh #1", currentTime = 33.0, duration = 60.0,
        )
        val saved = mutableListOf<WatchHistoryItemDto>()
        val shown = mutableStateOf(true)
        compose.setContent {
            // The saved callback collects every progress entry the screen reports, so leaving can
            // be checked for exactly one save.
            if (shown.value) MovieWatchScreen(slug, history, "tap-2", "Thuyết minh #1", true, false, { saved += it }, {}, {}, {})
        }
        // tap-2 is expected under the tm path for the server name passed in.
        val player = awaitPlayer("/media/$slug/tm/tap-2/index.m3u8")
        compose.runOnIdle {
            assertEquals("Hành Trình Phương Nam - Tập 2", player.currentMediaItem!!.mediaMetadata.title.toString())
            // 33.0 s from the history entry becomes 33_000 ms on the player.
            assertEquals(33_000L, player.currentPosition)
        }

        // Controls hidden: Right and Left seek by 10 s and show the feedback.
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // The seek feedback shows the step size.
        compose.onNodeWithText("10s").assertExists()
        // 33_000 + 10_000 = 43_000 ms, with 500 ms of slack for playback moving on.
        compose.runOnIdle { assertEquals(43_000.0, player.currentPosition.toDouble(), 500.0) }
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        // Two Lefts take 43_000 − 2 × 10_000 = 23_000 ms.
        compose.runOnIdle { assertEquals(23_000.0, player.currentPosition.toDouble(), 500.0) }

        // Centre shows the controls on Play; the panel's 1.5x sets the speed.
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        // With controls shown, the episode and server line appears.
        compose.onNodeWithText("Tập 2 • Thuyết minh #1").assertExists()
        compose.onNodeWithTag("play").assertIsFocused()
        compose.onNodeWithTag("panel").performClick()
        compose.onNodeWithText("Tốc độ phát").assertExists()
        // The fourth speed entry, tagged speed-3, sets 1.5x, asserted next.
        compose.onNodeWithTag("speed-3").performClick()
        compose.runOnIdle { assertEquals(1.5f, player.playbackParameters.speed) }

        // Removing the screen from composition triggers its save on leaving.
        shown.value = false
        compose.waitForIdle()
        val entry = saved.single()
        assertEquals(listOf(slug, "tap-2", "Thuyết minh #1"), listOf(entry.movieSlug, entry.episodeSlug, entry.serverName))
        // The entry holds seconds: the player's 23_000 ms is saved as about 23.0.
        assertEquals(23.0, entry.currentTime, 0.5)
    }

    @Test
    fun theIntroButtonShowsInTheIntroAndAutoSkipJumpsPastIt() {
        val autoSkip = mutableStateOf(false)
        var backs = 0
        // autoSkip is state so it can be switched on while the screen plays; backs counts the last
        // callback to prove OK never leaves.
        compose.setContent { MovieWatchScreen(slug, null, "tap-1", null, false, autoSkip.value, {}, {}, {}, { backs++ }) }
        // With no server name given, tap-1 is queued under the vs path.
        val player = awaitPlayer("/media/$slug/vs/tap-1/index.m3u8")
        // The skip button appears while playback is inside tap-1's intro.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Bỏ intro").fetchSemanticsNodes().isNotEmpty() }
        autoSkip.value = true
        compose.waitForIdle()
        // Switching auto skip on moves playback to at least 20_000 ms, the 20.0 s introEnd the
        // repository test reads for tap-1.
        compose.waitUntil(5_000) { player.currentPosition >= 20_000L }
        compose.onNodeWithText("Bỏ intro").assertDoesNotExist()
        // The controls show with play focused, so OK stays on the episode.
        compose.onNodeWithTag("play").assertIsFocused()
        // Centre here only shows the controls, so the back callback stays at zero.
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        compose.onNodeWithText("Tập 1 • Vietsub #1").assertExists()
        assertEquals(0, backs)
    }

    @Test
    fun okAfterSkippingTheIntroByDpadStaysOnTheWatchScreen() {
        var backs = 0
        compose.setContent { MovieWatchScreen(slug, null, "tap-1", null, false, false, {}, {}, {}, { backs++ }) }
        val player = awaitPlayer("/media/$slug/vs/tap-1/index.m3u8")
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Bỏ intro").fetchSemanticsNodes().isNotEmpty() }
        // Centre shows the controls on Play; Up, Up reach the skip button, and Centre skips.
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        // From Play, two Ups reach the skip button.
        press(KeyEvent.KEYCODE_DPAD_UP)
        press(KeyEvent.KEYCODE_DPAD_UP)
        compose.onNodeWithText("Bỏ intro").assertIsFocused()
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Skipping jumps to at least 20_000 ms, the end of the intro.
        compose.runOnIdle { assertTrue(player.currentPosition >= 20_000L) }
        compose.onNodeWithTag("play").assertIsFocused()
        // After the skip, focus is back on Play, so another Centre stays on the episode.
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        compose.onNodeWithText("Tập 1 • Vietsub #1").assertExists()
        assertEquals(0, backs)
    }

    @Test
    fun aFailingLinkRetriesThenSwitchesServerThenShowsTheError() {
        // tap-2 of this movie is requested on the Vietsub #1 server.
        compose.setContent { MovieWatchScreen("canh-cua-bi-an", null, "tap-2", "Vietsub #1", false, false, {}, {}, {}, {}) }
        // tap-2 is missing on the first server: after one retry the second server's tap-2 is queued.
        awaitPlayer("/media/canh-cua-bi-an/tm/tap-2/index.m3u8", 1000)
        compose.onNodeWithText("Server lỗi, đang chuyển server khác...").assertExists()

        // A failure on the last step ends with the error and its Media3 code.
        val error = mutableStateOf<String?>(null)
        val loading = mutableStateOf(true)
        val retry = mutableIntStateOf(0)
        compose.runOnIdle {
            // A real player built on the UI thread inside runOnIdle and released at the end.
            val player = ExoPlayer.Builder(compose.activity).build()
            // One server in the list, so after the retry there is no server to switch to.
            val listener = PlayerEventListener(
                player, mutableStateOf(PlaybackUiState(false, 0, 0, 0, false, 1)), false, {}, MovieDto(), mutableStateOf(false),
                mutableStateOf(emptyList<VideoQualityOption>()), loading, error, listOf(EpisodeServerDto("a")), retry,
                mutableIntStateOf(0), mutableStateOf(null),
            )
            val failure = PlaybackException("404", null, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)
            // The first failure only counts a retry and leaves error null.
            listener.onPlayerError(failure)
            assertEquals(1, retry.intValue)
            assertEquals(null, error.value)
            // With one server there is nowhere to switch.
            listener.onPlayerError(failure)
            assertEquals("Không phát được phim. Lỗi: ERROR_CODE_IO_BAD_HTTP_STATUS", error.value)
            assertEquals(false, loading.value)
            player.release()
        }
    }

    @Test
    fun videoTracksBecomeQualitiesAndAPickedQualityPinsItsTrack() {
        // Builds an H.264 video format with only a height and an average bitrate.
        fun video(height: Int, bitrate: Int) =
            Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setHeight(height).setAverageBitrate(bitrate).build()
        // One group of three supported tracks, none selected, with the two 720 tracks differing
        // only in bitrate.
        val group = Tracks.Group(
            TrackGroup(video(360, 400_000), video(720, 1_200_000), video(720, 900_000)),
            true, IntArray(3) { C.FORMAT_HANDLED }, BooleanArray(3),
        )
        val tracks = Tracks(listOf(group))
        // An ExoPlayer proxy that answers getCurrentTracks with tracks and returns null from every
        // other method.
        val withTracks = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExoPlayer::class.java)) { _, method, _ ->
            if (method.name == "getCurrentTracks") tracks else null
        } as ExoPlayer
        val options = mutableStateOf(emptyList<VideoQualityOption>())
        // The listener is built on the proxy and onTracksChanged is called at once to fill
        // options.
        PlayerEventListener(
            withTracks, mutableStateOf(PlaybackUiState(false, 0, 0, 0, false, 1)), false, {}, MovieDto(), mutableStateOf(false),
            options, mutableStateOf(true), mutableStateOf(null), emptyList<EpisodeServerDto>(), mutableIntStateOf(0),
            mutableIntStateOf(0), mutableStateOf(null),
        ).onTracksChanged(tracks)
        // Tallest first, one per label: the higher bitrate of equal heights stays.
        assertEquals(listOf("Cao nhất", "720p", "360p"), options.value.map { it.label })
        // Of the two 720 tracks, the 1_200_000 bitrate is kept over 900_000.
        assertEquals(1_200_000, options.value[1].bitrate)

        compose.runOnIdle {
            val player = ExoPlayer.Builder(compose.activity).build()
            val label = mutableStateOf("Cao nhất")
            // options[2] is 360p, the first track in the group, so the override pins track index 0
            // and the label becomes 360p.
            selectVideoQuality(player, label, mutableIntStateOf(0), mutableStateOf(false), options.value[2])
            assertEquals(listOf(0), player.trackSelectionParameters.overrides[group.mediaTrackGroup]!!.trackIndices)
            assertEquals("360p", label.value)
            // options[0], the top entry, clears every override and forces the highest supported
            // bitrate instead.
            selectVideoQuality(player, label, mutableIntStateOf(0), mutableStateOf(false), options.value[0])
            assertTrue(player.trackSelectionParameters.overrides.isEmpty())
            assertTrue(player.trackSelectionParameters.forceHighestSupportedBitrate)
            player.release()
        }
    }

    @Test
    fun aSignedInSaveAndRemoveReachTheServerHistory() {
        val repository = MovieRepository.get()
        // A real login against the server; its token is set on ApiClient so the handler's calls
        // run signed in.
        val login = runBlocking { repository.loginWithPassword("an@example.com", "an123") }
        ApiClient.setAuthToken(login.token)
        val auth = mutableStateOf<AuthState>(SignedInState(login.user))
        val library = mutableStateOf(TvLibraryState())
        val store = TvLocalStore(compose.activity)
        val entry = WatchHistoryItemDto(movieSlug = slug, episodeSlug = "tap-1", episodeName = "1", serverName = "Vietsub #1", currentTime = 12.0, duration = 60.0)
        // coroutineScope returns only once the work launched in it has finished, so the checks
        // below see the save completed. The handler built with 0 is invoked with an entry.
        runBlocking { coroutineScope { WatchProgressHandler(this, auth, store, library, repository, 0).invoke(entry) } }
        // The local library state gets the saved entry at its front.
        assertEquals(entry, library.value.watchHistory.first())
        // The server's copy holds the same 12.0 seconds.
        assertEquals(12.0, runBlocking { repository.getLibrary() }.watchHistory.first { it.movieSlug == slug }.currentTime, 0.0)
        // The handler built with 1 is invoked with the slug and removes it from the server's
        // history.
        runBlocking { coroutineScope { WatchProgressHandler(this, auth, store, library, repository, 1).invoke(slug) } }
        assertTrue(runBlocking { repository.getLibrary() }.watchHistory.none { it.movieSlug == slug })
    }
}

/*
 * Shows MovieDetailScreen with data from MovieRepository after StandIn.reset() and checks its
 * content, server and episode choice, the lists panel, the case with nothing to play, and retrying
 * a failed load with the D-pad. The favorite and list toggles run through FavoriteToggle and
 * ListItemToggle, which share one library state, repository, refresh key, auth state and back
 * stack; the tests read these to see a change shown at once, a refresh key raised per successful
 * write, a rollback when the server rejects the call, and LoginScreen pushed for a signed-out
 * user. Failures come from delegating ChophimApi to ApiClient.api and overriding single calls. The
 * auth token set on ApiClient outlives a test, so it is cleared after each one.
 */
package app.player

import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.movie.viewmodel.AuthState
import app.movie.viewmodel.FavoriteToggle
import app.movie.viewmodel.ListItemToggle
import app.movie.viewmodel.LoginScreen
import app.movie.viewmodel.NotLoggedInState
import app.movie.viewmodel.Screen
import app.movie.viewmodel.SignedInState
import app.movie.viewmodel.TvLibraryState
import com.chophim.tv.StandIn
import com.chophim.tv.data.ApiClient
import com.chophim.tv.data.ChophimApi
import com.chophim.tv.data.MovieRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class MovieDetailScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val slug = "hanh-trinh-phuong-nam"
    /**
     * Taken from MovieRepository.get() only after StandIn.reset(), so each test starts on freshly
     * reset data.
     */
    private lateinit var repository: MovieRepository

    @Before
    fun server() {
        StandIn.reset()
        repository = MovieRepository.get()
    }

    @After
    fun signOut() = ApiClient.setAuthToken(null)

    /**
     * Keys go through the activity so they reach whichever Compose node holds focus; waiting for
     * idle lets the effects of each key settle before the next assertion.
     */
    private fun press(code: Int) {
        compose.runOnUiThread {
            compose.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            compose.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        }
        compose.waitForIdle()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheMovieFromTheServerAndPlaysTheChosenServerAndEpisode() {
        val watched = mutableListOf<String>()
        var listsOpened = 0
        compose.setContent {
            // The third callback receives the movie, server and episode and records them as
            // "slug/server name/episode slug"; the fourth counts openings of the lists panel.
            MovieDetailScreen(
                slug, true, emptySet(), emptyList(), emptyMap(), {},
                { movie, server, episode -> watched += "${movie.slug}/${server.serverName}/${episode.slug}" },
                { listsOpened++ }, { _, _ -> }, { _, _, _ -> },
            )
        }
        waitForText("Xem phim")
        // The logo stands for the name; HTML is stripped from the description.
        assertEquals(2, compose.onAllNodesWithContentDescription("Hành Trình Phương Nam").fetchSemanticsNodes().size)
        compose.onNodeWithText("Journey South").assertExists()
        compose.onNodeWithText("Một đoàn lữ hành vượt ngàn dặm về phương Nam. Mỗi tập là một vùng đất mới.").assertExists()
        compose.onNodeWithText("Kênh âm thanh / Server").assertExists()
        compose.onNodeWithText("Danh sách tập").assertExists()
        // Episode "3" is present while the first server is chosen.
        compose.onNodeWithText("3").assertExists()

        compose.onNodeWithText("Xem phim").performClick()
        // "Xem phim" plays the first server's first episode.
        assertEquals(listOf("$slug/Vietsub #1/tap-1"), watched)

        // Center on the second server's pill: its episode with blank links is dropped.
        compose.onNodeWithText("Thuyết minh #1").performSemanticsAction(SemanticsActions.RequestFocus)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        compose.onNodeWithText("3").assertDoesNotExist()
        // Focusing episode "2" and pressing Center plays it on the server chosen just before.
        compose.onNodeWithText("2").performSemanticsAction(SemanticsActions.RequestFocus)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("$slug/Thuyết minh #1/tap-2", watched.last())

        // With no lists the panel says so and focuses "Đóng"; Back closes it.
        compose.onNodeWithText("Danh sách").performClick()
        // One click on "Danh sách" calls the lists callback once.
        assertEquals(1, listsOpened)
        compose.onNodeWithText("Chưa có danh sách. Hãy tạo danh sách trên web rồi quay lại TV.").assertExists()
        compose.onNodeWithText("Đóng").assertIsFocused()
        press(KeyEvent.KEYCODE_BACK)
        // The panel's title is gone once Back has closed it.
        compose.onNodeWithText("Thêm vào danh sách").assertDoesNotExist()
    }

    @Test
    fun aMovieWithNothingToPlayShowsComingSoonAndNoEpisodes() {
        compose.setContent {
            // This movie has nothing to play, so the screen shows no play button and no episode
            // list.
            MovieDetailScreen("mua-hoa-sap-no", true, emptySet(), emptyList(), emptyMap(), {}, { _, _, _ -> }, {}, { _, _ -> }, { _, _, _ -> })
        }
        waitForText("Before the Bloom")
        // The banner in place of "Xem phim", beside the meta chip (episodeCurrent) of the same text.
        assertEquals(2, compose.onAllNodesWithText("Sắp chiếu").fetchSemanticsNodes().size)
        compose.onNodeWithText("Xem phim").assertDoesNotExist()
        compose.onNodeWithText("Danh sách tập").assertDoesNotExist()
    }

    @Test
    fun signedInTogglesReachTheServerAndAFailedOneIsUndone() {
        val movie = "canh-cua-bi-an"
        // Logging in through the repository and setting the token makes getLibrary return this
        // user's data.
        val login = runBlocking { repository.loginWithPassword("demo@example.com", "demo123") }
        ApiClient.setAuthToken(login.token)
        val summary = runBlocking { repository.getLibrary() }
        // The screen's state starts from the server's library summary, so the toggles start in
        // sync with it.
        val library = mutableStateOf(
            TvLibraryState(favoriteSlugs = summary.favoriteSlugs.toSet(), lists = summary.lists, slugsByList = summary.slugsByList)
        )
        // What the screen's state held when each of the two calls that fail left for the server.
        val shownAtCall = mutableListOf<Any?>()
        // Only addToList and removeFavorite are overridden; each records the screen's state in
        // also, once the wrapped call has returned, and every other call passes straight through
        // to ApiClient.api.
        val toggles = MovieRepository(object : ChophimApi by ApiClient.api {
            override suspend fun addToList(listId: String, slug: String) =
                ApiClient.api.addToList(listId, slug).also { shownAtCall += library.value.slugsByList[listId] }
            override suspend fun removeFavorite(slug: String) =
                ApiClient.api.removeFavorite(slug).also { shownAtCall += slug in library.value.favoriteSlugs }
        })
        // Starting signed in sends the toggles to the server instead of pushing LoginScreen.
        val auth: MutableState<AuthState> = mutableStateOf(SignedInState(login.user))
        val refreshKey = mutableIntStateOf(0)
        val backStack = mutableStateListOf<Screen>()
        compose.setContent {
            val scope = rememberCoroutineScope()
            MovieDetailScreen(
                movie, true, library.value.favoriteSlugs, library.value.lists, library.value.slugsByList, {}, { _, _, _ -> }, {},
                { s, isFavorite -> FavoriteToggle(scope, library, toggles, refreshKey, auth, backStack).invoke(s, !isFavorite) },
                { list, s, saved -> ListItemToggle(scope, library, toggles, refreshKey, auth, backStack).invoke(list.id, s, !saved) },
            )
        }
        waitForText("Yêu thích")
        compose.onNodeWithText("Yêu thích").performClick()
        // "Đã thích" shows at once, before the server answers; the refresh key reaching 1 marks
        // the write as done.
        compose.onNodeWithText("Đã thích").assertExists()
        compose.waitUntil(5_000) { refreshKey.intValue == 1 }
        assertTrue(movie in runBlocking { repository.getLibrary() }.favoriteSlugs)

        // The panel focuses the first list, where the movie is saved; Center takes it out.
        compose.onNodeWithText("Danh sách").performClick()
        // Focus lands on the first list, where the server data already holds the movie, so the
        // button offers to remove it.
        compose.onNodeWithText("Bỏ khỏi Xem sau").assertIsFocused()
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        compose.waitUntil(5_000) { refreshKey.intValue == 2 }
        compose.onNodeWithText("Xem sau").assertExists()
        // After removal the server holds an empty list under l1.
        assertEquals(emptyList<String>(), runBlocking { repository.getLibrary() }.slugsByList["l1"])

        // A rejected call: the list shows the change at once, then takes it back.
        ApiClient.setAuthToken("revoked")
        compose.onNodeWithText("Cuối tuần").performClick()
        // The wait needs both the call recorded and l2 back to empty, which is the rollback of the
        // shown add.
        compose.waitUntil(5_000) { shownAtCall.size == 1 && library.value.slugsByList["l2"] == emptyList<String>() }
        compose.onNodeWithText("Cuối tuần").assertExists()
        compose.onNodeWithText("Đã thích").performClick()
        compose.waitUntil(5_000) { shownAtCall.size == 2 && movie in library.value.favoriteSlugs }
        compose.onNodeWithText("Đã thích").assertExists()
        // At call time l2 already showed the movie and the favorite was already shown as removed:
        // both changes appeared before the server rejected them.
        assertEquals(listOf(listOf(movie), false), shownAtCall)
        // Failed calls leave the refresh key at 2 and push no LoginScreen.
        assertEquals(2, refreshKey.intValue)
        assertTrue(backStack.isEmpty())
    }

    @Test
    fun signedOutTogglesOpenLoginAndChangeNothing() {
        val library = mutableStateOf(TvLibraryState())
        val auth: MutableState<AuthState> = mutableStateOf(NotLoggedInState)
        val refreshKey = mutableIntStateOf(0)
        val backStack = mutableStateListOf<Screen>()
        val scope = kotlinx.coroutines.MainScope()
        // Called outside any UI: signed out, each toggle pushes LoginScreen and leaves the library
        // state equal to a fresh TvLibraryState.
        FavoriteToggle(scope, library, repository, refreshKey, auth, backStack).invoke(slug, true)
        ListItemToggle(scope, library, repository, refreshKey, auth, backStack).invoke("l1", slug, true)
        assertEquals(listOf<Screen>(LoginScreen, LoginScreen), backStack.toList())
        assertEquals(TvLibraryState(), library.value)
    }

    @Test
    fun errorStateMovesFocusByDpadAndRetries() {
        var calls = 0
        // The first getMovieDetail throws, so the screen opens on its error; every later call goes
        // to ApiClient.api.
        val flaky = MovieRepository(object : ChophimApi by ApiClient.api {
            override suspend fun getMovieDetail(slug: String) =
                if (calls++ == 0) throw java.io.IOException("Mất kết nối") else ApiClient.api.getMovieDetail(slug)
        })
        compose.setContent {
            // The repository goes in as the last argument, so the screen loads through the
            // wrapper.
            MovieDetailScreen(slug, false, emptySet(), emptyList(), emptyMap(), {}, { _, _, _ -> }, {}, { _, _ -> }, { _, _, _ -> }, flaky)
        }
        waitForText("Thử lại")
        compose.onNodeWithText("Không tải được phim").assertExists()
        compose.onNodeWithText("Mất kết nối").assertExists()
        // The error state focuses "Quay lại" first; Down and Up move between it and "Thử lại".
        compose.onNodeWithText("Quay lại").assertIsFocused()
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        compose.onNodeWithText("Thử lại").assertIsFocused()
        press(KeyEvent.KEYCODE_DPAD_UP)
        compose.onNodeWithText("Quay lại").assertIsFocused()
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        // Center on "Thử lại" loads again, and this second call succeeds.
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        waitForText("Xem phim")
        // A guest gets no episode list.
        compose.onNodeWithText("Danh sách tập").assertDoesNotExist()
    }
}

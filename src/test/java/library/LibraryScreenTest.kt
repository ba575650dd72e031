/*
 * Renders LibraryScreen under Robolectric in a 960x540dp landscape TV configuration. Each callback
 * the screen fires is recorded as a tagged string in calls, so a test can assert which actions ran
 * and in what order. The signed-in test logs in through MovieRepository to fetch a real library
 * summary, then drives the screen with D-pad keys. The guest test passes an empty
 * LibrarySummaryDto and clicks the login button.
 */
package library

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.pressKey
import com.chophim.tv.StandIn
import com.chophim.tv.data.ApiClient
import com.chophim.tv.data.LibrarySummaryDto
import com.chophim.tv.data.MovieRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class LibraryScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val calls = mutableListOf<String>()

    /**
     * The lambdas are passed by position as the back, movie, history, login and logout handlers.
     * If LibraryScreen's parameter order changes, the recorded entries would carry the wrong tags.
     */
    private fun show(isLoggedIn: Boolean, summary: LibrarySummaryDto) = compose.setContent {
        LibraryScreen(isLoggedIn, summary, { calls += "back" }, { calls += "movie $it" }, { calls += "history $it" },
            { calls += "login" }, { calls += "logout" })
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun signedInLibraryShowsHistoryFavoritesListsAndOpensMovies() {
        StandIn.start()
        StandIn.reset()
        val repo = MovieRepository.get()
        val summary = runBlocking {
            ApiClient.setAuthToken(repo.loginWithPassword("demo@example.com", "demo123").token)
            // The token is set back to null right after getLibrary, so ApiClient's global auth
            // state is not carried into later tests. The composable only ever receives the fetched
            // summary.
            repo.getLibrary().also { ApiClient.setAuthToken(null) }
        }
        show(true, summary)
        compose.onNodeWithText("Xem tiếp, yêu thích và danh sách của bạn").assertExists()
        compose.onNodeWithText("00:33 / 01:00").assertExists()
        compose.onNodeWithText("00:21 / 01:00").assertExists()
        compose.onNodeWithText("Đăng xuất").performSemanticsAction(SemanticsActions.RequestFocus)
        // Center on "Đăng xuất", Down to the history, Right, Center; Down to the favorites, Center.
        compose.onRoot().performKeyInput {
            for (key in listOf(Key.DirectionCenter, Key.DirectionDown, Key.DirectionRight, Key.DirectionCenter,
                Key.DirectionDown, Key.DirectionCenter)) pressKey(key)
        }
        compose.onNodeWithText("Yêu thích").assertExists()
        assertEquals(listOf("logout", "history kiem-si-cuoi-cung", "movie nguoi-gac-den"), calls)
        // The lists lie below the visible area of the 540dp-tall screen. The first node with a
        // scroll action is therefore scrolled until the empty list's header is composed, and only
        // then is the placeholder text checked.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Cuối tuần (0)"))
        compose.onNodeWithText("Danh sách này chưa có phim.").assertExists()
        compose.onNodeWithText("Xem sau (1)").assertExists()
    }

    @Test
    fun guestIsOfferedLogin() {
        show(false, LibrarySummaryDto())
        compose.onNodeWithText("Đang dùng chế độ khách").assertExists()
        compose.onNodeWithText("Đăng xuất").assertDoesNotExist()
        compose.onNodeWithText("Đăng nhập").performClick()
        assertEquals(listOf("login"), calls)
    }
}

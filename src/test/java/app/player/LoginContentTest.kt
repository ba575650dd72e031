/*
 * Draws LoginContent only while the back stack ends in LoginScreen, and wires its success callback
 * to a new AuthResponseHandler built over this test's own store, back stack, auth state and
 * library state, so each test can watch a login spread through all of them. Tests fill the form by
 * typing into whichever node holds focus and by sending keys to it, and assertSignedInAndSaved
 * checks the shared end state. Before each test StandIn.reset() runs and the saved token is
 * cleared, so no earlier run can leave a signed-in state behind.
 */
package app.player

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.pressKey
import androidx.test.core.app.ApplicationProvider
import app.movie.viewmodel.AuthResponseHandler
import app.movie.viewmodel.AuthState
import app.movie.viewmodel.HomeScreen
import app.movie.viewmodel.LoginScreen
import app.movie.viewmodel.NotLoggedInState
import app.movie.viewmodel.Screen
import app.movie.viewmodel.SignedInState
import app.movie.viewmodel.TvLibraryState
import com.chophim.tv.StandIn
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.TvLocalStore
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The login screen against the stand-in, joined to AuthResponseHandler as the root joins it. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class LoginContentTest {
    @get:Rule
    val compose = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = TvLocalStore(context)
    /**
     * HomeScreen sits under LoginScreen, so a successful login is expected to pop back to just
     * HomeScreen, which also drops LoginContent from the composition.
     */
    private val backStack = mutableStateListOf<Screen>(HomeScreen, LoginScreen)
    private val authState = mutableStateOf<AuthState>(NotLoggedInState)
    private val libraryState = mutableStateOf(TvLibraryState())
    /**
     * Records the back and guest callbacks in the order they fire.
     */
    private val closed = mutableListOf<String>()

    @Before
    fun showLogin() {
        StandIn.reset()
        // With no token saved at the start, a non-blank token later shows that the login itself
        // stored one.
        runBlocking { store.clearToken() }
        val repository = MovieRepository.get()
        compose.setContent {
            val scope = rememberCoroutineScope()
            // Reading the snapshot list here makes the content recompose as soon as the back stack
            // changes.
            if (backStack.last() == LoginScreen) {
                // The handler is built inside the lambda with the composition's scope, so each
                // response gets one wired to the current states.
                LoginContent(
                    { closed += "back" },
                    { closed += "guest" },
                    { AuthResponseHandler(scope, context, store, backStack, repository, authState, libraryState).invoke(it) },
                    repository,
                )
            }
        }
    }

    /**
     * Matches exactly one focused node and fails when none or several hold focus.
     */
    private fun focused() = compose.onNode(isFocused())

    /**
     * Keys go to the focused node, so something must already hold focus before this is called.
     */
    private fun press(key: Key) = focused().performKeyInput { pressKey(key) }

    /** Waits for the 120 ms focus delay, then types into the focused field. */
    private fun type(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(isFocused()).fetchSemanticsNodes().isNotEmpty() }
        focused().performTextInput(text)
    }

    private fun assertSignedInAndSaved() {
        // Both conditions are awaited because the library fills after the sign-in itself, and
        // checking only the auth state would race it.
        compose.waitUntil(10_000) { authState.value is SignedInState && libraryState.value.favoriteSlugs.isNotEmpty() }
        assertEquals("u1", (authState.value as SignedInState).user.id)
        assertEquals(listOf(HomeScreen), backStack.toList())
        compose.onNodeWithText("Quay lại").assertDoesNotExist()
        assertFalse(runBlocking { store.tokenFlow.first() }.isNullOrBlank())
        // The last analytics event must be setUserId carrying the same id as the signed-in user.
        val last = FirebaseAnalytics.getInstance(context).events.last()
        assertEquals("setUserId" to "u1", last.name to last.params.getString("id"))
    }

    @Test
    fun passwordLoginWithDpadSignsInAndClosesTheScreen() {
        type("demo@example.com")
        // Down moves from the email field to the password field, which takes the text directly
        // since focus has already settled.
        press(Key.DirectionDown)
        focused().performTextInput("demo123")
        press(Key.DirectionDown)
        focused().assertTextContains("Đăng nhập")
        // Freezing the main clock lets the test see the state between the success message and the
        // screen closing.
        compose.mainClock.autoAdvance = false
        press(Key.DirectionCenter)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Đăng nhập thành công.").fetchSemanticsNodes().isNotEmpty() }
        // 600 ms after the message the user is still not signed in and the button stays disabled
        // as "Đang xử lý"; turning autoAdvance back on lets the sign-in finish.
        compose.mainClock.advanceTimeBy(600)
        assertEquals(NotLoggedInState, authState.value)
        compose.onNodeWithText("Đang xử lý").assertIsNotEnabled()
        compose.mainClock.autoAdvance = true
        assertSignedInAndSaved()
    }

    @Test
    fun codeLoginFromTheCodeTabSignsIn() {
        // StandIn.start() hands out a login code for these credentials.
        val code = StandIn.start().loginCode("demo@example.com", "demo123")
        // Typing waits for the email field to hold focus; Up then reaches the tabs, Right the code
        // tab, and Enter selects it, which removes the password field.
        type("x")
        press(Key.DirectionUp)
        press(Key.DirectionRight)
        press(Key.Enter)
        compose.onNodeWithText("Mật khẩu").assertDoesNotExist()
        // The code is typed between extra characters, and sign-in is still expected to succeed.
        type("a$code" + "99")
        press(Key.DirectionDown)
        press(Key.DirectionCenter)
        assertSignedInAndSaved()
    }

    @Test
    fun wrongPasswordShowsItsErrorThenBackAndGuestLeave() {
        type("demo@example.com")
        press(Key.DirectionDown)
        focused().performTextInput("sai")
        // A click instead of Center, so the error path is reached without key navigation.
        compose.onNodeWithText("Đăng nhập").performClick()
        compose.waitUntil(10_000) {
            compose.onAllNodesWithText("Sai email hoặc mật khẩu. Vui lòng kiểm tra lại.").fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(NotLoggedInState, authState.value)
        // Robolectric's text metrics push the buttons row below the screen once the error shows.
        compose.onNodeWithText("Xem như khách").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Quay lại").performClick()
        // The list keeps the order of the clicks: guest first, then back.
        assertEquals(listOf("guest", "back"), closed)
    }
}

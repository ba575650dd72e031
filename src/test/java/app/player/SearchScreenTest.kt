/*
 * Drives SearchScreen under Robolectric on a 960x540 dp screen against the StandIn backend. The
 * test keeps the query, the grid scroll state and whether the screen is composed in its own
 * Compose state fields, so the screen can be removed and composed again to show what it restores.
 * Each test composes through show, which waits until one text field holds focus. Tests type with
 * Compose text actions and move focus with D-pad key events dispatched to the activity. The open
 * callback appends each slug it receives to opened, which tests compare with the expected list.
 */
package app.player

import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.chophim.tv.StandIn
import com.chophim.tv.data.ChophimApi
import com.chophim.tv.data.MovieRepository
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The search screen against the stand-in, kept state held here as MainContent holds it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class SearchScreenTest {
    /**
     * The rule starts a bare ComponentActivity; show sets its content and press dispatches keys to
     * it.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The query survives the screen leaving composition; every change through the screen's
     * callback also replaces range, so a new query starts its grid from a fresh TvGridScrollState.
     */
    private var query by mutableStateOf("")
    private var range by mutableStateOf(TvGridScrollState())
    /**
     * Setting this to false drops SearchScreen from composition while query and range stay in the
     * test, as a caller holding them would.
     */
    private var shown by mutableStateOf(true)
    private val opened = mutableListOf<String>()

    @Before
    fun startServer() {
        // StandIn.start returns the already running server on later calls and points the app's
        // base URL at it.
        StandIn.start()
    }

    /** Composes the screen and waits for the field to take focus (150 ms after the start). */
    private fun show(repository: MovieRepository = MovieRepository.get()) {
        compose.setContent {
            if (shown) {
                // The first callback updates query and resets range. The third records opened
                // slugs in order. The range callback stores whatever scroll state the screen
                // reports, which comingBackRestores reads back.
                SearchScreen(query, { query = it; range = TvGridScrollState() }, {}, { opened += it }, range, { range = it }, repository)
            }
        }
        // Exactly one focused node with a set-text action means the search field has taken focus,
        // so key presses that follow start from the field.
        compose.waitUntil(1_000) { compose.onAllNodes(hasSetTextAction() and isFocused()).fetchSemanticsNodes().size == 1 }
    }

    /**
     * Matches by substring and waits up to 10 s, as results arrive from the network rather than at
     * the next frame.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Each key is sent as down then up on the UI thread, then the test waits for idle, so one
     * key's focus move settles before the next key goes out.
     */
    private fun press(vararg codes: Int) = codes.forEach { code ->
        compose.runOnUiThread {
            compose.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            compose.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        }
        compose.waitForIdle()
    }

    @Test
    fun typingATitleShowsItsMoviesAndOkOpensOne() {
        show()
        // Before any typing the screen shows this text.
        compose.onNodeWithText("Tìm phim bạn muốn xem").assertIsDisplayed()
        compose.onNode(hasSetTextAction()).performTextInput("bí ẩn")
        waitFor("Cánh Cửa Bí Ẩn")
        // One Right from the focused field moves focus onto the matching card.
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        compose.onNodeWithText("Cánh Cửa Bí Ẩn").assertIsFocused()
        // Centre on the focused card hands its slug to the open callback, checked next.
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(listOf("canh-cua-bi-an"), opened)
    }

    @Test
    fun oneLetterStaysIdleAndNoMatchSaysSo() {
        show()
        compose.onNode(hasSetTextAction()).performTextInput("c")
        // After one letter the screen still shows the text it shows before typing.
        compose.waitForIdle()
        compose.onNodeWithText("Tìm phim bạn muốn xem").assertIsDisplayed()
        // Replacement rather than input, so the field holds "zzzz" alone and not "czzzz".
        compose.onNode(hasSetTextAction()).performTextReplacement("zzzz")
        waitFor("Không tìm thấy phim nào cho \"zzzz\".")
        compose.onNodeWithText("Không có kết quả").assertIsDisplayed()
    }

    @Test
    fun comingBackRestoresTheQueryResultsAndFocusedCard() {
        show()
        compose.onNode(hasSetTextAction()).performTextInput("an")
        waitFor("Hành Trình Phương Nam")
        // The focus moves field to card, card to card, then down a row, landing on index 4 as
        // asserted below.
        press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN)
        // Kept so the restored screen can be checked for the same card, not just the same index.
        val focusedName = focusedCardText()
        assertEquals(4, range.focusedItemIndex)
        shown = false
        compose.waitForIdle()
        shown = true
        // Results reload after recomposition, so the focused card is polled for up to 10 s.
        compose.waitUntil(10_000) { focusedCardText() == focusedName }
        assertEquals("an", query)
        assertEquals(4, range.focusedItemIndex)
    }

    @Test
    fun aFailedSearchShowsItsMessageAndFocusesRetry() {
        // A ChophimApi whose base URL nothing answers, so the search call fails with a connection
        // error.
        val unreachable = Retrofit.Builder().baseUrl("http://127.0.0.1:1/api/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ChophimApi::class.java)
        show(MovieRepository(unreachable))
        compose.onNode(hasSetTextAction()).performTextInput("bí ẩn")
        waitFor("Không tìm kiếm được")
        // The retry button is polled because focus reaches it only after the failure is shown.
        compose.waitUntil(2_000) { focusedCardText() == "Thử lại" }
        // The error text names the host it tried to reach.
        compose.onNodeWithText("127.0.0.1", substring = true).assertIsDisplayed()
    }

    /**
     * Returns the first focused node's Text values joined with "|", or an empty string when
     * nothing is focused or the node carries no Text.
     */
    private fun focusedCardText(): String = compose.onAllNodes(isFocused())
        .fetchSemanticsNodes().firstOrNull()
        ?.config?.getOrNull(SemanticsProperties.Text)
        ?.joinToString("|") { it.text }.orEmpty()
}

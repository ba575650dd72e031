/*
 * Runs FilterScreen against the StandIn server, with the draft, the applied selection, the grid
 * scroll state and visibility held in Compose state fields as MainContent holds them. Helpers pick
 * chips by exact text, list card titles in reading order and send D-pad keys through the activity.
 * The tests apply genre, year and sort filters and check the result order. They also cover the
 * empty state, and paging with focus restored after the screen is removed and shown again.
 */
package app.player

import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.chophim.tv.StandIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The filter screen against the stand-in; draft, selection and paging state held here as MainContent holds them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class FilterScreenTest {
    /**
     * An Android compose rule, so keys can be dispatched through a real ComponentActivity.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The draft changes as chips are chosen; selection changes only when it is applied.
     */
    private var draft by mutableStateOf(TvFilterSelection())
    private var selection by mutableStateOf(TvFilterSelection())
    private var range by mutableStateOf(TvGridScrollState())
    /**
     * Toggling this removes FilterScreen from composition and brings it back while the fields
     * above survive.
     */
    private var shown by mutableStateOf(true)

    /**
     * All texts of a node; a merged card carries several.
     */
    private fun texts(node: androidx.compose.ui.semantics.SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    // A card merges its title and subtitle; chips and buttons carry one text.
    private val card = hasClickAction() and SemanticsMatcher("card") { texts(it).size >= 2 }

    @Before
    fun show() {
        StandIn.start()
        compose.setContent {
            if (shown) {
                // Applying a selection also resets the grid scroll state, so new results start at
                // the top.
                FilterScreen(draft, selection, { draft = it }, { selection = it; range = TvGridScrollState() }, {}, {}, range, { range = it })
            }
        }
        // The first genre takes focus 150 ms after the start.
        compose.waitUntil(1_000) { compose.onAllNodes(hasText("Hành Động") and isFocused()).fetchSemanticsNodes().size == 1 }
    }

    private fun choose(label: String) {
        val chip = hasClickAction() and SemanticsMatcher("only $label") { texts(it) == listOf(label) }
        // The first scrollable node is the filter panel, so the chip is scrolled into view there
        // before it is clicked.
        compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(chip)
        // The exact-text match keeps "2020" or a genre name from matching a card that merely
        // contains it.
        compose.onNode(chip).performScrollTo().performClick()
    }

    /**
     * Substring match, so "Trang 1/3" is found inside a longer label.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /** The titles of the cards on screen, row by row. */
    private fun shownTitles(expected: Set<String>): List<String> = compose.onAllNodes(card).fetchSemanticsNodes()
        .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
        .map { node -> texts(node).firstOrNull { it in expected } ?: texts(node).joinToString("|") }

    /**
     * Sends each key as a down and an up on the UI thread, then waits for idle so focus moves
     * settle before the next press.
     */
    private fun press(times: Int, code: Int) = repeat(times) {
        compose.runOnUiThread {
            compose.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            compose.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        }
        compose.waitForIdle()
    }

    @Test
    fun genreAndYearShowExactlyTheirMoviesAndSortReordersThem() {
        // The unfiltered results start on page 1 of 3.
        waitFor("Trang 1/3")
        choose("Kinh Dị")
        choose("2020")
        choose("Áp dụng")
        // Only these three titles are picked out of each card's texts; any other card shows its
        // joined texts, which breaks the equality check.
        val found = setOf("Đêm Không Lối Thoát", "Bóng Ma Đồi Thông", "Lữ Quán Ma Ám")
        compose.waitUntil(10_000) { shownTitles(found) == listOf("Đêm Không Lối Thoát", "Bóng Ma Đồi Thông", "Lữ Quán Ma Ám") }
        // After Apply, focus moves to the first result card.
        compose.waitUntil(2_000) { compose.onAllNodes(card and isFocused()).fetchSemanticsNodes().size == 1 }
        compose.onNode(card and isFocused()).assert(hasText("Đêm Không Lối Thoát"))
        choose("Tên phim")
        choose("Áp dụng")
        compose.waitUntil(10_000) { shownTitles(found) == listOf("Bóng Ma Đồi Thông", "Đêm Không Lối Thoát", "Lữ Quán Ma Ám") }
        // The applied selection holds the genre slug "kinh-di", the year "2020" and the sort
        // "name"; country and type stay empty.
        assertEquals(TvFilterSelection(setOf("kinh-di"), "", "", "2020", "name"), selection)
    }

    @Test
    fun aSelectionWithNoMatchShowsTheEmptyState() {
        choose("Cổ Trang")
        choose("Âu Mỹ")
        choose("Áp dụng")
        // No movie matches both chips, so the empty state appears.
        waitFor("Chưa có phim")
        compose.onNodeWithText("Danh sách này hiện chưa có nội dung phù hợp.").assertExists()
    }

    @Test
    fun resultsPageOnAndComingBackRestoresThePageAndFocusedCard() {
        waitFor("Trang 1/3")
        choose("Áp dụng")
        compose.waitUntil(10_000) { compose.onAllNodes(card and isFocused()).fetchSemanticsNodes().size == 1 }
        press(6, KeyEvent.KEYCODE_DPAD_DOWN)
        // Six presses reach the rows that load the next page, and the label moves to page 2 of 3.
        waitFor("Trang 2/3")
        press(2, KeyEvent.KEYCODE_DPAD_DOWN)
        // Eight Down presses from the first card end at item 24, and range records it.
        assertEquals(24, range.focusedItemIndex)
        val focused = texts(compose.onNode(card and isFocused()).fetchSemanticsNode())
        // Removing and re-adding the screen keeps range outside it, so the same page and card must
        // come back.
        shown = false
        compose.waitForIdle()
        shown = true
        compose.waitUntil(10_000) {
            compose.onAllNodes(card and isFocused()).fetchSemanticsNodes().map { texts(it) } == listOf(focused)
        }
        compose.onNodeWithText("Trang 2/3").assertExists()
        assertEquals(24, range.focusedItemIndex)
        // Left from the first column goes to the panel; Right past its last genre comes back.
        press(1, KeyEvent.KEYCODE_DPAD_LEFT)
        compose.waitUntil(2_000) { compose.onAllNodes(hasText("Hành Động") and isFocused()).fetchSemanticsNodes().size == 1 }
        // Right once per genre walks past the last genre and returns focus to the grid.
        press(GENRE_OPTIONS.size, KeyEvent.KEYCODE_DPAD_RIGHT)
        compose.waitUntil(2_000) { compose.onAllNodes(card and isFocused()).fetchSemanticsNodes().size == 1 }
    }
}

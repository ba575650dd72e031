/*
 * Tests shared TV UI pieces on their own: MovieRow's focus movement and its edge callbacks,
 * DpadKeyHandler's per-direction dispatch, when StatusPanel shows its button, and how durations
 * and progress are formatted. Keys are sent through the activity, so they reach the Compose node
 * that holds focus, and each press waits for idle before the next assertion.
 */
package app.player

import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import com.chophim.tv.data.MovieDto
import com.chophim.tv.data.WatchHistoryItemDto
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MovieUiTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun press(code: Int) {
        compose.runOnUiThread {
            compose.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            compose.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        }
        compose.waitForIdle()
    }

    @Test
    fun movieRowMovesFocusByDpadAndOpensTheFocusedCard() {
        // Two columns: [0, 1] over [2, 3].
        val movies = List(4) { MovieDto(slug = "phim-$it", name = "Phim $it", year = 2020 + it) }
        // Each index reported by onMovieFocused; the last entry is the card that holds focus now.
        val focused = mutableListOf<Int>()
        val events = mutableListOf<String>()
        val first = FocusRequester()
        compose.setContent {
            MovieRow(
                items = movies,
                onMovieClick = { events += "open ${it.slug}" },
                spanCount = 2,
                focusRequester = first,
                initialFocusIndex = 0,
                contentPadding = PaddingValues(0.dp),
                horizontalSpacing = 8.dp,
                verticalSpacing = 8.dp,
                gridState = rememberLazyGridState(),
                onExitLeft = { events += "exit left" },
                onScrollNearEnd = { events += "near end" },
                onMovieFocused = { focused += it },
            )
        }
        // With initialFocusIndex 0, the first requester puts focus on card 0.
        compose.runOnUiThread { first.requestFocus() }
        compose.waitForIdle()
        assertEquals(0, focused.last())
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(1, focused.last())
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        // Down keeps the column: card 1 moves to card 3.
        assertEquals(3, focused.last())
        compose.onNodeWithText("Phim 3").assertIsFocused()
        // Down from the last row asks for more; the focus stays.
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        // Down from the last row calls onScrollNearEnd once, with no other event.
        assertEquals(listOf("near end"), events)
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(2, focused.last())
        // Left from the first column leaves the grid through onExitLeft.
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(listOf("near end", "exit left"), events)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Center opens the card that holds focus, card 2, and focus does not move.
        assertEquals(listOf("near end", "exit left", "open phim-2"), events)
        assertEquals(2, focused.last())
    }

    @Test
    fun dpadKeyHandlerRunsTheCallbackOfThePressedDirection() {
        val fired = mutableListOf<String>()
        // The lambdas go in the order up, down, left, right, with null for right.
        val handler = DpadKeyHandler({ fired += "up" }, { fired += "down" }, { fired += "left" }, null)
        for (code in listOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN)) {
            // true means the handler took the key.
            assertEquals(true, handler.invoke(androidx.compose.ui.input.key.KeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))))
        }
        // Right has no callback, so the key is left to others.
        assertEquals(false, handler.invoke(androidx.compose.ui.input.key.KeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))))
        assertEquals(listOf("left", "up", "down"), fired)
    }

    @Test
    fun statusPanelShowsItsButtonOnlyWithLabelIconAndAction() {
        // Flipping this state recomposes StatusPanel with or without an icon.
        var withIcon by mutableStateOf(false)
        var retries = 0
        compose.setContent {
            StatusPanel(
                title = "Không tải được danh sách",
                message = "Lỗi mạng",
                actionLabel = "Thử lại",
                icon = if (withIcon) Icons.Filled.Refresh else null,
                onAction = { retries++ },
            )
        }
        compose.onNodeWithText("Lỗi mạng").assertExists()
        // With a label and an action but no icon, no button is shown.
        compose.onNodeWithText("Thử lại").assertDoesNotExist()
        withIcon = true
        // The button takes focus and Centre presses it.
        compose.onNodeWithText("Thử lại").assertIsFocused()
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(1, retries)
    }

    @Test
    fun formatsDurationsAndProgress() {
        // Milliseconds in: 65 000 ms gives "01:05", 3 725 000 ms gives hours unpadded as
        // "1:02:05", and a negative time gives "00:00".
        assertEquals("01:05", formatDuration(65_000))
        assertEquals("1:02:05", formatDuration(3_725_000))
        assertEquals("00:00", formatDuration(-5_000))
        // Progress takes seconds: 61.5 s drops the fraction to "01:01" and 3600 s gives "1:00:00".
        assertEquals("01:01 / 1:00:00", formatProgress(WatchHistoryItemDto(currentTime = 61.5, duration = 3600.0)))
        // With a zero duration only the current time is shown.
        assertEquals("01:05", formatProgress(WatchHistoryItemDto(currentTime = 65.0, duration = 0.0)))
    }
}

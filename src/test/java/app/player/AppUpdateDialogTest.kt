/*
 * Renders AppUpdateDialog directly with Compose test rules under a TV-sized Robolectric screen.
 * The first test covers an optional update: its texts, the note limit, the initial focus and the
 * two ways of dismissing it. The second covers a forced update and the downloading state, where
 * neither "Để sau" nor Back dismisses.
 */
package app.player

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.chophim.tv.data.TvAppUpdateResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A 960x540 dp landscape television configuration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class AppUpdateDialogTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Five notes, so the test can check that only the first four are shown.
     */
    private val update = TvAppUpdateResponse(
        updateAvailable = true,
        latestVersion = "1.0.5",
        releaseNotes = listOf("n1", "n2", "n3", "n4", "n5"),
    )

    @Test
    fun optionalUpdateShowsItsTextsAndLaterOrBackDismisses() {
        var later = 0
        // Update is not marked as downloading; the last callback counts dismissals.
        compose.setContent { AppUpdateDialog(update, false, {}, { later++ }) }
        compose.onNodeWithText("Có bản cập nhật mới").assertExists()
        compose.onNodeWithText("Cập nhật Example Cinema để nhận tính năng mới và các bản sửa lỗi.").assertExists()
        compose.onNodeWithText("Phiên bản 1.0.5").assertExists()
        compose.onNodeWithText("- n4").assertExists()
        compose.onNodeWithText("- n5").assertDoesNotExist()
        // The update button has focus when the dialog opens, so Centre on the remote starts the
        // update.
        compose.onNodeWithText("Cập nhật").assertIsFocused()
        compose.onNodeWithText("Để sau").performClick()
        // Back on an optional update dismisses it too, so both the button press and Back count,
        // giving 2.
        ShadowDialog.getLatestDialog().onBackPressed()
        compose.waitForIdle()
        assertEquals(2, later)
    }

    @Test
    fun forcedOrDownloadingUpdateOffersNoLater() {
        var later = 0
        // State that the test can change after composition to recompose the dialog.
        var shown by mutableStateOf(update.copy(forceUpdate = true) to false)
        compose.setContent { AppUpdateDialog(shown.first, shown.second, {}, { later++ }) }
        compose.onNodeWithText("Cần cập nhật ứng dụng").assertExists()
        compose.onNodeWithText("Để sau").assertDoesNotExist()
        // Back on a forced update must not call the dismiss callback.
        ShadowDialog.getLatestDialog().onBackPressed()
        // While downloading, the update button reads "Đang tải..." and is disabled, and there is
        // still no way to dismiss.
        shown = update to true
        // The count stays 0: neither Back nor the downloading state dismissed the dialog.
        compose.onNodeWithText("Đang tải...").assertIsNotEnabled()
        compose.onNodeWithText("Để sau").assertDoesNotExist()
        assertEquals(0, later)
    }
}

/*
 * Tests the update screen and the APK install helpers against the StandIn server. The first test
 * runs the screen as the app wires it. It checks the up-to-date state, then raises the server's
 * version, re-checks with the remote and reaches the install button by D-pad. The second calls
 * installApkFromUrl and downloadApk directly, covering the extension check, the unknown-sources
 * permission step, the installer intent and a missing file.
 */
package app.player

import androidx.compose.ui.input.key.Key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.test.core.app.ApplicationProvider
import android.provider.Settings
import app.movie.viewmodel.downloadApk
import app.movie.viewmodel.installApkFromUrl
import com.chophim.tv.StandIn
import com.chophim.tv.data.MovieRepository
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class AppUpdateScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val server = StandIn.start()

    @Before
    fun reset() = StandIn.reset()

    /**
     * Waits up to 10 s for text that comes from a network call.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun checkShowsInstalledAndLatestVersionAndDpadReachesTheInstall() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // As the app joins it: the chosen update goes to the installer.
        compose.setContent {
            val scope = rememberCoroutineScope()
            // The install callback launches installApkFromUrl with the chosen update's URL, as the
            // app does.
            AppUpdateScreen({}, { scope.launch { installApkFromUrl(context, it.updateUrl) } }, MovieRepository.get())
        }
        waitForText("Khong can cap nhat")
        compose.onNodeWithText("Version dang cai").assertExists()
        // Both the installed and the latest version read 1.0.4, so the text appears twice.
        compose.onAllNodesWithText("1.0.4").assertCountEquals(2)
        compose.onNodeWithText("Quay lai").assertIsFocused()
        compose.onAllNodesWithText("Da moi nhat").assertCountEquals(2)

        server.setLatestVersion("1.0.5")
        // Right moves focus from "Quay lai" to the check button, and Centre runs the check again.
        compose.onRoot().performKeyInput { pressKey(Key.DirectionRight); pressKey(Key.DirectionCenter) }
        waitForText("Co ban cap nhat")
        compose.onNodeWithText("1.0.5").assertExists()
        compose.onNodeWithText("1.0.4").assertExists()
        compose.onNodeWithText("Co the tai APK moi tu may chu").assertExists()
        compose.onNodeWithText("- Thêm mục Xem tiếp").assertExists()
        compose.onNodeWithText("- Bộ lọc theo năm").assertDoesNotExist()
        // Once an update exists, the up-to-date button is shown disabled.
        compose.onNodeWithText("Da moi nhat").assertIsNotEnabled()
        // The card reaches below the 540dp screen: Down scrolls to its button, and Centre starts the install.
        compose.onRoot().performKeyInput { pressKey(Key.DirectionDown) }
        compose.onNodeWithText("Mo trang tai APK").assertIsFocused().assertIsDisplayed()
        // Without install permission the next step must open the unknown-sources settings.
        shadowOf(context.packageManager).setCanRequestPackageInstalls(false)
        compose.onRoot().performKeyInput { pressKey(Key.DirectionCenter) }
        // The install runs in a coroutine, so the test waits for the started activity.
        compose.waitUntil(10_000) { shadowOf(context).peekNextStartedActivity() != null }
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(context).nextStartedActivity.action)
    }

    @Test
    fun installDownloadsTheApkAndHandsItToTheInstaller() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val app = shadowOf(context as android.app.Application)
        val url = MovieRepository.get().getAppUpdateInfo().updateUrl!!
        // Not an APK: refused. No permission yet: the unknown-sources settings page opens first.
        assertFalse(installApkFromUrl(context, url.replace(".apk", ".zip")))
        // Returns true even though it only opened the permission settings.
        assertTrue(installApkFromUrl(context, url))
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, app.nextStartedActivity.action)
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        // With permission granted, the download completes and an install intent follows.
        assertTrue(installApkFromUrl(context, url))
        val intent = app.nextStartedActivity
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The APK is shared through the app's FileProvider, not as a file URI.
        assertEquals("com.chophim.tv.fileprovider", intent.data!!.authority)
        // The download lands in cache/updates under a fixed file name.
        assertTrue(File(File(context.cacheDir, "updates"), "streamapp-tv-update.apk").length() > 0)
        // A URL the server does not serve yields null instead of a file.
        assertNull(downloadApk(context, url.replace("app-update.apk", "none.apk")))
    }
}

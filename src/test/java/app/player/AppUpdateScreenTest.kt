package app.player

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.test.core.app.ApplicationProvider
import android.provider.Settings
import app.movie.viewmodel.downloadApk
import app.movie.viewmodel.installApkFromUrl
import com.chophim.tv.StandIn
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.TvAppUpdateResponse
import java.io.File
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

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun checkShowsInstalledAndLatestVersionAndOpensTheUpdate() {
        var opened: TvAppUpdateResponse? = null
        compose.setContent { AppUpdateScreen({}, { opened = it }, MovieRepository.get()) }
        waitForText("Khong can cap nhat")
        compose.onNodeWithText("Version dang cai").assertExists()
        compose.onAllNodesWithText("1.0.4").assertCountEquals(2)
        compose.onNodeWithText("Quay lai").assertIsFocused()
        compose.onAllNodesWithText("Da moi nhat").assertCountEquals(2)

        server.setLatestVersion("1.0.5")
        compose.onRoot().performKeyInput { pressKey(Key.DirectionRight); pressKey(Key.DirectionCenter) }
        waitForText("Co ban cap nhat")
        compose.onNodeWithText("1.0.5").assertExists()
        compose.onNodeWithText("1.0.4").assertExists()
        compose.onNodeWithText("Co the tai APK moi tu may chu").assertExists()
        compose.onNodeWithText("- Thêm mục Xem tiếp").assertExists()
        compose.onNodeWithText("- Bộ lọc theo năm").assertDoesNotExist()
        compose.onNodeWithText("Da moi nhat").assertIsNotEnabled()
        // The card is taller than a 540dp screen, so its last row has no height: click by action.
        compose.onNodeWithText("Mo trang tai APK").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals("1.0.5", opened?.latestVersion)
    }

    @Test
    fun installDownloadsTheApkAndHandsItToTheInstaller() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val app = shadowOf(context as android.app.Application)
        val url = MovieRepository.get().getAppUpdateInfo().updateUrl!!
        // Not an APK: refused. No permission yet: the unknown-sources settings page opens first.
        assertFalse(installApkFromUrl(context, url.replace(".apk", ".zip")))
        assertTrue(installApkFromUrl(context, url))
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, app.nextStartedActivity.action)
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        assertTrue(installApkFromUrl(context, url))
        val intent = app.nextStartedActivity
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("com.chophim.tv.fileprovider", intent.data!!.authority)
        assertTrue(File(File(context.cacheDir, "updates"), "streamapp-tv-update.apk").length() > 0)
        assertNull(downloadApk(context, url.replace("app-update.apk", "none.apk")))
    }
}

package app.player

import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.chophim.tv.StandIn
import com.chophim.tv.data.ApiClient
import com.chophim.tv.data.AuthUserDto
import com.chophim.tv.data.ChophimApi
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.WatchHistoryItemDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Home and the catalog list against the backend stand-in, on a TV-sized screen, driven by D-pad keys. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class HomeScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val repository by lazy { MovieRepository.get() }

    @Before
    fun tv() {
        StandIn.start()
        // As on a TV, Compose then keeps the focused row at 30% of the screen, with the next row in view.
        shadowOf(compose.activity.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
    }

    private fun show(content: @Composable () -> Unit) {
        compose.setContent(content)
        // The window hands its focus to the screen, as a TV does at launch.
        compose.runOnUiThread { compose.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).requestFocus() }
    }

    private fun press(vararg codes: Int) = codes.forEach { code ->
        compose.runOnUiThread {
            compose.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            compose.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        }
        compose.waitForIdle()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = compose.waitUntil(10_000) { shown(text) }

    private fun home(events: MutableList<String>, repo: MovieRepository = repository, history: List<WatchHistoryItemDto> = emptyList()) = show {
        HomeScreen(
            history, history.isNotEmpty(), AuthUserDto(displayName = "demo"),
            onOpenMovie = { events += "open ${it.slug}" }, onWatchMovie = { events += "watch ${it.slug}" },
            onOpenSearch = { events += "search" }, onOpenFilter = { events += "filter" }, onOpenLibrary = { events += "library" },
            onOpenLogin = { events += "login" }, onOpenSettings = { events += "settings" }, onOpenCatalog = { slug, _ -> events += slug },
            repository = repo,
        )
    }

    @Test
    fun homeShowsTheHeroAndRowsAndMovesWithTheDpad() {
        val data = runBlocking { repository.getTvHome() }
        val hero = data.hero.first()
        val events = mutableListOf<String>()
        home(events, history = listOf(WatchHistoryItemDto(movieSlug = "dang-xem", movieName = "Phim Đang Xem", currentTime = 61.0, duration = 3600.0)))
        waitFor("Xem Ngay")
        assertTrue(shown(hero.name) && shown(hero.originName))
        // The signed-in user's history comes first as "Xem tiếp", with its progress; the avatar shows the initial.
        compose.onNodeWithText("Xem tiếp").assertExists()
        compose.onNodeWithText("01:01 / 1:00:00").assertExists()
        compose.onNodeWithText("D").assertExists()
        // From the logo: "Xem Ngay", the selected thumbnail, then card 0 of each row: "Xem tiếp", the stand-in's first row,
        // then its ranked row.
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        compose.onNodeWithText("Xem Ngay").assertIsFocused()
        press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("ranked", data.sections[1].layout)
        compose.onNodeWithText("#1").assertExists()
        // Up goes back row by row to the thumbnail and "Xem Ngay", then to the logo; Right walks the pills.
        press(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP)
        compose.onNodeWithText("Xem Ngay").assertIsFocused()
        press(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("open ${data.sections[1].movies[0].slug}", events[0])
        assertTrue(events[1].removePrefix("watch ") in data.hero.map { it.slug })
        assertEquals("phim-bo", events[2])
    }

    @Test
    fun homeErrorRetriesUntilItLoads() {
        var calls = 0
        val flaky = Proxy.newProxyInstance(ChophimApi::class.java.classLoader, arrayOf(ChophimApi::class.java)) { _, method, args ->
            if (calls++ == 0) throw IllegalStateException("Mất kết nối") else method.invoke(ApiClient.api, *args)
        } as ChophimApi
        home(mutableListOf(), MovieRepository(flaky))
        waitFor("Không tải được trang chủ")
        compose.onNodeWithText("Mất kết nối").assertExists()
        compose.onNodeWithText("Thử lại").assertIsFocused()
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        waitFor("Xem Ngay")
    }

    @Test
    fun catalogLoadsTheNextPageWhenFocusNearsTheEnd() {
        val saved = mutableListOf<TvGridScrollState>()
        show { TvListScreen("phim-bo", "Phim bộ", {}, {}, TvGridScrollState(), { saved += it }) }
        waitFor("Trang 1/3")
        compose.onNodeWithText("Quay lại").assertIsFocused()
        // Down from "Quay lại" into the grid, then row by row (4 cards a row, 24 a page).
        repeat(6) { if (!shown("Trang 2/3")) press(KeyEvent.KEYCODE_DPAD_DOWN) }
        waitFor("Trang 2/3")
        assertTrue(saved.last().focusedItemIndex >= 8)
    }

    @Test
    fun catalogRestoresTheSavedPosition() {
        val card = runBlocking { repository.getTvList("phim-bo", 2) }.items[6]
        show { TvListScreen("phim-bo", "Phim bộ", {}, {}, TvGridScrollState(28, 0, 30), {}) }
        // Card 30 sits on page 2: that page is loaded, then the card takes the focus.
        compose.waitUntil(10_000) { compose.onAllNodes(isFocused() and hasText(card.name, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun catalogShowsItsErrorWithRetry() {
        show { TvListScreen("khong-co", "Không có", {}, {}, TvGridScrollState(), {}) }
        waitFor("Không tải được danh sách")
        compose.onNodeWithText("Thử lại").assertIsFocused()
    }
}

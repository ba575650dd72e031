/*
 * Launches MainActivity through ActivityScenario on a landscape TV screen against the StandIn
 * backend. It then walks from home into a catalog and back with the Back key. The empty compose
 * rule attaches to whichever activity the scenario starts. waitFor polls the semantics tree for up
 * to 10 s, as each screen fills from the network. The screen_view analytics events the app records
 * are read back to check the order of screens.
 */
package com.chophim.tv

import android.view.KeyEvent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app as a person starts it: MainActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Collects the screen_name parameter of every screen_view event recorded so far, oldest first.
     */
    private fun screenViews() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events
        .filter { it.name == "screen_view" }.map { it.params.getString("screen_name") }

    @Test
    fun startsOnHomeOpensACatalogAndBackReturns() {
        StandIn.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitFor("Phim mới cập nhật")
            compose.onNodeWithText("Đăng nhập").assertExists()
            // Opens the catalog by clicking its home entry.
            compose.onNodeWithText("Phim bộ").performClick()
            // The catalog shows its page line once its first page has loaded.
            waitFor("Trang 1/3")
            scenario.onActivity {
                // Back goes out as a down-up pair, as a remote sends it.
                it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            waitFor("Phim mới cập nhật")
            // The catalog's page line is gone after returning home.
            assertTrue(compose.onAllNodes(hasText("Trang 1/3")).fetchSemanticsNodes().isEmpty())
            // Only the last three events are compared, so any earlier screen views do not matter.
            assertEquals(listOf("home", "catalog_phim-bo", "home"), screenViews().takeLast(3))
        }
    }
}

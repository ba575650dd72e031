/*
 * Calls MovieRepository against the StandIn backend for the home, lists, detail, skip times,
 * search, filter, logins, the unauthorized hook, library edits and update checks. Before each test
 * the server's data is reset, and ApiClient's token and onUnauthorized hook are cleared, as
 * ApiClient holds them for the whole process. status runs a suspend call and returns the HTTP code
 * of the HttpException it throws. signIn stores a token for tests that need a signed-in user.
 */
package com.chophim.tv.data

import android.os.Looper
import com.chophim.tv.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/** The app's repository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MovieRepositoryTest {
    /**
     * Kept for the server-side helpers, loginCode and setLatestVersion.
     */
    private val server = StandIn.start()
    private val repo = MovieRepository.get()

    @Before
    fun reset() {
        StandIn.reset()
        ApiClient.setAuthToken(null)
        ApiClient.onUnauthorized = null
    }

    private fun status(block: suspend () -> Unit) =
        (runCatching { runBlocking { block() } }.exceptionOrNull() as HttpException).code()

    private fun signIn() = runBlocking {
        ApiClient.setAuthToken(repo.loginWithPassword("demo@example.com", "demo123").token)
    }

    @Test
    fun homeListsAndDetail() = runBlocking {
        val home = repo.getTvHome()
        // The hero row holds between 2 and 8 items.
        assertTrue(home.hero.size in 2..8)
        assertTrue(home.sections.map { it.layout }.containsAll(listOf("ranked", "landscape")))
        // Image URLs come back pointing at the server the tests run against.
        assertTrue(home.hero.first().thumbUrl!!.startsWith("http://127.0.0.1:"))
        val page1 = repo.getTvList("phim-bo", 1)
        val page2 = repo.getTvList("phim-bo", 2)
        // A full list page holds 24 items.
        assertEquals(24, page1.items.size)
        assertTrue(page1.paginate.totalPage >= 2)
        // Page 2 shares no item with page 1.
        assertTrue(page2.items.isNotEmpty() && page2.items.none { it in page1.items })
        // An unknown list slug is a 404, thrown rather than returned as empty.
        assertEquals(404, status { repo.getTvList("khong-co", 1) })

        val detail = repo.fetchDetail("hanh-trinh-phuong-nam")
        assertEquals("Hành Trình Phương Nam", detail.movie!!.name)
        assertEquals(listOf("Vietsub #1", "Thuyết minh #1"), detail.episodes.map { it.serverName })
        assertTrue(detail.episodes[0].serverData[0].linkM3u8.endsWith(".m3u8"))
        // A movie with no episodes gives an empty list, not an error.
        assertTrue(repo.fetchDetail("mua-hoa-sap-no").episodes.isEmpty())
        assertEquals(20.0, repo.getSkipTimes("hanh-trinh-phuong-nam", "tap-1")!!.introEnd)
        // An episode with no skip times yields null rather than a 404 exception.
        assertNull(repo.getSkipTimes("hanh-trinh-phuong-nam", "tap-3"))
    }

    @Test
    fun searchAndFilterPage() = runBlocking {
        // The search ignores letter case: upper-case "PHUONG" still finds the movie.
        assertEquals(listOf("hanh-trinh-phuong-nam"), repo.searchMovies("PHUONG nam").items.map { it.slug })
        assertTrue(repo.searchMovies("zzz").items.isEmpty())
        // Series sorted by name, page 3: 50 series at 24 a page fill pages 1 and 2 with 48, so
        // page 3 holds 2 and totalPage is 3.
        val last = repo.filterMovies(emptyList(), "", "series", "", "name", 3, false)
        assertEquals(3, last.paginate.totalPage)
        assertEquals(50 - 48, last.items.size)
        // Two categories match on either one, while the country must match; sorting by year is
        // checked as descending.
        val found = repo.filterMovies(listOf("kinh-di", "vien-tuong"), "han-quoc", "", "", "year", 1, false).items
        assertTrue(found.size > 1 && found.all { it.country.single().name == "Hàn Quốc" })
        assertTrue(found.all { m -> m.category.any { it.name == "Kinh Dị" || it.name == "Viễn Tưởng" } })
        assertEquals(found.map { it.year }.sortedDescending(), found.map { it.year })
    }

    @Test
    fun loginByPasswordAndByCode() = runBlocking {
        // A wrong password returns an empty token and a null user instead of throwing.
        val wrong = repo.loginWithPassword("demo@example.com", "sai")
        assertTrue(wrong.token.isEmpty() && wrong.user == null)
        val auth = repo.loginWithPassword("demo@example.com", "demo123")
        assertEquals("Demo", auth.user!!.displayName)
        ApiClient.setAuthToken(auth.token)
        assertEquals("demo@example.com", repo.getMe().email)

        // The server issues a six-digit login code for a second account, so the code login yields
        // a different user and token.
        val code = server.loginCode("an@example.com", "an123")
        assertTrue(code.matches(Regex("\\d{6}")))
        val byCode = repo.loginWithLoginCode(code)
        assertEquals("An", byCode.user!!.displayName)
        assertNotEquals(auth.token, byCode.token)
        // A code works once: using it again gives an empty token.
        assertTrue(repo.loginWithLoginCode(code).token.isEmpty())
    }

    @Test
    fun unauthorizedOnlyForASentToken() {
        var calls = 0
        ApiClient.onUnauthorized = { calls++ }
        // With no token sent, the 401 does not reach the hook.
        assertEquals(401, status { repo.getMe() })
        // Idling the main looper runs whatever is queued there, so a count of 0 is not just a call
        // still waiting.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, calls)
        // A token the server does not know is sent, so this 401 calls the hook once.
        ApiClient.setAuthToken("unknown")
        assertEquals(401, status { repo.getLibrary() })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, calls)
    }

    @Test
    fun libraryChanges() = runBlocking {
        signIn()
        val start = repo.getLibrary()
        // The signed-in account starts with two favorites and a first list of one item.
        assertEquals(listOf("hanh-trinh-phuong-nam", "nguoi-gac-den"), start.favoriteSlugs)
        assertEquals("Xem sau" to 1, start.lists[0].let { it.name to it.itemCount })
        repo.addFavorite("ke-san-dem")
        repo.removeFavorite("nguoi-gac-den")
        repo.addToList("l1", "ke-san-dem")
        repo.removeFromList("l1", "canh-cua-bi-an")
        repo.saveWatchHistory(WatchHistoryItemDto(movieSlug = "ke-san-dem", currentTime = 5.0, duration = 60.0))
        repo.deleteWatchHistory("kiem-si-cuoi-cung")
        val lib = repo.getLibrary()
        // The newly added favorite comes first and the removed one is gone.
        assertEquals(listOf("ke-san-dem", "hanh-trinh-phuong-nam"), lib.favoriteSlugs)
        assertEquals(lib.favoriteSlugs, lib.favorites.map { it.slug })
        assertEquals(listOf("ke-san-dem"), lib.slugsByList["l1"])
        // Adding one slug and removing another leaves the first list at one item.
        assertEquals(1, lib.lists[0].itemCount)
        // The newly saved history entry goes to the front; the deleted one is gone.
        assertEquals(listOf("ke-san-dem", "hanh-trinh-phuong-nam"), lib.watchHistory.map { it.movieSlug })
        // Unknown movie slugs and unknown list ids are both 404s.
        assertEquals(404, status { repo.addFavorite("khong-co") })
        assertEquals(404, status { repo.addToList("l3", "ke-san-dem") })
    }

    @Test
    fun updateOnlyWhenNewer() = runBlocking {
        // At the server's starting latest version, no update is reported by either call.
        assertNull(repo.checkTvAppUpdate())
        assertFalse(repo.getAppUpdateInfo().updateAvailable)
        // Setting a newer latest version on the server makes checkTvAppUpdate return it, with an
        // APK URL and no forced update.
        server.setLatestVersion("1.0.5")
        val update = repo.checkTvAppUpdate()!!
        assertEquals("1.0.5", update.latestVersion)
        assertTrue(update.updateUrl!!.endsWith(".apk"))
        assertFalse(update.forceUpdate)
    }
}

/*
 * Checks TvLocalStore under Robolectric against the real application context: a saved token is
 * read back from tokenFlow and reads as null once cleared, and the watch history keeps at most 20
 * entries, newest first, with one entry per movieSlug.
 */
package com.chophim.tv.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TvLocalStoreTest {
    private val store = TvLocalStore(ApplicationProvider.getApplicationContext())

    @Test
    fun tokenSavedAndCleared() = runBlocking {
        store.saveToken("abc")
        assertEquals("abc", store.tokenFlow.first())
        store.clearToken()
        assertNull(store.tokenFlow.first())
    }

    @Test
    fun historyKeepsTheNewest20OnePerMovie() = runBlocking {
        // Inserting m0 to m20 gives 21 items, so the oldest, m0, must drop out. Upserting m5 again
        // with currentTime 9.0 must move it to the front and replace the old m5, not add a second
        // one.
        for (i in 0..20) store.upsertWatchHistory(WatchHistoryItemDto(movieSlug = "m$i"))
        store.upsertWatchHistory(WatchHistoryItemDto(movieSlug = "m5", currentTime = 9.0))
        val history = store.getWatchHistory()
        assertEquals(20, history.size)
        assertEquals(WatchHistoryItemDto(movieSlug = "m5", currentTime = 9.0), history[0])
        assertEquals(listOf("m20", "m19"), history.drop(1).take(2).map { it.movieSlug })
        assertEquals(1, history.count { it.movieSlug == "m5" })
        store.removeWatchHistory("m5")
        assertEquals(history.drop(1), store.getWatchHistory())
    }
}

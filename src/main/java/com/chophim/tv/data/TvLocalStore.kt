/*
 * Keeps the login token, the auto-skip-intro flag and a JSON-encoded local watch history in one
 * Preferences DataStore. The two flows re-emit whenever the store changes. The history is read
 * once through getWatchHistory and changed through edit blocks, so each change decodes, rewrites
 * and stores the whole list in one step.
 */
package com.chophim.tv.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// One DataStore per process, however many stores are made.
private val Context.tvStore: DataStore<Preferences> by preferencesDataStore("tv_store")

/** What the app keeps on the device: the login token, the auto-skip-intro flag and the local watch history. */
class TvLocalStore(context: Context) {
    // Taking applicationContext keys the delegate on the application, so an Activity context
    // passed in is not held.
    private val store = context.applicationContext.tvStore
    private val gson = Gson()

    // Emits null while no token is saved, including after clearToken.
    val tokenFlow: Flow<String?> = store.data.map { it[TOKEN] }

    // An unset flag reads as false.
    val autoSkipIntroFlow: Flow<Boolean> = store.data.map { it[AUTO_SKIP_INTRO] ?: false }

    suspend fun saveToken(token: String) {
        store.edit { it[TOKEN] = token }
    }

    suspend fun clearToken() {
        store.edit { it.remove(TOKEN) }
    }

    suspend fun setAutoSkipIntro(enabled: Boolean) {
        store.edit { it[AUTO_SKIP_INTRO] = enabled }
    }

    // Reads one snapshot of the store; later edits do not update the returned list.
    suspend fun getWatchHistory(): List<WatchHistoryItemDto> = decode(store.data.first()[WATCH_HISTORY])

    /** Puts the item first, in place of any entry of the same movie, and keeps the newest [MAX_HISTORY]. */
    suspend fun upsertWatchHistory(item: WatchHistoryItemDto) {
        // The decode and write happen inside a single edit, so concurrent upserts and removals
        // apply one after another rather than overwriting each other.
        store.edit { prefs ->
            val rest = decode(prefs[WATCH_HISTORY]).filter { it.movieSlug != item.movieSlug }
            // With 20 stored entries and a new movie, the result is the new item plus the first 19
            // old ones. If the movie was already stored, its old entry is replaced and the list
            // keeps its length.
            prefs[WATCH_HISTORY] = gson.toJson((listOf(item) + rest).take(MAX_HISTORY))
        }
    }

    suspend fun removeWatchHistory(movieSlug: String) {
        store.edit { prefs ->
            prefs[WATCH_HISTORY] = gson.toJson(decode(prefs[WATCH_HISTORY]).filter { it.movieSlug != movieSlug })
        }
    }

    // A missing or blank value decodes to an empty list. Any other value is parsed as a JSON array
    // of history items.
    private fun decode(json: String?): List<WatchHistoryItemDto> =
        if (json.isNullOrBlank()) emptyList()
        else gson.fromJson(json, object : TypeToken<List<WatchHistoryItemDto>>() {}.type)

    private companion object {
        // Caps the local history at this many movies; upsertWatchHistory trims the oldest entries
        // first.
        const val MAX_HISTORY = 20
        val TOKEN = stringPreferencesKey("token")
        val AUTO_SKIP_INTRO = booleanPreferencesKey("auto_skip_intro")
        val WATCH_HISTORY = stringPreferencesKey("watch_history")
    }
}

package app.tv.text

import androidx.compose.runtime.MutableState
import app.movie.viewmodel.TvLibraryState
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.TvAppUpdateResponse
import com.chophim.tv.data.TvLocalStore
import com.chophim.tv.data.WatchHistoryItemDto

/**
 * One action whose work is chosen by kind. Each case casts the five untyped slots to the
 * types it needs, so a slot holding the wrong type fails with ClassCastException only when the
 * action runs. It is a suspend block, so Java can launch it.
 */
class TvCoroutineAction(
    private val kind: Int,
    private var first: Any?,
    private var second: Any?,
    private var third: Any?,
    private var fourth: Any?,
    private val fifth: Any?
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? = invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            // Move the entry to the front of the watch history (at most 20 items), then save it remotely.
            3 -> {
                val entry = fourth as WatchHistoryItemDto
                (third as TvLocalStore).upsertWatchHistory(entry)
                val state = second as MutableState<TvLibraryState>
                val value = state.value
                val others = value.watchHistory.filter { listItem ->
                    listItem.movieSlug != entry.movieSlug
                }
                // Dropping any older copy first keeps each slug once. With 20 items and a new
                // slug, the list becomes 21 and the last item is dropped.
                state.value = value.copy(watchHistory = (listOf(entry) + others).take(20))
                // A remote failure is swallowed, and the local and in-memory changes stay in
                // place.
                runCatching { (fifth as MovieRepository).saveWatchHistory(entry) }
                Unit
            }
            // Remove a title from the watch history locally, then remotely.
            2 -> {
                val movieSlug = fourth as String
                (third as TvLocalStore).removeWatchHistory(movieSlug)
                val state = second as MutableState<TvLibraryState>
                val value = state.value
                state.value = value.copy(watchHistory = value.watchHistory.filter { listItem ->
                    listItem.movieSlug != movieSlug
                })
                // A remote failure is swallowed, so the entry stays removed locally even if the
                // server still has it.
                runCatching { (fifth as MovieRepository).deleteWatchHistory(movieSlug) }
                Unit
            }
            // Fetch the app update info while tracking loading and error state.
            6 -> {
                val loading = second as MutableState<Boolean>
                val err = third as MutableState<String?>
                loading.value = true
                err.value = null
                // runCatching catches the failure, so loading is always reset. On failure the
                // update info becomes null and err gets the exception message, which may itself be
                // null.
                val info = runCatching { (fourth as MovieRepository).getAppUpdateInfo() }
                (fifth as MutableState<TvAppUpdateResponse?>).value = info.getOrNull()
                err.value = info.exceptionOrNull()?.message
                loading.value = false
                Unit
            }
            else -> Unit
        }
    }
}

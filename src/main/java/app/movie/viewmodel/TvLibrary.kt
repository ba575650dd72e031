package app.movie.viewmodel

import com.chophim.tv.data.MovieDto
import com.chophim.tv.data.TvUserListDto
import com.chophim.tv.data.WatchHistoryItemDto

/**
 * Immutable snapshot of the user's library: watch history, favorites,
 * favorite slugs, user lists and the slugs in each list.
 */
data class TvLibraryState(
    @JvmField val watchHistory: List<WatchHistoryItemDto> = emptyList(),
    @JvmField val favorites: List<MovieDto> = emptyList(),
    @JvmField val favoriteSlugs: Set<String> = emptySet(),
    @JvmField val lists: List<TvUserListDto> = emptyList(),
    /** Slugs per list, keyed by list id. */
    @JvmField val slugsByList: Map<String, List<String>> = emptyMap(),
) {
    /** Returns a new state with [slug] added to or removed from the list [listId]; this one never changes. */
    fun updateList(listId: String, slug: String, isAdding: Boolean): TvLibraryState {
        val old = slugsByList[listId].orEmpty()
        val updated = if (isAdding) (old + slug).distinct() else old.filter { it != slug }
        return copy(slugsByList = slugsByList + (listId to updated))
    }
}

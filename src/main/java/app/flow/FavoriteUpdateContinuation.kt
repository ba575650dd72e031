package app.flow

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import java.util.LinkedHashSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal suspend fun updateFavoriteAndState(
    repository: com.chophim.tv.data.MovieRepository,
    slug: String,
    isFavorite: Boolean,
    favoriteState: androidx.compose.runtime.MutableState<app.movie.viewmodel.TvLibraryState>,
    version: MutableIntState
) {
    val result = runCatching {
        if (isFavorite) repository.addFavorite(slug) else repository.removeFavorite(slug)
    }

    if (result.isFailure) {
        // The repository call failed: undo the change in the shown state
        val current = favoriteState.value
        // Adding failed, so drop the slug; removing failed, so put it back at the end.
        val updated = if (isFavorite) {
            LinkedHashSet(current.favoriteSlugs).apply { remove(slug) }
        } else {
            LinkedHashSet<String>(current.favoriteSlugs.size + 1).apply {
                addAll(current.favoriteSlugs)
                add(slug)
            }
        }
        favoriteState.value = current.copy(favoriteSlugs = updated)
    } else {
        // Only a successful call bumps the version.
        version.intValue += 1
    }
}

internal suspend fun focusResultGrid(
    items: List<Any?>,
    gridState: LazyGridState,
    focusedIndex: MutableIntState,
    gridFocus: FocusRequester,
    reset: Boolean
) {
    if (items.isEmpty()) return

    if (reset) {
        focusedIndex.intValue = 0
        gridState.scrollToItem(0, 0)
    } else {
        // Keeps the last visible index within the items, so index 12 with 10 items gives
        // 9. Nothing visible gives 0.
        val lastVisibleIndex = gridState.layoutInfo.visibleItemsInfo.lastOrNull()
            ?.let { it.index.coerceAtMost(items.lastIndex) } ?: 0
        focusedIndex.intValue = lastVisibleIndex
    }

    // Waits one frame so the scroll and index take effect before focus is requested.
    withFrameNanos { }

    // Requesting focus can fail when the requester is not attached yet
    runCatching {
        gridFocus.requestFocus()
    }
}

/** Launches [updateFavoriteAndState] in [scope]; FavoriteToggle calls it after its optimistic change. */
fun launchFavoriteUpdate(
    scope: kotlinx.coroutines.CoroutineScope,
    add: Boolean,
    slug: String,
    repository: com.chophim.tv.data.MovieRepository,
    state: androidx.compose.runtime.MutableState<app.movie.viewmodel.TvLibraryState>,
    version: MutableIntState,
): kotlinx.coroutines.Job = scope.launch { updateFavoriteAndState(repository, slug, add, state, version) }

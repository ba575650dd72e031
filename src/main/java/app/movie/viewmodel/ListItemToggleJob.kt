package app.movie.viewmodel

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.chophim.tv.data.MovieRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sends a list change that ListItemToggle has already shown. A failure undoes it in [state]; a
 * success bumps [version] so the library is loaded again.
 */
internal suspend fun toggleListItem(
    add: Boolean,
    listId: String,
    slug: String,
    repository: MovieRepository,
    state: MutableState<TvLibraryState>,
    version: MutableIntState,
) {
    val result = runCatching {
        if (add) repository.addToList(listId, slug) else repository.removeFromList(listId, slug)
    }
    if (result.isFailure) {
        state.value = state.value.updateList(listId, slug, !add)
    } else {
        version.intValue += 1
    }
}

fun launchListItemToggle(
    scope: CoroutineScope,
    add: Boolean,
    listId: String,
    slug: String,
    repository: MovieRepository,
    state: MutableState<TvLibraryState>,
    version: MutableIntState,
): Job = scope.launch { toggleListItem(add, listId, slug, repository, state, version) }

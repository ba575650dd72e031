/*
 * Restores a session from the stored token into the shared auth and library states, and fetches
 * skip times for an episode. loadSession sets authState to LoadingState, then to SignedInState or
 * NotLoggedInState. It then fills libraryState from the server, or falls back to the locally
 * stored watch history. loadSkipConfig resets the skip flags before its fetch.
 */
package app.movie.viewmodel

import androidx.compose.runtime.MutableState
import app.player.setFlag
import com.chophim.tv.data.ApiClient
import com.chophim.tv.data.EpisodeDto
import com.chophim.tv.data.MovieDto
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.SkipTimeConfigDto
import com.chophim.tv.data.TvLocalStore
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

internal class SessionLoader(
    private val movieRepository: MovieRepository,
    private val tokenState: MutableState<String?>,
    private val authState: MutableState<AuthState>,
    private val libraryState: MutableState<TvLibraryState>,
) {
    suspend fun loadSession(store: TvLocalStore) {
        val token = tokenState.value
        // A null or blank token skips the network and resets both states to signed out with an
        // empty library.
        if (token.isNullOrBlank()) {
            authState.value = NotLoggedInState
            libraryState.value = TvLibraryState()
            return
        }
        // The client token is set before getMe so that call runs with it.
        ApiClient.setAuthToken(tokenState.value)
        authState.value = LoadingState

        // A cancellation goes on; any other getMe failure signs out, and only a refused token (401)
        // clears the stored token, so a transient failure keeps it for the next load.
        val result = runCatching { movieRepository.getMe() }.onFailure { if (it is CancellationException) throw it }
        val me = result.getOrNull()

        if (me == null) {
            if ((result.exceptionOrNull() as? HttpException)?.code() == 401) store.clearToken()
            authState.value = NotLoggedInState
            libraryState.value = TvLibraryState()
            return
        }

        authState.value = SignedInState(me)
        // A library failure leaves authState as SignedInState; only libraryState is affected.
        val libraryResult = runCatching {
            val response = movieRepository.getLibrary()
            libraryState.value =
                TvLibraryState(
                    watchHistory = response.watchHistory,
                    favorites = response.favorites,
                    favoriteSlugs = response.favoriteSlugs.toSet(),
                    lists = response.lists,
                    slugsByList = response.slugsByList,
                )
        }
        if (libraryResult.isSuccess) {
            return
        }

        // The library could not be loaded: fall back to the locally stored watch history
        libraryState.value =
            libraryState.value.copy(
                watchHistory = store.getWatchHistory(),
            )
    }

    suspend fun loadSkipConfig(
        skipTimesState: MutableState<SkipTimeConfigDto?>,
        introSkipped: MutableState<Boolean>,
        autoSkipDone: MutableState<Boolean>,
        skipShown: MutableState<Boolean>,
        movie: MovieDto,
        episode: EpisodeDto,
    ) {
        // The four flags are reset before the fetch, so the previous episode's skip times and skip
        // progress are cleared while the request runs.
        skipTimesState.value = null
        introSkipped.value = false
        autoSkipDone.value = false
        skipShown.setFlag(false)
        skipTimesState.value =
            runCatching {
                // An episode whose slug is blank is looked up by its name instead.
                val episodeSlug = episode.slug.ifBlank { episode.name }
                // Any failure here leaves skipTimesState null.
                movieRepository.getSkipTimes(movie.slug, episodeSlug)
            }.getOrNull()
    }
}

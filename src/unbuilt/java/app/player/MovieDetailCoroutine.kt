/*
 * Loads a movie's detail through the repository and publishes progress into a Compose
 * MutableState: Loading, then Loaded with the result, or Error with the exception message or fixed
 * fallback text. Both functions follow this same path and differ only in which state type they
 * write.
 */
package app.player

import androidx.compose.runtime.MutableState
import com.chophim.tv.data.MovieRepository
import kotlinx.coroutines.CancellationException

internal suspend fun MovieDetailCoroutine(
    repository: MovieRepository,
    movieId: String,
    state: MutableState<DetailState>,
) {
    // Loading is published first so an earlier Loaded or Error is not shown during the fetch.
    state.value = DetailState.Loading
    state.value = try {
        DetailState.Loaded(repository.getMovieDetail(movieId))
    } catch (e: CancellationException) {
        // Rethrowing lets cancellation of the calling coroutine propagate. Without it, the
        // Throwable catch below would swallow it and record an Error for a load that was only
        // cancelled.
        throw e
    } catch (e: Throwable) {
        DetailState.Error(
            e.message
                ?: "Không tải được phim",
        )
    }
}

internal suspend fun MovieLoadCoroutine(
    repository: MovieRepository,
    movieId: String,
    state: MutableState<MovieLoadState>,
) {
    state.value = MovieLoadState.Loading
    state.value = try {
        MovieLoadState.Loaded(repository.getMovieDetail(movieId))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        MovieLoadState.Error(
            e.message
                ?: "Không tải được phim",
        )
    }
}

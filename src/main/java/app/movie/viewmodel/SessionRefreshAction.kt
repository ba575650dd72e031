package app.movie.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.chophim.tv.data.ApiClient
import com.chophim.tv.data.AuthUserDto
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.TvLocalStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Signs the user in after a successful login: the token goes to the API client, the analytics user id
 * and the store, the login screen closes, then the library loads and the state turns SignedIn.
 */
class SessionRefreshAction(
    private val token: String,
    private val context: Context,
    private val user: AuthUserDto,
    private val store: TvLocalStore,
    private val backStack: SnapshotStateList<Screen>,
    private val repository: MovieRepository,
    private val authState: MutableState<AuthState>,
    private val libraryState: MutableState<TvLibraryState>,
) {
    fun start(scope: CoroutineScope): Job =
        scope.launch {
            ApiClient.setAuthToken(token)
            AnalyticsUserTracker.setUserId(context, user.id)
            store.saveToken(token)
            trimBackStack(backStack)
            val library = runCatching { repository.getLibrary() }
            authState.value = SignedInState(user)
            // As SessionLoader.loadSession: a failed load keeps the library as it was.
            library.onSuccess { response ->
                libraryState.value =
                    TvLibraryState(
                        watchHistory = response.watchHistory,
                        favorites = response.favorites,
                        favoriteSlugs = response.favoriteSlugs.toSet(),
                        lists = response.lists,
                        slugsByList = response.slugsByList,
                    )
            }
        }
}

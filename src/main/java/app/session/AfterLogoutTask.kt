package app.session

import android.content.Context
import androidx.compose.runtime.MutableState
import app.movie.viewmodel.AuthState
import app.movie.viewmodel.NotLoggedInState
import app.movie.viewmodel.TvLibraryState
import com.chophim.tv.data.ApiClient

/** Runs once the stored token is gone: requests go out without it, the user is a guest, the library is empty. */
@Suppress("UNUSED_PARAMETER")
suspend fun afterLogout(
    context: Context,
    authState: MutableState<AuthState>,
    libraryState: MutableState<TvLibraryState>,
) {
    ApiClient.setAuthToken(null)
    authState.value = NotLoggedInState
    libraryState.value = TvLibraryState()
}

/*
 * Runs logout on the given scope: kind 0 only clears the stored token, while any other kind first
 * resets the analytics user id and logs a logout event. Both paths then launch afterLogout with
 * the auth and library states.
 */
package app.movie.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.session.afterLogout
import com.chophim.tv.data.TvLocalStore
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LogoutCoroutine(
    val kind: Int,
    val context: Context,
    val store: TvLocalStore,
    val scope: CoroutineScope,
    val authState: MutableState<AuthState>,
    val libraryState: MutableState<TvLibraryState>,
) {
    /**
     * afterLogout is launched on scope, not as a child of this Job, so joining the returned Job
     * does not wait for it.
     */
    fun start(): Job = scope.launch { logout() }

    suspend fun logout() {
        if (kind == 0) {
            store.clearToken()
        } else {
            AnalyticsUserTracker.setUserId(context, null)
            val analytics = FirebaseAnalytics.getInstance(context.applicationContext)
            analytics.logEvent("logout", Bundle())
            store.clearToken()
        }
        // Follow-up work runs in the captured scope once the token is gone.
        scope.launch { afterLogout(context, authState, libraryState) }
    }
}

package app.movie.viewmodel

import android.content.Context
import android.os.Bundle
import app.session.AfterLogoutTask
import com.chophim.tv.data.TvLocalStore
import com.google.firebase.analytics.FirebaseAnalytics

class LogoutCoroutine(
    val kind: Int,
    val context: Context,
    val store: TvLocalStore,
    val scope: m5.u,
    val primary: R.Y_2,
    val secondary: R.Y_2,
) {
    suspend fun logout() {
        // Kind 0 only clears the token; other kinds first clear the analytics user id and log
        // "logout", then clear it.
        if (kind == 0) {
            store.clearToken()
        } else {
            AnalyticsUserTracker.setUserId(context, null)
            val analytics = FirebaseAnalytics.getInstance(context.applicationContext)
            analytics.logEvent("logout", Bundle())
            store.clearToken()
        }
        // Follow-up work runs in the captured scope once the token is gone.
        m5.w_2.s(scope, null, AfterLogoutTask(context, primary, secondary, null, 1), 3)
    }
}

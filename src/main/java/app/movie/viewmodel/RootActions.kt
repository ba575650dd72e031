/*
 * Logs Firebase Analytics events for navigation: a screen_view for each new top-of-stack screen,
 * and a watch_start just before the watch screen is pushed. Both get the shared instance through
 * the application context.
 */
package app.movie.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.firebase.analytics.FirebaseAnalytics

private fun analytics(context: Context) = FirebaseAnalytics.getInstance(context.applicationContext)

/** Logs screen_view for the top screen of the back stack; a null screen logs nothing. */
fun logScreenView(context: Context, screen: Screen?) {
    if (screen == null) return
    // Maps each screen to an event name and class: the update screen is reported as settings, and
    // a catalog puts its slug into the name, so slug action gives catalog_action. Any other Screen
    // type throws.
    val (name, screenClass) = when {
        screen == HomeScreen -> "home" to "HomeScreen"
        screen == SearchScreen -> "search" to "SearchScreen"
        screen == FilterScreen -> "filter" to "FilterScreen"
        screen == LoginScreen -> "login" to "LoginScreen"
        screen == LibraryScreen -> "library" to "LibraryScreen"
        screen == AppUpdateScreen -> "settings" to "SettingsScreen"
        screen is DetailScreen -> "detail" to "DetailScreen"
        screen is WatchScreen -> "watch" to "WatchScreen"
        screen is CatalogScreen -> "catalog_${screen.slug}" to "CatalogScreen"
        else -> throw NoWhenBranchMatchedException()
    }
    analytics(context).logEvent("screen_view", Bundle().apply {
        putString("screen_name", name)
        putString("screen_class", screenClass)
    })
}

/** Logs watch_start (server and episode left out when null), then pushes the watch screen. */
fun openWatch(context: Context, backStack: SnapshotStateList<Screen>, slug: String, serverName: String?, episodeSlug: String?) {
    val bundle = Bundle()
    bundle.putString("movie_slug", slug)
    // Null server or episode values are left out of the bundle, not stored as null. The event is
    // logged before the push, so it comes before the screen_view the push triggers.
    if (serverName != null) bundle.putString("server_name", serverName)
    if (episodeSlug != null) bundle.putString("episode_slug", episodeSlug)
    analytics(context).logEvent("watch_start", bundle)
    backStack.add(WatchScreen(slug, serverName, episodeSlug))
}

/*
 * Runs the whole TV UI from one composable: a back stack of Screen values picks the screen to
 * draw, and each screen gets state held here plus callbacks that push or pop that stack. Auth,
 * library and refresh state live in mutable holders. Helper objects such as SessionLoader,
 * LogoutLauncher and FavoriteToggle write those holders from coroutines in this composable's
 * scope, and the delegated reads make Compose redraw. A token change or a refresh-key bump reloads
 * the session. A startup check can raise an update dialog over any screen, and installApkFromUrl
 * downloads an update APK and hands it to the system installer.
 */
package app.movie.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import app.player.AppUpdateDialog
import app.player.SplashOverlay
import com.chophim.tv.data.ApiClient
import com.chophim.tv.data.LibrarySummaryDto
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.TvAppUpdateResponse
import com.chophim.tv.data.TvLocalStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import library.LibraryScreen
import app.player.AppUpdateScreen
import app.player.FilterScreen
import app.player.HomeScreen
import app.player.LoginContent
import app.player.MovieDetailScreen
import app.player.MovieWatchScreen
import app.player.SearchScreen
import app.player.TvFilterSelection
import app.player.TvGridScrollState
import app.player.TvListScreen
import okhttp3.OkHttpClient

@JvmField
val downloadClient = OkHttpClient()

/**
 * Screens own none of the shared state: they get values and callbacks, and every change goes
 * through the holders or the back stack below, so recomposition alone keeps the visible screen in
 * step.
 */
@Composable
fun MainContent() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered so every recomposition uses one store instance, built on the application context
    // rather than the Activity.
    val localStore = remember { TvLocalStore(context.applicationContext) }
    val repository = remember { MovieRepository.get() }

    // The stack starts at HomeScreen, and every pop here checks size > 1, so the root is never
    // removed and backStack.last() below cannot throw; isAtRoot is true exactly when only the root
    // is left.
    val backStack = remember { mutableStateListOf<Screen>(HomeScreen) }
    val isAtRoot = backStack.size <= 1

    // Null before the store first emits, so the session effect first runs with no token and sets
    // NotLoggedInState, then runs again if the stored token differs.
    val tokenValue by localStore.tokenFlow.collectAsState(initial = null)
    val autoSkipIntro by localStore.autoSkipIntroFlow.collectAsState(initial = false)

    // The holder objects are handed to helpers that write them from coroutines; the delegated vars
    // are the reads that make this composable recompose on a change.
    val authStateHolder = remember { mutableStateOf<AuthState>(LoadingState) }
    var authState by authStateHolder
    val libraryStateHolder = remember { mutableStateOf(TvLibraryState()) }
    var libraryState by libraryStateHolder
    // Bumped by toggleListItem after a successful list change and handed to FavoriteToggle as
    // well; as a key of the session effect, each bump reloads the session and the whole library.
    val libraryRefreshKeyHolder = remember { mutableIntStateOf(0) }
    var libraryRefreshKey by libraryRefreshKeyHolder
    // Overlay shown on top of every screen for the first frame
    var showSplash by remember { mutableStateOf(true) }
    // Null means no dialog; set by the startup check and cleared by the dialog's later action.
    var appUpdateInfo by remember { mutableStateOf<TvAppUpdateResponse?>(null) }
    // Shared by the update screen and the dialog, so the dialog shows the busy state whichever of
    // them started the install.
    var isInstallingUpdate by remember { mutableStateOf(false) }

    // Only the query is saveable; the scroll and filter states below use plain remember.
    var searchQuery by rememberSaveable { mutableStateOf("") }
    var searchScrollState by remember { mutableStateOf(TvGridScrollState()) }
    // The draft is replaced on every edit callback, the applied selection only by the apply
    // callback, which also resets the result scroll.
    var filterDraft by remember { mutableStateOf(TvFilterSelection()) }
    var filterSelection by remember { mutableStateOf(TvFilterSelection()) }
    var filterScrollState by remember { mutableStateOf(TvGridScrollState()) }
    // Scroll state of each catalog list, keyed by the list slug
    val catalogScrollStates = remember { mutableStateMapOf<String, TvGridScrollState>() }

    // Enabled only off the root, so a back press on HomeScreen is left to the default Activity
    // handling; the inner check repeats the guard of trimBackStack.
    BackHandler(enabled = !isAtRoot) {
        if (backStack.size > 1) {
            backStack.removeAt(backStack.lastIndex)
        }
    }

    // While this store stays in composition, a 401 builds a LogoutLauncher with the
    // store-before-context constructor (the unauthorized kind); the UnauthorizedClearer returned
    // is this effect's dispose result.
    DisposableEffect(localStore) {
        ApiClient.onUnauthorized = { LogoutLauncher(scope, localStore, context, authStateHolder, libraryStateHolder).invoke() }
        UnauthorizedClearer()
    }

    // Restarts whenever the token or the refresh key changes, and Compose cancels any load still
    // running; the token is wrapped in a fresh state holding the value read in this composition.
    LaunchedEffect(tokenValue, libraryRefreshKey) {
        SessionLoader(repository, mutableStateOf(tokenValue), authStateHolder, libraryStateHolder).loadSession(localStore)
    }

    // Because the flag is cleared from an effect and not during composition, the overlay is drawn
    // once before it is removed.
    LaunchedEffect(Unit) {
        showSplash = false
    }

    // Runs once while MainContent stays composed; a null result leaves the dialog hidden.
    LaunchedEffect(Unit) {
        appUpdateInfo = repository.checkTvAppUpdate()
    }

    // Keyed on the top screen, so each push or pop logs a screen_view, but pushing a screen equal
    // to the current top logs nothing.
    LaunchedEffect(backStack.lastOrNull()) { logScreenView(context, backStack.lastOrNull()) }

    Box(modifier = Modifier.fillMaxSize()) {
        val currentScreen = backStack.last()
        // Only SignedInState counts as logged in, so while LoadingState lasts the screens behave
        // as for a guest.
        val isLoggedIn = authState is SignedInState
        val authUser = (authState as? SignedInState)?.user

        when (currentScreen) {
            HomeScreen -> HomeScreen(
                if (isLoggedIn) libraryState.watchHistory else emptyList(),
                isLoggedIn,
                authUser,
                { movie -> MovieOpenTracker(context, backStack, 0).invoke(movie.slug) },
                { movie -> MovieOpenTracker(context, backStack, 3).invoke(movie.slug) },
                {
                    // Opening search from home always starts a fresh query at the top of the
                    // results.
                    searchQuery = ""
                    searchScrollState = TvGridScrollState()
                    backStack.add(SearchScreen)
                },
                { backStack.add(FilterScreen) },
                { backStack.add(LibraryScreen) },
                { backStack.add(LoginScreen) },
                { backStack.add(AppUpdateScreen) },
                { slug, title ->
                    catalogScrollStates.remove(slug)
                    // The slug's saved scroll was removed just above, so a catalog opened from
                    // home starts at the top; coming back to it with back keeps the position that
                    // the scroll callback stored.
                    backStack.add(CatalogScreen(slug, title))
                }
            )
            is DetailScreen -> MovieDetailScreen(
                currentScreen.slug,
                isLoggedIn,
                libraryState.favoriteSlugs,
                libraryState.lists,
                libraryState.slugsByList,
                { trimBackStack(backStack) },
                { movie, server, episode ->
                    openWatch(context, backStack, movie.slug, server.serverName, episode.slug.ifBlank { episode.name })
                },
                { if (!isLoggedIn) backStack.add(LoginScreen) },
                { slug, isFavorite ->
                    if (authState !is SignedInState) {
                        // Guests are sent to login, so no toggle is sent without SignedInState.
                        backStack.add(LoginScreen)
                    } else {
                        // Passes the wanted value, the inverse of the current one: isFavorite =
                        // true sends false and removes the favorite.
                        FavoriteToggle(scope, libraryStateHolder, repository, libraryRefreshKeyHolder, authStateHolder, backStack).invoke(slug, !isFavorite)
                    }
                },
                { list, slug, saved ->
                    if (authState !is SignedInState) {
                        backStack.add(LoginScreen)
                    } else {
                        // Same for a list: saved = true asks to drop the slug from list.id; by
                        // toggleListItem's rules, a server failure puts the old membership back in
                        // libraryState.
                        ListItemToggle(scope, libraryStateHolder, repository, libraryRefreshKeyHolder, authStateHolder, backStack).invoke(list.id, slug, !saved)
                    }
                }
            )
            is WatchScreen -> {
                // Resume data is the first history entry with this movie's slug; guests get none.
                val historyItem = if (isLoggedIn) {
                    libraryState.watchHistory.firstOrNull { it.movieSlug == currentScreen.slug }
                } else {
                    null
                }
                MovieWatchScreen(
                    currentScreen.slug,
                    historyItem,
                    currentScreen.episodeSlug,
                    currentScreen.serverName,
                    isLoggedIn,
                    autoSkipIntro,
                    { WatchProgressHandler(scope, authStateHolder, localStore, libraryStateHolder, repository, 0).invoke(it) },
                    { WatchProgressHandler(scope, authStateHolder, localStore, libraryStateHolder, repository, 1).invoke(it) },
                    { AutoSkipIntroSetter(scope, localStore).invoke(it) },
                    { trimBackStack(backStack) }
                )
            }
            SearchScreen -> SearchScreen(
                searchQuery,
                { query -> if (query != searchQuery) {
                    // Only a changed query resets the scroll, so reporting the same text again
                    // keeps the position.
                    searchQuery = query
                    searchScrollState = TvGridScrollState()
                } },
                { trimBackStack(backStack) },
                { slug -> MovieOpenTracker(context, backStack, 0).invoke(slug) },
                searchScrollState,
                { searchScrollState = it }
            )
            FilterScreen -> FilterScreen(
                filterDraft,
                filterSelection,
                { filterDraft = it },
                { selection ->
                    filterSelection = selection
                    // Applying a selection sends the results back to the top; draft edits leave
                    // the scroll alone.
                    filterScrollState = TvGridScrollState()
                },
                { trimBackStack(backStack) },
                { slug -> MovieOpenTracker(context, backStack, 0).invoke(slug) },
                filterScrollState,
                { filterScrollState = it }
            )
            is CatalogScreen -> TvListScreen(
                currentScreen.slug,
                currentScreen.title,
                { trimBackStack(backStack) },
                { movie -> MovieOpenTracker(context, backStack, 0).invoke(movie.slug) },
                catalogScrollStates[currentScreen.slug] ?: TvGridScrollState(),
                { catalogScrollStates[currentScreen.slug] = it }
            )
            LibraryScreen -> {
                // Rebuilt from libraryState on every recomposition; the favorite slug set is
                // turned into a list for the DTO.
                val summary = LibrarySummaryDto(
                    libraryState.watchHistory,
                    libraryState.favorites,
                    libraryState.favoriteSlugs.toList(),
                    libraryState.lists,
                    libraryState.slugsByList
                )
                LibraryScreen(
                    isLoggedIn,
                    summary,
                    { trimBackStack(backStack) },
                    { slug -> MovieOpenTracker(context, backStack, 0).invoke(slug) },
                    { slug -> MovieOpenTracker(context, backStack, 0).invoke(slug) },
                    { backStack.add(LoginScreen) },
                    {
                        // The context-before-store constructor is the user-initiated kind, unlike
                        // the 401 path registered above.
                        LogoutLauncher(scope, context, localStore, authStateHolder, libraryStateHolder).invoke()
                    }
                )
            }
            // Both leading callbacks only pop the login screen; a received token goes to
            // AuthResponseHandler, which also gets the back stack.
            LoginScreen -> LoginContent(
                { trimBackStack(backStack) },
                { trimBackStack(backStack) },
                { token ->
                    AuthResponseHandler(scope, context, localStore, backStack, repository, authStateHolder, libraryStateHolder).invoke(token)
                },
                repository
            )
            AppUpdateScreen -> AppUpdateScreen(
                { trimBackStack(backStack) },
                { update ->
                    scope.launch {
                        // The flag is reset after runCatching, so an exception during the install
                        // still re-enables the button; the Boolean result is not used.
                        isInstallingUpdate = true
                        runCatching { installApkFromUrl(context, update.updateUrl) }
                        isInstallingUpdate = false
                    }
                },
                repository
            )
        }

        appUpdateInfo?.let { update ->
            AppUpdateDialog(
                update,
                isInstallingUpdate,
                {
                    // Same flow as the update screen; the dialog stays up afterwards, because only
                    // its later action clears appUpdateInfo.
                    scope.launch {
                        isInstallingUpdate = true
                        runCatching { installApkFromUrl(context, update.updateUrl) }
                        isInstallingUpdate = false
                    }
                },
                { appUpdateInfo = null }
            )
        }

        if (showSplash) {
            // Drawn last in the Box, so it covers whichever screen is current.
            SplashOverlay()
        }
    }
}

/**
 * Pops the top screen; with only the root left it does nothing, which keeps backStack.last()
 * valid.
 */
fun trimBackStack(backStack: SnapshotStateList<Screen>) {
    if (backStack.size > 1) backStack.removeAt(backStack.lastIndex)
}

/**
 * Returns true when it starts an activity, either the installer or the unknown-sources settings
 * page, and false for a blank or non-APK URL or a failed download; the click is logged before any
 * check.
 */
suspend fun installApkFromUrl(context: Context, url: String?): Boolean {
    logAppUpdateClick(context)
    if (url.isNullOrBlank()) return false

    // Only the URL path is tested, so a query string cannot hide the extension: a path /f/app.APK
    // followed by ?v=2 passes the case-insensitive test. A null path becomes "" and fails, and a
    // parse exception falls back to the whole URL.
    val path = runCatching { Uri.parse(url).path ?: "" }.getOrDefault(url)
    val isApk = path.endsWith(".apk", ignoreCase = true)
    if (!isApk) return false

    // From Android 8 the app needs the per-app unknown-sources permission. Without it, this
    // package's settings page opens and true comes back with nothing downloaded, so the user has
    // to start the update again after granting it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val pm = context.packageManager
        if (!pm.canRequestPackageInstalls()) {
            val intent = Intent(
                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:${context.packageName}")
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        }
    }

    // downloadApk blocks on network and disk, so it runs on the IO dispatcher; null covers a
    // failed response, no body or an empty file.
    val apkFile = withContext(Dispatchers.IO) {
        downloadApk(context, url)
    } ?: return false

    // The authority must match the FileProvider declared for the app, and the cache updates/
    // folder must be among its paths, or getUriForFile throws.
    val contentUri = FileProvider.getUriForFile(
        context,
        "com.chophim.tv.fileprovider",
        apkFile
    )
    // The read grant lets the installer open the content URI; NEW_TASK allows starting from a
    // context that is not an Activity.
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(contentUri, "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(intent)
    return true
}

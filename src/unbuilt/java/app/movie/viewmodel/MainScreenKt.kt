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
import androidx.datastore.preferences.protobuf.k0_2
import com.chophim.tv.data.LibrarySummaryDto
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.TvAppUpdateResponse
import com.chophim.tv.data.TvLocalStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import library.LibraryScreen
import app.player.AppUpdateScreen
import screens.FilterScreen
import screens.FilterSelection
import screens.HomeScreen
import screens.LoginContent
import screens.MovieDetailScreen
import screens.MovieWatchScreen
import screens.PageRange
import screens.SearchScreen
import screens.TvListScreen
import v5.w_2

@JvmField
val defaultInstance = w_2()

@Composable
fun MainContent() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val localStore = remember { TvLocalStore(context.applicationContext) }
    val repository = remember { MovieRepository.get() }

    val backStack = remember { mutableStateListOf<Screen>(HomeScreen) }
    val isAtRoot = backStack.size <= 1

    val tokenValue by localStore.tokenFlow.collectAsState(initial = null)
    val autoSkipIntro by localStore.autoSkipIntroFlow.collectAsState(initial = false)

    var authState by remember { mutableStateOf<AuthState>(LoadingState) }
    var libraryState by remember { mutableStateOf(TvLibraryState()) }
    var libraryRefreshKey by remember { mutableIntStateOf(0) }
    // Overlay shown on top of every screen until startup is done
    var showSplash by remember { mutableStateOf(true) }
    var appUpdateInfo by remember { mutableStateOf<TvAppUpdateResponse?>(null) }
    var isInstallingUpdate by remember { mutableStateOf(false) }

    var searchQuery by rememberSaveable { mutableStateOf("") }
    var searchPageState by remember { mutableStateOf(PageRange()) }
    var filterDraft by remember { mutableStateOf(FilterSelection()) }
    var filterSelection by remember { mutableStateOf(FilterSelection()) }
    var filterPageRange by remember { mutableStateOf(PageRange()) }
    // Paging state of each catalog list, keyed by the list slug
    val catalogPageStates = remember { mutableStateMapOf<String, PageRange>() }

    BackHandler(enabled = !isAtRoot) {
        if (backStack.size > 1) {
            backStack.removeAt(backStack.lastIndex)
        }
    }

    DisposableEffect(localStore) {
        onDispose { }
    }

    LaunchedEffect(tokenValue, libraryRefreshKey) {
        if (tokenValue == null) {
            libraryState = TvLibraryState()
        }
    }

    LaunchedEffect(Unit) {
        showSplash = false
    }

    LaunchedEffect(Unit) {
        appUpdateInfo = repository.checkTvAppUpdate()
    }

    LaunchedEffect(backStack.lastOrNull()) { }

    Box(modifier = Modifier.fillMaxSize()) {
        val currentScreen = backStack.last()
        val isLoggedIn = authState is SignedInState
        val authUser = (authState as? SignedInState)?.user

        when (currentScreen) {
            HomeScreen -> HomeScreen(
                if (isLoggedIn) libraryState.history else emptyList(),
                isLoggedIn,
                authUser,
                { slug -> backStack.add(DetailScreen(slug)) },
                { slug -> backStack.add(DetailScreen(slug)) },
                {
                    searchQuery = ""
                    searchPageState = PageRange()
                    backStack.add(SearchScreen)
                },
                { backStack.add(FilterScreen) },
                { backStack.add(LibraryScreen) },
                { backStack.add(LoginScreen) },
                { backStack.add(AppUpdateScreen) },
                { slug, title ->
                    catalogPageStates.remove(slug)
                    backStack.add(CatalogScreen(slug, title))
                }
            )
            is DetailScreen -> MovieDetailScreen(
                currentScreen.slug,
                isLoggedIn,
                libraryState.savedSlugs,
                libraryState.collections,
                libraryState.progress,
                { trimBackStack(backStack) },
                { slug, episodeSlug, serverName ->
                    backStack.add(WatchScreen(slug, episodeSlug, serverName))
                },
                { backStack.add(LoginScreen) },
                { _, _ ->
                    if (authState !is SignedInState) {
                        backStack.add(LoginScreen)
                    } else {
                        libraryRefreshKey++
                    }
                },
                { _, _, _ ->
                    if (authState !is SignedInState) {
                        backStack.add(LoginScreen)
                    } else {
                        libraryRefreshKey++
                    }
                }
            )
            is WatchScreen -> {
                val historyItem = if (isLoggedIn) {
                    libraryState.history.firstOrNull { it.movieSlug == currentScreen.slug }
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
                    { },
                    { },
                    { },
                    { trimBackStack(backStack) }
                )
            }
            SearchScreen -> SearchScreen(
                searchQuery,
                { query ->
                    searchQuery = query
                    searchPageState = PageRange()
                },
                { trimBackStack(backStack) },
                { slug -> backStack.add(DetailScreen(slug)) },
                searchPageState,
                { searchPageState = it }
            )
            FilterScreen -> FilterScreen(
                filterDraft,
                filterSelection,
                { filterDraft = it },
                { selection ->
                    filterSelection = selection
                    filterPageRange = PageRange()
                },
                { trimBackStack(backStack) },
                { slug -> backStack.add(DetailScreen(slug)) },
                filterPageRange,
                { filterPageRange = it }
            )
            is CatalogScreen -> TvListScreen(
                currentScreen.slug,
                currentScreen.title,
                { trimBackStack(backStack) },
                { slug -> backStack.add(DetailScreen(slug)) },
                catalogPageStates[currentScreen.slug] ?: PageRange(),
                { catalogPageStates[currentScreen.slug] = it }
            )
            LibraryScreen -> {
                val summary = LibrarySummaryDto(
                    libraryState.history,
                    libraryState.favorites,
                    libraryState.savedSlugs.toList(),
                    libraryState.collections,
                    libraryState.progress
                )
                LibraryScreen(
                    isLoggedIn,
                    summary,
                    { trimBackStack(backStack) },
                    { slug -> backStack.add(DetailScreen(slug)) },
                    { slug -> backStack.add(DetailScreen(slug)) },
                    { backStack.add(LoginScreen) },
                    {
                        scope.launch { localStore.clearToken() }
                        libraryState = TvLibraryState()
                    }
                )
            }
            LoginScreen -> LoginContent(
                { trimBackStack(backStack) },
                { trimBackStack(backStack) },
                { token ->
                    scope.launch { localStore.saveToken(token) }
                    trimBackStack(backStack)
                },
                repository
            )
            AppUpdateScreen -> AppUpdateScreen(
                { trimBackStack(backStack) },
                { update ->
                    scope.launch {
                        isInstallingUpdate = true
                        installApkFromUrl(context, update.downloadUrl)
                        isInstallingUpdate = false
                    }
                },
                repository
            )
        }

        appUpdateInfo?.let { update ->
            k0_2.a(
                update,
                isInstallingUpdate,
                {
                    scope.launch {
                        isInstallingUpdate = true
                        installApkFromUrl(context, update.downloadUrl)
                        isInstallingUpdate = false
                    }
                },
                { appUpdateInfo = null }
            )
        }

        if (showSplash) {
            k0_2.d()
        }
    }
}

fun trimBackStack(backStack: SnapshotStateList<Screen>) {
    if (backStack.size > 1) backStack.removeAt(backStack.lastIndex)
}

suspend fun installApkFromUrl(context: Context, url: String?): Boolean {
    if (url.isNullOrBlank()) return false

    val path = runCatching { Uri.parse(url).path ?: "" }.getOrDefault(url)
    val isApk = path.endsWith(".apk", ignoreCase = true)
    if (!isApk) return false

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

    val apkFile = withContext(Dispatchers.IO) {
        downloadApk(context, url)
    } ?: return false

    val contentUri = FileProvider.getUriForFile(
        context,
        "com.chophim.tv.fileprovider",
        apkFile
    )
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(contentUri, "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(intent)
    return true
}

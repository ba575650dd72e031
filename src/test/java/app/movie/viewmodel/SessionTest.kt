/*
 * Drives session handling against the StandIn server: SessionLoader restoring a saved token, the
 * 401 hook and LogoutLauncher. signIn logs in for real and then sets the store, ApiClient and both
 * states by hand. After that, each step changes one condition, such as a failing or hanging getMe
 * or a server reset, and checks authState, libraryState and the stored token. reset clears the
 * server and the token before every test so the tests do not depend on each other.
 */
package app.movie.viewmodel

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.chophim.tv.StandIn
import com.chophim.tv.data.ApiClient
import com.chophim.tv.data.AuthUserDto
import com.chophim.tv.data.ChophimApi
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.TvLocalStore
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.IOException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Session restore at start, the 401 sign-out and the user's logout, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = TvLocalStore(context)
    /**
     * Lazy, so the shared repository is first used only after the test has started.
     */
    private val repository by lazy { MovieRepository.get() }
    /**
     * Plain Compose state stands in for the view model's state.
     */
    private val authState = mutableStateOf<AuthState>(LoadingState)
    private val libraryState = mutableStateOf(TvLibraryState())

    @Before
    fun reset() {
        StandIn.reset()
        runBlocking { store.clearToken() }
    }

    /** Logs in on the server and leaves the app as SessionRefreshAction would: token saved and set, signed in. */
    private suspend fun signIn(): String {
        val response = repository.loginWithPassword("demo@example.com", "demo123")
        store.saveToken(response.token)
        ApiClient.setAuthToken(response.token)
        authState.value = SignedInState(response.user)
        // A non-empty favoriteSlugs lets the later checks tell a cleared library from one that was
        // never filled.
        libraryState.value = TvLibraryState(favoriteSlugs = setOf("x"))
        return response.token
    }

    private fun savedToken() = runBlocking { store.tokenFlow.first() }

    @Test
    fun savedTokenRestoresTheSessionAndARefusedTokenIsCleared() = runBlocking {
        val token = signIn()
        // Puts the states back to their start-up values, so the restore has to fill them again
        // itself.
        authState.value = LoadingState
        libraryState.value = TvLibraryState()
        SessionLoader(repository, mutableStateOf(token), authState, libraryState).loadSession(store)
        assertEquals("u1", (authState.value as SignedInState).user.id)
        assertTrue(libraryState.value.favoriteSlugs.isNotEmpty())

        // A failure that is not a refusal, or a load cancelled mid-request, keeps the stored token.
        val failing = MovieRepository(object : ChophimApi by ApiClient.api {
            override suspend fun getMe(): AuthUserDto = throw IOException("Mất kết nối")
        })
        SessionLoader(failing, mutableStateOf(token), authState, libraryState).loadSession(store)
        // A network error leaves the user signed out for now while the saved token survives for
        // the next start.
        assertEquals(NotLoggedInState, authState.value)
        assertEquals(token, store.tokenFlow.first())
        val waiting = MovieRepository(object : ChophimApi by ApiClient.api {
            override suspend fun getMe(): AuthUserDto = awaitCancellation()
        })
        // yield lets the launched load start and suspend inside getMe; cancelAndJoin then cancels
        // it and waits for it to end.
        launch { SessionLoader(waiting, mutableStateOf(token), authState, libraryState).loadSession(store) }.apply { yield(); cancelAndJoin() }
        // A cancelled load changes neither state nor store: authState stays Loading and the token
        // stays saved.
        assertEquals(LoadingState, authState.value)
        assertEquals(token, store.tokenFlow.first())

        StandIn.reset() // the server forgets every token
        // The server now refuses the token, so the loader must sign out, empty the library and
        // delete the saved token.
        SessionLoader(repository, mutableStateOf(token), authState, libraryState).loadSession(store)
        assertEquals(NotLoggedInState, authState.value)
        assertEquals(TvLibraryState(), libraryState.value)
        assertNull(store.tokenFlow.first())
    }

    @Test
    fun unauthorizedAndLogoutSignOut() {
        runBlocking {
            signIn()
            // Installs LogoutLauncher as ApiClient's 401 hook.
            ApiClient.onUnauthorized = { LogoutLauncher(this, store, context, authState, libraryState).invoke() }
            StandIn.reset()
            assertTrue(runCatching { repository.getLibrary() }.isFailure) // a 401
            // Runs the work queued on the main looper so the hook's logout finishes before the
            // block returns.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(NotLoggedInState, authState.value)
        assertEquals(TvLibraryState(), libraryState.value)
        assertNull(savedToken())
        // Disposing UnauthorizedClearer must remove the 401 hook.
        UnauthorizedClearer().dispose()
        assertNull(ApiClient.onUnauthorized)

        runBlocking {
            signIn()
            // An explicit logout must leave the same signed-out state as the 401 path.
            LogoutLauncher(this, context, store, authState, libraryState).invoke()
        }
        assertEquals(NotLoggedInState, authState.value)
        assertEquals(TvLibraryState(), libraryState.value)
        assertNull(savedToken())
        // The last two analytics events must be setUserId, carrying no id, followed by logout.
        val events = FirebaseAnalytics.getInstance(context).events.takeLast(2)
        assertEquals(listOf("setUserId", "logout"), events.map { it.name })
        assertNull(events[0].params.getString("id"))
    }
}

/*
 * Runs one login attempt for the selected mode, clears the loading flag, then passes a successful
 * response to performLogin or records the failure in the error and result states.
 */
package app.player

import androidx.compose.runtime.MutableState
import com.chophim.tv.data.AuthResponse
import com.chophim.tv.data.MovieRepository

internal suspend fun LoginCoroutine(
    repository: MovieRepository,
    loginMode: MutableState<AuthMode>,
    username: MutableState<String>,
    password: MutableState<String>,
    loginCode: MutableState<String>,
    loading: MutableState<Boolean>,
    sessionStore: (AuthResponse) -> Unit,
    errorMessage: MutableState<String?>,
    authResult: MutableState<AuthResponse?>,
) {
    runCatching {
        when (loginMode.value) {
            // The username is trimmed but the password is sent exactly as typed.
            AuthMode.Credentials -> repository.login(username.value.trim(), password.value)
            AuthMode.Code -> repository.claimLoginCode(loginCode.value.trim())
        }
    }.also {
        // Loading is cleared before either branch runs, so it resets on success and failure alike.
        loading.value = false
        it.getOrNull()?.also { response ->
            performLogin(sessionStore, errorMessage, authResult, loading, loginMode, response)
        } ?: run {
            it.exceptionOrNull()?.let { e ->
                authResult.value = null
                // A null or blank exception message falls back to the fixed connection-error text.
                errorMessage.value = e.message.orEmpty().takeIf { msg -> msg.isNotBlank() } ?: "Không kết nối được máy chủ."
            }
        }
    }
}

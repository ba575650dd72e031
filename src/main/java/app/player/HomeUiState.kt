/*
 * Home screen states: loading, a loaded TvHomeResponse, or an error message.
 */
package app.player

import com.chophim.tv.data.TvHomeResponse

sealed interface HomeUiState {
    data object Loading : HomeUiState
    data class Loaded(val response: TvHomeResponse) : HomeUiState
    data class Error(val message: String) : HomeUiState
}

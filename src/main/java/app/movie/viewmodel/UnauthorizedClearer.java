/*
 * Compose dispose hook that clears ApiClient's unauthorized callback by setting it to null when
 * the effect is disposed.
 */
package app.movie.viewmodel;

import com.chophim.tv.data.ApiClient;

import androidx.compose.runtime.DisposableEffectResult;

public final class UnauthorizedClearer implements DisposableEffectResult {
    @Override
    public final void dispose() {
        ApiClient.INSTANCE.setOnUnauthorized(null);
    }
}

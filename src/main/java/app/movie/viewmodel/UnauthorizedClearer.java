package app.movie.viewmodel;

import com.chophim.tv.data.ApiClient;

import R.x_2;

/**
 * Sets ApiClient's unauthorized callback to null so no handler stays attached.
 */
public final class UnauthorizedClearer implements x_2 {
    @Override
    public final void a() {
        ApiClient.INSTANCE.setOnUnauthorized(null);
    }
}

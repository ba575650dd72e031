/*
 * State holding a loaded movie detail response, with value semantics. equals returns true for the
 * same object, or for another MovieDetailLoaded whose detail passes the d5.k_2.a check; hashCode
 * is the detail's hash, and toString prints Loaded(detail=...).
 */
package app.player;

import com.chophim.tv.data.MovieDetailResponse;

public final class MovieDetailLoaded implements MovieDetailState {
    public final MovieDetailResponse detail;

    public MovieDetailLoaded(MovieDetailResponse movieDetailResponse) {
        d5.k_2.e(movieDetailResponse, "detail");
        this.detail = movieDetailResponse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieDetailLoaded)) {
            return false;
        }
        MovieDetailLoaded movieDetailLoaded = (MovieDetailLoaded) obj;
        if (!d5.k_2.a(this.detail, movieDetailLoaded.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.detail.hashCode();
    }

    @Override
    public final String toString() {
        return "Loaded(detail=" + this.detail + ")";
    }
}

/*
 * Runs one of two actions for a movie when b() runs. With useToggle set, it reports the movie slug
 * and the inverse of isWatched to onToggle; otherwise it defers to fallbackAction.
 */
package app.player;

import com.chophim.tv.data.MovieDto;

public final class MovieActionHandler implements c5.a_2 {

    public final boolean useToggle;
    public final c5.e_2 onToggle;

    public final MovieDto movie;

    public final boolean isWatched;

    public final c5.a_2 fallbackAction;

    public MovieActionHandler(boolean useToggle, c5.e_2 onToggle, MovieDto movie, boolean isWatched, c5.a_2 fallbackAction) {
        this.useToggle = useToggle;
        this.onToggle = onToggle;
        this.movie = movie;
        this.isWatched = isWatched;
        this.fallbackAction = fallbackAction;
    }

    @Override
    public final java.lang.Object b() {
        if (useToggle) {
            java.lang.String slug = movie.getSlug();
            // All inputs are fixed at construction, so with isWatched true every call sends false;
            // sending a different value needs a new handler.
            java.lang.Boolean toggled = !isWatched;
            onToggle.invoke(slug, toggled);
        } else {
            fallbackAction.b();
        }
        return Q4.o_2.a;
    }
}

/*
 * Emits the movie info section for one list item, building three actions and keeping each in the
 * composer's slots until one of its inputs changes. playAction is a BoundAction over content and
 * movie, toggleAction is a MovieActionHandler, and visibilityAction is a VisibilityFlagSetter. All
 * three are handed, together with onPlay, to MovieDetailKt.MovieInfoSection.
 */
package app.player;

import app.dispatch.BoundAction;
import com.chophim.tv.data.MovieDto;

public final class SearchItem implements c5.f {

    public final MovieDto movie;

    public final boolean isTv;

    public final boolean isFavorite;
    public final c5.a_2 onPlay;
    public final c5.f content;

    public final boolean showTrailer;
    public final c5.e_2 onSelect;
    public final c5.a_2 onBack;

    public final R.Y_2 selectedState;

    public SearchItem(MovieDto movie, boolean isTv, boolean isFavorite, c5.a_2 onPlay, c5.f content, boolean showTrailer, c5.e_2 onSelect, c5.a_2 onBack, R.Y_2 selectedState) {
        this.movie = movie;
        this.isTv = isTv;
        this.isFavorite = isFavorite;
        this.onPlay = onPlay;
        this.content = content;
        this.showTrailer = showTrailer;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.selectedState = selectedState;
    }

    @Override
    public final java.lang.Object d(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3) {
        z.b_2 itemScope = (z.b_2) obj;
        R.F_2 composer = (R.F_2) obj2;
        int changed = ((java.lang.Number) obj3).intValue();
        d5.k_2.e(itemScope, "$this$item");
        // The body is skipped with W() only when changed & 17 is 16 and composer.F() is true.
        if ((changed & 17) != 16 || !composer.F()) {
            composer.b0(1119844925);
            // The checks are joined with | rather than ||, so every f, g and h call runs even
            // after one returns true.
            boolean playInputsChanged = composer.f(content) | composer.h(movie);
            java.lang.Object playSlot = composer.Q();
            R.c_2 empty = R.j_2.a;
            if (playInputsChanged || playSlot == empty) {
                playSlot = new BoundAction(7, content, movie);
                composer.m0(playSlot);
            }
            c5.a_2 playAction = (c5.a_2) playSlot;
            composer.p(false);
            composer.b0(1119847369);
            // showTrailer decides both remaining actions. When it is true, the toggle sends the
            // slug and the inverse of isFavorite to onSelect, and the visibility action sets
            // selectedState to true. When it is false, both fall back to onBack.
            boolean toggleInputsChanged = composer.g(showTrailer) | composer.f(onSelect) | composer.h(movie) | composer.g(isFavorite) | composer.f(onBack);
            java.lang.Object toggleSlot = composer.Q();
            if (toggleInputsChanged || toggleSlot == empty) {
                MovieActionHandler handler = new MovieActionHandler(showTrailer, onSelect, movie, isFavorite, onBack);
                composer.m0(handler);
                toggleSlot = handler;
            }
            c5.a_2 toggleAction = (c5.a_2) toggleSlot;
            composer.p(false);
            composer.b0(1119856149);
            boolean visibilityInputsChanged = composer.g(showTrailer) | composer.f(selectedState) | composer.f(onBack);
            java.lang.Object visibilitySlot = composer.Q();
            if (visibilityInputsChanged || visibilitySlot == empty) {
                visibilitySlot = new VisibilityFlagSetter(showTrailer, onBack, selectedState);
                composer.m0(visibilitySlot);
            }
            c5.a_2 visibilityAction = (c5.a_2) visibilitySlot;
            composer.p(false);
            // onPlay goes in directly; it is not kept in a slot like the three actions built
            // above.
            MovieDetailKt.MovieInfoSection(movie, isTv, isFavorite, onPlay, playAction, toggleAction, visibilityAction, composer, 0);
        } else {
            composer.W();
        }
        return Q4.o_2.a;
    }
}

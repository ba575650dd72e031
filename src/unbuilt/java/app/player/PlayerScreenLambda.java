/*
 * Makes one HomeComposables.MovieCard call for the stored movie with every stored flag, modifier
 * and callback, using the composer from invoke. The last argument is the constant 1572865 sent
 * through R.p_2.G.
 */
package app.player;

import com.chophim.tv.data.MovieDto;

public final class PlayerScreenLambda implements c5.e_2 {
    public final n0.x_2 modifier;
    public final MovieDto movie;
    public final c5.a_2 onClick;
    public final c5.a_2 onInfo;
    public final c5.a_2 onLongClick;
    public final c5.a_2 onPlay;
    public final c5.c_2 onFocus;
    public final boolean selected;
    public final boolean showBadge;
    public final boolean showProgress;

    /**
     * Selected, showProgress and showBadge are all booleans, and invoke passes them to the second,
     * fourth and fifth slots. Swapping two of them at a call site compiles but changes the card.
     */
    public PlayerScreenLambda(MovieDto movie, boolean selected, n0.x_2 modifier, boolean showProgress, boolean showBadge, c5.c_2 onFocus, c5.a_2 onClick, c5.a_2 onLongClick, c5.a_2 onPlay, c5.a_2 onInfo, int changed) {
        super();
        this.movie = movie;
        this.selected = selected;
        this.modifier = modifier;
        this.showProgress = showProgress;
        this.showBadge = showBadge;
        this.onFocus = onFocus;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onPlay = onPlay;
        this.onInfo = onInfo;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        R.F_2 $composer = (R.F_2) p1;
        ((Number) p2).intValue();
        int v0 = R.p_2.G(1572865);
        HomeComposables.MovieCard(this.movie, this.selected, this.modifier, this.showProgress, this.showBadge, this.onFocus, this.onClick, this.onLongClick, this.onPlay, this.onInfo, $composer, v0);
        return Q4.o_2.a;
    }
}

/*
 * Captures every argument of one HomeComposables.HomeScreen call and makes that call, in
 * constructor order, with the composer passed to invoke. The trailing argument is the constant
 * 920125441 sent through R.p_2.G, so it is the same on every call. Sections, loading and user are
 * whatever the constructor received.
 */
package app.player;

import com.chophim.tv.data.AuthUserDto;
import com.chophim.tv.data.MovieRepository;

import java.util.List;

public final class PlayerOverlayLambda implements c5.e_2 {
    public final List sections;
    public final c5.e_2 header;
    public final boolean loading;
    public final MovieRepository repository;
    public final AuthUserDto user;
    public final c5.a_2 onMovieClick;
    public final c5.a_2 onMovieFocus;
    public final c5.a_2 onSectionMore;
    public final c5.a_2 onRetry;
    public final c5.a_2 onLogin;
    public final c5.c_2 onSearch;
    public final c5.c_2 onProfile;

    /**
     * Parameters arrive in the order HomeScreen takes them, so a new HomeScreen parameter needs a
     * matching field, constructor argument and position in invoke. Callbacks of the same type can
     * be swapped here without a compile error.
     */
    public PlayerOverlayLambda(List sections, boolean loading, AuthUserDto user, c5.c_2 onSearch, c5.c_2 onProfile, c5.a_2 onMovieClick, c5.a_2 onMovieFocus, c5.a_2 onSectionMore, c5.a_2 onRetry, c5.a_2 onLogin, c5.e_2 header, MovieRepository repository, int changed) {
        super();
        this.sections = sections;
        this.loading = loading;
        this.user = user;
        this.onSearch = onSearch;
        this.onProfile = onProfile;
        this.onMovieClick = onMovieClick;
        this.onMovieFocus = onMovieFocus;
        this.onSectionMore = onSectionMore;
        this.onRetry = onRetry;
        this.onLogin = onLogin;
        this.header = header;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        R.F_2 $composer = (R.F_2) p1;
        ((Number)p2).intValue();
        HomeComposables.HomeScreen(this.sections, this.loading, this.user, this.onSearch, this.onProfile, this.onMovieClick, this.onMovieFocus, this.onSectionMore, this.onRetry, this.onLogin, this.header, this.repository, $composer, R.p_2.G(920125441));
        return Q4.o_2.a;
    }

}

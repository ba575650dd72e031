/*
 * Stores the arguments of one MovieFilterKt.FilterScreen call and makes that call with the
 * composer given to invoke. The two selections, the callbacks, range and repository are passed on
 * as stored. The last argument is the constant 12610945 sent through R.p_2.G, so it is the same on
 * every call.
 */
package app.player;

import com.chophim.tv.data.MovieRepository;

public final class PlayerLambda implements c5.e_2 {
    public final TvFilterSelection pendingSelection;
    public final TvFilterSelection selection;
    public final MovieRepository repository;
    public final c5.c_2 onLoadMore;
    public final c5.c_2 onSearch;
    public final TvGridScrollState range;
    public final c5.a_2 onReset;
    public final c5.c_2 onBack;
    public final c5.c_2 onApply;

    /**
     * Both selections share one type, so passing them in swapped order compiles but mixes them up;
     * FilterScreen receives them in this order.
     */
    public PlayerLambda(TvFilterSelection selection, TvFilterSelection pendingSelection, c5.c_2 onBack, c5.c_2 onApply, c5.a_2 onReset, c5.c_2 onSearch, TvGridScrollState range, c5.c_2 onLoadMore, MovieRepository repository, int changed) {
        super();
        this.selection = selection;
        this.pendingSelection = pendingSelection;
        this.onBack = onBack;
        this.onApply = onApply;
        this.onReset = onReset;
        this.onSearch = onSearch;
        this.range = range;
        this.onLoadMore = onLoadMore;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        R.F_2 $composer = (R.F_2) p1;
        ((Number) p2).intValue();
        MovieFilterKt.FilterScreen(this.selection, this.pendingSelection, this.onBack, this.onApply, this.onReset, this.onSearch, this.range, this.onLoadMore, this.repository, $composer, R.p_2.G(12610945));
        return Q4.o_2.a;
    }

}

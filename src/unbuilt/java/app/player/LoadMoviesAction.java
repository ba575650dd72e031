package app.player;

import app.tv.text.TvCoroutineAction;

import com.chophim.tv.data.MovieRepository;

import java.util.List;

public final class LoadMoviesAction implements c5.a_2 {
    public final m5.u scope;
    public final R.Y_2 pageState;
    public final R.Y_2 errorState;
    public final R.Y_2 loadingState;
    public final Object source;
    public final int kind;

    /**
     * Kind 0 stores the item list in source and calls loadMoreIfNearEnd. Kind 1 stores a
     * repository and launches TvCoroutineAction.
     */
    public LoadMoviesAction(List items, m5.u scope, R.Y_2 pageState, R.Y_2 loadingState, R.Y_2 errorState) {
        super();
        this.kind = 0;
        this.source = items;
        this.scope = scope;
        this.pageState = pageState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    public LoadMoviesAction(m5.u scope, R.Y_2 pageState, R.Y_2 loadingState, MovieRepository repository, R.Y_2 errorState) {
        super();
        this.kind = 1;
        this.scope = scope;
        this.pageState = pageState;
        this.loadingState = loadingState;
        this.source = repository;
        this.errorState = errorState;
    }

    @Override
    public final Object b() {
        // source is cast according to kind, which only the constructors set, so the two never
        // disagree.
        switch(this.kind) {
            case 0: {
                // The result of R4.n_2.H on the list is passed as the last argument to
                // loadMoreIfNearEnd.
                int v0 = R4.n_2.H(((List)this.source));
                TvListUiKt.loadMoreIfNearEnd(((List)this.source), this.scope, this.pageState, this.loadingState, this.errorState, v0);
                break;
            }
            default: {
                m5.w_2.s(this.scope, null, new TvCoroutineAction(this.pageState, this.loadingState, ((MovieRepository)this.source), this.errorState, null, 6), 3);
                break;
            }
        }
        return Q4.o_2.a;
    }

}

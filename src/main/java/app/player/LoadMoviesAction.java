package app.player;

import app.tv.text.TvCoroutineAction;

import com.chophim.tv.data.MovieRepository;

import java.util.List;

public final class LoadMoviesAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState pageState;
    public final androidx.compose.runtime.MutableState errorState;
    public final androidx.compose.runtime.MutableState loadingState;
    public final Object source;
    public final int kind;

    /**
     * Kind 0 stores the item list in source and calls loadMoreIfNearEnd. Kind 1 stores a
     * repository and launches TvCoroutineAction.
     */
    public LoadMoviesAction(List items, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState pageState, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState errorState) {
        super();
        this.kind = 0;
        this.source = items;
        this.scope = scope;
        this.pageState = pageState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    public LoadMoviesAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState pageState, androidx.compose.runtime.MutableState loadingState, MovieRepository repository, androidx.compose.runtime.MutableState errorState) {
        super();
        this.kind = 1;
        this.scope = scope;
        this.pageState = pageState;
        this.loadingState = loadingState;
        this.source = repository;
        this.errorState = errorState;
    }

    @Override
    public final kotlin.Unit invoke() {
        // source is cast according to kind, which only the constructors set, so the two never
        // disagree.
        switch(this.kind) {
            case 0: {
                // The last index of the list is passed as the last argument to
                // loadMoreIfNearEnd.
                int v0 = kotlin.collections.CollectionsKt.getLastIndex(((List)this.source));
                TvListUiKt.loadMoreIfNearEnd(((List)this.source), this.scope, this.pageState, this.loadingState, this.errorState, v0);
                break;
            }
            default: {
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new TvCoroutineAction(6, null, this.pageState, this.loadingState, this.source, this.errorState));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}

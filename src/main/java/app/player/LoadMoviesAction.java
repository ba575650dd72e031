/*
 * A no-argument callback that runs one of two load actions, chosen by the constructor used and
 * recorded in kind. The list constructor sets kind 0, and invoke then calls
 * TvListUiKt.loadMoreIfNearEnd with the list, the scope and the three states. The repository
 * constructor sets kind 1, and invoke launches a TvCoroutineAction in the scope instead. The three
 * MutableState fields and source hold different values in each mode, so each field name carries
 * both roles.
 */
package app.player;

import app.tv.text.TvCoroutineAction;

import com.chophim.tv.data.MovieRepository;

import java.util.List;

public final class LoadMoviesAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState hasMoreOrLoading;
    public final androidx.compose.runtime.MutableState loadMoreOrUpdate;
    public final androidx.compose.runtime.MutableState loadingMoreOrMessage;
    public final Object source;
    /**
     * 0 for the list mode and 1 for the repository mode; it is set once in the constructor, so
     * invoke always takes the same branch for a given instance.
     */
    public final int kind;

    public LoadMoviesAction(List items, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState hasMore, androidx.compose.runtime.MutableState isLoadingMore, androidx.compose.runtime.MutableState onLoadMore) {
        this.kind = 0;
        this.source = items;
        this.scope = scope;
        this.hasMoreOrLoading = hasMore;
        this.loadingMoreOrMessage = isLoadingMore;
        this.loadMoreOrUpdate = onLoadMore;
    }

    public LoadMoviesAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState loading, androidx.compose.runtime.MutableState message, MovieRepository repository, androidx.compose.runtime.MutableState update) {
        this.kind = 1;
        this.scope = scope;
        this.hasMoreOrLoading = loading;
        this.loadingMoreOrMessage = message;
        this.source = repository;
        this.loadMoreOrUpdate = update;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch(this.kind) {
            case 0: {
                // The last index of the list is passed as the last argument to
                // loadMoreIfNearEnd.
                int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(((List)this.source));
                TvListUiKt.loadMoreIfNearEnd(((List)this.source), this.scope, this.hasMoreOrLoading, this.loadingMoreOrMessage, this.loadMoreOrUpdate, lastIndex);
                break;
            }
            default: {
                // Any kind other than 0 lands here. Launch with DEFAULT start schedules the
                // coroutine right away and returns without waiting, so invoke returns before the
                // load finishes.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new TvCoroutineAction(6, null, this.hasMoreOrLoading, this.loadingMoreOrMessage, this.source, this.loadMoreOrUpdate));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}

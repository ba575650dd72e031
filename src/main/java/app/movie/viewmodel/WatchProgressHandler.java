package app.movie.viewmodel;

import androidx.compose.runtime.MutableState;

import com.chophim.tv.data.MovieRepository;
import com.chophim.tv.data.TvLocalStore;
import com.chophim.tv.data.WatchHistoryItemDto;

import app.tv.text.TvCoroutineAction;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 takes a WatchHistoryItemDto and any other kind takes a String. Both launch
 * TvCoroutineAction, and only for a signed-in user.
 */
public final class WatchProgressHandler extends FunctionReferenceImpl implements Function1 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState authState;
    public final TvLocalStore store;
    public final MutableState progressState;
    public final MovieRepository repository;

    public WatchProgressHandler(CoroutineScope coroutineScope, MutableState componentHandle, TvLocalStore tvLocalStore, MutableState componentHandle2, MovieRepository movieRepository, int i) {
        super(1, Intrinsics.Kotlin.class, i == 1 ? "removeWatchProgress" : "saveWatchProgress", i == 1 ? "ChophimTvApp$removeWatchProgress(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Lcom/chophim/tv/data/TvLocalStore;Landroidx/compose/runtime/MutableState;Lcom/chophim/tv/data/MovieRepository;Ljava/lang/String;)V" : "ChophimTvApp$saveWatchProgress(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Lcom/chophim/tv/data/TvLocalStore;Landroidx/compose/runtime/MutableState;Lcom/chophim/tv/data/MovieRepository;Lcom/chophim/tv/data/WatchHistoryItemDto;)V", 0);
        this.kind = i;
        this.scope = coroutineScope;
        this.authState = componentHandle;
        this.store = tvLocalStore;
        this.progressState = componentHandle2;
        this.repository = movieRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                WatchHistoryItemDto watchHistoryItemDto = (WatchHistoryItemDto) obj;
                // A signed-out call is dropped silently, with nothing stored locally or queued for
                // later.
                if (((AuthState) this.authState.getValue()) instanceof SignedInState) {
                    // The leading TvCoroutineAction argument differs per branch, 3 with the DTO
                    // and 2 with the String. Keep each one paired with its argument type.
                    BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new TvCoroutineAction(3, null, this.progressState, this.store, watchHistoryItemDto, this.repository));
                }
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                if (((AuthState) this.authState.getValue()) instanceof SignedInState) {
                    BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new TvCoroutineAction(2, null, this.progressState, this.store, str, this.repository));
                }
                return Unit.INSTANCE;
        }
    }
}

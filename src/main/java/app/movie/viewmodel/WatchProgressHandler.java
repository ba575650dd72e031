/*
 * Function reference of arity 1 that saves or removes a watch-history entry, depending on kind.
 * Kind 0 takes a WatchHistoryItemDto, and every other kind takes a movie slug String. Both paths
 * do nothing unless authState holds a SignedInState. Otherwise they launch a TvCoroutineAction in
 * the captured scope carrying libraryState, store, the argument and repository. Unit comes back at
 * once, before the launched work runs.
 */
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

public final class WatchProgressHandler extends FunctionReferenceImpl implements Function1 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState authState;
    public final TvLocalStore store;
    public final MutableState libraryState;
    public final MovieRepository repository;

    public WatchProgressHandler(CoroutineScope coroutineScope, MutableState authState, TvLocalStore tvLocalStore, MutableState libraryState, MovieRepository movieRepository, int kind) {
        // The reported name and signature depend on kind: 1 gives removeWatchProgress with a
        // String parameter, and anything else gives saveWatchProgress with a WatchHistoryItemDto.
        super(1, Intrinsics.Kotlin.class, kind == 1 ? "removeWatchProgress" : "saveWatchProgress", kind == 1 ? "ChophimTvApp$removeWatchProgress(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Lcom/chophim/tv/data/TvLocalStore;Landroidx/compose/runtime/MutableState;Lcom/chophim/tv/data/MovieRepository;Ljava/lang/String;)V" : "ChophimTvApp$saveWatchProgress(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Lcom/chophim/tv/data/TvLocalStore;Landroidx/compose/runtime/MutableState;Lcom/chophim/tv/data/MovieRepository;Lcom/chophim/tv/data/WatchHistoryItemDto;)V", 0);
        this.kind = kind;
        this.scope = coroutineScope;
        this.authState = authState;
        this.store = tvLocalStore;
        this.libraryState = libraryState;
        this.repository = movieRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 is the only value read as a DTO. Every other kind casts the argument to String,
        // so the argument type must match the kind or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                WatchHistoryItemDto watchHistoryItemDto = (WatchHistoryItemDto) obj;
                // Sign-in is checked once, at call time. A signed-out caller gets no job and no
                // error.
                if (this.authState.getValue() instanceof SignedInState) {
                    // The leading TvCoroutineAction argument differs per branch, 3 with the DTO
                    // and 2 with the String. Keep each one paired with its argument type.
                    BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new TvCoroutineAction(3, null, this.libraryState, this.store, watchHistoryItemDto, this.repository));
                }
                return Unit.INSTANCE;
            default:
                String movieSlug = (String) obj;
                if (this.authState.getValue() instanceof SignedInState) {
                    // The returned Job is dropped in both branches, so the caller cannot cancel or
                    // await the work.
                    BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new TvCoroutineAction(2, null, this.libraryState, this.store, movieSlug, this.repository));
                }
                return Unit.INSTANCE;
        }
    }
}

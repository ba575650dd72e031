/*
 * Function reference of arity 1 that takes a Boolean and launches an AutoSkipIntroJob in the
 * captured scope, with the captured store and that flag, then returns at once without waiting for
 * the job.
 */
package app.movie.viewmodel;

import com.chophim.tv.data.TvLocalStore;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AutoSkipIntroSetter extends FunctionReferenceImpl implements Function1 {
    public final CoroutineScope scope;
    public final TvLocalStore store;

    public AutoSkipIntroSetter(CoroutineScope coroutineScope, TvLocalStore tvLocalStore) {
        super(1, Intrinsics.Kotlin.class, "setAutoSkipIntro", "ChophimTvApp$setAutoSkipIntro(Lkotlinx/coroutines/CoroutineScope;Lcom/chophim/tv/data/TvLocalStore;Z)V", 0);
        this.scope = coroutineScope;
        this.store = tvLocalStore;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws if the argument is null or is not a Boolean.
        boolean enabled = ((Boolean) obj).booleanValue();
        // EmptyCoroutineContext adds nothing to the scope's own context, and DEFAULT schedules the
        // job right away. The returned Job is dropped, so the caller can neither cancel nor await
        // it.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AutoSkipIntroJob(this.store, enabled));
        return Unit.INSTANCE;
    }
}

package app.movie.viewmodel;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import m5.w_2;

import R.Y_2;

import com.chophim.tv.data.TvLocalStore;

/**
 * Launches a LogoutCoroutine in the given scope and returns at once, without waiting for it to
 * finish.
 */
public final class StartupLauncher implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final TvLocalStore store;
    public final Context context;
    public final Y_2 first;
    public final Y_2 second;

    /**
     * The two constructors differ only in parameter order. Kind 0 or 1 records which order was
     * used, and invoke calls the LogoutCoroutine constructor that takes that same order.
     */
    public StartupLauncher(CoroutineScope coroutineScope, Context context, TvLocalStore tvLocalStore, Y_2 componentHandle, Y_2 componentHandle2) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.context = context;
        this.store = tvLocalStore;
        this.first = componentHandle;
        this.second = componentHandle2;
    }

    public StartupLauncher(CoroutineScope coroutineScope, TvLocalStore tvLocalStore, Context context, Y_2 componentHandle, Y_2 componentHandle2) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.store = tvLocalStore;
        this.context = context;
        this.first = componentHandle;
        this.second = componentHandle2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                TvLocalStore tvLocalStore = this.store;
                CoroutineScope coroutineScope = this.scope;
                // There is no guard here, so invoking twice launches two coroutines.
                w_2.s(coroutineScope, null, new LogoutCoroutine(context, tvLocalStore, coroutineScope, this.first, this.second, null), 3);
                break;
            default:
                TvLocalStore tvLocalStore2 = this.store;
                CoroutineScope coroutineScope2 = this.scope;
                Context context2 = this.context;
                w_2.s(coroutineScope2, null, new LogoutCoroutine(tvLocalStore2, coroutineScope2, context2, this.first, this.second, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}

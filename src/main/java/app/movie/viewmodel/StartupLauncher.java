package app.movie.viewmodel;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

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
    public final MutableState first;
    public final MutableState second;

    /**
     * The two constructors differ only in parameter order. Kind 0 or 1 records which order was
     * used: kind 0 (the user's logout) starts LogoutCoroutine kind 1, kind 1 (a 401) kind 0.
     */
    public StartupLauncher(CoroutineScope coroutineScope, Context context, TvLocalStore tvLocalStore, MutableState componentHandle, MutableState componentHandle2) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.context = context;
        this.store = tvLocalStore;
        this.first = componentHandle;
        this.second = componentHandle2;
    }

    public StartupLauncher(CoroutineScope coroutineScope, TvLocalStore tvLocalStore, Context context, MutableState componentHandle, MutableState componentHandle2) {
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
                new LogoutCoroutine(1, context, tvLocalStore, coroutineScope, this.first, this.second).start();
                break;
            default:
                TvLocalStore tvLocalStore2 = this.store;
                CoroutineScope coroutineScope2 = this.scope;
                Context context2 = this.context;
                new LogoutCoroutine(0, context2, tvLocalStore2, coroutineScope2, this.first, this.second).start();
                break;
        }
        return Unit.INSTANCE;
    }
}

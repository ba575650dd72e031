/*
 * Zero-argument callback that starts a LogoutCoroutine with the captured context, store, scope,
 * authState and libraryState, and returns without waiting. The kind field is fixed by the
 * constructor used, and it only decides the first number passed to LogoutCoroutine.
 */
package app.movie.viewmodel;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import com.chophim.tv.data.TvLocalStore;

public final class LogoutLauncher implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final TvLocalStore store;
    public final Context context;
    public final MutableState authState;
    public final MutableState libraryState;

    /**
     * The two constructors differ only in parameter order. Kind 0 or 1 records which order was
     * used: kind 0 (the user's logout) starts LogoutCoroutine kind 1, kind 1 (a 401) kind 0.
     */
    public LogoutLauncher(CoroutineScope coroutineScope, Context context, TvLocalStore tvLocalStore, MutableState authState, MutableState libraryState) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.context = context;
        this.store = tvLocalStore;
        this.authState = authState;
        this.libraryState = libraryState;
    }

    public LogoutLauncher(CoroutineScope coroutineScope, TvLocalStore tvLocalStore, Context context, MutableState authState, MutableState libraryState) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.store = tvLocalStore;
        this.context = context;
        this.authState = authState;
        this.libraryState = libraryState;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 maps to LogoutCoroutine 1. The default branch handles every other kind, and
        // the constructors only ever set 1.
        switch (this.kind) {
            case 0:
                // start is called on the new object, and invoke returns Unit straight after.
                new LogoutCoroutine(1, this.context, this.store, this.scope, this.authState, this.libraryState).start();
                break;
            default:
                new LogoutCoroutine(0, this.context, this.store, this.scope, this.authState, this.libraryState).start();
                break;
        }
        return Unit.INSTANCE;
    }
}

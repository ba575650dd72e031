/*
 * Function reference of arity 1 that starts an update from a string. It reads the Boolean held in
 * updateState. Only when that value is false does it pass the scope, null, a new
 * SuspendTaskContinuation built from context, the string and updateState, and 3 to w_2.s. These
 * are the same steps as kind 0 of ActionRunner.
 */
package app.movie.viewmodel;

import R.M0_2;
import R.Y_2;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import m5.w_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateStarter extends FunctionReferenceImpl implements Function1 {
    public final CoroutineScope scope;
    public final Y_2 updateState;
    public final Context context;

    public UpdateStarter(CoroutineScope coroutineScope, Y_2 componentHandle, Context context) {
        super(1, Intrinsics.Kotlin.class, "startUpdate", "ChophimTvApp$startUpdate(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroid/content/Context;Ljava/lang/String;)V", 0);
        this.scope = coroutineScope;
        this.updateState = componentHandle;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        M0_2 observableState = this.updateState;
        // When the value is already true, the call does nothing and reports nothing. A null value
        // would throw on unboxing.
        if (!((Boolean) observableState.getValue()).booleanValue()) {
            w_2.s(this.scope, null, new SuspendTaskContinuation(this.context, str, observableState, null, 0), 3);
        }
        return Unit.INSTANCE;
    }
}

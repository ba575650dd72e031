/*
 * Zero-argument action whose kind picks one of four unrelated jobs over four untyped fields. Kind
 * 0 launches a SuspendTaskContinuation for the update URL of a TvAppUpdateResponse. Kind 1 passes
 * a TvFilterSelection to a callback, sets a Y_2 to true and calls k with j() + 1 on an e0_2. Kind
 * 2 clears state and calls two methods on the player. Any other kind rewrites a p.y_2 when its
 * Float pair differs. Each branch casts the fields to its own types, so the constructor arguments
 * must match the kind.
 */
package app.movie.viewmodel;

import app.player.TvFilterSelection;

import R.M0_2;
import R.Y_2;
import R.e0_2;

import android.content.Context;

import androidx.datastore.preferences.protobuf.k0_2;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import m5.w_2;

import W1.C_2;

import com.chophim.tv.data.TvAppUpdateResponse;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;

    /**
     * The second parameter goes into third and the third into second. A caller must pass values in
     * the order the chosen branch reads them from those fields.
     */
    public ActionRunner(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.third = obj2;
        this.second = obj3;
        this.fourth = obj4;
    }

    /**
     * Kind 2 layout: the e0_2 lands in first, the player in fourth, and the first Y_2 parameter in
     * second, ahead of the other Y_2 in third.
     */
    public ActionRunner(Y_2 state, Y_2 state2, e0_2 intState, ExoPlayer exoPlayer) {
        this.kind = 2;
        this.first = intState;
        this.second = state;
        this.third = state2;
        this.fourth = exoPlayer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TvAppUpdateResponse tvAppUpdateResponse = (TvAppUpdateResponse) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.third;
                M0_2 observableState = (Y_2) this.second;
                Context context = (Context) this.fourth;
                // The URL is read before the check but only used when a launch happens.
                String updateUrl = tvAppUpdateResponse.getUpdateUrl();
                // Only start the update when none is already running
                if (!((Boolean) observableState.getValue()).booleanValue()) {
                    w_2.s(coroutineScope, null, new SuspendTaskContinuation(context, updateUrl, observableState, null, 0), 3);
                }
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.first).invoke((TvFilterSelection) this.third);
                ((Y_2) this.second).setValue(Boolean.TRUE);
                e0_2 mutableIntState = (e0_2) this.fourth;
                mutableIntState.k(mutableIntState.j() + 1);
                return Unit.INSTANCE;
            case 2:
                e0_2 mutableIntState2 = (e0_2) this.first;
                Y_2 componentHandle = (Y_2) this.second;
                Y_2 componentHandle2 = (Y_2) this.third;
                ExoPlayer exoPlayer = (ExoPlayer) this.fourth;
                // These three writes come before the player calls, so they take effect even if the
                // try block throws.
                mutableIntState2.k(0);
                componentHandle.setValue(null);
                componentHandle2.setValue(Boolean.TRUE);
                // Any Throwable from the two player calls is caught and passed to k0_2.k, so
                // invoke still returns Unit.
                try {
                    ((C_2) exoPlayer).f0();
                    ((C_2) exoPlayer).l0(true);
                } catch (Throwable th) {
                    k0_2.k(th);
                }
                return Unit.INSTANCE;
            default:
                Float f = (Float) this.first;
                p.y_2 animationState = (p.y_2) this.third;
                // Both checks use Float.equals, so NaN matches NaN while 0.0f does not match
                // -0.0f. A null current value counts as different, and when both values already
                // match nothing is written.
                if (!f.equals(animationState.s) || !((Float) this.second).equals(animationState.t)) {
                    animationState.s = f;
                    animationState.t = (Float) this.second;
                    animationState.v = new p.Q((p.x_2) this.fourth, p.d_2.j, f, (Float) this.second, null);
                    animationState.z.b.setValue(Boolean.TRUE);
                    animationState.w = false;
                    animationState.x = true;
                }
                return Unit.INSTANCE;
        }
    }
}

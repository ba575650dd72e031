/*
 * Tracks which player control holds focus, as a two-argument function reference that callers
 * invoke with a control key string and a has-focus flag. Gaining focus stores the key in the
 * shared MutableState. Losing focus either keeps another stored key or clears the state to null.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

public final class FocusedControlUpdater extends AdaptedFunctionReference implements Function2 {
    /**
     * Picks a branch in invoke; both branches apply the same rule.
     */
    public final int kind;
    public final MutableState focusState;

    public FocusedControlUpdater(MutableState focusState, int kind) {
        // Registers arity 2 and the owner, name and JVM signature of the referenced
        // updateFocusedControl function with the reference base class.
        super(2, PlayerScreenKt.class, "updateFocusedControl", "FullscreenWatchContent$updateFocusedControl(Landroidx/compose/runtime/MutableState;Ljava/lang/String;Z)V", 0);
        this.kind = kind;
        this.focusState = focusState;
    }

    // Losing focus clears the state only when the control that lost it is the one currently stored.
    @Override
    public final Object invoke(Object controlArg, Object hasFocusArg) {
        // Starts as null, which is what the state receives when the stored control loses focus.
        // With "Play" stored, ("Play", false) clears it, ("Rewind", false) keeps "Play", and
        // ("Rewind", true) stores "Rewind".
        String focused = null;
        switch (this.kind) {
            case 0: {
                String control = (String) controlArg;
                boolean hasFocus = ((Boolean) hasFocusArg).booleanValue();
                // Throws if the key is null, before the state is touched.
                Intrinsics.checkNotNullParameter(control, "p0");
                if (hasFocus) {
                    focused = control;
                } else if (!Intrinsics.areEqual(focusState.getValue(), control)) {
                    focused = (String) focusState.getValue();
                }
                focusState.setValue(focused);
                return Unit.INSTANCE;
            }
            default: {
                String control = (String) controlArg;
                boolean hasFocus = ((Boolean) hasFocusArg).booleanValue();
                Intrinsics.checkNotNullParameter(control, "p0");
                if (hasFocus) {
                    focused = control;
                } else if (!Intrinsics.areEqual(focusState.getValue(), control)) {
                    focused = (String) focusState.getValue();
                }
                focusState.setValue(focused);
                return Unit.INSTANCE;
            }
        }
    }
}

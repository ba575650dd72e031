package app.player;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

/**
 * Records which control name holds focus, and both kinds update the state the same way.
 */
public final class FocusedControlUpdater extends AdaptedFunctionReference implements Function2 {
    public final int kind;
    public final MutableState focusState;

    public FocusedControlUpdater(MutableState focusState, int kind) {
        super(2, PlayerScreenKt.class, "updateFocusedControl", "FullscreenWatchContent$updateFocusedControl(Landroidx/compose/runtime/MutableState;Ljava/lang/String;Z)V", 0);
        this.kind = kind;
        this.focusState = focusState;
    }

    // Losing focus clears the state only when the control that lost it is the one currently stored.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String focused = null;
        Unit unit = Unit.INSTANCE;
        MutableState componentHandle = this.focusState;
        switch (this.kind) {
            case 0: {
                String control = (String) obj;
                boolean hasFocus = ((Boolean) obj2).booleanValue();
                // The control name must be non-null, while the stored value may be null.
                Intrinsics.checkNotNullParameter(control, "p0");
                List speedOptions = PlaybackUtilsKt.SPEED_OPTIONS;
                // With "Play" stored, "Rewind" losing focus keeps "Play", while "Play" losing
                // focus stores null. Gaining focus always overwrites.
                if (hasFocus) {
                    focused = control;
                } else if (!Intrinsics.areEqual((String) componentHandle.getValue(), control)) {
                    focused = (String) componentHandle.getValue();
                }
                // Every call writes the state, even when the value is unchanged.
                componentHandle.setValue(focused);
                return unit;
            }
            default: {
                String control = (String) obj;
                boolean hasFocus = ((Boolean) obj2).booleanValue();
                Intrinsics.checkNotNullParameter(control, "p0");
                if (hasFocus) {
                    focused = control;
                } else if (!Intrinsics.areEqual((String) componentHandle.getValue(), control)) {
                    focused = (String) componentHandle.getValue();
                }
                componentHandle.setValue(focused);
                return unit;
            }
        }
    }
}

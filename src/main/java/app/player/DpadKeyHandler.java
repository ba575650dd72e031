/*
 * Maps D-pad presses to four optional callbacks, one per direction, and reports whether any of
 * them ran. invoke unwraps the Compose key event to its native Android KeyEvent, tests it with the
 * MovieUiKt press checks and fires at most one callback.
 */
package app.player;

import android.view.KeyEvent;

public final class DpadKeyHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Any of the four callbacks may be null; a null one leaves its direction unhandled.
     */
    public final kotlin.jvm.functions.Function0 onUp;
    public final kotlin.jvm.functions.Function0 onDown;
    public final kotlin.jvm.functions.Function0 onLeft;
    public final kotlin.jvm.functions.Function0 onRight;

    public DpadKeyHandler(kotlin.jvm.functions.Function0 onUp, kotlin.jvm.functions.Function0 onDown, kotlin.jvm.functions.Function0 onLeft, kotlin.jvm.functions.Function0 onRight) {
        this.onUp = onUp;
        this.onDown = onDown;
        this.onLeft = onLeft;
        this.onRight = onRight;
    }

    @Override
    public final Object invoke(Object keyArg) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) keyArg).getNativeKeyEvent();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "it");
        boolean handled = true;
        // Directions are tried left, right, up, down; a match whose callback is null falls through
        // to the next test rather than being handled.
        if (MovieUiKt.isDpadLeftPress(event) && this.onLeft != null) {
            this.onLeft.invoke();
        } else {
            if (MovieUiKt.isDpadRightPress(event) && this.onRight != null) {
                this.onRight.invoke();
            } else {
                if (MovieUiKt.isDpadUpPress(event) && this.onUp != null) {
                    this.onUp.invoke();
                } else {
                    if (MovieUiKt.isDpadDownPress(event) && this.onDown != null) {
                        this.onDown.invoke();
                    } else {
                        handled = false;
                    }
                }
            }
        }
        // Returned as a boxed Boolean that is true only when a callback ran.
        return handled;
    }
}

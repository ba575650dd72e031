/*
 * Decides for each key event whether to act and returns true only when it did, so with enabled set
 * to false every event goes back unhandled. Both branches unwrap the Compose key event to its
 * native KeyEvent before testing it.
 */
package app.player;

import android.view.KeyEvent;

/**
 * Key handler with two modes. Kind 0 invokes target as a Function0 on a primary select press;
 * any other kind moves focus to target on D-pad down. target's type must match kind.
 */
public final class KeyEventConsumer implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction; only 0 selects the select-press branch, and every other value selects
     * the D-pad-down branch.
     */
    public final int kind;
    public final boolean enabled;
    public final Object target;

    public KeyEventConsumer(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final Object invoke(Object keyArg) {
        switch (this.kind) {
            case 0:
                {
                    KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) keyArg).getNativeKeyEvent();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "it");
                    boolean handled = false;
                    // The flag and the key test must both pass; a non-select key or a disabled
                    // handler returns false.
                    if (this.enabled && MovieUiKt.isPrimarySelectPress(event)) {
                        ((kotlin.jvm.functions.Function0) this.target).invoke();
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) keyArg).getNativeKeyEvent();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "it");
                    boolean handled = false;
                    if (this.enabled && MovieUiKt.isDpadDownPress(event)) {
                        androidx.compose.ui.focus.FocusRequester target = (androidx.compose.ui.focus.FocusRequester) this.target;
                        // A Throwable from requestFocus is caught and wrapped by createFailure,
                        // whose result is dropped, so the press still counts as handled.
                        try {
                            target.requestFocus();
                        } catch (Throwable e) {
                            kotlin.ResultKt.createFailure(e);
                        }
                        handled = true;
                    }
                    return handled;
                }
        }
    }
}

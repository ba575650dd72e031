package app.player;

import android.view.KeyEvent;

/**
 * Key handler with two modes. Kind 0 invokes target as a ClickCallback on a primary select press;
 * any other kind moves focus to target on D-pad down. target's type must match kind.
 */
public final class KeyEventConsumer implements functions.ComposeSlotBuilder {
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
                    KeyEvent event = ((input.KeyInput) keyArg).event;
                    checks.Preconditions.checkNotNull(event, "it");
                    // Returns true only when enabled and the key matched; otherwise the event is
                    // left unconsumed.
                    boolean handled = false;
                    if (this.enabled && MovieUiKt.isPrimarySelectPress(event)) {
                        ((functions.ClickCallback) this.target).invoke();
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    KeyEvent event = ((input.KeyInput) keyArg).event;
                    checks.Preconditions.checkNotNull(event, "it");
                    boolean handled = false;
                    if (this.enabled && MovieUiKt.isDpadDownPress(event)) {
                        focus.Modifier target = (focus.Modifier) this.target;
                        try {
                            focus.Modifier.requestFocus(target);
                        } catch (Throwable e) {
                            androidx.datastore.preferences.protobuf.k0_2.k(e);
                        }
                        // The event counts as handled even when requestFocus threw.
                        handled = true;
                    }
                    return handled;
                }
        }
    }
}

/*
 * Turns a key event into focus moves or actions and returns whether it was handled, with kind
 * choosing one of three key maps over the three stored objects. Kind 0 sends up, down and right
 * presses to three focus requesters. Kind 1 sends up to the requester of the selected auth field.
 * Any other kind runs one of three actions. Every branch first unwraps the KeyEvent from the
 * A0.b_2 argument.
 */
package app.player;

import android.view.KeyEvent;

public final class RemoteKeyHandler implements c5.c_2 {

    public final int kind;
    public final java.lang.Object leftAction;
    public final java.lang.Object rightAction;
    public final java.lang.Object centerAction;

    public RemoteKeyHandler(java.lang.Object leftAction, java.lang.Object rightAction, java.lang.Object centerAction, int kind) {
        this.kind = kind;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.centerAction = centerAction;
    }

    @Override
    public final java.lang.Object a(java.lang.Object obj) {
        switch (kind) {
            case 0:
            {
                KeyEvent event = ((A0.b_2) obj).a;
                d5.k_2.e(event, "it");
                boolean upPressed = MovieUiKt.isDpadUpPress(event);
                boolean handled = true;
                if (upPressed) {
                    n0.x_2 requester = (n0.x_2) leftAction;
                    // A failure while requesting focus is passed to k0_2.k instead of leaving the
                    // handler, and the press still counts as handled.
                    try {
                        n0.x_2.a(requester);
                    } catch (java.lang.Throwable th) {
                        androidx.datastore.preferences.protobuf.k0_2.k(th);
                    }
                } else if (MovieUiKt.isDpadDownPress(event)) {
                    n0.x_2 requester = (n0.x_2) rightAction;
                    try {
                        n0.x_2.a(requester);
                    } catch (java.lang.Throwable th) {
                        androidx.datastore.preferences.protobuf.k0_2.k(th);
                    }
                } else if (MovieUiKt.isDpadRightPress(event)) {
                    n0.x_2 requester = (n0.x_2) centerAction;
                    try {
                        n0.x_2.a(requester);
                    } catch (java.lang.Throwable th) {
                        androidx.datastore.preferences.protobuf.k0_2.k(th);
                    }
                } else {
                    // Any other key, including left, returns false.
                    handled = false;
                }
                return handled;
            }
            case 1:
            {
                KeyEvent event = ((A0.b_2) obj).a;
                d5.k_2.e(event, "it");
                boolean handled;
                // Only the up press is consumed here. centerAction must hold the R.Y_2 with the
                // current AuthMode, and leftAction and rightAction must hold the two requesters.
                if (MovieUiKt.isDpadUpPress(event)) {
                    // Move focus to the field of the currently selected auth mode
                    n0.x_2 requester = (n0.x_2) ((AuthMode) ((R.Y_2) centerAction).getValue() == AuthMode.Password ? leftAction : rightAction);
                    try {
                        n0.x_2.a(requester);
                    } catch (java.lang.Throwable th) {
                        androidx.datastore.preferences.protobuf.k0_2.k(th);
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
            {
                KeyEvent event = ((A0.b_2) obj).a;
                d5.k_2.e(event, "it");
                int eventType = A0.d_2.c(event);
                boolean handled = false;
                // Nothing is handled unless A0.d_2.c gives 2. Among such events, the code matching
                // A0.a_2.f runs leftAction, the code matching A0.a_2.g runs rightAction, and a
                // primary select press runs centerAction, checked in that order.
                if (eventType == 2) {
                    if (A0.a_2.a(A0.d_2.a(event.getKeyCode()), A0.a_2.f)) {
                        ((c5.a_2) leftAction).b();
                        handled = true;
                    } else if (A0.a_2.a(A0.d_2.a(event.getKeyCode()), A0.a_2.g)) {
                        ((c5.a_2) rightAction).b();
                        handled = true;
                    } else if (MovieUiKt.isPrimarySelectPress(event)) {
                        ((c5.a_2) centerAction).b();
                        handled = true;
                    }
                }
                return handled;
            }
        }
    }
}

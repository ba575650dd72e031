/*
 * Provides key and focus callbacks that all work through one stored focus requester. For every
 * variant except 2, the handler unwraps a KeyEvent from the argument's field a; on the matching
 * D-pad press it passes the requester to n0.x_2.a and reports true. Variant 2 instead passes the
 * requester to d on the focus-properties argument and returns Unit. The first constructor takes
 * the variant, and the second always yields variant 3.
 */
package app.player;

import android.view.KeyEvent;

public final class KeyEventHandler2 implements c5.c_2 {
    // 0 requests focus on D-pad down, 2 applies focus properties, the rest on D-pad up.
    public final int variant;
    public final n0.x_2 focusRequester;

    public KeyEventHandler2(n0.x_2 focusRequester, int variant) {
        this.variant = variant;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object a(Object argument) {
        // The key cases cast the argument to A0.b_2 and variant 2 casts it to n0.q_2. A handler
        // must therefore be installed only where that argument type is delivered, or the cast
        // throws.
        switch (variant) {
            case 0:
                {
                    KeyEvent keyEvent = ((A0.b_2) argument).a;
                    d5.k_2.e(keyEvent, "it");
                    boolean handled;
                    if (MovieUiKt.isDpadDownPress(keyEvent)) {
                        n0.x_2 focusRequester = this.focusRequester;
                        // A Throwable from the focus request is handed to k0_2.k instead of
                        // propagating, and handled is still set to true. The press counts as
                        // consumed even when the request throws.
                        try {
                            n0.x_2.a(focusRequester);
                        } catch (Throwable e) {
                            androidx.datastore.preferences.protobuf.k0_2.k(e);
                        }
                        handled = true;
                    } else {
                        // Any other key returns false, including a D-pad up press in variant 0.
                        handled = false;
                    }
                    // The boolean is boxed to Boolean because a returns Object.
                    return handled;
                }
            case 1:
                {
                    KeyEvent keyEvent = ((A0.b_2) argument).a;
                    d5.k_2.e(keyEvent, "it");
                    boolean handled;
                    if (MovieUiKt.isDpadUpPress(keyEvent)) {
                        n0.x_2 focusRequester = this.focusRequester;
                        try {
                            n0.x_2.a(focusRequester);
                        } catch (Throwable e) {
                            androidx.datastore.preferences.protobuf.k0_2.k(e);
                        }
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 2:
                {
                    n0.q_2 properties = (n0.q_2) argument;
                    d5.k_2.e(properties, "$this$focusProperties");
                    properties.d(this.focusRequester);
                    return Q4.o_2.a;
                }
            case 3:
                {
                    KeyEvent keyEvent = ((A0.b_2) argument).a;
                    d5.k_2.e(keyEvent, "it");
                    boolean handled;
                    // For example, variant 3 given a D-pad up press returns true after the
                    // request. Given a D-pad down press, it returns false without touching focus.
                    if (MovieUiKt.isDpadUpPress(keyEvent)) {
                        n0.x_2 focusRequester = this.focusRequester;
                        try {
                            n0.x_2.a(focusRequester);
                        } catch (Throwable e) {
                            androidx.datastore.preferences.protobuf.k0_2.k(e);
                        }
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 4:
                {
                    KeyEvent keyEvent = ((A0.b_2) argument).a;
                    d5.k_2.e(keyEvent, "it");
                    boolean handled;
                    if (MovieUiKt.isDpadUpPress(keyEvent)) {
                        n0.x_2 focusRequester = this.focusRequester;
                        try {
                            n0.x_2.a(focusRequester);
                        } catch (Throwable e) {
                            androidx.datastore.preferences.protobuf.k0_2.k(e);
                        }
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                {
                    KeyEvent keyEvent = ((A0.b_2) argument).a;
                    d5.k_2.e(keyEvent, "it");
                    boolean handled;
                    if (MovieUiKt.isDpadUpPress(keyEvent)) {
                        n0.x_2 focusRequester = this.focusRequester;
                        try {
                            n0.x_2.a(focusRequester);
                        } catch (Throwable e) {
                            androidx.datastore.preferences.protobuf.k0_2.k(e);
                        }
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
        }
    }

    public KeyEventHandler2(z.b_2 itemScope, n0.x_2 focusRequester) {
        // This constructor always gives the D-pad up behaviour of variant 3.
        variant = 3;
        this.focusRequester = focusRequester;
    }
}

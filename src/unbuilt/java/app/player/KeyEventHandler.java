/*
 * Serves five small lambdas selected by mode, all built around two focus requesters. Modes 0 to 2
 * behave the same. A press that MovieUiKt.isDpadLeftPress accepts calls n0.x_2.a on
 * firstRequester, and one that isDpadRightPress accepts calls it on secondRequester. The result is
 * true for either and false for any other event. Mode 4, which the second constructor always sets,
 * swaps the pairing so Right uses firstRequester and Left uses secondRequester. Mode 3 instead
 * receives an n0.q_2 and passes firstRequester to its d method and secondRequester to its g
 * method.
 */
package app.player;

import android.view.KeyEvent;

public final class KeyEventHandler implements c5.c_2 {
    public final int mode;
    /**
     * Target for Left in modes 0 to 2 and for Right in mode 4; in mode 3 it is handed to the d
     * method.
     */
    public final n0.x_2 firstRequester;
    /**
     * The counterpart of firstRequester: Right in modes 0 to 2, Left in mode 4, and the g method
     * in mode 3.
     */
    public final n0.x_2 secondRequester;

    public KeyEventHandler(n0.x_2 firstRequester, n0.x_2 secondRequester, int mode) {
        this.mode = mode;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
    }

    @Override
    public final Object a(Object event) {
        switch (this.mode) {
            case 0:
                KeyEvent keyEvent = ((A0.b_2) event).a;
                d5.k_2.e(keyEvent, "it");
                if (MovieUiKt.isDpadLeftPress(keyEvent)) {
                    // Anything thrown by the focus request is passed to k0_2.k, and the code still
                    // falls through to return true, so a failed request counts as handled.
                    try {
                        n0.x_2.a(this.firstRequester);
                    } catch (Throwable th) {
                        androidx.datastore.preferences.protobuf.k0_2.k(th);
                    }
                } else if (MovieUiKt.isDpadRightPress(keyEvent)) {
                    try {
                        n0.x_2.a(this.secondRequester);
                    } catch (Throwable th2) {
                        androidx.datastore.preferences.protobuf.k0_2.k(th2);
                    }
                } else {
                    return false;
                }
                return true;
            case 1:
                KeyEvent keyEvent2 = ((A0.b_2) event).a;
                d5.k_2.e(keyEvent2, "it");
                if (MovieUiKt.isDpadLeftPress(keyEvent2)) {
                    try {
                        n0.x_2.a(this.firstRequester);
                    } catch (Throwable th3) {
                        androidx.datastore.preferences.protobuf.k0_2.k(th3);
                    }
                } else if (MovieUiKt.isDpadRightPress(keyEvent2)) {
                    try {
                        n0.x_2.a(this.secondRequester);
                    } catch (Throwable th4) {
                        androidx.datastore.preferences.protobuf.k0_2.k(th4);
                    }
                } else {
                    return false;
                }
                return true;
            case 2:
                KeyEvent keyEvent3 = ((A0.b_2) event).a;
                d5.k_2.e(keyEvent3, "it");
                if (MovieUiKt.isDpadLeftPress(keyEvent3)) {
                    try {
                        n0.x_2.a(this.firstRequester);
                    } catch (Throwable th5) {
                        androidx.datastore.preferences.protobuf.k0_2.k(th5);
                    }
                } else if (MovieUiKt.isDpadRightPress(keyEvent3)) {
                    try {
                        n0.x_2.a(this.secondRequester);
                    } catch (Throwable th6) {
                        androidx.datastore.preferences.protobuf.k0_2.k(th6);
                    }
                } else {
                    return false;
                }
                return true;
            case 3:
                // Unlike the other modes, mode 3 takes no key event and returns Q4.o_2.a rather
                // than a Boolean.
                n0.q_2 focusProperties = (n0.q_2) event;
                d5.k_2.e(focusProperties, "$this$focusProperties");
                focusProperties.d(this.firstRequester);
                focusProperties.g(this.secondRequester);
                return Q4.o_2.a;
            default:
                KeyEvent keyEvent4 = ((A0.b_2) event).a;
                d5.k_2.e(keyEvent4, "it");
                if (MovieUiKt.isDpadRightPress(keyEvent4)) {
                    try {
                        n0.x_2.a(this.firstRequester);
                    } catch (Throwable th7) {
                        androidx.datastore.preferences.protobuf.k0_2.k(th7);
                    }
                } else if (MovieUiKt.isDpadLeftPress(keyEvent4)) {
                    try {
                        n0.x_2.a(this.secondRequester);
                    } catch (Throwable th8) {
                        androidx.datastore.preferences.protobuf.k0_2.k(th8);
                    }
                } else {
                    return false;
                }
                return true;
        }
    }

    /**
     * Always sets mode 4, the swapped Left and Right mapping.
     */
    public KeyEventHandler(z.b_2 itemScope, n0.x_2 firstRequester, n0.x_2 secondRequester) {
        this.mode = 4;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
    }
}

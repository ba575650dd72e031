/*
 * Takes a key event wrapped in A0.b_2 and returns whether it was consumed. A left or right D-pad
 * press is swallowed without any action when its block flag is set. Up runs onUp, down runs
 * onDown, and anything else returns false.
 */
package app.player;

import android.view.KeyEvent;

/** Xử lý phím D-pad: chặn trái/phải khi được yêu cầu, lên/xuống gọi callback tương ứng. */
public final class KeyEventHandler4 implements c5.c_2 {
    public final boolean $blockLeft;
    public final boolean $blockRight;
    public final c5.a_2 $onUp;
    public final c5.a_2 $onDown;

    public KeyEventHandler4(boolean blockLeft, boolean blockRight, c5.a_2 onUp, c5.a_2 onDown) {
        this.$blockLeft = blockLeft;
        this.$blockRight = blockRight;
        this.$onUp = onUp;
        this.$onDown = onDown;
    }

    @Override
    public final Object a(Object obj) {
        KeyEvent keyEvent = ((A0.b_2) obj).a;
        d5.k_2.e(keyEvent, "it");
        boolean blockLeft = this.$blockLeft;
        boolean result = true;
        // With blockLeft set and isDpadLeftPress true, this test fails, so result stays true and
        // no callback runs.
        if ((!blockLeft || !MovieUiKt.isDpadLeftPress(keyEvent)) && (!this.$blockRight || !MovieUiKt.isDpadRightPress(keyEvent))) {
            if (MovieUiKt.isDpadUpPress(keyEvent)) {
                this.$onUp.b();
            } else if (MovieUiKt.isDpadDownPress(keyEvent)) {
                this.$onDown.b();
            } else {
                result = false;
            }
        }
        return result;
    }
}

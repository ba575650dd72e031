/*
 * When b() runs, either marks visibleState as true or runs onHide, depending on the show flag
 * fixed at construction.
 */
package app.player;

public final class VisibilityFlagSetter implements c5.a_2 {

    public final boolean show;
    public final c5.a_2 onHide;

    public final R.Y_2 visibleState;

    public VisibilityFlagSetter(boolean show, c5.a_2 onHide, R.Y_2 visibleState) {
        this.show = show;
        this.onHide = onHide;
        this.visibleState = visibleState;
    }

    @Override
    public final java.lang.Object b() {
        // It only ever writes TRUE; nothing here resets visibleState to false.
        if (show) {
            java.lang.Boolean visible = Boolean.TRUE;
            visibleState.setValue(visible);
        } else {
            onHide.b();
        }
        return Q4.o_2.a;
    }
}

/*
 * Delivers one stored int to a stored target when b() runs, with kind choosing how the target is
 * called.
 */
package app.player;

public final class IntCallbackAction implements c5.a_2 {

    public final int kind;
    public final int value;
    public final java.lang.Object target;

    /**
     * This constructor fixes kind at 3, which reaches the default branch and calls k on the R.e0_2
     * target.
     */
    public IntCallbackAction(int value, R.e0_2 searchUiMode) {
        this.kind = 3;
        this.value = value;
        this.target = searchUiMode;
    }

    @Override
    public final java.lang.Object b() {
        // Kinds 0, 1 and 2 all box value to an Integer and pass it to the c5.c_2 target. Any other
        // kind needs an R.e0_2 target, or the cast in the default branch fails.
        switch (kind) {
            case 0:
            {
                ((c5.c_2) target).a(value);
                return Q4.o_2.a;
            }
            case 1:
            {
                ((c5.c_2) target).a(value);
                return Q4.o_2.a;
            }
            case 2:
            {
                ((c5.c_2) target).a(value);
                return Q4.o_2.a;
            }
            default:
                ((R.e0_2) target).k(value);
                return Q4.o_2.a;
        }
    }

    public IntCallbackAction(c5.c_2 target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}

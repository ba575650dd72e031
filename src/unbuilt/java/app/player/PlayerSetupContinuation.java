package app.player;

/**
 * Saved state for SearchKt.restoreScrollPosition. The fields keep values across suspension.
 */
public final class PlayerSetupContinuation extends W4.c_2 {
    public int label;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public n0.x_2 L$3;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits, so 1 becomes 0x80000001. Every other
        // argument is null, so restoreScrollPosition must resume from this object's fields.
        this.label |= Integer.MIN_VALUE;
        return SearchKt.restoreScrollPosition(null, null, null, null, null, null, null, this);
    }

    public PlayerSetupContinuation(U4.c_2 continuation) {
        super(continuation);
    }
}

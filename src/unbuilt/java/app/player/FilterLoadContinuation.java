/*
 * Resumes MovieFilterKt.loadNextPage: invokeSuspend saves the incoming value in result, sets the
 * top bit of label, and calls loadNextPage with null for every argument except this object.
 */
package app.player;

public final class FilterLoadContinuation extends W4.c_2 {
    public g0.r_2 L$0;
    public R.Y_2 L$1;
    public R.Y_2 L$2;
    public R.e0_2 L$3;
    public FilterParams L$4;
    public int I$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MovieFilterKt.loadNextPage(null, null, null, null, null, null, this);
    }

    public FilterLoadContinuation(U4.c_2 continuation) {
        super(continuation);
    }
}

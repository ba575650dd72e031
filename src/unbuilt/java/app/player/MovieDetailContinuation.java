package app.player;

import com.chophim.tv.data.MovieRepository;

/**
 * Continuation frame for the suspending TvListUiKt.prefetchUntilVisible. Its fields keep the
 * locals and the label that the function needs across a suspension. invokeSuspend re-enters the
 * function with this frame as its only real argument.
 */
public final class MovieDetailContinuation extends W4.c_2 {
    public R.e0_2 detailState;
    public n0.x_2 sectionState;
    public int pageIndex;
    public int pageCount;
    public int sectionIndex;
    public int loadFlags;
    public Object result;
    public int stateFlags;
    public java.lang.Object owner;
    public java.lang.Object resultValue;
    public java.lang.Object pending;
    public java.lang.Object tempState;
    public R.Y_2 scope;
    public MovieRepository repository;
    public String sectionId;
    public R.Y_2 scopeHolder;
    
    public MovieDetailContinuation(@org.jetbrains.annotations.Nullable()
    U4.c_2 completion) {
        super(completion);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull()
    java.lang.Object $result) {
        // The resumed value is stored first so the callee can read it from the frame.
        this.result = $result;
        // The sign bit flags this call as a resumption of the stored frame; every other argument
        // passed below is null.
        this.stateFlags |= (-2147483648);
        return TvListUiKt.prefetchUntilVisible(null, null, null, null, null, null, null, null, null, null, null, this);
    }
}

package app.player;

import com.chophim.tv.data.MovieRepository;

/**
 * Holds the saved locals and labels of MovieFilterKt.restoreScrollPosition, so a suspended page load can
 * resume where it stopped.
 */
public final class SectionLoadContinuation extends W4.c_2 {
    public R.e0_2 relatedState;
    public R.e0_2 movieState;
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
    public TvFilterSelection sectionLoader;
    public MovieRepository repository;
    public R.Y_2 scopeHolder;
    
    public SectionLoadContinuation(@org.jetbrains.annotations.Nullable()
    U4.c_2 completion) {
        super(completion);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull()
    java.lang.Object $result) {
        this.result = $result;
        // Setting the sign bit marks this as a resumption, so restoreScrollPosition reads its state from
        // these fields and ignores the null arguments passed here.
        this.stateFlags |= (-2147483648);
        return MovieFilterKt.restoreScrollPosition(null, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}

/*
 * Holds every argument of one MovieFilterKt.FilterResults call and makes that call when invoked.
 * It passes the composer from invoke and the stored values in constructor order. The last argument
 * comes from the stored flags, not from anything invoke receives.
 */
package app.player;

public final class EpisodeLambda implements c5.e_2 {
    public final int columns;
    public final boolean compact;
    public final A.L_2 controller;
    public final n0.x_2 modifier;
    public final FilterResultState state;
    public final c5.a_2 onBack;
    public final c5.a_2 onDismiss;
    public final c5.a_2 onRetry;
    public final c5.c_2 onFocus;
    public final c5.c_2 onItemClick;
    public final c5.c_2 onSelect;
    public final i0.o_2 layout;
    /**
     * Bit mask from the caller. Invoke sets its lowest bit only in the value it passes on, so the
     * stored field is never modified.
     */
    public final int flags;

    public EpisodeLambda(FilterResultState state, boolean compact, n0.x_2 modifier, int columns, A.L_2 controller, c5.c_2 onItemClick, c5.c_2 onFocus, c5.a_2 onBack, c5.a_2 onRetry, c5.c_2 onSelect, c5.a_2 onDismiss, i0.o_2 layout, int flags) {
        super();
        this.state = state;
        this.compact = compact;
        this.modifier = modifier;
        this.columns = columns;
        this.controller = controller;
        this.onItemClick = onItemClick;
        this.onFocus = onFocus;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.layout = layout;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object changed) {
        R.F_2 $composer = (R.F_2) p1;
        ((Number)changed).intValue();
        // Setting bit 0 turns flags 4 into 5 and leaves an odd value such as 7 as it is; the
        // result goes through R.p_2.G before FilterResults gets it.
        int v0 = R.p_2.G(this.flags | 1);
        MovieFilterKt.FilterResults(this.state, this.compact, this.modifier, this.columns, this.controller, this.onItemClick, this.onFocus, this.onBack, this.onRetry, this.onSelect, this.onDismiss, this.layout, $composer, v0);
        return Q4.o_2.a;
    }

}

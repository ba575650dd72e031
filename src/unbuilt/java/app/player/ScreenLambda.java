/*
 * Stores the arguments of one MovieFilterKt.FilterPanel call and makes that call with the composer
 * given to invoke, passing the stored values in constructor order. The final int is the stored
 * flags with bit 0 set, sent through R.p_2.G.
 */
package app.player;

public final class ScreenLambda implements c5.e_2 {
    public final TvFilterSelection selection;
    public final n0.x_2 modifier;
    public final c5.c_2 onChange;
    public final c5.a_2 onApply;
    public final c5.a_2 onDismiss;
    public final c5.a_2 onToggle;
    public final c5.a_2 onClear;
    public final z.q_2 listState;
    public final i0.o_2 layout;
    public final int flags;

    public ScreenLambda(TvFilterSelection selection, n0.x_2 modifier, c5.c_2 onChange, c5.a_2 onApply, c5.a_2 onDismiss, c5.a_2 onToggle, c5.a_2 onClear, z.q_2 listState, i0.o_2 layout, int flags) {
        super();
        this.selection = selection;
        this.modifier = modifier;
        this.onChange = onChange;
        this.onApply = onApply;
        this.onDismiss = onDismiss;
        this.onToggle = onToggle;
        this.onClear = onClear;
        this.listState = listState;
        this.layout = layout;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object changed) {
        R.F_2 $composer = (R.F_2) p1;
        ((Number)changed).intValue();
        // Flags 0 becomes 1 and flags 6 becomes 7; an odd value stays as it is.
        int v0 = R.p_2.G(this.flags | 1);
        MovieFilterKt.FilterPanel(this.selection, this.modifier, this.onChange, this.onApply, this.onDismiss, this.onToggle, this.onClear, this.listState, this.layout, $composer, v0);
        return Q4.o_2.a;
    }

}

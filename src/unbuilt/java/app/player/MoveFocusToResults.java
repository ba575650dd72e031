/*
 * Callback whose b() launches a new B1.J_2 on the captured coroutine scope. The job is built from
 * the snapshot list, grid state, focus state and focus requester, with false and null as its other
 * arguments.
 */
package app.player;

public final class MoveFocusToResults extends d5.a_2 implements c5.a_2 {
    public final m5.u $scope;
    public final g0.r_2 $snapshotItems;
    public final A.L_2 $gridState;
    public final R.e0_2 $focusState;
    public final n0.x_2 $focusRequester;

    public MoveFocusToResults(m5.u scope, g0.r_2 snapshotItems, A.L_2 gridState, R.e0_2 focusState,
            n0.x_2 focusRequester) {
        // The signature string lists the target's parameters as CoroutineScope, SnapshotStateList,
        // LazyGridState, MutableIntState, FocusRequester and a boolean, matching the captured
        // fields in order.
        super(0, 0, d5.j_2.class, d5.b_2.s, "moveFocusToResults", "FilterScreen$moveFocusToResults(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/snapshots/SnapshotStateList;Landroidx/compose/foundation/lazy/grid/LazyGridState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/ui/focus/FocusRequester;Z)V");
        this.$scope = scope;
        this.$snapshotItems = snapshotItems;
        this.$gridState = gridState;
        this.$focusState = focusState;
        this.$focusRequester = focusRequester;
    }

    @Override
    public final Object b() {
        B1.J_2 focusJob = new B1.J_2(this.$snapshotItems, false, this.$gridState, this.$focusState, this.$focusRequester, null);
        m5.w_2.s(this.$scope, null, focusJob, 3);
        return Q4.o_2.a;
    }
}

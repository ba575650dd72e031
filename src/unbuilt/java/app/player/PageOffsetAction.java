/*
 * Moves a paged list by step positions from start when b() runs: backwards for kind 0 and forwards
 * otherwise. It hands the computed index, together with the shared loader, page state, entries,
 * filters and scope, to MovieUiKt.launchScrollToIndex.
 */
package app.player;

import app.dispatch.PlaylistController;

import java.util.List;

public final class PageOffsetAction implements c5.a_2 {

    public final int kind;

    public final int start;
    public final int step;
    public final List entries;
    public final m5.u scope;

    public final R.Y_2 pageState;

    public final PlaylistController loader;

    public final List filters;

    public PageOffsetAction(int start, int step, List entries, m5.u scope, R.Y_2 pageState, PlaylistController loader, List filters, int kind) {
        this.kind = kind;
        this.start = start;
        this.step = step;
        this.entries = entries;
        this.scope = scope;
        this.pageState = pageState;
        this.loader = loader;
        this.filters = filters;
    }

    @Override
    public final java.lang.Object b() {
        switch (kind) {
            case 0:
            {
                // Going back passes the new index twice, while going forward passes the new index
                // and the old start. With start 20 and step 10, that is (10, 10) backwards and
                // (30, 20) forwards.
                int target = start - step;
                MovieUiKt.launchScrollToIndex(target, target, loader, pageState, entries, filters, scope);
                return Q4.o_2.a;
            }
            default:
            {
                int target = start + step;
                MovieUiKt.launchScrollToIndex(target, start, loader, pageState, entries, filters, scope);
                return Q4.o_2.a;
            }
        }
    }
}

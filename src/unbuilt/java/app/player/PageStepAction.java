/*
 * Moves one page back or forward when b() runs. It passes the target page twice, together with the
 * loader, page state, items, options and scope, to MovieUiKt.launchScrollToIndex.
 */
package app.player;

import app.dispatch.PlaylistController;

import java.util.List;

public final class PageStepAction implements c5.a_2 {

    public final int step;
    public final int page;
    public final List items;
    public final m5.u scope;
    public final R.Y_2 pageState;
    public final PlaylistController loader;
    public final List options;

    public PageStepAction(int page, int step, PlaylistController loader, R.Y_2 pageState, List items, List options, m5.u scope) {
        this.step = step;
        this.page = page;
        this.items = items;
        this.scope = scope;
        this.pageState = pageState;
        this.loader = loader;
        this.options = options;
    }

    @Override
    public final java.lang.Object b() {
        // The step field only picks the direction: 0 moves back and any other value moves forward,
        // so from page 3 the target is 2 or 4. Going back from page 0 gives -1, and nothing here
        // checks the range.
        switch (step) {
            case 0:
            {
                int target = page - 1;
                MovieUiKt.launchScrollToIndex(target, target, loader, pageState, items, options, scope);
                return Q4.o_2.a;
            }
            default:
            {
                int target = page + 1;
                MovieUiKt.launchScrollToIndex(target, target, loader, pageState, items, options, scope);
                return Q4.o_2.a;
            }
        }
    }
}

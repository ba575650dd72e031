package app.player;

import com.chophim.tv.data.TvSectionDto;

import java.util.List;
import java.util.Map;

/**
 * No-argument action that hands its fourteen captured values to HomeUi.runSectionListAction when
 * b() is called. Beyond what SectionGridAction passes, it adds the page index, a click callback
 * and the onLoad and onRetry holders.
 */
public final class SectionListAction implements c5.a_2 {
    public final TvSectionDto nextSection;
    public final List items;
    public final Map itemsById;
    public final n0.x_2 onLoad;
    public final z.q_2 pageState;
    public final m5.u scope;
    public final boolean showAll;
    public final n0.x_2 onRetry;
    public final int index;
    public final int pageIndex;
    public final TvSectionDto section;
    public final R.Y_2 labelState;
    public final c5.a_2 onClick;
    public final Map pagesById;
    
    /**
     * Constructor order differs from the order used in b(); keep arguments matched by name when
     * editing.
     */
    public SectionListAction(int index, int pageIndex, R.Y_2 labelState, c5.a_2 onClick, TvSectionDto section, TvSectionDto nextSection, List items, Map itemsById, Map pagesById, m5.u scope, n0.x_2 onLoad, n0.x_2 onRetry, z.q_2 pageState, boolean showAll) {
        this.section = section;
        this.items = items;
        this.showAll = showAll;
        this.onClick = onClick;
        this.pageState = pageState;
        this.scope = scope;
        this.nextSection = nextSection;
        this.index = index;
        this.labelState = labelState;
        this.itemsById = itemsById;
        this.pagesById = pagesById;
        this.onLoad = onLoad;
        this.onRetry = onRetry;
        this.pageIndex = pageIndex;
    }
    
    @java.lang.Override()
    public final java.lang.Object b() {
        // As in the grid action, nextSection goes before section, the reverse of their constructor
        // order.
        HomeUi.runSectionListAction(index, pageIndex, labelState, onClick, nextSection, section, items, itemsById, pagesById, scope, onLoad, onRetry, pageState, showAll);
        return Q4.o_2.a;
    }
}

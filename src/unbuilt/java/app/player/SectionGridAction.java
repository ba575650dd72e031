package app.player;

import com.chophim.tv.data.TvSectionDto;

import java.util.List;
import java.util.Map;

/**
 * No-argument action that hands its captured values to HomeUi.runSectionGridAction when b() is
 * called: the section and the next one, the item list, the per-id item and page maps, the scope,
 * the page state, the label state, the index and the show-all flag.
 */
public final class SectionGridAction implements c5.a_2 {
    public final TvSectionDto nextSection;
    public final List items;
    public final Map itemsById;
    public final z.q_2 pageState;
    public final m5.u scope;
    public final boolean showAll;
    public final int index;
    public final TvSectionDto section;
    public final R.Y_2 labelState;
    public final Map pagesById;
    
    /**
     * The constructor order differs from both the field order and the order used in b(); keep each
     * argument matched by name when editing.
     */
    public SectionGridAction(int index, R.Y_2 labelState, TvSectionDto section, TvSectionDto nextSection, List items, Map itemsById, Map pagesById, m5.u scope, z.q_2 pageState, boolean showAll) {
        this.section = section;
        this.items = items;
        this.pageState = pageState;
        this.scope = scope;
        this.showAll = showAll;
        this.nextSection = nextSection;
        this.index = index;
        this.labelState = labelState;
        this.itemsById = itemsById;
        this.pagesById = pagesById;
    }
    
    @java.lang.Override()
    public final java.lang.Object b() {
        // nextSection is passed before section here, the reverse of their constructor order.
        HomeUi.runSectionGridAction(index, labelState, nextSection, section, items, itemsById, pagesById, scope, pageState, showAll);
        return Q4.o_2.a;
    }
}

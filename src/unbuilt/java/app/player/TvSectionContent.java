/*
 * Deferred composable call that renders one section row. It stores the section, a map of sections,
 * the row items, the list state, three callbacks, the row focus flag and a layout value. When
 * invoked with a composer, it passes all of them to HomeComposables.SectionRow.
 */
package app.player;

import com.chophim.tv.data.TvSectionDto;

import java.util.List;
import java.util.Map;

public final class TvSectionContent implements c5.e_2 {
    public final TvSectionDto section;
    public final Map sectionsById;
    public final List items;
    public final z.q_2 listState;
    public final c5.a_2 onSelect;
    public final c5.a_2 onLoadMore;
    public final c5.c_2 onFocus;
    public final boolean isRowFocused;
    public final i0.o_2 layoutResult;

    /**
     * The trailing int argument is accepted but not stored; invoke passes R.p_2.G(1) instead of
     * any flags supplied by the caller.
     */
    public TvSectionContent(TvSectionDto tvSectionDto, Map map, List list, z.q_2 lazyListState, c5.a_2 clickCallback, c5.a_2 clickCallback2, c5.c_2 composeSlotBuilder, boolean z, i0.o_2 layoutResult, int i) {
        this.section = tvSectionDto;
        this.sectionsById = map;
        this.items = list;
        this.listState = lazyListState;
        this.onSelect = clickCallback;
        this.onLoadMore = clickCallback2;
        this.onFocus = composeSlotBuilder;
        this.isRowFocused = z;
        this.layoutResult = layoutResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.F_2 composer = (R.F_2) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = R.p_2.G(1);
        HomeComposables.SectionRow(this.section, this.sectionsById, this.items, this.listState, this.onSelect, this.onLoadMore, this.onFocus, this.isRowFocused, this.layoutResult, composer, updateChangedFlags);
        return Q4.o_2.a;
    }
}

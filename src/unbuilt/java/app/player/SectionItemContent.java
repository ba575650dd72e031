package app.player;

import com.chophim.tv.data.MovieDto;
import com.chophim.tv.data.TvSectionDto;

import java.util.List;
import java.util.Map;

/**
 * Composable item body for one entry of a home list: inside a single layout node it draws the
 * movie header and, when a section is given, that section's row beneath it. Each header and row
 * callback is kept in a composer slot and rebuilt only when one of its checked inputs changes. The
 * row reads its movies and page state from the per-section maps by section id. A section whose id
 * tests against "continue-watching" gets the watched map and the secondary action instead of
 * R4.w_2.s and the primary action.
 */
public final class SectionItemContent implements c5.f {
    public final List sectionItems;
    public final List items;
    public final Map itemsById;
    public final Map pagesById;
    public final Map watchedById;
    public final List extraItems;
    public final n0.x_2 pageState;
    public final n0.x_2 playerState;
    public final z.q_2 gridState;
    public final int index;
    public final int sectionIndex;
    public final boolean continueWatching;
    public final TvSectionDto section;
    public final R.Y_2 labelState;
    public final m5.u scope;
    public final MovieDto movie;
    public final R.e0_2 movieState;
    public final c5.c_2 primaryAction;
    public final c5.c_2 secondaryAction;
    public final c5.a_2 sectionAction;
    
    public SectionItemContent(int index, int sectionIndex, R.Y_2 labelState, R.e0_2 movieState, c5.a_2 sectionAction, c5.c_2 primaryAction, c5.c_2 secondaryAction, MovieDto movie, TvSectionDto section, List items, List sectionItems, List extraItems, Map itemsById, Map pagesById, Map watchedById, m5.u scope, n0.x_2 pageState, n0.x_2 playerState, z.q_2 gridState, boolean continueWatching) {
        this.movie = movie;
        this.items = items;
        this.pageState = pageState;
        this.playerState = playerState;
        this.movieState = movieState;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.sectionAction = sectionAction;
        this.scope = scope;
        this.gridState = gridState;
        this.index = index;
        this.section = section;
        this.continueWatching = continueWatching;
        this.sectionIndex = sectionIndex;
        this.sectionItems = sectionItems;
        this.itemsById = itemsById;
        this.pagesById = pagesById;
        this.watchedById = watchedById;
        this.extraItems = extraItems;
        this.labelState = labelState;
    }
    
    @java.lang.Override()
    public final java.lang.Object d(java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) {
        R.F_2 composer = (R.F_2) p2;
        // p1 is not read; p3 carries the change bits used in the skip test below.
        int changed = ((Number) p3).intValue();
        // Skips only when bit 4 of changed is set and bit 0 is clear, and composer.F() agrees;
        // e.g. changed 16 gives 16 & 17 = 16 and may skip, while 17 gives 17 and always draws.
        if ((changed & 0x11) == 16 && composer.F()) {
            composer.W();
        } else {
            // Opens the layout node that holds the header and the section row
            x.r_2 measurePolicy = x.p_2.a(x.f.b, i0.b_2.D, composer, 0);
            long compositeKey = composer.T;
            // Folds the 64-bit key to an int by XOR of its high and low halves; e.g. key
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            R.l0_2 locals = composer.l();
            i0.o_2 modifier = i0.a_2.c(composer, i0.l_2.a);
            I0.f nodeFactory = I0.g_2.b;
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            R.p_2.E(composer, I0.g_2.f_2, measurePolicy);
            R.p_2.E(composer, I0.g_2.e, locals);
            R.p_2.E(composer, I0.g_2.g, Integer.valueOf(keyHash));
            R.p_2.A(composer, I0.g_2.h);
            R.p_2.E(composer, I0.g_2.d, modifier);
            // Read once here and passed to movieHeader; onIndexChange below is built around the
            // same movieState.
            int selectedIndex = movieState.j();
            // Each remembered callback is rebuilt only when one of its inputs changed
            composer.b0(-1999225146);
            boolean indexChanged = composer.f(movieState);
            Object indexSetter = composer.Q();
            R.c_2 emptySlot = R.j_2.a;
            // The slot is refilled when the check reports a change or when it still holds R.j_2.a.
            if (indexChanged || indexSetter == emptySlot) {
                indexSetter = new A.s_2(11, movieState);
                composer.m0(indexSetter);
            }
            c5.c_2 onIndexChange = (c5.c_2) indexSetter;
            composer.p(false);
            composer.b0(-1999217519);
            // Checks pageState, scope, gridState and index only; labelState and playerState are
            // captured but not checked, so a change to them alone keeps the old action.
            boolean headerChanged = composer.f(pageState) | composer.h(scope) | composer.f(gridState) | composer.d(index);
            Object headerAction = composer.Q();
            if (headerChanged || headerAction == emptySlot) {
                headerAction = new HeaderAction(scope, labelState, playerState, pageState, gridState, index);
                composer.m0(headerAction);
            }
            c5.a_2 onHeaderAction = (c5.a_2) headerAction;
            composer.p(false);
            composer.b0(-1999212939);
            // Rebuilt only when scope or pageState change, although labelState is captured too.
            boolean playerChanged = composer.h(scope) | composer.f(pageState);
            Object playerAction = composer.Q();
            if (playerChanged || playerAction == emptySlot) {
                playerAction = new C.g_2(scope, labelState, pageState, 4);
                composer.m0(playerAction);
            }
            c5.a_2 onPlayerAction = (c5.a_2) playerAction;
            composer.p(false);
            composer.b0(-1999209048);
            // Checks every SectionRowAction argument except labelState.
            boolean sectionChanged = composer.h(section) | composer.g(continueWatching) | composer.d(sectionIndex) | composer.f(gridState) | composer.h(sectionItems) | composer.h(itemsById) | composer.h(scope) | composer.h(pagesById);
            Object headerSectionAction = composer.Q();
            if (sectionChanged || headerSectionAction == emptySlot) {
                headerSectionAction = new SectionRowAction(section, gridState, scope, continueWatching, sectionIndex, labelState, sectionItems, itemsById, pagesById);
                composer.m0(headerSectionAction);
            }
            c5.a_2 onHeaderSectionAction = (c5.a_2) headerSectionAction;
            composer.p(false);
            // The header receives the three remembered actions plus the primary, secondary and
            // section actions passed in from outside.
            HomeUi.movieHeader(movie, items, selectedIndex, pageState, playerState, onIndexChange, primaryAction, secondaryAction, sectionAction, onHeaderAction, onPlayerAction, onHeaderSectionAction, composer, 24576);
            composer.b0(-1999200964);
            // With a null section only the header is drawn, and the group opened just above is
            // still paired by the p(false) after this block.
            if (section != null) {
                // Only the continue-watching section sees watchedById; any other section gets
                // R4.w_2.s.
                Map watched = d5.k_2.a(section.getId(), "continue-watching") ? watchedById : R4.w_2.s;
                List sectionMovies = (List) itemsById.get(section.getId());
                // A section id missing from itemsById falls back to R4.v_2.s, so sectionRow never
                // receives null movies.
                if (sectionMovies == null) {
                    sectionMovies = R4.v_2.s;
                }
                z.q_2 rowState = (z.q_2) pagesById.get(section.getId());
                d5.k_2.b(rowState);
                composer.b0(-1999187153);
                // Checks eleven inputs, including pageState, index and sectionAction, which the
                // row action below does not; labelState and playerState are captured but not
                // checked.
                boolean clickChanged = composer.h(sectionItems) | composer.g(continueWatching) | composer.h(section) | composer.d(sectionIndex) | composer.f(gridState) | composer.h(itemsById) | composer.h(scope) | composer.h(pagesById) | composer.f(pageState) | composer.d(index) | composer.f(sectionAction);
                Object rowClick = composer.Q();
                if (clickChanged || rowClick == emptySlot) {
                    rowClick = new SectionClickAction(section, sectionItems, continueWatching, sectionAction, gridState, scope, sectionIndex, labelState, itemsById, pagesById, playerState, pageState, index);
                    composer.m0(rowClick);
                }
                c5.a_2 onRowClick = (c5.a_2) rowClick;
                composer.p(false);
                composer.b0(-1999184469);
                boolean rowChanged = composer.h(sectionItems) | composer.g(continueWatching) | composer.h(section) | composer.d(sectionIndex) | composer.f(gridState) | composer.h(itemsById) | composer.h(scope) | composer.h(pagesById);
                Object rowAction = composer.Q();
                if (rowChanged || rowAction == emptySlot) {
                    // Uses a different argument order from the header's SectionRowAction, with
                    // sectionItems second instead of gridState; keep each call matched to its own
                    // constructor.
                    rowAction = new SectionRowAction(section, sectionItems, gridState, scope, continueWatching, sectionIndex, labelState, itemsById, pagesById);
                    composer.m0(rowAction);
                }
                c5.a_2 onRowAction = (c5.a_2) rowAction;
                composer.p(false);
                // The action for the row follows the same continue-watching test as the watched
                // map, and the eighth argument is true only when extraItems is empty.
                HomeUi.sectionRow(section, watched, sectionMovies, rowState, onRowClick, onRowAction, d5.k_2.a(section.getId(), "continue-watching") ? secondaryAction : primaryAction, extraItems.isEmpty(), null, composer, 0);
            }
            composer.p(false);
            composer.p(true);
        }
        return Q4.o_2.a;
    }
}

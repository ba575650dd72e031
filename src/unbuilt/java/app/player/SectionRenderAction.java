/*
 * Callback that passes everything it captured to HomeComposables.moveToPreviousSection. That
 * includes page, the dirty flags, state, the retry callback, the section in two positions, the
 * section list, both uid maps, the scope, both focus requesters, the list state and isFirstPage.
 * No value is checked first, so a null section is passed through as is.
 */
package app.player;

import com.chophim.tv.data.TvSectionDto;

import java.util.List;
import java.util.Map;

public final class SectionRenderAction implements c5.a_2 {
    public final TvSectionDto $section;
    public final List $tvSections;
    public final boolean $isFirstPage;
    public final c5.a_2 $onRetry;
    public final z.q_2 $listState;
    public final m5.u $scope;
    public final int $page;
    public final R.Y_2 $state;
    public final Map $uidToSection$delegate;
    public final Map $uid2ToSection$delegate;
    public final n0.x_2 $sectionFocusRequester;
    public final n0.x_2 $itemFocusRequester;
    /**
     * Holds the dirty flags as they were when this object was built, and b() passes that value
     * even if it runs later.
     */
    public final int $$dirty;

    public SectionRenderAction(TvSectionDto section, List tvSections, boolean isFirstPage, c5.a_2 onRetry,
            z.q_2 listState, m5.u scope, int page, R.Y_2 state, Map uidToSection, Map uid2ToSection,
            n0.x_2 sectionFocusRequester, n0.x_2 itemFocusRequester, int dirty) {
        this.$section = section;
        this.$tvSections = tvSections;
        this.$isFirstPage = isFirstPage;
        this.$onRetry = onRetry;
        this.$listState = listState;
        this.$scope = scope;
        this.$page = page;
        this.$state = state;
        this.$uidToSection$delegate = uidToSection;
        this.$uid2ToSection$delegate = uid2ToSection;
        this.$sectionFocusRequester = sectionFocusRequester;
        this.$itemFocusRequester = itemFocusRequester;
        this.$$dirty = dirty;
    }

    @Override
    public final Object b() {
        n0.x_2 itemFocusRequester = this.$itemFocusRequester;
        int dirty = this.$$dirty;
        int page = this.$page;
        R.Y_2 state = this.$state;
        c5.a_2 onRetry = this.$onRetry;
        TvSectionDto section = this.$section;
        // The argument order differs from the constructor: page and dirty lead, and the focus
        // requesters come before listState.
        HomeComposables.moveToPreviousSection(page, dirty, state, onRetry, section, section, this.$tvSections, this.$uidToSection$delegate, this.$uid2ToSection$delegate, this.$scope, this.$sectionFocusRequester, itemFocusRequester, this.$listState, this.$isFirstPage);
        return Q4.o_2.a;
    }
}

/*
 * Callback whose action depends on the constructor used. The constructor taking the section list
 * second sets mode 1, and b() then calls HomeComposables.switchSection. The one taking the list
 * state second sets mode 0, and b() calls HomeComposables.launchSectionLoad only when
 * primarySection is not null. Both calls receive the captured section in two argument positions.
 */
package app.player;

import com.chophim.tv.data.TvSectionDto;

import java.util.List;
import java.util.Map;

public final class SectionLoadAction implements c5.a_2 {
    /**
     * Any mode other than 0 takes the switchSection branch.
     */
    public final int mode;
    public final TvSectionDto $primarySection;
    public final List $tvSections;
    public final z.q_2 $listState;
    public final m5.u $scope;
    public final boolean $isFirstPage;
    public final int $page;
    public final R.Y_2 $state;
    public final Map $uidToSection$delegate;
    public final Map $uid2ToSection$delegate;

    public SectionLoadAction(TvSectionDto primarySection, List tvSections, z.q_2 listState, m5.u scope,
            boolean isFirstPage, int page, R.Y_2 state, Map uidToSection, Map uid2ToSection) {
        this.mode = 1;
        this.$primarySection = primarySection;
        this.$tvSections = tvSections;
        this.$listState = listState;
        this.$scope = scope;
        this.$isFirstPage = isFirstPage;
        this.$page = page;
        this.$state = state;
        this.$uidToSection$delegate = uidToSection;
        this.$uid2ToSection$delegate = uid2ToSection;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                {
                    TvSectionDto section_3 = this.$primarySection;
                    // With a null section, mode 0 does nothing and still returns Q4.o_2.a.
                    if (section_3 != null) {
                        HomeComposables.launchSectionLoad(this.$listState, this.$scope, this.$isFirstPage, section_3, this.$page, this.$state, this.$tvSections, this.$uidToSection$delegate, this.$uid2ToSection$delegate, section_3, 6144);
                    }
                    return Q4.o_2.a;
                }
            default:
                {
                    Map uidToSection = this.$uidToSection$delegate;
                    Map uid2ToSection = this.$uid2ToSection$delegate;
                    int page = this.$page;
                    R.Y_2 state = this.$state;
                    // There is no null check here, so a null primarySection reaches switchSection
                    // unchanged.
                    TvSectionDto section = this.$primarySection;
                    // switchSection takes page first and isFirstPage last, unlike the order of
                    // this class's constructors.
                    HomeComposables.switchSection(page, state, section, section, this.$tvSections, uidToSection, uid2ToSection, this.$scope, this.$listState, this.$isFirstPage);
                    return Q4.o_2.a;
                }
        }
    }

    /**
     * Here the section list moves to seventh place, which selects mode 0.
     */
    public SectionLoadAction(TvSectionDto primarySection, z.q_2 listState, m5.u scope, boolean isFirstPage, int page,
            R.Y_2 state, List tvSections, Map uidToSection, Map uid2ToSection) {
        this.mode = 0;
        this.$primarySection = primarySection;
        this.$listState = listState;
        this.$scope = scope;
        this.$isFirstPage = isFirstPage;
        this.$page = page;
        this.$state = state;
        this.$tvSections = tvSections;
        this.$uidToSection$delegate = uidToSection;
        this.$uid2ToSection$delegate = uid2ToSection;
    }
}

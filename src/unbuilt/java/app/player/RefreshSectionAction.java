/*
 * Callback that hands the captured scope, state, both focus requesters, list state and section
 * index to HomeComposables.launchPreload, with false as the last argument.
 */
package app.player;

public final class RefreshSectionAction implements c5.a_2 {
    public final m5.u $scope;
    public final R.Y_2 $state;
    public final n0.x_2 $sectionFocusRequester;
    public final n0.x_2 $itemFocusRequester;
    public final z.q_2 $listState;
    public final int $selectedSection;

    public RefreshSectionAction(m5.u scope, R.Y_2 state, n0.x_2 sectionFocusRequester, n0.x_2 itemFocusRequester,
            z.q_2 listState, int selectedSection) {
        this.$scope = scope;
        this.$state = state;
        this.$sectionFocusRequester = sectionFocusRequester;
        this.$itemFocusRequester = itemFocusRequester;
        this.$listState = listState;
        this.$selectedSection = selectedSection;
    }

    @Override
    public final Object b() {
        // The section index was fixed at construction, so a later change of selection does not
        // reach this callback.
        int selectedSection = this.$selectedSection;
        HomeComposables.launchPreload(this.$scope, this.$state, this.$sectionFocusRequester, this.$itemFocusRequester, this.$listState, selectedSection, false);
        return Q4.o_2.a;
    }
}

/*
 * Replays a HomeComposables.SideNavigation call with every argument captured at construction. It
 * works as a two-argument function taking a composer and an integer, and that integer is read and
 * discarded. Two change words are stored and forwarded. Only changed gets bit 0 set; changedHigh
 * goes through R.p_2.G exactly as stored.
 */
package app.player;

import com.chophim.tv.data.AuthUserDto;

public final class MoviePlayerContent implements c5.e_2 {
    public final n0.x_2 focusRequester;
    public final c5.a_2 firstAction;
    public final c5.a_2 secondAction;
    public final boolean expanded;
    public final AuthUserDto user;
    public final c5.a_2 thirdAction;
    public final c5.a_2 fourthAction;
    public final c5.a_2 fifthAction;
    public final c5.a_2 sixthAction;
    public final c5.a_2 seventhAction;
    public final c5.e_2 content;
    public final c5.a_2 eighthAction;
    /**
     * Both words are fixed at construction, so every replay forwards the values from that moment.
     */
    public final int changed;
    public final int changedHigh;

    public MoviePlayerContent(n0.x_2 focusRequester, c5.a_2 firstAction, c5.a_2 secondAction, boolean expanded,
            AuthUserDto user, c5.a_2 thirdAction, c5.a_2 fourthAction, c5.a_2 fifthAction, c5.a_2 sixthAction,
            c5.a_2 seventhAction, c5.e_2 content, c5.a_2 eighthAction, int changed, int changedHigh) {
        this.focusRequester = focusRequester;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.expanded = expanded;
        this.user = user;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.content = content;
        this.eighthAction = eighthAction;
        this.changed = changed;
        this.changedHigh = changedHigh;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        R.F_2 composer = (R.F_2) composerArg;
        ((Integer) forceArg).intValue();
        // For example, changed 0 becomes 1 and changedHigh 0 stays 0 before each goes through G.
        int updatedChanged = R.p_2.G(changed | 1);
        int updatedChangedHigh = R.p_2.G(changedHigh);
        HomeComposables.SideNavigation(focusRequester, firstAction, secondAction, expanded, user, thirdAction,
                fourthAction, fifthAction, sixthAction, seventhAction, content, eighthAction, composer,
                updatedChanged, updatedChangedHigh);
        return Q4.o_2.a;
    }
}

/*
 * Replays a HomeComposables.HomeContent call with the exact arguments captured at construction, as
 * a two-argument function taking a composer and an integer. The integer is read and discarded.
 * What reaches HomeContent is the stored changed value with bit 0 set, passed through R.p_2.G.
 */
package app.player;

import com.chophim.tv.data.TvHomeResponse;

import java.util.List;

public final class HomeScreenContent implements c5.e_2 {
    public final TvHomeResponse home;
    public final z.q_2 listState;
    public final n0.x_2 focusRequester;
    public final List rows;
    public final c5.a_2 action;
    public final c5.c_2 firstHandler;
    public final c5.c_2 secondHandler;
    public final int changed;

    public HomeScreenContent(TvHomeResponse home, z.q_2 listState, n0.x_2 focusRequester, List rows,
            c5.a_2 action, c5.c_2 firstHandler, c5.c_2 secondHandler, int changed) {
        this.home = home;
        this.listState = listState;
        this.focusRequester = focusRequester;
        this.rows = rows;
        this.action = action;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        R.F_2 composer = (R.F_2) composerArg;
        ((Integer) forceArg).intValue();
        // For example, a changed value of 6 becomes 7 before the call to G.
        int updatedChanged = R.p_2.G(changed | 1);
        HomeComposables.HomeContent(home, listState, focusRequester, rows, action, firstHandler, secondHandler,
                composer, updatedChanged);
        return Q4.o_2.a;
    }
}

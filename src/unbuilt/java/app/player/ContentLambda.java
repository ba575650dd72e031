/*
 * Holds the arguments for one of three composable calls and replays them when invoked with a
 * composer. Each constructor fixes mode and fills the four Object slots in its own order, and
 * invoke casts those slots back to the types that constructor accepted. Mode 0 calls
 * SearchKt.SearchBar, mode 1 calls t3.m_2.c, and mode 2 calls x.a_2.b. Before each call the stored
 * int is ORed with 1 and passed through R.p_2.G.
 */
package app.player;

public final class ContentLambda implements c5.e_2 {
    public final int mode;
    public final i0.o_2 layoutResult;
    /**
     * What each slot holds depends on mode; reading a slot with another constructor's type throws
     * ClassCastException.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final int changedFlags;

    /**
     * Mode 0: first holds the query string, second the slot builder, third the modifier and fourth
     * the click callback.
     */
    public ContentLambda(String str, c5.c_2 composeSlotBuilder, n0.x_2 modifier, c5.a_2 clickCallback, i0.o_2 layoutResult, int i) {
        this.mode = 0;
        this.first = str;
        this.second = composeSlotBuilder;
        this.third = modifier;
        this.fourth = clickCallback;
        this.layoutResult = layoutResult;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                String str = (String) this.first;
                c5.c_2 composeSlotBuilder = (c5.c_2) this.second;
                n0.x_2 modifier = (n0.x_2) this.third;
                c5.a_2 clickCallback = (c5.a_2) this.fourth;
                R.F_2 composer = (R.F_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = R.p_2.G(this.changedFlags | 1);
                SearchKt.SearchBar(str, composeSlotBuilder, modifier, clickCallback, this.layoutResult, composer, updateChangedFlags);
                break;
            case 1:
                t3.k_2 searchState = (t3.k_2) this.second;
                String str2 = (String) this.first;
                i0.c_2 itemSpec = (i0.c_2) this.third;
                G0.i_2 themeSpec = (G0.i_2) this.fourth;
                R.F_2 composer2 = (R.F_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = R.p_2.G(this.changedFlags | 1);
                t3.m_2.c(this.layoutResult, searchState, str2, itemSpec, themeSpec, composer2, updateChangedFlags2);
                break;
            default:
                x.c_2 screenState = (x.c_2) this.first;
                x.e_2 actionHandler = (x.e_2) this.second;
                x.o_2 itemProvider = (x.o_2) this.third;
                c0.e_2 composableLambda = (c0.e_2) this.fourth;
                R.F_2 composer3 = (R.F_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = R.p_2.G(this.changedFlags | 1);
                x.a_2.b(this.layoutResult, screenState, actionHandler, itemProvider, composableLambda, composer3, updateChangedFlags3);
                break;
        }
        return Q4.o_2.a;
    }

    /**
     * Mode 2 puts the screen state in first, where mode 0 keeps a string.
     */
    public ContentLambda(i0.o_2 layoutResult, x.c_2 screenState, x.e_2 actionHandler, x.o_2 itemProvider, c0.e_2 composableLambda, int i) {
        this.mode = 2;
        this.layoutResult = layoutResult;
        this.first = screenState;
        this.second = actionHandler;
        this.third = itemProvider;
        this.fourth = composableLambda;
        this.changedFlags = i;
    }

    /**
     * Mode 1 stores the string in first and the search state in second, the reverse of their order
     * in this parameter list.
     */
    public ContentLambda(i0.o_2 layoutResult, t3.k_2 searchState, String str, i0.c_2 itemSpec, G0.i_2 themeSpec, int i) {
        this.mode = 1;
        this.layoutResult = layoutResult;
        this.second = searchState;
        this.first = str;
        this.third = itemSpec;
        this.fourth = themeSpec;
        this.changedFlags = i;
    }
}

/*
 * Two-argument callback that casts its first argument to R.F_2 and renders the stored label
 * through one of five functions, picked by the mode set at construction. Mode 0 goes to k0_2.g,
 * mode 1 to k0_2.c, mode 2 to MovieDetailComposables.TmdbRatingItem, mode 3 to
 * MovieDetailComposables.ImdbRatingItem, and any other value to HomeComposables.TmdbLabel.
 */
package app.player;

public final class ButtonRowContent implements c5.e_2 {
    public final int mode;
    public final String label;

    /**
     * The first int argument is not stored; only the second one becomes mode.
     */
    public ButtonRowContent(int i, int i2, String str) {
        this.mode = i2;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        R.F_2 composer = (R.F_2) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int updateChangedFlags = R.p_2.G(1);
                androidx.datastore.preferences.protobuf.k0_2.g(this.label, composer, updateChangedFlags);
                break;
            case 1:
                int updateChangedFlags2 = R.p_2.G(1);
                androidx.datastore.preferences.protobuf.k0_2.c(this.label, composer, updateChangedFlags2);
                break;
            case 2:
                int updateChangedFlags3 = R.p_2.G(1);
                MovieDetailComposables.TmdbRatingItem(this.label, composer, updateChangedFlags3);
                break;
            case 3:
                int updateChangedFlags4 = R.p_2.G(1);
                MovieDetailComposables.ImdbRatingItem(this.label, composer, updateChangedFlags4);
                break;
            default:
                int updateChangedFlags5 = R.p_2.G(1);
                HomeComposables.TmdbLabel(this.label, composer, updateChangedFlags5);
                break;
        }
        return Q4.o_2.a;
    }
}

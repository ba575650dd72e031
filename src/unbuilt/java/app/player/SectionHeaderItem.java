/*
 * Shows, for an item scope and index, the pair at that index of rows as a
 * MovieDetailComposables.InfoRow. The pair's s and t fields, cast to String, become its two text
 * arguments.
 */
package app.player;

import java.util.List;

public final class SectionHeaderItem implements c5.g_2 {
    public final List rows;

    /**
     * The S4.b_2 argument is stored as a List and indexed directly by the item index.
     */
    public SectionHeaderItem(S4.b_2 rows) {
        this.rows = rows;
    }

    @Override
    public final Object i(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        z.b_2 itemScope = (z.b_2) itemScopeArg;
        int index = ((Number) indexArg).intValue();
        R.F_2 composer = (R.F_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            Q4.i_2 pair = (Q4.i_2) rows.get(index);
            composer.b0(-747179078);
            // Both pair fields must hold Strings, or the casts throw ClassCastException.
            MovieDetailComposables.InfoRow((String) pair.s, (String) pair.t, composer, 0);
            composer.p(false);
        } else {
            composer.W();
        }
        return Q4.o_2.a;
    }
}

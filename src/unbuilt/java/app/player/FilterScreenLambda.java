/*
 * Captures the arguments of FilterScreenKt.FilterScreen so that invoke can call it again with a
 * new composer. The fields are passed on in constructor order, except that the final constructor
 * int is stored as $changed.
 */
package app.player;

import java.util.List;

public final class FilterScreenLambda implements c5.e_2 {
    public final int $changed;
    public final List genres;
    public final int country;
    public final int type;
    public final boolean expanded;
    public final A.L_2 onSelect;
    public final n0.x_2 onSelectAll;
    public final int sort;
    public final c5.c_2 onGenre;
    public final c5.c_2 onCountry;
    public final c5.c_2 onType;

    public FilterScreenLambda(List list, int country, int type, boolean expanded, A.L_2 gridState, n0.x_2 focusRequester, int sort, c5.c_2 lambda, c5.c_2 lambda2, c5.c_2 lambda3, int changed) {
        this.genres = list;
        this.country = country;
        this.type = type;
        this.expanded = expanded;
        this.onSelect = gridState;
        this.onSelectAll = focusRequester;
        this.sort = sort;
        this.onGenre = lambda;
        this.onCountry = lambda2;
        this.onType = lambda3;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // changedArg is cast to Integer and then ignored; only the stored $changed feeds the
        // flags.
        R.F_2 composer2 = (R.F_2) composer;
        ((Integer) changedArg).intValue();
        // Sets the lowest bit of $changed before R.p_2.G derives the flags passed down; for
        // example, a stored 6 becomes 7 here.
        int updatedChanged = R.p_2.G(this.$changed | 1);
        FilterScreenKt.FilterScreen(this.genres, this.country, this.type, this.expanded, this.onSelect, this.onSelectAll, this.sort, this.onGenre, this.onCountry, this.onType, composer2, updatedChanged);
        return Q4.o_2.a;
    }
}

/*
 * Renders the genre filter section. Unlike the single-value sections, it passes selection.genres
 * directly as the selected set, uses FilterSelectionUpdater variant 0, and also hands onSelectAll
 * to MovieFilterKt.FilterSection. The updater is cached in the composer and is rebuilt only when
 * onChange or selection reports a change, or when no value is stored yet.
 */
package app.player;

import java.util.List;
import java.util.Set;

public final class GenreFilterItem implements c5.f {
    public final TvFilterSelection selection;
    public final c5.c_2 onChange;
    public final c5.a_2 onSelect;
    public final n0.x_2 onSelectAll;

    public GenreFilterItem(TvFilterSelection tvFilterSelection, c5.c_2 lambda, c5.a_2 lambda2, n0.x_2 focusRequester) {
        this.selection = tvFilterSelection;
        this.onChange = lambda;
        this.onSelect = lambda2;
        this.onSelectAll = focusRequester;
    }

    @Override
    public final Object d(Object scope, Object composer, Object changedArg) {
        z.b_2 itemScope = (z.b_2) scope;
        R.F_2 composer2 = (R.F_2) composer;
        int changedFlags = ((Number) changedArg).intValue();
        d5.k_2.e(itemScope, "$this$item");
        // Same skip rule as the other sections: bit 16 set, bit 1 clear, and composer2.F() true.
        if ((changedFlags & 17) == 16 && composer2.F()) {
            composer2.W();
        } else {
            List genreOptions = MovieFilterKt.GENRE_OPTIONS;
            TvFilterSelection tvFilterSelection = this.selection;
            Set genres = tvFilterSelection.genres;
            composer2.b0(-1736694788);
            c5.c_2 lambda = this.onChange;
            boolean needsUpdate = composer2.f(lambda) | composer2.h(tvFilterSelection);
            Object remembered = composer2.Q();
            if (needsUpdate || remembered == R.j_2.a) {
                remembered = new FilterSelectionUpdater(lambda, tvFilterSelection, 0);
                composer2.m0(remembered);
            }
            composer2.p(false);
            // The final 0, rather than the 32 used by the other sections, goes with the non-null
            // onSelectAll argument.
            MovieFilterKt.FilterSection("Th\u1ec3 lo\u1ea1i", genreOptions, genres, (c5.c_2) remembered, this.onSelect, this.onSelectAll, composer2, 6, 0);
        }
        return Q4.o_2.a;
    }
}

/*
 * Renders one single-choice filter section, picked by $captured: 0 for country, 1 for type, 2 for
 * year and any other value for sort. Each branch wraps the matching string from selection into a
 * Set through I1_2.B and obtains a FilterSelectionUpdater cached in the composer. It then hands
 * both, with the matching option list and title, to MovieFilterKt.FilterSection. The updater
 * variants 1 to 4 follow the branch order, and variant 0 belongs to GenreFilterItem's genre
 * section.
 */
package app.player;

import java.util.Set;

public final class FilterSectionItem implements c5.f {
    public final int $captured;
    public final TvFilterSelection selection;
    public final c5.c_2 onChange;
    public final c5.a_2 onSelect;

    /**
     * The variant int comes last in the constructor but is stored first; it only picks the branch
     * in d.
     */
    public FilterSectionItem(TvFilterSelection tvFilterSelection, c5.c_2 lambda, c5.a_2 lambda2, int variant) {
        this.$captured = variant;
        this.selection = tvFilterSelection;
        this.onChange = lambda;
        this.onSelect = lambda2;
    }

    @Override
    public final Object d(Object scope, Object composer, Object changedArg) {
        // Every branch runs the same steps; only the field, updater variant, group key, title and
        // option list differ, so a change to one branch usually belongs in all four.
        switch (this.$captured) {
            case 0:
                z.b_2 itemScope = (z.b_2) scope;
                R.F_2 composer2 = (R.F_2) composer;
                int changedFlags = ((Number) changedArg).intValue();
                d5.k_2.e(itemScope, "$this$item");
                // (flags & 17) == 16 holds only when bit 16 is set and bit 1 is clear: 16 gives
                // 16, but 17 gives 17. Only then, and only if composer2.F() is also true, is the
                // section skipped through W() instead of being drawn.
                if ((changedFlags & 17) == 16 && composer2.F()) {
                    composer2.W();
                } else {
                    Set setB = com.google.android.gms.internal.measurement.I1_2.B(this.selection.country);
                    composer2.b0(-1736664695);
                    // The non-short-circuit | makes both f and h run on every pass. The updater is
                    // rebuilt when either reports true or when the slot read by Q() still holds
                    // R.j_2.a, and the new one is stored with m0.
                    boolean needsUpdate = composer2.f(this.onChange) | composer2.h(this.selection);
                    Object remembered = composer2.Q();
                    if (needsUpdate || remembered == R.j_2.a) {
                        remembered = new FilterSelectionUpdater(this.onChange, this.selection, 1);
                        composer2.m0(remembered);
                    }
                    // p(false) closes the group opened by b0 above; the two calls must stay paired
                    // in every branch.
                    composer2.p(false);
                    // Passes null and 32 as the last arguments, whereas the genre section passes a
                    // focus requester and 0.
                    MovieFilterKt.FilterSection("Qu\u1ed1c gia", MovieFilterKt.COUNTRY_OPTIONS, setB, (c5.c_2) remembered, this.onSelect, null, composer2, 6, 32);
                }
                return Q4.o_2.a;
            case 1:
                z.b_2 itemScope2 = (z.b_2) scope;
                R.F_2 composer3 = (R.F_2) composer;
                int changedFlags2 = ((Number) changedArg).intValue();
                d5.k_2.e(itemScope2, "$this$item");
                if ((changedFlags2 & 17) == 16 && composer3.F()) {
                    composer3.W();
                } else {
                    // Same steps as the country branch, applied to type with updater variant 2.
                    Set setB2 = com.google.android.gms.internal.measurement.I1_2.B(this.selection.type);
                    composer3.b0(-1736653210);
                    boolean needsUpdate2 = composer3.f(this.onChange) | composer3.h(this.selection);
                    Object remembered2 = composer3.Q();
                    if (needsUpdate2 || remembered2 == R.j_2.a) {
                        remembered2 = new FilterSelectionUpdater(this.onChange, this.selection, 2);
                        composer3.m0(remembered2);
                    }
                    composer3.p(false);
                    MovieFilterKt.FilterSection("Lo\u1ea1i phim", MovieFilterKt.MOVIE_TYPE_OPTIONS, setB2, (c5.c_2) remembered2, this.onSelect, null, composer3, 6, 32);
                }
                return Q4.o_2.a;
            case 2:
                z.b_2 itemScope3 = (z.b_2) scope;
                R.F_2 composer4 = (R.F_2) composer;
                int changedFlags3 = ((Number) changedArg).intValue();
                d5.k_2.e(itemScope3, "$this$item");
                if ((changedFlags3 & 17) == 16 && composer4.F()) {
                    composer4.W();
                } else {
                    Set setB3 = com.google.android.gms.internal.measurement.I1_2.B(this.selection.year);
                    composer4.b0(-1736642010);
                    boolean needsUpdate3 = composer4.f(this.onChange) | composer4.h(this.selection);
                    Object remembered3 = composer4.Q();
                    if (needsUpdate3 || remembered3 == R.j_2.a) {
                        remembered3 = new FilterSelectionUpdater(this.onChange, this.selection, 3);
                        composer4.m0(remembered3);
                    }
                    composer4.p(false);
                    MovieFilterKt.FilterSection("N\u0103m", MovieFilterKt.YEAR_OPTIONS, setB3, (c5.c_2) remembered3, this.onSelect, null, composer4, 6, 32);
                }
                return Q4.o_2.a;
            // Any $captured outside 0 to 2 lands here and edits sort with updater variant 4.
            default:
                z.b_2 itemScope4 = (z.b_2) scope;
                R.F_2 composer5 = (R.F_2) composer;
                int changedFlags4 = ((Number) changedArg).intValue();
                d5.k_2.e(itemScope4, "$this$item");
                if ((changedFlags4 & 17) == 16 && composer5.F()) {
                    composer5.W();
                } else {
                    Set setB4 = com.google.android.gms.internal.measurement.I1_2.B(this.selection.sort);
                    composer5.b0(-1736630659);
                    boolean needsUpdate4 = composer5.f(this.onChange) | composer5.h(this.selection);
                    Object remembered4 = composer5.Q();
                    if (needsUpdate4 || remembered4 == R.j_2.a) {
                        remembered4 = new FilterSelectionUpdater(this.onChange, this.selection, 4);
                        composer5.m0(remembered4);
                    }
                    composer5.p(false);
                    MovieFilterKt.FilterSection("S\u1eafp x\u1ebfp", MovieFilterKt.SORT_OPTIONS, setB4, (c5.c_2) remembered4, this.onSelect, null, composer5, 6, 32);
                }
                return Q4.o_2.a;
        }
    }
}

/*
 * Re-runs D5.e_2.e with the items, title, modifier, layout option, alignment, subtitle, start and
 * end values and enabled flag captured at construction, plus the composer handed to invoke. The
 * stored changed flags get their low bit set and pass through R.p_2.G, while $default goes through
 * unchanged. The second argument of invoke is only cast to Integer, so a non-Integer throws
 * ClassCastException and null throws NullPointerException.
 */
package app.player;

import java.util.List;

/** Gọi lại composable khi recompose với các tham số đã lưu. */
public final class FilterScreenContent implements c5.e_2 {
    public final int variant;
    public final List $items;
    public final String $title;
    public final i0.o_2 $modifier;
    public final G0.i_2 $layoutOption;
    public final i0.c_2 $alignment;
    public final String $subtitle;
    public final Integer $startValue;
    public final Integer $endValue;
    public final boolean $enabled;
    public final int $changed;
    public final int $default;

    public FilterScreenContent(List items, String title, i0.o_2 modifier, G0.i_2 layoutOption, i0.c_2 alignment,
            String subtitle, Integer startValue, Integer endValue, boolean enabled, int changed, int defaultFlags,
            int variant) {
        this.variant = variant;
        this.$items = items;
        this.$title = title;
        this.$modifier = modifier;
        this.$layoutOption = layoutOption;
        this.$alignment = alignment;
        this.$subtitle = subtitle;
        this.$startValue = startValue;
        this.$endValue = endValue;
        this.$enabled = enabled;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both cases make the same call, so variant does not change the result.
        switch (this.variant) {
            case 0:
                {
                    R.F_2 composer = (R.F_2) obj;
                    ((Integer) obj2).getClass();
                    // Setting the low bit first means a stored 0 becomes 1 and a stored 6 becomes
                    // 7 before R.p_2.G sees it.
                    int changed = R.p_2.G(this.$changed | 1);
                    D5.e_2.e(this.$items, this.$title, this.$modifier, this.$layoutOption, this.$alignment,
                            this.$subtitle, this.$startValue, this.$endValue, this.$enabled, composer, changed,
                            this.$default);
                    break;
                }
            default:
                {
                    R.F_2 composer = (R.F_2) obj;
                    ((Integer) obj2).getClass();
                    int changed = R.p_2.G(this.$changed | 1);
                    D5.e_2.e(this.$items, this.$title, this.$modifier, this.$layoutOption, this.$alignment,
                            this.$subtitle, this.$startValue, this.$endValue, this.$enabled, composer, changed,
                            this.$default);
                    break;
                }
        }
        // Returns Q4.o_2.a for every variant.
        return Q4.o_2.a;
    }
}

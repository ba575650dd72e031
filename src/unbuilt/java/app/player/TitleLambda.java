/*
 * Makes one HomeComposables.InfoChip call with the stored text and the highlighted and dimmed
 * flags, then changed | 1 passed through R.p_2.G, and defaults as the last argument, using the
 * composer from invoke.
 */
package app.player;

public final class TitleLambda implements c5.e_2 {
    public final int defaults;
    public final String text;
    public final int changed;
    public final boolean dimmed;
    public final boolean highlighted;

    public TitleLambda(String text, boolean highlighted, boolean dimmed, int changed, int defaults) {
        super();
        this.text = text;
        this.highlighted = highlighted;
        this.dimmed = dimmed;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object changed) {
        R.F_2 $composer = (R.F_2) p1;
        ((Number)changed).intValue();
        HomeComposables.InfoChip(this.text, this.highlighted, this.dimmed, $composer, R.p_2.G(this.changed | 1), this.defaults);
        return Q4.o_2.a;
    }

}

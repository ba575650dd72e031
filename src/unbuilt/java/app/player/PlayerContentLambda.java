/*
 * Makes one HomeComposables.PageNumberLabel call with the stored changed value, then flags | 1
 * passed through R.p_2.G, then the composer from invoke, and the stored modifier last.
 */
package app.player;

public final class PlayerContentLambda implements c5.e_2 {
    public final int changed;
    public final i0.o_2 modifier;
    public final int flags;

    public PlayerContentLambda(int changed, int flags, i0.o_2 modifier) {
        this.changed = changed;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        R.F_2 $composer = (R.F_2) p1;
        ((Number) p2).intValue();
        int v0 = R.p_2.G(this.flags | 1);
        HomeComposables.PageNumberLabel(this.changed, v0, $composer, this.modifier);
        return Q4.o_2.a;
    }
}

/*
 * Reads state according to the variant. Variant 0 returns the held Boolean. Variant 1 and any
 * other value unwrap the long field a of the held o0.b_2 and return it in a fresh o0.b_2.
 */
package app.player;

public final class StateValueSupplier implements c5.a_2 {
    public final int $captured;
    public final R.M0_2 state;

    public StateValueSupplier(R.M0_2 state, int variant) {
        this.$captured = variant;
        this.state = state;
    }

    @Override
    public final Object b() {
        switch (this.$captured) {
            case 0:
                Boolean boolValue = (Boolean) this.state.getValue();
                // getClass() throws NullPointerException if the state holds null, so variant 0
                // never returns null.
                boolValue.getClass();
                return boolValue;
            case 1:
                long packedValue = ((o0.b_2) this.state.getValue()).a;
                return new o0.b_2(packedValue);
            default:
                p.k_2 spec = P.L_2.a;
                long packedValue2 = ((o0.b_2) this.state.getValue()).a;
                return new o0.b_2(packedValue2);
        }
    }
}

/*
 * Two-argument function that holds the arguments for one of two composable calls, chosen by the
 * mode fixed in the constructor. Mode 0 calls MovieFilterKt.FilterChip with a FilterOption and
 * mode 1 calls PlayerScreenKt.ErrorPanel with a String. On invoke the first argument is cast to
 * Composer, the second is ignored, and R.p_2.G(1) is passed last.
 */
package app.player;

import c5.Function2;
import Q4.Unit;
import R.Composer;

public final class DeferredInvoker implements Function2 {
    public final int mode;
    public final Object firstArg;
    public final boolean flag;
    public final Object secondArg;
    public final c5.a_2 callbackA;
    public final c5.a_2 callbackB;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
            {
                MovieFilterKt.FilterChip((FilterOption) this.firstArg, this.flag, (n0.x_2) this.secondArg, this.callbackA, this.callbackB, (Composer) obj, R.p_2.G(1));
                return Unit.INSTANCE;
            }
            // Covers mode 1; the casts of firstArg to String and secondArg to i0.o_2 match what
            // the second constructor stored.
            default:
            {
                PlayerScreenKt.ErrorPanel((String) this.firstArg, this.flag, this.callbackA, this.callbackB, (i0.o_2) this.secondArg, (Composer) obj, R.p_2.G(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The trailing int parameter is not stored; invoke always passes R.p_2.G(1) instead.
     */
    public DeferredInvoker(FilterOption filterOption, boolean z, n0.x_2 modifier, c5.a_2 callbackA, c5.a_2 callbackB, int i) {
        this.mode = 0;
        this.firstArg = filterOption;
        this.flag = z;
        this.secondArg = modifier;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
    }

    /**
     * secondArg holds the options value here, and the trailing int is not stored either.
     */
    public DeferredInvoker(String str, boolean z, c5.a_2 callbackA, c5.a_2 callbackB, i0.o_2 options, int i) {
        this.mode = 1;
        this.firstArg = str;
        this.flag = z;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.secondArg = options;
    }
}

/*
 * Two-argument composable callback whose int field chooses the behaviour: 0 builds a layout around
 * MainContent through the composer, and any other value goes to the default branch, which calls
 * AppTheme. ComposeSingletons wraps the two preset instances, and both branches return the same
 * unit object.
 */
package app.movie.viewmodel;

import R.l0_2;

/**
 * Composable content lambdas: index 0 draws the main screen inside a
 * full-size box with the background color, index 1 shows it inside the theme.
 */
public final class ComposeLambda implements c5.e_2 {

    /**
     * ComposeSingletons passes these two shared instances into its c0.e_2 wrappers.
     */
    public static final ComposeLambda ROOT = new ComposeLambda(0);
    public static final ComposeLambda FOOTER = new ComposeLambda(1);

    public final int index;

    public ComposeLambda(int index) {
        this.index = index;
    }

    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        Q4.o_2 unit = Q4.o_2.a;
        switch (index) {
            case 0:
                R.F_2 composer = (R.F_2) obj;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.F()) {
                    composer.W();
                } else {
                    i0.o_2 layoutResult = r.m_2.f(x.a_2.d, colors.ColorsKt.Background, p0.y_2.b);
                    G0.P_2 columnPolicy = x.l_2.d(i0.b_2.s, false);
                    long localComposer = composer.T;
                    // Folds the 64-bit T into an int the same way Long.hashCode does: for T =
                    // 0x100000002 the result is 1 ^ 2 = 3.
                    int hashCode = (int) (localComposer ^ (localComposer >>> 32));
                    l0_2 parentCompositionLocals = composer.l();
                    i0.o_2 layoutResult2 = i0.a_2.c(composer, layoutResult);
                    I0.h_2.a.getClass();
                    I0.f factory = I0.g_2.b;
                    composer.f0();
                    // composer.S selects the call made with the factory, k(factory) when true and
                    // p0() otherwise; both paths then reach the same E and A calls.
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }
                    R.p_2.E(composer, I0.g_2.f_2, columnPolicy);
                    R.p_2.E(composer, I0.g_2.e, parentCompositionLocals);
                    Integer hashCodeInteger = hashCode;
                    R.p_2.E(composer, I0.g_2.g, hashCodeInteger);
                    R.p_2.A(composer, I0.g_2.h);
                    R.p_2.E(composer, I0.g_2.d, layoutResult2);
                    // MainContent runs after every value above has been passed to the composer,
                    // and p(true) follows it.
                    MainScreenKt.MainContent(0, composer);
                    composer.p(true);
                }
                return unit;
            default:
                // Index 1 and every other non-zero index reach this branch, with the same low-bit
                // and F() test as index 0.
                R.F_2 composer2 = (R.F_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.F()) {
                    composer2.W();
                } else {
                    c0.e_2 lambda = ComposeSingletons.ROOT_CONTENT;
                    theme.ThemeKt.AppTheme(6, composer2);
                }
                return unit;
        }
    }
}

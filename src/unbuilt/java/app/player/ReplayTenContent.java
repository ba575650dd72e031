/*
 * Builds the content of an AnimatedVisibility as a row of two children: an icon vector passed to
 * l3.h_2.b, and the text made from remoteSeekSeconds plus s passed to l3.o_2.b. The row node is
 * emitted through the composer and given its measure policy, local map, key hash and modifier
 * before the children. When rippling is false, the icon is an outlined Replay10 vector that is
 * built on first use and kept in the static D5.e_2.b, so later compositions reuse the same object.
 */
package app.player;

/** Nội dung AnimatedVisibility: icon tua + số giây ("Ns"). */
public final class ReplayTenContent implements c5.f {
    public final boolean $rippling;
    public final int $remoteSeekSeconds;

    /**
     * The parameter order is seconds first, then the rippling flag.
     */
    public ReplayTenContent(int remoteSeekSeconds, boolean rippling) {
        this.$rippling = rippling;
        this.$remoteSeekSeconds = remoteSeekSeconds;
    }

    @Override
    public final Object d(Object scopeArg, Object composerArg, Object flagsArg) {
        o.n_2 animatedVisibilityScope = (o.n_2) scopeArg;
        R.F_2 composerB0 = (R.F_2) composerArg;
        ((Number) flagsArg).intValue();
        d5.k_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
        i0.l_2 baseModifier = i0.l_2.a;
        i0.o_2 modifierS = x.a_2.s(baseModifier, 96, 0.0F, 2);
        i0.e_2 verticalB = i0.b_2.E;
        x.r_2 rowMeasurePolicyA = x.p_2.a(x.f.g(4), verticalB, composerB0, 54);
        long compositeKey = composerB0.T;
        // Folds the long from composerB0.T into an int by XORing its two halves, so 0x100000002
        // becomes 1 ^ 2 = 3.
        int compositeKeyHash = (int) (compositeKey ^ compositeKey >>> 32);
        R.l0_2 localMap = composerB0.l();
        i0.o_2 modifierC = i0.a_2.c(composerB0, modifierS);
        // getClass() on I0.h_2.a throws if that value is null, and this happens before the
        // constructor in I0.g_2.b is read.
        I0.h_2.a.getClass();
        I0.f nodeConstructor = I0.g_2.b;
        composerB0.f0();
        // composerB0.S picks between k(nodeConstructor) and p0(), and f0() is called first in
        // either case.
        if (composerB0.S) {
            composerB0.k(nodeConstructor);
        } else {
            composerB0.p0();
        }
        // The setters from I0.g_2 are applied in the order f_2, e, g, then h via R.p_2.A, with d
        // for the modifier last.
        R.p_2.E(composerB0, I0.g_2.f_2, rowMeasurePolicyA);
        R.p_2.E(composerB0, I0.g_2.e, localMap);
        R.p_2.E(composerB0, I0.g_2.g, Integer.valueOf(compositeKeyHash));
        R.p_2.A(composerB0, I0.g_2.h);
        R.p_2.E(composerB0, I0.g_2.d, modifierC);
        v0.f imageVectorR;
        // rippling takes the vector from V3.a_2.r(), and the cached Replay10 vector is used only
        // when rippling is false.
        if (this.$rippling) {
            imageVectorR = V3.a_2.r();
        } else {
            imageVectorR = D5.e_2.b;
            // Icon Replay10 được dựng một lần rồi lưu lại.
            if (imageVectorR == null) {
                // A 24 by 24 vector named Outlined.Replay10, filled with p0.N_2 wrapping the color
                // p0.s_2.b.
                v0.e_2 builder = new v0.e_2("Outlined.Replay10", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFillType = v0.G_2.a;
                p0.N_2 solidColor = new p0.N_2(p0.s_2.b);
                i2.c_2 pathBuilder = new i2.c_2(1);
                // The path has four subpaths, each started by r() and closed by j().
                pathBuilder.r(11.99f, 5.0f);
                pathBuilder.p(11.99f, 1.0f);
                pathBuilder.q(-5.0f, 5.0f);
                pathBuilder.q(5.0f, 5.0f);
                pathBuilder.p(11.99f, 7.0f);
                pathBuilder.l(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
                pathBuilder.t(-2.69f, 6.0f, -6.0f, 6.0f);
                pathBuilder.t(-6.0f, -2.69f, -6.0f, -6.0f);
                pathBuilder.o(-2.0f);
                pathBuilder.l(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f);
                pathBuilder.t(8.0f, -3.58f, 8.0f, -8.0f);
                pathBuilder.t(-3.58f, -8.0f, -8.0f, -8.0f);
                pathBuilder.j();
                pathBuilder.r(10.89f, 16.0f);
                pathBuilder.o(-0.85f);
                pathBuilder.w(-3.26f);
                pathBuilder.q(-1.01f, 0.31f);
                pathBuilder.w(-0.69f);
                pathBuilder.q(1.77f, -0.63f);
                pathBuilder.o(0.09f);
                pathBuilder.p(10.89f, 16.0f);
                pathBuilder.j();
                pathBuilder.r(15.17f, 14.24f);
                pathBuilder.l(0.0f, 0.32f, -0.03f, 0.6f, -0.1f, 0.82f);
                pathBuilder.t(-0.17f, 0.42f, -0.29f, 0.57f);
                pathBuilder.t(-0.28f, 0.26f, -0.45f, 0.33f);
                pathBuilder.t(-0.37f, 0.1f, -0.59f, 0.1f);
                pathBuilder.t(-0.41f, -0.03f, -0.59f, -0.1f);
                pathBuilder.t(-0.33f, -0.18f, -0.46f, -0.33f);
                pathBuilder.t(-0.23f, -0.34f, -0.3f, -0.57f);
                pathBuilder.t(-0.11f, -0.5f, -0.11f, -0.82f);
                pathBuilder.w(-0.74f);
                pathBuilder.l(0.0f, -0.32f, 0.03f, -0.6f, 0.1f, -0.82f);
                pathBuilder.t(0.17f, -0.42f, 0.29f, -0.57f);
                pathBuilder.t(0.28f, -0.26f, 0.45f, -0.33f);
                pathBuilder.t(0.37f, -0.1f, 0.59f, -0.1f);
                pathBuilder.t(0.41f, 0.03f, 0.59f, 0.1f);
                pathBuilder.t(0.33f, 0.18f, 0.46f, 0.33f);
                pathBuilder.t(0.23f, 0.34f, 0.3f, 0.57f);
                pathBuilder.t(0.11f, 0.5f, 0.11f, 0.82f);
                pathBuilder.w(0.74f);
                pathBuilder.j();
                pathBuilder.r(14.32f, 13.38f);
                pathBuilder.l(0.0f, -0.19f, -0.01f, -0.35f, -0.04f, -0.48f);
                pathBuilder.t(-0.07f, -0.23f, -0.12f, -0.31f);
                pathBuilder.t(-0.11f, -0.14f, -0.19f, -0.17f);
                pathBuilder.t(-0.16f, -0.05f, -0.25f, -0.05f);
                pathBuilder.t(-0.18f, 0.02f, -0.25f, 0.05f);
                pathBuilder.t(-0.14f, 0.09f, -0.19f, 0.17f);
                pathBuilder.t(-0.09f, 0.18f, -0.12f, 0.31f);
                pathBuilder.t(-0.04f, 0.29f, -0.04f, 0.48f);
                pathBuilder.w(0.97f);
                pathBuilder.l(0.0f, 0.19f, 0.01f, 0.35f, 0.04f, 0.48f);
                pathBuilder.t(0.07f, 0.24f, 0.12f, 0.32f);
                pathBuilder.t(0.11f, 0.14f, 0.19f, 0.17f);
                pathBuilder.t(0.16f, 0.05f, 0.25f, 0.05f);
                pathBuilder.t(0.18f, -0.02f, 0.25f, -0.05f);
                pathBuilder.t(0.14f, -0.09f, 0.19f, -0.17f);
                pathBuilder.t(0.09f, -0.19f, 0.11f, -0.32f);
                pathBuilder.t(0.04f, -0.29f, 0.04f, -0.48f);
                pathBuilder.w(-0.97f);
                pathBuilder.j();
                // The path data and fill go to v0.e_2.a, then builder.b() makes the vector, which
                // is stored in D5.e_2.b so the null check above skips this block next time.
                v0.e_2.a(builder, pathBuilder.a, solidColor);
                imageVectorR = builder.b();
                D5.e_2.b = imageVectorR;
            }
        }
        // The icon and the text share the color p0.s_2.c.
        long hex = p0.s_2.c;
        l3.h_2.b(imageVectorR, null, x.a_2.v(baseModifier, 56), hex, composerB0, 3504, 0);
        // remoteSeekSeconds 10 yields the label "10s", and a negative value keeps its sign, as in
        // "-5s".
        l3.o_2.b(this.$remoteSeekSeconds + "s", null, hex, o4.b_2.u(14), X0.k_2.w, 0L, new e1.k_2(3), 0L, 0, false, 0,
                0, null, null, composerB0, 200064, 0, 130514);
        // p(true) comes after both children and is the last composer call.
        composerB0.p(true);
        return Q4.o_2.a;
    }
}

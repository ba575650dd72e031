/*
 * Provides two content blocks taking a composer and a mask, chosen by kind. Kind 0 renders
 * LoginScreen.LoginContent with the stored actions, callback and repository. Kind 1 emits a box
 * around caller content and passes a refresh action to state.b. The constructor used fixes kind,
 * and each branch rereads the four shared fields under the types it expects.
 */
package app.player;

import app.dispatch.StateAction;
import com.chophim.tv.data.MovieRepository;

public final class ScreenContentLambda implements c5.e_2 {

    public final int kind;

    public final java.lang.Object primary;
    public final java.lang.Object secondary;

    public final Q4.c_2 callback;
    public final java.lang.Object dependency;

    /**
     * The trailing int is ignored; this constructor always sets kind 0.
     */
    public ScreenContentLambda(c5.a_2 combined, c5.a_2 combined2, c5.c_2 rememberedCallback, MovieRepository repository, int i) {
        this.kind = 0;
        this.primary = combined;
        this.secondary = combined2;
        this.callback = rememberedCallback;
        this.dependency = repository;
    }

    public ScreenContentLambda(i0.o_2 modifier, R.Y_2 triggerRefresh, c0.e_2 combined, L.c_2 state) {
        this.kind = 1;
        this.primary = modifier;
        this.secondary = triggerRefresh;
        this.callback = combined;
        this.dependency = state;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        switch (kind) {
            case 0:
            {
                R.F_2 composer = (R.F_2) obj;
                // The change mask comes from the constant 55 through R.p_2.G, not from obj2, which
                // this branch never reads.
                int changed = R.p_2.G(55);
                LoginScreen.LoginContent((c5.a_2) this.primary, (c5.a_2) this.secondary, (c5.c_2) callback, (MovieRepository) dependency, composer, changed);
                return Q4.o_2.a;
            }
            default:
            {
                i0.o_2 modifier = (i0.o_2) primary;
                R.Y_2 triggerRefresh = (R.Y_2) secondary;
                c0.e_2 content = (c0.e_2) callback;
                L.c_2 state = (L.c_2) dependency;
                R.F_2 composer = (R.F_2) obj;
                int changed = (java.lang.Integer) obj2;
                // The body runs only when composer.T returns true for the low bit of changed and
                // for whether changed & 3 differs from 2. With changed 2 the second argument is
                // false. When T returns false, W() runs instead.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    java.lang.Object layoutSlot = composer.Q();
                    R.c_2 empty = R.j_2.a;
                    // Both remembered lambdas are created only when their slot is empty and are
                    // not keyed on triggerRefresh, so they keep the triggerRefresh from the first
                    // run.
                    if (layoutSlot == empty) {
                        layoutSlot = new E.q0_2(triggerRefresh, 27);
                        composer.m0(layoutSlot);
                    }
                    i0.o_2 boxModifier = G0.B_2.j(modifier, (c5.c_2) layoutSlot);
                    G0.P_2 boxPolicy = x.l_2.d(i0.b_2.s, true);
                    long compositeKey = composer.T;
                    int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
                    R.l0_2 locals = composer.l();
                    i0.o_2 materialized = i0.a_2.c(composer, boxModifier);
                    I0.h_2.a.getClass();
                    I0.f nodeFactory = I0.g_2.b;
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    R.p_2.E(composer, I0.g_2.f_2, boxPolicy);
                    R.p_2.E(composer, I0.g_2.e, locals);
                    java.lang.Integer boxedKeyHash = keyHash;
                    R.p_2.E(composer, I0.g_2.g, boxedKeyHash);
                    R.p_2.A(composer, I0.g_2.h);
                    R.p_2.E(composer, I0.g_2.d, materialized);
                    // content runs first and state.b second, both before p(true), so the state's
                    // element follows the content inside the same node.
                    content.invoke(composer, 0);
                    java.lang.Object refreshSlot = composer.Q();
                    if (refreshSlot == empty) {
                        refreshSlot = new StateAction(triggerRefresh, 7);
                        composer.m0(refreshSlot);
                    }
                    state.b((c5.a_2) refreshSlot, composer, 6);
                    composer.p(true);
                } else {
                    composer.W();
                }
                return Q4.o_2.a;
            }
        }
    }
}

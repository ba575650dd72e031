/*
 * No-argument action whose behaviour depends on kind, with its six Object slots cast differently
 * in each branch. For kind 0, when the visible state holds true it sets it to false and passes
 * scope and a new FavoriteUpdateContinuation, built from the items, list state, selected index and
 * focus requester, to m5.w_2.s. Any other kind copies a registry, key, saver, value and inputs
 * into an f0.a_2 holder. When the registry or key differed, it also drops the holder's current
 * entry and calls holder.b().
 */
package app.player;

import app.flow.FavoriteUpdateContinuation;

public final class StateUpdateAction implements c5.a_2 {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final int kind;

    public StateUpdateAction(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    @Override
    public final Object b() {
        switch(this.kind) {
            case 0: {
                R.Y_2 visible = (R.Y_2) this.arg1;
                m5.u scope = (m5.u) this.arg2;
                g0.r_2 items = (g0.r_2) this.arg3;
                A.L_2 listState = (A.L_2) this.arg4;
                R.e0_2 selectedIndex = (R.e0_2) this.arg5;
                n0.x_2 focusRequester = (n0.x_2) this.arg6;
                // A false value makes the call do nothing, so a second call in a row has no effect
                // until something sets visible back to true.
                if ((Boolean) visible.getValue()) {
                    visible.setValue(Boolean.FALSE);
                    m5.w_2.s(scope, null, new FavoriteUpdateContinuation(items, true, listState, selectedIndex, focusRequester, null), 3);
                }
                return Q4.o_2.a;
            }
            default: {
                f0.a_2 holder = (f0.a_2) this.arg1;
                f0.i_2 registry = (f0.i_2) this.arg2;
                f0.e_2 saver = (f0.e_2) this.arg3;
                String key = (String) this.arg4;
                Object[] inputs = (Object[]) this.arg6;
                boolean changed = false;
                if (holder.s != registry) {
                    holder.s = registry;
                    changed = true;
                }
                if (!d5.k_2.a(holder.u, key)) {
                    holder.u = key;
                    changed = true;
                }
                // saver, value and inputs are replaced on every call, but only a registry or key
                // change counts toward re-registering.
                holder.t = saver;
                holder.v = this.arg5;
                holder.w = inputs;
                f0.d_2 entry = holder.x;
                // Re-register the entry when the registry or key changed
                if (entry != null && changed) {
                    ((B.n0_2) entry).o0();
                    // X is already null when holder.b() runs.
                    holder.x = null;
                    holder.b();
                }
                return Q4.o_2.a;
            }
        }
    }

}

/*
 * Boolean callback that answers false whenever enabled is false or loading is true. Otherwise it
 * compares a position read from controller with the item count.
 */
package app.player;

import java.util.List;

public final class IsNearEndCheck implements c5.a_2 {
    public final A.L_2 controller;
    public final boolean enabled;
    public final List items;
    public final boolean loading;

    public IsNearEndCheck(boolean enabled, boolean loading, A.L_2 controller, List items) {
        super();
        this.enabled = enabled;
        this.loading = loading;
        this.controller = controller;
        this.items = items;
    }

    @Override
    public final Object b() {
        boolean v4 = false;
        // True when the last visible item is within 8 items of the end of the list
        if(this.enabled && !this.loading) {
            A.y_2 last = (A.y_2) R4.m_2.c0((List) this.controller.g().m);
            // With no entry the position counts as 0, so a list of 8 or fewer items passes at
            // once; with 20 items the position must reach 12.
            if ((last != null ? last.a : 0) >= this.items.size() - 8) {
                v4 = true;
            }
        }

        return v4;
    }

}

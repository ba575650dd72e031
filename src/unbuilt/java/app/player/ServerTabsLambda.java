/*
 * Item content for an indexed list of servers. For one index it draws a PlaybackUtilsKt.ServerChip
 * with the server's display name, a selected flag that is true when the index equals
 * selectedIndex, and the tag "server-" + index. Each of its three handlers is reused from
 * $composer.Q(). A handler is rebuilt and passed to $composer.m0 only when a value it captures
 * reports a change or Q returns R.j_2.a.
 */
package app.player;

import com.chophim.tv.data.EpisodeServerDto;

import java.util.List;

public final class ServerTabsLambda implements c5.g_2 {
    public final List servers;
    public final c5.e_2 content;
    public final int selectedIndex;
    public final n0.x_2 firstRequester;
    public final n0.x_2 selectedModifier;
    public final n0.x_2 secondRequester;
    public final c5.c_2 onSelect;

    public ServerTabsLambda(List servers, int selectedIndex, c5.e_2 content, n0.x_2 selectedModifier, n0.x_2 firstRequester, n0.x_2 secondRequester, c5.c_2 onSelect) {
        super();
        this.servers = servers;
        this.selectedIndex = selectedIndex;
        this.content = content;
        this.selectedModifier = selectedModifier;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
        this.onSelect = onSelect;
    }

    @Override
    public final Object i(Object p1, Object p2, Object p3, Object p4) {
        z.b_2 $this$itemsIndexed = (z.b_2) p1;
        int index = ((Number) p2).intValue();
        R.F_2 $composer = (R.F_2) p3;
        int changed = ((Number) p4).intValue();
        int v1;
        // When the bits under mask 6 are clear, 4 or 2 is added from $composer.f on the scope; the
        // mask 0x30 bits get 32 or 16 from $composer.d on the index. For example, changed 0 with f
        // true and d false gives 4, then 4 | 16 = 20.
        if((changed & 6) == 0) {
            v1 = ($composer.f($this$itemsIndexed) ? 4 : 2) | changed;
        }
        else {
            v1 = changed;
        }

        if((changed & 0x30) == 0) {
            v1 |= ($composer.d(index) ? 32 : 16);
        }

        // For v1 = 20, v1 & 147 is 16, not 146, so true is passed; false is passed only when the
        // masked bits equal exactly 146.
        if($composer.T(v1 & 1, (v1 & 147) != 146)) {
            // Index must lie within servers, or get throws IndexOutOfBoundsException.
            EpisodeServerDto v3 = (EpisodeServerDto) this.servers.get(index);
            $composer.b0(856510041);
            String v4 = PlaybackUtilsKt.serverDisplayName(v3);
            int selectedIndex = this.selectedIndex;
            boolean v6 = index == selectedIndex;
            String v7 = "server-" + index;
            i0.o_2 v3_1 = i0.l_2.a;
            // Only the selected chip gets selectedModifier combined in through n0.d_2.k; every
            // other chip starts from i0.l_2.a alone.
            if(index == selectedIndex) {
                v3_1 = n0.d_2.k(v3_1, this.selectedModifier);
            }

            $composer.b0(2105853898);
            n0.x_2 firstRequester = this.firstRequester;
            boolean v1_2 = $composer.f(firstRequester);
            n0.x_2 v5 = this.secondRequester;
            boolean v1_4 = v1_2 | $composer.f(v5);
            Object v1_5 = $composer.Q();
            R.c_2 v0_1 = R.j_2.a;
            if(v1_4 || v1_5 == v0_1) {
                v1_5 = new ServerFocusAction(firstRequester, v5, 3);
                $composer.m0(v1_5);
            }

            $composer.p(false);
            v3_1 = n0.d_2.i(v3_1, (c5.c_2) v1_5);
            $composer.b0(2105861163);
            // The scope counts as changed when (v1 & 0xe) ^ 6 exceeds 4 and $composer.f reports
            // it, or when v1 & 6 equals 4.
            boolean v1_6 = ((v1 & 0xe ^ 6) > 4 && $composer.f($this$itemsIndexed) || (v1 & 6) == 4) | $composer.f(v5) | $composer.f(firstRequester);
            Object v1_7 = $composer.Q();
            if(v1_6 || v1_7 == v0_1) {
                v1_7 = new ServerFocusAction($this$itemsIndexed, v5, firstRequester);
                $composer.m0(v1_7);
            }

            $composer.p(false);
            v3_1 = A0.d_2.e(v3_1, (c5.c_2) v1_7);
            $composer.b0(2105883300);
            c5.c_2 onSelect = this.onSelect;
            boolean v5_1 = $composer.f(onSelect) | ((v1 & 0x70 ^ 0x30) > 32 && $composer.d(index) || (v1 & 0x30) == 32);
            Object v1_3 = $composer.Q();
            if(v5_1 || v1_3 == v0_1) {
                // Each chip keeps a click action built with its own index, rebuilt when onSelect
                // or the index check reports a change.
                v1_3 = new IntCallbackAction(onSelect, index, 1);
                $composer.m0(v1_3);
            }

            $composer.p(false);
            PlaybackUtilsKt.ServerChip(v4, v6, v7, this.content, v3_1, ((c5.a_2)v1_3), $composer, 0);
            $composer.p(false);
        }
        else {
            $composer.W();
        }

        return Q4.o_2.a;
    }
}

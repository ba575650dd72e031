/*
 * Renders LoginScreen.LabeledTextField with values fixed at construction. When invoked, it passes
 * query, title, callbacks, modifier, focus requester, enabled flag and maxLines straight through.
 */
package app.player;

public final class SearchFieldContent implements c5.e_2 {

    public final java.lang.String query;
    public final java.lang.String title;
    public final c5.c_2 onSearch;
    public final i0.o_2 modifier;
    public final n0.x_2 focusRequester;
    public final boolean enabled;
    public final int maxLines;
    public final c5.c_2 onDone;
    public final int flags;
    public final int extra;

    public SearchFieldContent(java.lang.String query, java.lang.String title, c5.c_2 onSearch, i0.o_2 modifier, n0.x_2 focusRequester, boolean enabled, int maxLines, c5.c_2 onDone, int flags, int extra) {
        this.query = query;
        this.title = title;
        this.onSearch = onSearch;
        this.modifier = modifier;
        this.focusRequester = focusRequester;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.onDone = onDone;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        R.F_2 composer = (R.F_2) obj;
        // flags gets bit 0 set before going through R.p_2.G, so flags 0 becomes G(1) and 6 becomes
        // G(7). extra is passed unchanged, and obj2 is not read.
        int changed = R.p_2.G(flags | 1);
        LoginScreen.LabeledTextField(query, title, onSearch, modifier, focusRequester, enabled, maxLines, onDone, composer, changed, extra);
        return Q4.o_2.a;
    }
}

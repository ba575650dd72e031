/*
 * Composable callback that shows either a list screen or a search screen, depending on which
 * constructor built it. The constructor taking a second String sets kind 0 and keeps that string
 * in extra, and invoke then calls TvListUiKt.TvListScreen. The other constructor sets kind 1 and
 * keeps a callback in extra, and invoke calls SearchKt.SearchScreen. Each branch ends with its own
 * fixed constant sent through R.p_2.G.
 */
package app.player;

import com.chophim.tv.data.MovieRepository;

public final class ServerActionLambda implements c5.e_2 {
    public final String label;
    public final MovieRepository repository;
    public final c5.c_2 onSelect;
    public final c5.a_2 onBack;
    public final c5.c_2 onNavigate;
    public final TvGridScrollState range;
    /**
     * Holds a String for kind 0 and a c5.c_2 for kind 1. Each constructor sets kind and extra
     * together, so the cast in invoke always matches what was stored.
     */
    public final Object extra;
    public final int kind;

    public ServerActionLambda(String label, c5.c_2 onSelect, c5.a_2 onBack, c5.c_2 onNavigate, TvGridScrollState range, c5.c_2 onResult, MovieRepository repository, int changed) {
        super();
        this.kind = 1;
        this.label = label;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.range = range;
        this.extra = onResult;
        this.repository = repository;
    }

    /**
     * Here onBack comes before onSelect, the reverse of the search constructor, and TvListScreen
     * receives them in this order too.
     */
    public ServerActionLambda(String label, String subtitle, c5.a_2 onBack, c5.c_2 onSelect, TvGridScrollState range, c5.c_2 onNavigate, MovieRepository repository, int changed) {
        super();
        this.kind = 0;
        this.label = label;
        this.extra = subtitle;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.range = range;
        this.onNavigate = onNavigate;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(this.kind) {
            case 0: {
                R.F_2 $composer = (R.F_2) p1;
                ((Number) p2).intValue();
                int v11 = R.p_2.G(385);
                TvListUiKt.TvListScreen(this.label, ((String)this.extra), this.onBack, this.onSelect, this.range, this.onNavigate, this.repository, $composer, v11);
                break;
            }
            default: {
                R.F_2 $composer = (R.F_2) p1;
                ((Number) p2).intValue();
                int v11 = R.p_2.G(196993);
                SearchKt.SearchScreen(this.label, this.onSelect, this.onBack, this.onNavigate, this.range, ((c5.c_2)this.extra), this.repository, $composer, v11);
                break;
            }
        }
        return Q4.o_2.a;
    }

}

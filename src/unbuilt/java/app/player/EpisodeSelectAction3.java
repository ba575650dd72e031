package app.player;

public final class EpisodeSelectAction3 implements c5.c_2 {
    public final int kind;
    public final c5.c_2 onSelect;
    public final A.L_2 holder;
    public final R.e0_2 state;

    public EpisodeSelectAction3(c5.c_2 onSelect, A.L_2 holder, R.e0_2 state, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.holder = holder;
        this.state = state;
    }

    @Override
    public final Object a(Object id) {
        // id must be an Integer, or the cast throws ClassCastException.
        int index = (Integer) id;
        // All three kinds do the same thing. They store the index in state first, then report a
        // TvGridScrollState built from holder's current values and that index.
        switch (this.kind) {
            case 0: {
                this.state.k(index);
                this.onSelect.a(new TvGridScrollState(this.holder.d.b.j(), this.holder.d.c.j(), index));
                break;
            }
            case 1: {
                this.state.k(index);
                this.onSelect.a(new TvGridScrollState(this.holder.d.b.j(), this.holder.d.c.j(), index));
                break;
            }
            default: {
                this.state.k(index);
                this.onSelect.a(new TvGridScrollState(this.holder.d.b.j(), this.holder.d.c.j(), index));
                break;
            }
        }
        return Q4.o_2.a;
    }
}

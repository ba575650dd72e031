/*
 * Builds a scroll-state snapshot. Every $captured branch creates the same TvGridScrollState from
 * owner.d.b.j() as the first index, owner.d.c.j() as the offset and the Number held by state as
 * the focused index, so the variant never changes the result.
 */
package app.player;

import java.util.List;

public final class GridScrollStateFactory implements c5.a_2 {
    public final int $captured;
    public final A.L_2 owner;
    public final R.Y_2 state;

    public GridScrollStateFactory(A.L_2 gridState, R.Y_2 mutableState, int variant) {
        this.$captured = variant;
        this.owner = gridState;
        this.state = mutableState;
    }

    @Override
    public final Object b() {
        switch (this.$captured) {
            case 0:
                // state must hold a Number; a null value or another type fails on this cast.
                return new TvGridScrollState(this.owner.d.b.j(), this.owner.d.c.j(), ((Number) this.state.getValue()).intValue());
            case 1:
                int firstIndex = this.owner.d.b.j();
                int firstOffset = this.owner.d.c.j();
                List genreOptions = MovieFilterKt.GENRE_OPTIONS;
                return new TvGridScrollState(firstIndex, firstOffset, ((Number) this.state.getValue()).intValue());
            default:
                return new TvGridScrollState(this.owner.d.b.j(), this.owner.d.c.j(), ((Number) this.state.getValue()).intValue());
        }
    }
}

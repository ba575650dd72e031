/*
 * Holds an immutable snapshot of a grid's first visible item index, that item's scroll offset and
 * the focused item index, compared and hashed by all three ints.
 */
package app.player;

public final class TvGridScrollState {
    public final int firstVisibleItemIndex;
    public final int firstVisibleItemScrollOffset;
    public final int focusedItemIndex;

    /**
     * Defaults to the top of the grid with focus index -1, below any list index.
     */
    public TvGridScrollState() {
        this(0, 0, -1);
    }

    public TvGridScrollState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset, int focusedItemIndex) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
        this.focusedItemIndex = focusedItemIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TvGridScrollState)) {
            return false;
        }
        TvGridScrollState otherState = (TvGridScrollState) other;
        if (this.firstVisibleItemIndex != otherState.firstVisibleItemIndex) {
            return false;
        }
        if (this.firstVisibleItemScrollOffset != otherState.firstVisibleItemScrollOffset) {
            return false;
        }
        return this.focusedItemIndex == otherState.focusedItemIndex;
    }

    @Override
    public final int hashCode() {
        // Example: the default (0, 0, -1) hashes to ((0*31+0)*31)+(-1) = -1; large values wrap
        // around in int arithmetic.
        return (((this.firstVisibleItemIndex * 31) + this.firstVisibleItemScrollOffset) * 31) + this.focusedItemIndex;
    }

    @Override
    public final String toString() {
        return "TvGridScrollState(firstVisibleItemIndex=" + this.firstVisibleItemIndex + ", firstVisibleItemScrollOffset=" + this.firstVisibleItemScrollOffset + ", focusedItemIndex=" + this.focusedItemIndex + ")";
    }
}

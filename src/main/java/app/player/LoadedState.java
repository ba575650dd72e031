/*
 * Load result holding a list of items and compared by value: two instances are equal exactly when
 * their lists are equal, and hashCode and toString both come from the list.
 */
package app.player;

import java.util.List;

public final class LoadedState implements LoadState {
    public final List items;

    public LoadedState(List items) {
        // A null list throws here, so equals and hashCode never see a null items field.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        if(this == other) {
            equal = true;
        }
        else if(!(other instanceof LoadedState)) {
        }
        else if(!kotlin.jvm.internal.Intrinsics.areEqual(this.items, ((LoadedState)other).items)) {
        }
        else {
            equal = true;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "Loaded(items=" + this.items + ")";
    }

}

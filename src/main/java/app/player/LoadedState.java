package app.player;

import java.util.List;

/**
 * This is the loaded variant of LoadState. Equality and hash depend only on items, so two
 * instances holding equal lists compare equal.
 */
public final class LoadedState implements LoadState {
    public final List items;

    public LoadedState(List items) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public final boolean equals(Object arg1) {
        boolean v5 = false;
        if(this == arg1) {
            v5 = true;
        }
        else if(!(arg1 instanceof LoadedState)) {
        }
        else if(!kotlin.jvm.internal.Intrinsics.areEqual(this.items, ((LoadedState)arg1).items)) {
        }
        else {
            v5 = true;
        }

        return v5;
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

/*
 * Failed-load variant of LoadState that carries only a message; equality and hashing go by that
 * message, and toString prints it inside Error(...).
 */
package app.player;

import format.ConcatHelper;
import internal.Intrinsics;

public final class ErrorState implements LoadState {
    public final String message;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((ErrorState) other).message);
    }

    @Override
    public final int hashCode() {
        // Dereferences message, so hashing needs a non-null message, while equals tolerates null.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return ConcatHelper.concat("Error(message=", this.message, ")");
    }

    public ErrorState(String message) {
        this.message = message;
    }
}

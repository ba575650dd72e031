/*
 * Load state carrying an error message. Equality and hash depend only on message, and toString
 * prints it in the form Error(message=...).
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class SearchErrorState implements LoadState {

    public final String message;

    public SearchErrorState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SearchErrorState)) return false;
        SearchErrorState other = (SearchErrorState) obj;
        if (!Intrinsics.areEqual(this.message, other.message)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The message must be non-null here, because its hashCode() is called directly.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}

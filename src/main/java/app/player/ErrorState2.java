package app.player;

import kotlin.jvm.internal.Intrinsics;

/**
 * LoadState carrying a single message. Two instances are equal exactly when their messages are
 * equal, and the hash is the message's hash.
 */
public final class ErrorState2 implements LoadState {

    public final String message;

    public ErrorState2(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ErrorState2)) return false;
        ErrorState2 other = (ErrorState2) obj;
        if (!Intrinsics.areEqual(this.message, other.message)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}

/*
 * Error state of the TV list that carries a message. Equality and hash depend on the message
 * alone, and toString gives Error(message=...).
 */
package app.player;

public final class TvListError implements TvListState {
    @org.jetbrains.annotations.NotNull()
    public final String message;
    
    public TvListError(@org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        this.message = message;
    }
    
    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TvListError)) {
            return false;
        }
        TvListError that = (TvListError) other;
        // Objects.equals compares by value and also treats two null messages as equal.
        if (!java.util.Objects.equals(message, that.message)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // Uses the message's own hash, consistent with equals looking only at the message.
        return message.hashCode();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return "Error(message=" + message + ")";
    }
}

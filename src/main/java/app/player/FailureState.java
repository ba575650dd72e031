package app.player;

/**
 * FilterResultState that carries a message. It uses the same equality rules and the same
 * "Error(message=...)" text as TvListError, so printed output does not tell the two apart.
 */
public final class FailureState implements FilterResultState {
    @org.jetbrains.annotations.NotNull()
    public final String message;
    
    public FailureState(@org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        this.message = message;
    }
    
    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailureState)) {
            return false;
        }
        FailureState that = (FailureState) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(message, that.message)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        return message.hashCode();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return "Error(message=" + message + ")";
    }
}

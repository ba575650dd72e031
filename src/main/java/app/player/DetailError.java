/*
 * Holds the message of a failed detail load as one DetailState. Two instances are equal when their
 * messages are equal, compared with Kotlin's null-aware equality.
 */
package app.player;

/** Trạng thái lỗi kèm thông báo. */
public final class DetailError implements DetailState {
    public final String message;

    /**
     * Equality and the hash depend only on message.
     */
    public DetailError(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailError)) {
            return false;
        }
        final DetailError item = (DetailError) obj;

        // areEqual also treats two null messages as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, item.message)) {
            return false;
        }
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

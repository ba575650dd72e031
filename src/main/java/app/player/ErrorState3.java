package app.player;

/** Trạng thái lỗi kèm thông báo. */
public final class ErrorState3 implements DetailState {
    public final String message;

    /**
     * Equality and the hash depend only on message.
     */
    public ErrorState3(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState3)) {
            return false;
        }
        final ErrorState3 item = (ErrorState3) obj;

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

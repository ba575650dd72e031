/*
 * Wraps a loaded MovieDetailResponse as a DetailState. Equality, hash and text all go through that
 * single detail object, so two wrappers are equal exactly when their details are equal.
 */
package app.player;

import com.chophim.tv.data.MovieDetailResponse;

public final class LoadedDetail implements DetailState {
    @org.jetbrains.annotations.NotNull()
    public final MovieDetailResponse detail;
    
    public LoadedDetail(@org.jetbrains.annotations.NotNull()
    MovieDetailResponse detail) {
        this.detail = detail;
    }
    
    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadedDetail)) {
            return false;
        }
        LoadedDetail that = (LoadedDetail) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(detail, that.detail)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        return detail.hashCode();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        // Prints as Loaded(detail=...) using the detail's own toString, the same prefix the list
        // and filter loaded states use.
        return "Loaded(detail=" + detail + ")";
    }
}

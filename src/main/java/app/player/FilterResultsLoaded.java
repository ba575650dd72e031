/*
 * Immutable page of filter results for the FilterResultState family: a title, the item list, and
 * the current and total page numbers. Two instances are equal only when all four fields match. The
 * hash mixes the same four fields, and toString prints them in a Loaded(...) form.
 */
package app.player;

import java.util.List;

public final class FilterResultsLoaded implements FilterResultState {
    public final String title;
    @org.jetbrains.annotations.NotNull()
    public final List items;
    public final int currentPage;
    public final int totalPage;
    
    public FilterResultsLoaded(java.lang.String title, @org.jetbrains.annotations.NotNull()
    java.util.List items, int currentPage, int totalPage) {
        this.title = title;
        this.items = items;
        this.currentPage = currentPage;
        this.totalPage = totalPage;
    }
    
    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterResultsLoaded)) {
            return false;
        }
        FilterResultsLoaded that = (FilterResultsLoaded) other;
        // Intrinsics.areEqual is null-safe, so title and items are compared by value, while the
        // two page numbers below are compared as plain ints.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(title, that.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(items, that.items)) {
            return false;
        }
        if (currentPage != that.currentPage) {
            return false;
        }
        return totalPage == that.totalPage;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        int result = title.hashCode() * 31;
        // Mixes title, items, currentPage and totalPage with factor 31 in that order, so equal
        // instances hash alike; e.g. with title and items hashes 0 and pages 2 and 5, the result
        // is ((0)*31+2)*31+5 = 67.
        return ((items.hashCode() + result) * 31 + currentPage) * 31 + totalPage;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return "Loaded(title=" + title + ", items=" + items + ", currentPage=" + currentPage + ", totalPage=" + totalPage + ")";
    }
}

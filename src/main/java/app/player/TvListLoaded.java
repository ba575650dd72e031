package app.player;

import java.util.List;

/**
 * Loaded state of the TV list: a non-null title, a list of MovieDto items, and the current and
 * total page numbers. Equality compares all four fields in order, and the hash combines the same
 * four, so equal states hash alike. toString prints every field in a Loaded(...) form.
 */
public final class TvListLoaded implements TvListState {
    @org.jetbrains.annotations.NotNull()
    public final String title;
    @org.jetbrains.annotations.NotNull()
    public final List<com.chophim.tv.data.MovieDto> items;
    public final int currentPage;
    public final int totalPage;
    
    public TvListLoaded(@org.jetbrains.annotations.NotNull()
    java.lang.String title, @org.jetbrains.annotations.NotNull()
    java.util.List<com.chophim.tv.data.MovieDto> items, int currentPage, int totalPage) {
        this.title = title;
        // The list is assigned as passed, so later changes made through the caller's reference
        // show through this state.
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
        if (!(other instanceof TvListLoaded)) {
            return false;
        }
        TvListLoaded that = (TvListLoaded) other;
        if (!java.util.Objects.equals(title, that.title)) {
            return false;
        }
        if (!java.util.Objects.equals(items, that.items)) {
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
        // Hash uses factor 31 over title, items, currentPage, totalPage; e.g. title hash 1, items
        // hash 0, pages 1 and 3 gives ((31+0)*31+1)*31+3 = 29825.
        return ((items.hashCode() + result) * 31 + currentPage) * 31 + totalPage;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return "Loaded(title=" + title + ", items=" + items + ", currentPage=" + currentPage + ", totalPage=" + totalPage + ")";
    }
}

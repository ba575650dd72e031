/*
 * Holds one TV filter choice: a set of genres plus country, type, year and sort strings, all
 * final. The static copy builds a new instance in which each set bit of mask keeps the source's
 * field instead of the matching new argument, then rejects null values through Kotlin's
 * checkNotNullParameter. equals, hashCode and toString all cover the same five fields, so
 * selections with equal contents compare and hash alike.
 */
package app.player;

import java.util.Set;

public final class TvFilterSelection {
    public final Set<String> genres;
    public final String country;
    public final String type;
    public final String year;
    public final String sort;

    /**
     * Starts with an empty genre set, empty strings for country, type and year, and sort
     * "modified".
     */
    public TvFilterSelection() {
        this(kotlin.collections.SetsKt.emptySet(), "", "", "", "modified");
    }

    /**
     * Stores the arguments unchecked; equals and hashCode dereference every field, so callers must
     * pass non-null values.
     */
    public TvFilterSelection(Set genres, String country, String type, String year, String sort) {
        this.genres = genres;
        this.country = country;
        this.type = type;
        this.year = year;
        this.sort = sort;
    }

    /**
     * Bits 1, 2, 4, 8 and 16 keep genres, country, type, year and sort from the source. Example:
     * mask 30 (2+4+8+16) keeps the four strings and takes only newGenres, while mask 0 takes every
     * new argument.
     */
    public static TvFilterSelection copy(TvFilterSelection tvFilterSelection, Set newGenres, String newCountry, String newType, String newYear, String newSort, int mask) {
        if ((mask & 1) != 0) {
            newGenres = tvFilterSelection.genres;
        }
        String country = (mask & 2) != 0 ? tvFilterSelection.country : newCountry;
        String type = (mask & 4) != 0 ? tvFilterSelection.type : newType;
        String year = (mask & 8) != 0 ? tvFilterSelection.year : newYear;
        String sort = (mask & 16) != 0 ? tvFilterSelection.sort : newSort;
        // Dereferences the source, so a null source throws NullPointerException even when no mask
        // bit is set.
        tvFilterSelection.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newGenres, "genres");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(country, "country");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(year, "year");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sort, "sort");
        return new TvFilterSelection(newGenres, country, type, year, sort);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TvFilterSelection)) {
            return false;
        }
        TvFilterSelection otherSelection = (TvFilterSelection) other;
        // Set.equals compares by membership, so genres in a different iteration order still match.
        if (!this.genres.equals(otherSelection.genres) || !this.country.equals(otherSelection.country) || !this.type.equals(otherSelection.type) || !this.year.equals(otherSelection.year) || !this.sort.equals(otherSelection.sort)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (((this.genres.hashCode() * 31 + this.country.hashCode()) * 31 + this.type.hashCode()) * 31 + this.year.hashCode()) * 31 + this.sort.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TvFilterSelection(genres=");
        builder.append(this.genres);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", type=");
        builder.append(this.type).append(", year=").append(this.year).append(", sort=");
        return builder.append(this.sort).append(")").toString();
    }
}

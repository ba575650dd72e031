package app.player;

import java.util.Set;

/**
 * Filter selection value. A "copy" is built by passing an old instance, new values and a mask.
 */
public final class TvFilterSelection {
    public final Set genres;
    public final String country;
    public final String type;
    public final String year;
    public final String sort;

    public TvFilterSelection() {
        // Default sort is "modified".
        this(R4.x_2.s, "", "", "", "modified");
    }

    public TvFilterSelection(Set genres, String country, String type, String year, String sort) {
        this.genres = genres;
        this.country = country;
        this.type = type;
        this.year = year;
        this.sort = sort;
    }

    /**
     * Each set mask bit keeps the old field, and each clear bit takes the argument. Bit order is
     * genres=1, country=2, type=4, year=8, sort=16. For example, mask 30 keeps everything except
     * genres.
     */
    public static TvFilterSelection copy(TvFilterSelection tvFilterSelection, Set set, String str, String str2, String str3, String str4, int mask) {
        if ((mask & 1) != 0) {
            set = tvFilterSelection.genres;
        }
        String country = (mask & 2) != 0 ? tvFilterSelection.country : str;
        String type = (mask & 4) != 0 ? tvFilterSelection.type : str2;
        String year = (mask & 8) != 0 ? tvFilterSelection.year : str3;
        String sort = (mask & 16) != 0 ? tvFilterSelection.sort : str4;
        tvFilterSelection.getClass();
        d5.k_2.e(set, "genres");
        d5.k_2.e(country, "country");
        d5.k_2.e(type, "type");
        d5.k_2.e(year, "year");
        d5.k_2.e(sort, "sort");
        return new TvFilterSelection(set, country, type, year, sort);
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
        // Equality covers all five fields. hashCode uses the same five, so keep both in step when
        // adding a field.
        if (!d5.k_2.a(this.genres, otherSelection.genres) || !d5.k_2.a(this.country, otherSelection.country) || !d5.k_2.a(this.type, otherSelection.type) || !d5.k_2.a(this.year, otherSelection.year) || !d5.k_2.a(this.sort, otherSelection.sort)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sort.hashCode() + a3.a_2.o(a3.a_2.o(a3.a_2.o(this.genres.hashCode() * 31, 31, this.country), 31, this.type), 31, this.year);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TvFilterSelection(genres=");
        builder.append(this.genres);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", type=");
        o.d_2.q(builder, this.type, ", year=", this.year, ", sort=");
        return o.d_2.n(builder, this.sort, ")");
    }
}

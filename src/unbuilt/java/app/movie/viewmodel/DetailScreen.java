package app.movie.viewmodel;

public final class DetailScreen implements Screen {
    public final String slug;

    public DetailScreen(String slug) {
        d5.k_2.e(slug, "slug");
        this.slug = slug;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        // Equality and hash rest on slug alone, so two detail screens for the same slug are the
        // same destination.
        return other instanceof DetailScreen && d5.k_2.a(this.slug, ((DetailScreen) other).slug);
    }

    public final int hashCode() {
        return this.slug.hashCode();
    }

    public final String toString() {
        return a3.a_2.x("Detail(slug=", this.slug, ")");
    }
}

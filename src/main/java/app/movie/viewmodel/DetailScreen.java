/*
 * Immutable navigation destination for one item, named only by its slug; equals, hashCode and
 * toString all use that slug alone.
 */
package app.movie.viewmodel;

public final class DetailScreen implements Screen {
    public final String slug;

    public DetailScreen(String slug) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slug, "slug");
        this.slug = slug;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof DetailScreen && java.util.Objects.equals(this.slug, ((DetailScreen) other).slug);
    }

    /**
     * Equal slugs give equal hashes, which matches equals.
     */
    public final int hashCode() {
        return this.slug.hashCode();
    }

    public final String toString() {
        return "Detail(slug=" + this.slug + ")";
    }
}

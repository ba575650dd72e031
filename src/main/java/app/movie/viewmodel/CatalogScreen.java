/*
 * Immutable navigation destination for a catalog, named by a slug and a title; equals, hashCode
 * and toString all use both fields, so two instances with the same pair are interchangeable as map
 * keys.
 */
package app.movie.viewmodel;

public final class CatalogScreen implements Screen {
    public final String slug;
    public final String title;

    public CatalogScreen(String slug, String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slug, "slug");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.slug = slug;
        this.title = title;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CatalogScreen)) return false;
        CatalogScreen screen = (CatalogScreen) other;
        return java.util.Objects.equals(this.slug, screen.slug) && java.util.Objects.equals(this.title, screen.title);
    }

    public final int hashCode() {
        // Folds slug then title with 31: a slug hash of 1 and a title hash of 2 give 1*31 + 2 =
        // 33.
        return this.title.hashCode() + (this.slug.hashCode() * 31);
    }

    public final String toString() {
        return "Catalog(slug=" + this.slug + ", title=" + this.title + ")";
    }
}

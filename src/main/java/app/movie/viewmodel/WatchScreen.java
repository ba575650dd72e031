/*
 * Immutable navigation destination for playback of a slug, with an optional server name and
 * episode slug; only the slug is checked for null, and equals, hashCode and toString use all three
 * fields.
 */
package app.movie.viewmodel;

public final class WatchScreen implements Screen {
    public final String episodeSlug;
    public final String serverName;
    public final String slug;

    public WatchScreen(String slug, String serverName, String episodeSlug) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slug, "slug");
        this.slug = slug;
        this.serverName = serverName;
        this.episodeSlug = episodeSlug;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WatchScreen)) return false;
        WatchScreen screen = (WatchScreen) other;
        return java.util.Objects.equals(this.slug, screen.slug) && java.util.Objects.equals(this.serverName, screen.serverName) && java.util.Objects.equals(this.episodeSlug, screen.episodeSlug);
    }

    /**
     * The hash is (slug*31 + server)*31 + episode, with a null counting as 0: a slug hash of 1, a
     * null server and an episode hash of 5 give 31, then 961, then 966.
     */
    public final int hashCode() {
        int result = this.slug.hashCode() * 31;
        result = (result + (this.serverName == null ? 0 : this.serverName.hashCode())) * 31;
        return result + (this.episodeSlug != null ? this.episodeSlug.hashCode() : 0);
    }

    public final String toString() {
        return "Watch(slug=" + this.slug + ", serverName=" + this.serverName + ", episodeSlug=" + this.episodeSlug + ")";
    }
}

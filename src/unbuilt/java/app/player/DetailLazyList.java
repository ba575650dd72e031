/*
 * Fills a LazyColumn with up to three keyed items in this order: a hero block, an info block and,
 * only when the episode list has entries, an episode block. Each item's body is a ComposableLambda
 * wrapping a small holder object that carries the movie and the callbacks it needs.
 */
package app.player;

import com.chophim.tv.data.MovieDto;

import java.util.Collection;
import java.util.List;

public final class DetailLazyList implements functions.ComposeSlotBuilder {
    /**
     * Read as a Collection only to test isEmpty, so it must not be null.
     */
    public final List episodes;
    public final MovieDto movie;
    public final boolean isFavorite;
    public final boolean isWatched;
    public final functions.ClickCallback onPlay;
    public final functions.ThreeArgFunction onEpisode;
    public final boolean isLoading;
    public final functions.Function2 onBack;
    public final functions.ClickCallback onShare;
    public final runtime.ComponentHandle state;

    public DetailLazyList(List episodes, MovieDto movie, boolean isFavorite, boolean isWatched, functions.ClickCallback onPlay, functions.ThreeArgFunction onEpisode, boolean isLoading, functions.Function2 onBack, functions.ClickCallback onShare, runtime.ComponentHandle state) {
        this.episodes = episodes;
        this.movie = movie;
        this.isFavorite = isFavorite;
        this.isWatched = isWatched;
        this.onPlay = onPlay;
        this.onEpisode = onEpisode;
        this.isLoading = isLoading;
        this.onBack = onBack;
        this.onShare = onShare;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        lazy.ListScope scope = (lazy.ListScope) scopeArg;
        checks.Preconditions.checkNotNull(scope, "$this$LazyColumn");
        MovieDto movie = this.movie;
        functions.ThreeArgFunction episodeCallback = this.onEpisode;

        // The hero gets every flag and callback; onEpisode is passed to it and again to the
        // episode block.
        MovieItemContent content = new MovieItemContent(
            movie,
            this.isFavorite,
            this.isWatched,
            this.onPlay,
            episodeCallback,
            this.isLoading,
            this.onBack,
            this.onShare,
            this.state
        );

        // Fixed string keys keep each item's identity stable, whether or not the episode block is
        // present.
        listitems.LazyItems.item(scope, "detail-hero", new composable.ComposableLambda(-1759669868, content, true), 1);

        sections.DetailSection infoContent = new sections.DetailSection(3, movie);
        listitems.LazyItems.item(scope, "detail-info", new composable.ComposableLambda(-1952446531, infoContent, true), 1);

        Collection list = this.episodes;
        // An empty list adds no episode item, which leaves only the hero and info items.
        if (!list.isEmpty()) {
            MovieComposableHost host = new MovieComposableHost(movie, list, episodeCallback, 0);
            listitems.LazyItems.item(scope, "detail-episodes", new composable.ComposableLambda(1451751449, host, true), 1);
        }
        return core.Unit.INSTANCE;
    }
}

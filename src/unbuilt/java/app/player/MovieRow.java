/*
 * Fills a LazyRow with one item per movie of a section. invoke receives the row's LazyListScope
 * and takes the movie list from the captured TvSectionDto. It registers that many items with a key
 * adapter, a content-type lookup and a composable lambda that renders each item through
 * TvSectionContent. Every captured value is forwarded to TvSectionContent unchanged, together with
 * the section and its movie list.
 */
package app.player;

import com.chophim.tv.data.MovieDto;
import com.chophim.tv.data.TvSectionDto;

import java.util.List;
import java.util.Map;

import adapters.ItemKeyAdapter;
import core.Unit;
import functions.ClickCallback;
import functions.ComposeSlotBuilder;
import internal.Intrinsics;
import keys.ItemKey;
import lambdas.ComposableLambda;
import lazy.LazyListScope;

public final class MovieRow implements ComposeSlotBuilder {
    public final TvSectionDto $section;
    public final ClickCallback $onSeeAll;
    public final ClickCallback $onMovieClick;
    public final boolean $isLoading;
    /**
     * Forwarded to TvSectionContent only; the item count comes from the section's own movies, not
     * from this list.
     */
    public final List $moviesList;
    public final Map $genres;
    public final boolean $isFeatured;
    public final boolean $showHeader;
    public final ComposeSlotBuilder $content;

    public MovieRow(TvSectionDto tvSectionDto, boolean isFeatured, boolean isLoading, List list, Map genres, boolean showHeader, ClickCallback onMovieClick, ClickCallback onSeeAll, ComposeSlotBuilder composeSlotBuilder) {
        this.$section = tvSectionDto;
        this.$isFeatured = isFeatured;
        this.$isLoading = isLoading;
        this.$moviesList = list;
        this.$genres = genres;
        this.$showHeader = showHeader;
        this.$onMovieClick = onMovieClick;
        this.$onSeeAll = onSeeAll;
        this.$content = composeSlotBuilder;
    }

    @Override
    public final Object invoke(Object p1) {
        LazyListScope lazyRow = (LazyListScope) p1;
        // Throws if invoked with a null scope.
        Intrinsics.checkNotNullParameter(lazyRow, "$this$LazyRow");
        TvSectionDto tvSectionDto = this.$section;
        List<MovieDto> list = tvSectionDto.getMovies();
        ItemKey itemKey = new ItemKey(14, (byte) 0);
        // An empty movie list gives size 0, so the row registers no items. The same list backs the
        // count, keys, content types and item content, which keeps them in step.
        int size = list.size();
        ItemKeyAdapter keyAdapter = new ItemKeyAdapter(10, itemKey, list);
        ContentTypeLookup contentTypeLookup = new ContentTypeLookup(6, list);
        TvSectionContent sectionContent = new TvSectionContent(list, this.$isFeatured, this.$isLoading, this.$moviesList, this.$genres, tvSectionDto, this.$showHeader, this.$onMovieClick, this.$onSeeAll, this.$content);
        lazyRow.items(
            size,
            keyAdapter,
            contentTypeLookup,
            new ComposableLambda(2039820996, sectionContent, true));
        return Unit.INSTANCE;
    }
}

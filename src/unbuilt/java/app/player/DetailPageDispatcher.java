/*
 * Stores the arguments of one composable call and repeats that call with the composer it receives
 * each time invoke runs. Kinds 0 and 1 replay MovieDetailComposables.MovieDetailContent with the
 * movie response, the favorite flag, ids, episodes, the progress map and five callbacks. Kind 2,
 * which the second constructor always sets, replays LazyListComposables.LazyList. The fields are
 * typed Object so one class can hold either argument set, and invoke casts them back to the types
 * of the chosen call.
 */
package app.player;

import com.chophim.tv.data.MovieDetailResponse;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DetailPageDispatcher implements functions.Function2 {
    /**
     * Values 0 and 1 come from the first constructor's last argument and run identical code; any
     * other value takes the LazyList branch, which expects the field types set by the second
     * constructor.
     */
    public final int kind;
    /**
     * In kind 2 these fields hold layout values whatever their names say: movie holds the item
     * provider, ids a LayoutResult, episodes the playlist controller and progress the padding
     * values.
     */
    public final Object movie;
    public final Object ids;
    public final Object episodes;
    public final Object progress;
    public final Object onPlay;
    public final Object onBack;
    public final Object onFavorite;
    public final boolean isFavorite;
    public final Object onShare;
    public final core.FunctionBase onSelect;
    /**
     * Caller flags; each replay ORs in 1 before updateChangedFlags, so 6 becomes 7 and 7 stays 7.
     */
    public final int changedFlags;

    public DetailPageDispatcher(MovieDetailResponse movie, boolean isFavorite, Set ids, List episodes, Map progress, functions.ClickCallback onPlay, functions.ThreeArgFunction onFavorite, functions.ClickCallback onBack, functions.Function2 onSelect, functions.ThreeArgFunction onShare, int changedFlags, int kind) {
        this.kind = kind;
        this.movie = movie;
        this.isFavorite = isFavorite;
        this.ids = ids;
        this.episodes = episodes;
        this.progress = progress;
        this.onPlay = onPlay;
        this.onFavorite = onFavorite;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onShare = onShare;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    MovieDetailResponse response = (MovieDetailResponse) this.movie;
                    Set ids = (Set) this.ids;
                    List episodes = (List) this.episodes;
                    Map progress = (Map) this.progress;
                    functions.ClickCallback onPlay = (functions.ClickCallback) this.onPlay;
                    functions.ThreeArgFunction onFavorite = (functions.ThreeArgFunction) this.onFavorite;
                    functions.ClickCallback onBack = (functions.ClickCallback) this.onBack;
                    functions.Function2 onSelect = (functions.Function2) this.onSelect;
                    functions.ThreeArgFunction onShare = (functions.ThreeArgFunction) this.onShare;
                    runtime.Composer composer = (runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Arguments go in the stored order, with isFavorite second; the composer is
                    // the one received by invoke, not one saved at construction.
                    MovieDetailComposables.MovieDetailContent(response, this.isFavorite, ids, episodes, progress, onPlay, onFavorite, onBack, onSelect, onShare, composer, runtime.Recompose.updateChangedFlags(this.changedFlags | 1));
                    break;
                }
            case 1:
                {
                    MovieDetailResponse response = (MovieDetailResponse) this.movie;
                    Set ids = (Set) this.ids;
                    List episodes = (List) this.episodes;
                    Map progress = (Map) this.progress;
                    functions.ClickCallback onPlay = (functions.ClickCallback) this.onPlay;
                    functions.ThreeArgFunction onFavorite = (functions.ThreeArgFunction) this.onFavorite;
                    functions.ClickCallback onBack = (functions.ClickCallback) this.onBack;
                    functions.Function2 onSelect = (functions.Function2) this.onSelect;
                    functions.ThreeArgFunction onShare = (functions.ThreeArgFunction) this.onShare;
                    runtime.Composer composer = (runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    MovieDetailComposables.MovieDetailContent(response, this.isFavorite, ids, episodes, progress, onPlay, onFavorite, onBack, onSelect, onShare, composer, runtime.Recompose.updateChangedFlags(this.changedFlags | 1));
                    break;
                }
            default:
                {
                    app.dispatch.ItemProvider movie = (app.dispatch.ItemProvider) this.movie;
                    ui.LayoutResult ids = (ui.LayoutResult) this.ids;
                    app.dispatch.PlaylistController episodes = (app.dispatch.PlaylistController) this.episodes;
                    layout.PaddingValues progress = (layout.PaddingValues) this.progress;
                    // In this branch onPlay holds the vertical arrangement, onBack the horizontal
                    // alignment, onFavorite the fling behavior, onShare the overscroll effect and
                    // onSelect the item-building lambda.
                    layout.VerticalArrangement onPlay = (layout.VerticalArrangement) this.onPlay;
                    layout.HorizontalAlignment onBack = (layout.HorizontalAlignment) this.onBack;
                    gestures.FlingBehavior onFavorite = (gestures.FlingBehavior) this.onFavorite;
                    effects.OverscrollEffect onShare = (effects.OverscrollEffect) this.onShare;
                    functions.ComposeSlotBuilder onSelect = (functions.ComposeSlotBuilder) this.onSelect;
                    runtime.Composer composer = (runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // isFavorite goes in eighth position here, between the fling behavior and the
                    // overscroll effect.
                    lists.LazyListComposables.LazyList(movie, ids, episodes, progress, onPlay, onBack, onFavorite, this.isFavorite, onShare, onSelect, composer, runtime.Recompose.updateChangedFlags(this.changedFlags | 1));
                    break;
                }
        }
        return core.Unit.INSTANCE;
    }

    /**
     * Always sets kind to 2, so invoke takes the LazyList branch.
     */
    public DetailPageDispatcher(app.dispatch.ItemProvider movie, ui.LayoutResult ids, app.dispatch.PlaylistController episodes, layout.PaddingValues progress, layout.VerticalArrangement onPlay, layout.HorizontalAlignment onBack, gestures.FlingBehavior onFavorite, boolean isFavorite, effects.OverscrollEffect onShare, functions.ComposeSlotBuilder onSelect, int changedFlags) {
        this.kind = 2;
        this.movie = movie;
        this.ids = ids;
        this.episodes = episodes;
        this.progress = progress;
        this.onPlay = onPlay;
        this.onBack = onBack;
        this.onFavorite = onFavorite;
        this.isFavorite = isFavorite;
        this.onSelect = onSelect;
        this.onShare = onShare;
        this.changedFlags = changedFlags;
    }
}

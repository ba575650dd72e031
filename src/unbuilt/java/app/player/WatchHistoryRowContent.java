/*
 * Stores eleven arguments of one PlayerScreenKt.MovieWatchScreen call, from the key and the
 * watch-history item through to the repository, plus caller flags, and replays that call with the
 * given composer each time invoke runs.
 */
package app.player;

import com.chophim.tv.data.MovieRepository;
import com.chophim.tv.data.WatchHistoryItemDto;

public final class WatchHistoryRowContent implements functions.Function2 {
    public final String key;
    public final WatchHistoryItemDto item;
    public final String title;
    public final String slug;
    public final boolean enabled;
    public final boolean visible;
    public final functions.ComposeSlotBuilder onPlay;
    public final functions.ComposeSlotBuilder onOpen;
    public final functions.ComposeSlotBuilder onRemove;
    public final functions.ClickCallback onBack;
    public final MovieRepository repository;
    /**
     * Caller flags; each call ORs in 1 before updateChangedFlags, so 2 becomes 3.
     */
    public final int changedFlags;

    public WatchHistoryRowContent(String key, WatchHistoryItemDto item, String title, String slug, boolean enabled, boolean visible, functions.ComposeSlotBuilder onPlay, functions.ComposeSlotBuilder onOpen, functions.ComposeSlotBuilder onRemove, functions.ClickCallback onBack, MovieRepository repository, int changedFlags) {
        this.key = key;
        this.item = item;
        this.title = title;
        this.slug = slug;
        this.enabled = enabled;
        this.visible = visible;
        this.onPlay = onPlay;
        this.onOpen = onOpen;
        this.onRemove = onRemove;
        this.onBack = onBack;
        this.repository = repository;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        runtime.Composer composer = (runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Values go to MovieWatchScreen in constructor order, with the three ComposeSlotBuilder
        // callbacks before the onBack ClickCallback, and the repository last before the composer.
        PlayerScreenKt.MovieWatchScreen(this.key, this.item, this.title, this.slug, this.enabled, this.visible, this.onPlay, this.onOpen, this.onRemove, this.onBack, this.repository, composer, runtime.Recompose.updateChangedFlags(this.changedFlags | 1));
        return core.Unit.INSTANCE;
    }
}

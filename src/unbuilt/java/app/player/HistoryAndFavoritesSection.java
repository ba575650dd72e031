/*
 * Content for one lazy-list item of a library summary. Kind 0 draws the watch-history row, and any
 * other kind draws a titled row of favorites with an empty-state message. Both send item clicks to
 * the same onItemClick and return Unit.
 */
package app.player;

import com.chophim.tv.data.LibrarySummaryDto;

public final class HistoryAndFavoritesSection implements functions.ThreeArgFunction {
    public final int kind;
    public final LibrarySummaryDto summary;
    public final functions.ComposeSlotBuilder onItemClick;

    public HistoryAndFavoritesSection(LibrarySummaryDto summary, functions.ComposeSlotBuilder onItemClick, int kind) {
        this.kind = kind;
        this.summary = summary;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    lazy.ItemScope scope = (lazy.ItemScope) scopeArg;
                    runtime.Composer composer = (runtime.Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Throws if the item scope is null, before any skip check.
                    checks.Preconditions.checkNotNull(scope, "$this$item");
                    // Skips only when the masked flags equal 16 and the composer is skipping; for
                    // example, changed 16 gives 16 & 0x11 = 16 and may skip, while 17 gives 17 and
                    // always draws.
                    if ((changed & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        library.LibrarySections.WatchHistoryRow(this.summary.getWatchHistory(), this.onItemClick, composer, 0);
                    }
                    return core.Unit.INSTANCE;
                }
            default:
                {
                    lazy.ItemScope scope = (lazy.ItemScope) scopeArg;
                    runtime.Composer composer = (runtime.Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    checks.Preconditions.checkNotNull(scope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The title and the empty-state text are fixed strings; the favorites list
                        // is read from the summary at draw time.
                        library.LibrarySections.TitledMovieRow("Yêu thích", this.summary.getFavorites(), "Chưa có phim yêu thích.", this.onItemClick, null, composer, 390, 16);
                    }
                    return core.Unit.INSTANCE;
                }
        }
    }
}

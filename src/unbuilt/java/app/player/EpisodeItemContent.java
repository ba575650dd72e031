/*
 * Draws one row of a lazy list of movies. For the given index it looks up the MovieDto, finds the
 * movie's progress text by slug and draws a MovieUiKt.MovieListItem, unless the composer reports
 * that the row can be skipped.
 */
package app.player;

import com.chophim.tv.data.MovieDto;

import java.util.List;
import java.util.Map;

public final class EpisodeItemContent implements functions.FourArgFunction {
    public final List dtos;
    public final functions.ComposeSlotBuilder onClick;
    public final Map progressBySlug;

    public EpisodeItemContent(List dtos, functions.ComposeSlotBuilder onClick, Map progressBySlug) {
        this.dtos = dtos;
        this.onClick = onClick;
        this.progressBySlug = progressBySlug;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        lazy.ItemScope scope = (lazy.ItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        runtime.Composer composer = (runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty = changed;

        // The scope bits are filled from composer.changed only when the caller left them unset;
        // the index bits below follow the same rule.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        }

        if ((changed & 48) == 0) {
            dirty |= composer.changedInt(index) ? 32 : 16;
        }

        // Example: changed 146 already has both bit groups set, so dirty stays 146, and 146 & 147
        // is 146, which makes the second argument false.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            MovieDto dto = (MovieDto) this.dtos.get(index);

            composer.startReplaceGroup(1214773938);
            // A slug with no entry in the map gives null progress.
            String progress = (String) this.progressBySlug.get(dto.getSlug());
            int stableBits = MovieDto.$stable;
            MovieUiKt.MovieListItem(dto, this.onClick, null, null, null, progress, 0L, 0L, 0, null, null, null, null, null, composer, stableBits, 32732);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return core.Unit.INSTANCE;
    }
}

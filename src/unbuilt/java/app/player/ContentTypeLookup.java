/*
 * Maps an item index to a fixed content-type string chosen by mode. Modes 2 and 7 give null, and
 * any mode outside 0 to 9 gives "watch-episode-chip". Each case reads the item at that index
 * first, so an out-of-range index throws IndexOutOfBoundsException. In the cases that cast, an
 * item of another type throws ClassCastException. The item's contents never change the result.
 */
package app.player;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;
import com.chophim.tv.data.TvSectionDto;

import java.util.List;

public final class ContentTypeLookup implements c5.c_2 {
    public final int mode;
    public final List items;

    public ContentTypeLookup(int mode, List items) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object a(Object index) {
        int intValue = ((Number) index).intValue();
        switch (this.mode) {
            case 0:
                EpisodeServerDto episodeServerDto = (EpisodeServerDto) this.items.get(intValue);
                return "detail-server-chip";
            case 1:
                EpisodeDto episodeDto = (EpisodeDto) this.items.get(intValue);
                return "detail-episode-chip";
            case 2:
                // Modes 2 and 7 still index the list, so the bounds check happens even though null
                // is returned.
                this.items.get(intValue);
                return null;
            case 3:
                MovieDto movieDto = (MovieDto) this.items.get(intValue);
                return "movie-grid-card";
            case 4:
                MovieDto movieDto2 = (MovieDto) this.items.get(intValue);
                return "hero-thumb";
            case 5:
                TvSectionDto tvSectionDto = (TvSectionDto) this.items.get(intValue);
                return "movie-section";
            case 6:
                MovieDto movieDto3 = (MovieDto) this.items.get(intValue);
                return "home-movie-card";
            case 7:
                this.items.get(intValue);
                return null;
            case 8:
                MovieDto movieDto4 = (MovieDto) this.items.get(intValue);
                return "library-movie-card";
            case 9:
                EpisodeServerDto episodeServerDto2 = (EpisodeServerDto) this.items.get(intValue);
                return "watch-server-chip";
            default:
                EpisodeDto episodeDto2 = (EpisodeDto) this.items.get(intValue);
                return "watch-episode-chip";
        }
    }
}

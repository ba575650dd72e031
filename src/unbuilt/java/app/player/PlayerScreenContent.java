package app.player;

import com.chophim.tv.data.MovieDetailResponse;
import com.chophim.tv.data.MovieRepository;
import com.chophim.tv.data.WatchHistoryItemDto;

/**
 * Composable lambda that re-invokes PlayerUi.playerScreen with the arguments it captured, using p1
 * as the composer. All three switch branches make the identical call, so variant does not change
 * what is drawn, and each branch returns Q4.o_2.a.
 */
public final class PlayerScreenContent implements c5.e_2 {
    public final int variant;
    public final boolean isPlaying;
    public final boolean isLoading;
    public final c5.c_2 onPlay;
    public final c5.c_2 onPause;
    public final c5.c_2 onSeek;
    public final c5.a_2 onBack;
    public final MovieDetailResponse detail;
    public final WatchHistoryItemDto history;
    public final String title;
    public final String subtitle;
    public final MovieRepository repository;
    public final int pageIndex;
    public final int sectionIndex;
    
    /**
     * Stores every argument for later use; variant comes last but only picks among branches that
     * act the same.
     */
    public PlayerScreenContent(MovieDetailResponse detail, WatchHistoryItemDto history, String title, String subtitle, boolean isPlaying, boolean isLoading, c5.c_2 onPlay, c5.c_2 onPause, c5.c_2 onSeek, c5.a_2 onBack, MovieRepository repository, int pageIndex, int sectionIndex, int variant) {
        this.variant = variant;
        this.history = history;
        this.title = title;
        this.subtitle = subtitle;
        this.isPlaying = isPlaying;
        this.isLoading = isLoading;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onSeek = onSeek;
        this.onBack = onBack;
        this.detail = detail;
        this.repository = repository;
        this.pageIndex = pageIndex;
        this.sectionIndex = sectionIndex;
    }
    
    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        R.F_2 composer = (R.F_2) p1;
        switch (variant) {
            case 0:
                {
                    // pageIndex is OR-ed with 1 before conversion while sectionIndex is converted
                    // as is; e.g. pageIndex 4 becomes 5. Both results go to playerScreen as its
                    // last two arguments.
                    int changed = R.p_2.G(pageIndex | 1);
                    int changed1 = R.p_2.G(sectionIndex);
                    PlayerUi.playerScreen(detail, history, title, subtitle, isPlaying, isLoading, onPlay, onPause, onSeek, onBack, repository, composer, changed, changed1);
                    break;
                }
            case 1:
                {
                    int changed = R.p_2.G(pageIndex | 1);
                    int changed1 = R.p_2.G(sectionIndex);
                    PlayerUi.playerScreen(detail, history, title, subtitle, isPlaying, isLoading, onPlay, onPause, onSeek, onBack, repository, composer, changed, changed1);
                    break;
                }
            default:
                {
                    int changed = R.p_2.G(pageIndex | 1);
                    int changed1 = R.p_2.G(sectionIndex);
                    PlayerUi.playerScreen(detail, history, title, subtitle, isPlaying, isLoading, onPlay, onPause, onSeek, onBack, repository, composer, changed, changed1);
                    break;
                }
        }
        return Q4.o_2.a;
    }
}

package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;

/**
 * Click handler that starts the chosen episode on the chosen server through PlayerUi.playEpisode,
 * then runs nextAction.
 */
public final class PlayerEpisodeAction implements c5.a_2 {
    public final ExoPlayer player;
    public final c5.c_2 onPlayed;
    public final R.Y_2 onSelected;
    public final c5.c_2 onError;
    public final MovieDto movie;
    public final R.Y_2 episodeState;
    public final EpisodeDto episode;
    public final R.e0_2 movieState;
    public final c5.a_2 nextAction;
    public final EpisodeServerDto episodeServer;
    public final boolean autoPlay;
    public final int index;
    
    public PlayerEpisodeAction(c5.a_2 nextAction, boolean autoPlay, ExoPlayer player, c5.c_2 onPlayed, R.Y_2 onSelected, c5.c_2 onError, MovieDto movie, R.Y_2 episodeState, EpisodeDto episode, EpisodeServerDto episodeServer, R.e0_2 movieState, int index) {
        this.nextAction = nextAction;
        this.episode = episode;
        this.episodeServer = episodeServer;
        this.movie = movie;
        this.movieState = movieState;
        this.onSelected = onSelected;
        this.onError = onError;
        this.autoPlay = autoPlay;
        this.onPlayed = onPlayed;
        this.player = player;
        this.episodeState = episodeState;
        this.index = index;
    }
    
    @java.lang.Override()
    public final java.lang.Object b() {
        // Both branches are identical, so index has no effect on behaviour here.
        switch (index) {
            case 0:
                {
                    // playEpisode runs before nextAction, so nextAction sees any state that
                    // playEpisode has already set.
                    PlayerUi.playEpisode(autoPlay, player, onPlayed, onSelected, onError, movie, episodeState, episode, episodeServer, movieState);
                    nextAction.b();
                    break;
                }
            default:
                {
                    PlayerUi.playEpisode(autoPlay, player, onPlayed, onSelected, onError, movie, episodeState, episode, episodeServer, movieState);
                    nextAction.b();
                    break;
                }
        }
        return Q4.o_2.a;
    }
}

package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;

/**
 * Effect callback that builds a new PlayerDisposeResult from the captured values on each run. The
 * argument p1 is not used.
 */
public final class PlayerEffectFactory implements c5.c_2 {
    public final boolean autoPlay;
    public final ExoPlayer player;
    public final c5.c_2 onPlayed;
    public final R.Y_2 onSelected;
    public final c5.c_2 onError;
    public final MovieDto movie;
    public final R.Y_2 episodeState;
    public final EpisodeDto episode;
    public final EpisodeServerDto episodeServer;
    public final R.e0_2 movieState;
    
    public PlayerEffectFactory(boolean autoPlay, ExoPlayer player, c5.c_2 onPlayed, R.Y_2 onSelected, c5.c_2 onError, MovieDto movie, R.Y_2 episodeState, EpisodeDto episode, EpisodeServerDto episodeServer, R.e0_2 movieState) {
        this.autoPlay = autoPlay;
        this.player = player;
        this.onPlayed = onPlayed;
        this.onSelected = onSelected;
        this.onError = onError;
        this.movie = movie;
        this.episodeState = episodeState;
        this.episode = episode;
        this.episodeServer = episodeServer;
        this.movieState = movieState;
    }
    
    @java.lang.Override()
    public final java.lang.Object a(java.lang.Object p1) {
        // The values come from construction, so a different episode, server or autoPlay choice
        // needs a new factory instance.
        return new PlayerDisposeResult(autoPlay, player, onPlayed, onSelected, onError, movie, episodeState, episode, episodeServer, movieState);
    }
}

package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;

/**
 * Effect callback that builds a new PlayerDisposeResult from the captured values on each run. The
 * argument p1 is not used.
 */
public final class SaveProgressEffect implements kotlin.jvm.functions.Function1 {
    public final boolean autoPlay;
    public final ExoPlayer player;
    public final kotlin.jvm.functions.Function1 onPlayed;
    public final androidx.compose.runtime.MutableState onSelected;
    public final kotlin.jvm.functions.Function1 onError;
    public final MovieDto movie;
    public final androidx.compose.runtime.MutableState episodeState;
    public final EpisodeDto episode;
    public final EpisodeServerDto episodeServer;
    public final androidx.compose.runtime.MutableIntState movieState;
    
    public SaveProgressEffect(boolean autoPlay, ExoPlayer player, kotlin.jvm.functions.Function1 onPlayed, androidx.compose.runtime.MutableState onSelected, kotlin.jvm.functions.Function1 onError, MovieDto movie, androidx.compose.runtime.MutableState episodeState, EpisodeDto episode, EpisodeServerDto episodeServer, androidx.compose.runtime.MutableIntState movieState) {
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
    public final java.lang.Object invoke(java.lang.Object p1) {
        // The values come from construction, so a different episode, server or autoPlay choice
        // needs a new factory instance.
        return new SaveProgressDisposable(autoPlay, player, onPlayed, onSelected, onError, movie, episodeState, episode, episodeServer, movieState);
    }
}

package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;

/**
 * Click handler that starts the chosen episode on the chosen server through PlayerUi.playEpisode,
 * then runs nextAction.
 */
public final class SaveProgressAction implements kotlin.jvm.functions.Function0 {
    public final ExoPlayer player;
    public final kotlin.jvm.functions.Function1 onPlayed;
    public final androidx.compose.runtime.MutableState onSelected;
    public final kotlin.jvm.functions.Function1 onError;
    public final MovieDto movie;
    public final androidx.compose.runtime.MutableState episodeState;
    public final EpisodeDto episode;
    public final androidx.compose.runtime.MutableIntState movieState;
    public final kotlin.jvm.functions.Function0 nextAction;
    public final EpisodeServerDto episodeServer;
    public final boolean autoPlay;
    public final int index;
    
    public SaveProgressAction(kotlin.jvm.functions.Function0 nextAction, boolean autoPlay, ExoPlayer player, kotlin.jvm.functions.Function1 onPlayed, androidx.compose.runtime.MutableState onSelected, kotlin.jvm.functions.Function1 onError, MovieDto movie, androidx.compose.runtime.MutableState episodeState, EpisodeDto episode, EpisodeServerDto episodeServer, androidx.compose.runtime.MutableIntState movieState, int index) {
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
    public final java.lang.Object invoke() {
        // Both branches are identical, so index has no effect on behaviour here.
        switch (index) {
            case 0:
                {
                    // maybeSaveProgress runs before nextAction, so nextAction sees any state that
                    // maybeSaveProgress has already set.
                    PlayerScreenKt.maybeSaveProgress(autoPlay, player, onPlayed, onSelected, onError, movie, episodeState, episode, episodeServer, movieState);
                    nextAction.invoke();
                    break;
                }
            default:
                {
                    PlayerScreenKt.maybeSaveProgress(autoPlay, player, onPlayed, onSelected, onError, movie, episodeState, episode, episodeServer, movieState);
                    nextAction.invoke();
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}

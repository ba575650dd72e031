package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;

/**
 * Handles an episode pick by index on the current server.
 */
public final class EpisodeSelectAction implements kotlin.jvm.functions.Function1 {
    public final boolean progressEnabled;
    public final ExoPlayer player;
    public final kotlin.jvm.functions.Function1 firstCallback;
    public final androidx.compose.runtime.MutableState firstState;
    public final kotlin.jvm.functions.Function1 secondCallback;
    public final MovieDto movie;
    public final androidx.compose.runtime.MutableState secondState;
    public final EpisodeDto episode;
    public final EpisodeServerDto server;
    public final androidx.compose.runtime.MutableIntState serverIndexState;
    public final androidx.compose.runtime.MutableIntState secondIntState;
    public final androidx.compose.runtime.MutableState thirdState;
    public final androidx.compose.runtime.MutableState resumePositionState;
    public final androidx.compose.runtime.MutableIntState episodeIndexState;

    public EpisodeSelectAction(boolean progressEnabled, ExoPlayer player, kotlin.jvm.functions.Function1 firstCallback, androidx.compose.runtime.MutableState firstState,
            kotlin.jvm.functions.Function1 secondCallback, MovieDto movie, androidx.compose.runtime.MutableState secondState, EpisodeDto episode, EpisodeServerDto server,
            androidx.compose.runtime.MutableIntState serverIndexState, androidx.compose.runtime.MutableIntState secondIntState, androidx.compose.runtime.MutableState thirdState, androidx.compose.runtime.MutableState resumePositionState,
            androidx.compose.runtime.MutableIntState episodeIndexState) {
        this.progressEnabled = progressEnabled;
        this.player = player;
        this.firstCallback = firstCallback;
        this.firstState = firstState;
        this.secondCallback = secondCallback;
        this.movie = movie;
        this.secondState = secondState;
        this.episode = episode;
        this.server = server;
        this.serverIndexState = serverIndexState;
        this.secondIntState = secondIntState;
        this.thirdState = thirdState;
        this.resumePositionState = resumePositionState;
        this.episodeIndexState = episodeIndexState;
    }

    @Override
    public final Object invoke(Object indexArg) {
        // The index is not range checked here and is stored as given.
        int episodeIndex = (Integer) indexArg;
        // Progress is saved and the controls shown before episodeIndexState changes, so
        // both calls still refer to episode.
        PlayerScreenKt.maybeSaveProgress(progressEnabled, player, firstCallback, firstState, secondCallback, movie,
                secondState, episode, server, serverIndexState);
        PlaybackUtilsKt.showControls(secondIntState, thirdState);
        // The resume position is cleared to null, unlike a server switch, which stores the current
        // player position.
        resumePositionState.setValue(null);
        episodeIndexState.setIntValue(episodeIndex);
        return kotlin.Unit.INSTANCE;
    }
}

package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;

/**
 * Handles an episode pick by index on the current server.
 */
public final class PlayerEpisodeSelectAction implements kotlin.jvm.functions.Function1 {
    public final boolean isLoggedIn;
    public final ExoPlayer player;
    public final kotlin.jvm.functions.Function1 onSaveProgress;
    public final androidx.compose.runtime.MutableState uiState;
    public final kotlin.jvm.functions.Function1 onRemoveProgress;
    public final MovieDto movie;
    public final androidx.compose.runtime.MutableState finished;
    public final EpisodeDto episode;
    public final EpisodeServerDto server;
    public final androidx.compose.runtime.MutableIntState serverIndexState;
    public final androidx.compose.runtime.MutableIntState interactions;
    public final androidx.compose.runtime.MutableState controlsVisible;
    public final androidx.compose.runtime.MutableState resumePositionState;
    public final androidx.compose.runtime.MutableIntState episodeIndexState;

    public PlayerEpisodeSelectAction(boolean isLoggedIn, ExoPlayer player, kotlin.jvm.functions.Function1 onSaveProgress, androidx.compose.runtime.MutableState uiState,
            kotlin.jvm.functions.Function1 onRemoveProgress, MovieDto movie, androidx.compose.runtime.MutableState finished, EpisodeDto episode, EpisodeServerDto server,
            androidx.compose.runtime.MutableIntState serverIndexState, androidx.compose.runtime.MutableIntState interactions, androidx.compose.runtime.MutableState controlsVisible, androidx.compose.runtime.MutableState resumePositionState,
            androidx.compose.runtime.MutableIntState episodeIndexState) {
        this.isLoggedIn = isLoggedIn;
        this.player = player;
        this.onSaveProgress = onSaveProgress;
        this.uiState = uiState;
        this.onRemoveProgress = onRemoveProgress;
        this.movie = movie;
        this.finished = finished;
        this.episode = episode;
        this.server = server;
        this.serverIndexState = serverIndexState;
        this.interactions = interactions;
        this.controlsVisible = controlsVisible;
        this.resumePositionState = resumePositionState;
        this.episodeIndexState = episodeIndexState;
    }

    @Override
    public final Object invoke(Object indexArg) {
        // The index is not range checked here and is stored as given.
        int episodeIndex = (Integer) indexArg;
        // Progress is saved and the controls shown before episodeIndexState changes, so
        // both calls still refer to episode.
        PlayerScreenKt.maybeSaveProgress(isLoggedIn, player, onSaveProgress, uiState, onRemoveProgress, movie,
                finished, episode, server, serverIndexState);
        PlaybackUtilsKt.showControls(interactions, controlsVisible);
        // The resume position is cleared to null, unlike a server switch, which stores the current
        // player position.
        resumePositionState.setValue(null);
        episodeIndexState.setIntValue(episodeIndex);
        return kotlin.Unit.INSTANCE;
    }
}

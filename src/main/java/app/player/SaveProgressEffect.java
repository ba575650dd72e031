/*
 * Has the shape of a Compose DisposableEffect body: a function from the effect scope to a
 * DisposableEffectResult. Each call returns a new SaveProgressDisposable built from the same
 * captured values, and Compose later calls that result's dispose to save progress. Nothing is
 * saved when the effect starts; the save happens only on disposal.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;

/**
 * Effect callback that builds a new SaveProgressDisposable from the captured values on each run. The
 * argument is not used.
 */
public final class SaveProgressEffect implements kotlin.jvm.functions.Function1 {
    public final boolean isLoggedIn;
    public final ExoPlayer player;
    public final kotlin.jvm.functions.Function1 onSaveProgress;
    public final androidx.compose.runtime.MutableState uiState;
    public final kotlin.jvm.functions.Function1 onRemoveProgress;
    public final MovieDto movie;
    public final androidx.compose.runtime.MutableState finished;
    public final EpisodeDto episode;
    public final EpisodeServerDto server;
    public final androidx.compose.runtime.MutableIntState serverIndex;
    
    /**
     * Every argument is passed on unchanged, in the same order, to the SaveProgressDisposable
     * built in invoke.
     */
    public SaveProgressEffect(boolean isLoggedIn, ExoPlayer player, kotlin.jvm.functions.Function1 onSaveProgress, androidx.compose.runtime.MutableState uiState, kotlin.jvm.functions.Function1 onRemoveProgress, MovieDto movie, androidx.compose.runtime.MutableState finished, EpisodeDto episode, EpisodeServerDto server, androidx.compose.runtime.MutableIntState serverIndex) {
        this.isLoggedIn = isLoggedIn;
        this.player = player;
        this.onSaveProgress = onSaveProgress;
        this.uiState = uiState;
        this.onRemoveProgress = onRemoveProgress;
        this.movie = movie;
        this.finished = finished;
        this.episode = episode;
        this.server = server;
        this.serverIndex = serverIndex;
    }
    
    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object effectScope) {
        // The values come from construction, so a different episode, server or isLoggedIn value
        // needs a new effect instance.
        return new SaveProgressDisposable(isLoggedIn, player, onSaveProgress, uiState, onRemoveProgress, movie, finished, episode, server, serverIndex);
    }
}

/*
 * Compose disposable-effect body that ties a PlayerEventListener to an ExoPlayer for as long as
 * the effect stays active. The constructor captures the player, the movie, its server list, the
 * progress-removal callback, the login flag and the mutable UI states (ui state, finished flag,
 * quality options, loading, error, retry count, server index, resume position). invoke hands all
 * of them to one listener, so the listener writes into the same state objects the screen reads.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.MovieDto;

import java.util.List;

public final class PlayerDisposableEffect implements kotlin.jvm.functions.Function1 {
    public final ExoPlayer player;
    public final androidx.compose.runtime.MutableState uiState;
    public final boolean isLoggedIn;
    public final kotlin.jvm.functions.Function1 onRemoveProgress;
    public final MovieDto movie;
    public final androidx.compose.runtime.MutableState finished;
    public final androidx.compose.runtime.MutableState qualityOptions;
    public final androidx.compose.runtime.MutableState loadingState;
    public final androidx.compose.runtime.MutableState errorMessage;
    public final List servers;
    public final androidx.compose.runtime.MutableIntState retryState;
    public final androidx.compose.runtime.MutableIntState serverIndex;
    public final androidx.compose.runtime.MutableState resumePosition;
    
    /**
     * Only stores its arguments; nothing is attached to the player until invoke runs.
     */
    public PlayerDisposableEffect(ExoPlayer player, androidx.compose.runtime.MutableState uiState, boolean isLoggedIn, kotlin.jvm.functions.Function1 onRemoveProgress, MovieDto movie, androidx.compose.runtime.MutableState finished, androidx.compose.runtime.MutableState qualityOptions, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState errorMessage, List servers, androidx.compose.runtime.MutableIntState retryState, androidx.compose.runtime.MutableIntState serverIndex, androidx.compose.runtime.MutableState resumePosition) {
        this.player = player;
        this.uiState = uiState;
        this.isLoggedIn = isLoggedIn;
        this.onRemoveProgress = onRemoveProgress;
        this.movie = movie;
        this.finished = finished;
        this.qualityOptions = qualityOptions;
        this.loadingState = loadingState;
        this.errorMessage = errorMessage;
        this.servers = servers;
        this.retryState = retryState;
        this.serverIndex = serverIndex;
        this.resumePosition = resumePosition;
    }
    
    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object effectScope) {
        // A fresh listener is built on each invoke, and this same instance is captured by the
        // disposal lambda, so removal targets exactly the listener this run added.
        PlayerEventListener listener = new PlayerEventListener(player, uiState, isLoggedIn, onRemoveProgress, movie, finished, qualityOptions, loadingState, errorMessage, servers, retryState, serverIndex, resumePosition);
        // Registers the listener; the returned result removes it again on dispose
        player.addListener(listener);
        return (androidx.compose.runtime.DisposableEffectResult) () -> player.removeListener(listener);
    }
}

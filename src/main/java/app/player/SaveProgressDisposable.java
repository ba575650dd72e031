/*
 * Holds the player, progress callbacks and screen states as a Compose DisposableEffectResult, so
 * that when Compose disposes the effect that returned it, dispose calls
 * PlayerScreenKt.maybeSaveProgress once with them. Instances are built by
 * SaveProgressEffect.invoke.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;

/**
 * Holds everything PlayerScreenKt.maybeSaveProgress needs, so dispose() can run it after construction.
 * All references are final, so a different episode or server needs a new instance.
 */
public final class SaveProgressDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final boolean isLoggedIn;
    public final ExoPlayer player;
    public final kotlin.jvm.functions.Function1 onSaveProgress;
    public final androidx.compose.runtime.MutableState uiState;
    public final kotlin.jvm.functions.Function1 onRemoveProgress;
    public final MovieDto movie;
    public final androidx.compose.runtime.MutableState finished;
    public final EpisodeDto episode;
    public final EpisodeServerDto server;
    /**
     * uiState, finished and serverIndex are shared state references, so dispose passes their
     * values as they stand at disposal, while movie, episode and server stay as captured.
     */
    public final androidx.compose.runtime.MutableIntState serverIndex;

    public SaveProgressDisposable(boolean isLoggedIn, ExoPlayer player, kotlin.jvm.functions.Function1 onSaveProgress, androidx.compose.runtime.MutableState uiState, kotlin.jvm.functions.Function1 onRemoveProgress,
            MovieDto movie, androidx.compose.runtime.MutableState finished, EpisodeDto episode, EpisodeServerDto server, androidx.compose.runtime.MutableIntState serverIndex) {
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

    @Override
    public final void dispose() {
        // Compose calls dispose when the effect leaves composition or its keys change, so the save
        // happens at that moment and not when the object is built.
        PlayerScreenKt.maybeSaveProgress(this.isLoggedIn, this.player, this.onSaveProgress, this.uiState, this.onRemoveProgress, this.movie, this.finished, this.episode, this.server, this.serverIndex);
    }
}

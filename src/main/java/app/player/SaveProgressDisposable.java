package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;

/**
 * Holds everything PlayerScreenKt.maybeSaveProgress needs, so a() can run it after construction.
 * All references are final, so a different episode or server needs a new instance.
 */
public final class SaveProgressDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final boolean autoPlay;
    public final ExoPlayer player;
    public final kotlin.jvm.functions.Function1 onNext;
    public final androidx.compose.runtime.MutableState errorState;
    public final kotlin.jvm.functions.Function1 onError;
    public final MovieDto movie;
    public final androidx.compose.runtime.MutableState loadingState;
    public final EpisodeDto episode;
    public final EpisodeServerDto server;
    public final androidx.compose.runtime.MutableIntState retryCounter;

    public SaveProgressDisposable(boolean autoPlay, ExoPlayer player, kotlin.jvm.functions.Function1 onNext, androidx.compose.runtime.MutableState errorState, kotlin.jvm.functions.Function1 onError,
            MovieDto movie, androidx.compose.runtime.MutableState loadingState, EpisodeDto episode, EpisodeServerDto server, androidx.compose.runtime.MutableIntState retryCounter) {
        this.autoPlay = autoPlay;
        this.player = player;
        this.onNext = onNext;
        this.errorState = errorState;
        this.onError = onError;
        this.movie = movie;
        this.loadingState = loadingState;
        this.episode = episode;
        this.server = server;
        this.retryCounter = retryCounter;
    }

    @Override
    public final void dispose() {
        PlayerScreenKt.maybeSaveProgress(this.autoPlay, this.player, this.onNext, this.errorState, this.onError, this.movie, this.loadingState, this.episode, this.server, this.retryCounter);
    }
}

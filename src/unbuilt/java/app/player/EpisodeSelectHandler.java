package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;

/**
 * Holds everything PlayerScreenKt.maybeSaveProgress needs, so a() can run it after construction.
 * All references are final, so a different episode or server needs a new instance.
 */
public final class EpisodeSelectHandler implements R.x_2 {
    public final boolean autoPlay;
    public final ExoPlayer player;
    public final c5.c_2 onNext;
    public final R.Y_2 errorState;
    public final c5.c_2 onError;
    public final MovieDto movie;
    public final R.Y_2 loadingState;
    public final EpisodeDto episode;
    public final EpisodeServerDto server;
    public final R.e0_2 retryCounter;

    public EpisodeSelectHandler(boolean autoPlay, ExoPlayer player, c5.c_2 onNext, R.Y_2 errorState, c5.c_2 onError,
            MovieDto movie, R.Y_2 loadingState, EpisodeDto episode, EpisodeServerDto server, R.e0_2 retryCounter) {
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
    public final void a() {
        PlayerScreenKt.maybeSaveProgress(this.autoPlay, this.player, this.onNext, this.errorState, this.onError, this.movie, this.loadingState, this.episode, this.server, this.retryCounter);
    }
}

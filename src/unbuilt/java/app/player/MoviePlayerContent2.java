/*
 * Holds eleven arguments and, when invoked, passes them unchanged to HomeComposables.MovieCard
 * together with the Composer taken from the first argument and R.p_2.G(1). The second invoke
 * argument is ignored.
 */
package app.player;

import com.chophim.tv.data.MovieDto;

import c5.Function2;
import Q4.Unit;
import R.Composer;

public final class MoviePlayerContent2 implements Function2 {
    public final MovieDto movie;
    public final Integer serverId;
    public final boolean autoPlay;
    public final n0.x_2 playerState;
    public final String episodeName;
    public final boolean isFullscreen;
    public final boolean isMuted;
    public final boolean isLoading;
    public final c5.a_2 onNextEpisode;
    public final c5.a_2 onPrevEpisode;
    public final c5.c_2 onPlayerError;

    /**
     * The trailing changed parameter is not stored, so any value the caller passes is replaced by
     * the constant passed in invoke.
     */
    public MoviePlayerContent2(MovieDto movie, Integer serverId, boolean autoPlay, n0.x_2 playerState, String episodeName,
            boolean isFullscreen, boolean isMuted, boolean isLoading, c5.a_2 onNextEpisode, c5.a_2 onPrevEpisode,
            c5.c_2 onPlayerError, int changed) {
        this.movie = movie;
        this.serverId = serverId;
        this.autoPlay = autoPlay;
        this.playerState = playerState;
        this.episodeName = episodeName;
        this.isFullscreen = isFullscreen;
        this.isMuted = isMuted;
        this.isLoading = isLoading;
        this.onNextEpisode = onNextEpisode;
        this.onPrevEpisode = onPrevEpisode;
        this.onPlayerError = onPlayerError;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, otherwise the cast throws ClassCastException;
        // Unit is returned after the call.
        HomeComposables.MovieCard(this.movie, this.serverId, this.autoPlay, this.playerState, this.episodeName, this.isFullscreen, this.isMuted, this.isLoading, this.onNextEpisode, this.onPrevEpisode, this.onPlayerError, (Composer) obj, R.p_2.G(1));
        return Unit.INSTANCE;
    }
}

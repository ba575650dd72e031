package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;

/**
 * Handles an episode pick by index on the current server.
 */
public final class EpisodeSelectAction2 implements c5.c_2 {
    public final boolean progressEnabled;
    public final ExoPlayer player;
    public final c5.c_2 firstCallback;
    public final R.Y_2 firstState;
    public final c5.c_2 secondCallback;
    public final MovieDto movie;
    public final R.Y_2 secondState;
    public final EpisodeDto episode;
    public final EpisodeServerDto server;
    public final R.e0_2 serverIndexState;
    public final R.e0_2 secondIntState;
    public final R.Y_2 thirdState;
    public final R.Y_2 resumePositionState;
    public final R.e0_2 episodeIndexState;

    public EpisodeSelectAction2(boolean progressEnabled, ExoPlayer player, c5.c_2 firstCallback, R.Y_2 firstState,
            c5.c_2 secondCallback, MovieDto movie, R.Y_2 secondState, EpisodeDto episode, EpisodeServerDto server,
            R.e0_2 serverIndexState, R.e0_2 secondIntState, R.Y_2 thirdState, R.Y_2 resumePositionState,
            R.e0_2 episodeIndexState) {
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
    public final Object a(Object indexArg) {
        // The index is not range checked here and is stored as given.
        int episodeIndex = (Integer) indexArg;
        // Progress is saved and the episode marked skipped before episodeIndexState changes, so
        // both calls still refer to episode.
        PlayerScreenKt.maybeSaveProgress(progressEnabled, player, firstCallback, firstState, secondCallback, movie,
                secondState, episode, server, serverIndexState);
        PlayerScreenKt.markEpisodeSkipped(secondIntState, thirdState);
        // The resume position is cleared to null, unlike a server switch, which stores the current
        // player position.
        resumePositionState.setValue(null);
        episodeIndexState.k(episodeIndex);
        return Q4.o_2.a;
    }
}

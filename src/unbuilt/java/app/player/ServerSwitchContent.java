/*
 * Holds fifteen constructor arguments and, when invoked, passes the thirteen non-flag values
 * unchanged to MovieFilterKt.MovieGrid with the Composer taken from the first argument. The second
 * argument is ignored. The two flag words go through R.p_2.G separately, flagsA with bit 1 added
 * and flagsB as stored.
 */
package app.player;

import java.util.List;

import c5.Function2;
import Q4.Unit;
import R.Composer;

public final class ServerSwitchContent implements Function2 {
    public final List episodes;
    public final int episodeIndex;
    public final int serverCount;
    public final boolean autoPlay;
    public final n0.x_2 movieState;
    public final int playbackSpeed;
    public final A.L_2 playerConfig;
    public final c5.c_2 onEpisodeChange;
    public final c5.c_2 onServerChange;
    public final c5.a_2 onSeek;
    public final c5.c_2 onRetry;
    public final c5.a_2 onDismiss;
    public final i0.o_2 options;
    public final int flagsA;
    public final int flagsB;

    /**
     * Every parameter is stored, including both flag words, which invoke needs for its last two
     * arguments.
     */
    public ServerSwitchContent(List episodes, int episodeIndex, int serverCount, boolean autoPlay, n0.x_2 movieState,
            int playbackSpeed, A.L_2 playerConfig, c5.c_2 onEpisodeChange, c5.c_2 onServerChange, c5.a_2 onSeek,
            c5.c_2 onRetry, c5.a_2 onDismiss, i0.o_2 options, int flagsA, int flagsB) {
        this.episodes = episodes;
        this.episodeIndex = episodeIndex;
        this.serverCount = serverCount;
        this.autoPlay = autoPlay;
        this.movieState = movieState;
        this.playbackSpeed = playbackSpeed;
        this.playerConfig = playerConfig;
        this.onEpisodeChange = onEpisodeChange;
        this.onServerChange = onServerChange;
        this.onSeek = onSeek;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.options = options;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // flagsA is OR-ed with 1 while flagsB passes through unchanged. For example, flagsA 4
        // becomes 5 and flagsB 4 stays 4. The cast of the first argument to Composer throws
        // ClassCastException if it is anything else.
        MovieFilterKt.MovieGrid(this.episodes, this.episodeIndex, this.serverCount, this.autoPlay, this.movieState, this.playbackSpeed, this.playerConfig, this.onEpisodeChange, this.onServerChange, this.onSeek, this.onRetry, this.onDismiss, this.options, (Composer) obj, R.p_2.G(this.flagsA | 1), R.p_2.G(this.flagsB));
        return Unit.INSTANCE;
    }
}

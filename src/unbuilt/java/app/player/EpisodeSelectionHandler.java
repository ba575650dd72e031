package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;

import java.util.Iterator;
import java.util.List;

/**
 * Handles a server pick by index. Out-of-range indices and the already selected index change
 * nothing.
 */
public final class EpisodeSelectionHandler implements c5.c_2 {
    public final List servers;
    public final ExoPlayer player;
    public final R.e0_2 serverIndexState;
    public final boolean progressEnabled;
    public final c5.c_2 firstCallback;
    public final R.Y_2 firstState;
    public final c5.c_2 secondCallback;
    public final MovieDto movie;
    public final R.Y_2 secondState;
    public final EpisodeDto episode;
    public final EpisodeServerDto server;
    public final R.e0_2 secondIntState;
    public final R.Y_2 thirdState;
    public final R.Y_2 resumePositionState;
    public final R.e0_2 episodeIndexState;
    public final R.Y_2 selectedButtonState;

    public EpisodeSelectionHandler(List servers, ExoPlayer player, R.e0_2 serverIndexState, boolean progressEnabled,
            c5.c_2 firstCallback, R.Y_2 firstState, c5.c_2 secondCallback, MovieDto movie, R.Y_2 secondState,
            EpisodeDto episode, EpisodeServerDto server, R.e0_2 secondIntState, R.Y_2 thirdState,
            R.Y_2 resumePositionState, R.e0_2 episodeIndexState, R.Y_2 selectedButtonState) {
        this.servers = servers;
        this.player = player;
        this.serverIndexState = serverIndexState;
        this.progressEnabled = progressEnabled;
        this.firstCallback = firstCallback;
        this.firstState = firstState;
        this.secondCallback = secondCallback;
        this.movie = movie;
        this.secondState = secondState;
        this.episode = episode;
        this.server = server;
        this.secondIntState = secondIntState;
        this.thirdState = thirdState;
        this.resumePositionState = resumePositionState;
        this.episodeIndexState = episodeIndexState;
        this.selectedButtonState = selectedButtonState;
    }

    @Override
    public final Object a(Object indexArg) {
        int serverIndex = (Integer) indexArg;
        if (serverIndex >= 0) {
            List servers = this.servers;
            if (serverIndex < servers.size()) {
                List speedOptions = PlayerScreenKt.SPEED_OPTIONS;
                R.e0_2 serverIndexState = this.serverIndexState;
                // Reselecting the current server skips saving progress and leaves the resume
                // position and episode index as they are.
                if (serverIndex != serverIndexState.j()) {
                    W1.C_2 playerImpl = (W1.C_2) this.player;
                    long position = playerImpl.R();
                    // A negative player position is clamped to 0, so the stored resume point is
                    // never below 0.
                    long resumePosition = position < 0L ? 0L : position;
                    boolean progressEnabled = this.progressEnabled;
                    c5.c_2 firstCallback = this.firstCallback;
                    R.Y_2 firstState = this.firstState;
                    c5.c_2 secondCallback = this.secondCallback;
                    MovieDto movie = this.movie;
                    R.Y_2 secondState = this.secondState;
                    EpisodeDto episode = this.episode;
                    // Progress is saved and the episode marked skipped before serverIndexState
                    // changes, so both calls still see the old server index.
                    PlayerScreenKt.maybeSaveProgress(progressEnabled, playerImpl, firstCallback, firstState,
                            secondCallback, movie, secondState, episode, server, serverIndexState);
                    PlayerScreenKt.markEpisodeSkipped(secondIntState, thirdState);
                    Long boxedPosition = resumePosition;
                    resumePositionState.setValue(boxedPosition);
                    EpisodeServerDto newServer = (EpisodeServerDto) R4.m_2.X(serverIndex, servers);
                    List serverData;
                    // A null server or a null episode list falls back to R4.v_2.s.
                    if (newServer == null || (serverData = newServer.getServerData()) == null) {
                        serverData = R4.v_2.s;
                    }
                    // Look for the current episode on the newly selected server by slug, then by name.
                    Iterator iterator = serverData.iterator();
                    int fallbackIndex = 0;
                    int matchIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            matchIndex = -1;
                            break;
                        }
                        EpisodeDto candidate = (EpisodeDto) iterator.next();
                        // A candidate field for which k5.e_2.X is true never matches. The slug is
                        // tested first, and the name only when the slug does not match.
                        if (!k5.e_2.X(candidate.getSlug()) && d5.k_2.a(candidate.getSlug(), episode.getSlug())
                                || !k5.e_2.X(candidate.getName()) && d5.k_2.a(candidate.getName(), episode.getName())) {
                            break;
                        }
                        matchIndex++;
                    }
                    // The server index is set before the episode index, and both are set only
                    // after the resume position is stored.
                    serverIndexState.k(serverIndex);
                    // With no match the episode index falls back to 0, the first entry of the new
                    // server.
                    int episodeIndex = matchIndex >= 0 ? matchIndex : fallbackIndex;
                    episodeIndexState.k(episodeIndex);
                    ControlButton button = ControlButton.Server;
                    selectedButtonState.setValue(button);
                }
            }
        }
        return Q4.o_2.a;
    }
}

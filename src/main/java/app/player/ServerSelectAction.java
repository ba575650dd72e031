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
public final class ServerSelectAction implements kotlin.jvm.functions.Function1 {
    public final List servers;
    public final ExoPlayer player;
    public final androidx.compose.runtime.MutableIntState serverIndexState;
    public final boolean progressEnabled;
    public final kotlin.jvm.functions.Function1 firstCallback;
    public final androidx.compose.runtime.MutableState firstState;
    public final kotlin.jvm.functions.Function1 secondCallback;
    public final MovieDto movie;
    public final androidx.compose.runtime.MutableState secondState;
    public final EpisodeDto episode;
    public final EpisodeServerDto server;
    public final androidx.compose.runtime.MutableIntState secondIntState;
    public final androidx.compose.runtime.MutableState thirdState;
    public final androidx.compose.runtime.MutableState resumePositionState;
    public final androidx.compose.runtime.MutableIntState episodeIndexState;
    public final androidx.compose.runtime.MutableState selectedButtonState;

    public ServerSelectAction(List servers, ExoPlayer player, androidx.compose.runtime.MutableIntState serverIndexState, boolean progressEnabled,
            kotlin.jvm.functions.Function1 firstCallback, androidx.compose.runtime.MutableState firstState, kotlin.jvm.functions.Function1 secondCallback, MovieDto movie, androidx.compose.runtime.MutableState secondState,
            EpisodeDto episode, EpisodeServerDto server, androidx.compose.runtime.MutableIntState secondIntState, androidx.compose.runtime.MutableState thirdState,
            androidx.compose.runtime.MutableState resumePositionState, androidx.compose.runtime.MutableIntState episodeIndexState, androidx.compose.runtime.MutableState selectedButtonState) {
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
    public final Object invoke(Object indexArg) {
        int serverIndex = (Integer) indexArg;
        if (serverIndex >= 0) {
            List servers = this.servers;
            if (serverIndex < servers.size()) {
                androidx.compose.runtime.MutableIntState serverIndexState = this.serverIndexState;
                // Reselecting the current server skips saving progress and leaves the resume
                // position and episode index as they are.
                if (serverIndex != serverIndexState.getIntValue()) {
                    ExoPlayer playerImpl = this.player;
                    long position = playerImpl.getCurrentPosition();
                    // A negative player position is clamped to 0, so the stored resume point is
                    // never below 0.
                    long resumePosition = position < 0L ? 0L : position;
                    boolean progressEnabled = this.progressEnabled;
                    kotlin.jvm.functions.Function1 firstCallback = this.firstCallback;
                    androidx.compose.runtime.MutableState firstState = this.firstState;
                    kotlin.jvm.functions.Function1 secondCallback = this.secondCallback;
                    MovieDto movie = this.movie;
                    androidx.compose.runtime.MutableState secondState = this.secondState;
                    EpisodeDto episode = this.episode;
                    // Progress is saved and the controls shown before serverIndexState
                    // changes, so both calls still see the old server index.
                    PlayerScreenKt.maybeSaveProgress(progressEnabled, playerImpl, firstCallback, firstState,
                            secondCallback, movie, secondState, episode, server, serverIndexState);
                    PlaybackUtilsKt.showControls(secondIntState, thirdState);
                    Long boxedPosition = resumePosition;
                    resumePositionState.setValue(boxedPosition);
                    EpisodeServerDto newServer = (EpisodeServerDto) kotlin.collections.CollectionsKt.getOrNull(servers, serverIndex);
                    List serverData;
                    // A null server or a null episode list falls back to an empty list.
                    if (newServer == null || (serverData = newServer.getServerData()) == null) {
                        serverData = java.util.Collections.emptyList();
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
                        // A blank candidate field never matches. The slug is
                        // tested first, and the name only when the slug does not match.
                        if (!kotlin.text.StringsKt.isBlank(candidate.getSlug()) && java.util.Objects.equals(candidate.getSlug(), episode.getSlug())
                                || !kotlin.text.StringsKt.isBlank(candidate.getName()) && java.util.Objects.equals(candidate.getName(), episode.getName())) {
                            break;
                        }
                        matchIndex++;
                    }
                    // The server index is set before the episode index, and both are set only
                    // after the resume position is stored.
                    serverIndexState.setIntValue(serverIndex);
                    // With no match the episode index falls back to 0, the first entry of the new
                    // server.
                    int episodeIndex = matchIndex >= 0 ? matchIndex : fallbackIndex;
                    episodeIndexState.setIntValue(episodeIndex);
                    ControlButton button = ControlButton.Server;
                    selectedButtonState.setValue(button);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Switches playback to another server when given its index. Indexes outside servers, and the index
 * already selected, are ignored. Otherwise it calls maybeSaveProgress and showControls, stores the
 * resume position, finds the current episode in the new server's episode list, and then writes the
 * server index, the episode index and the focus target. All shared state lives in the Compose
 * state holders passed to the constructor, and the order of writes matters because
 * maybeSaveProgress is handed serverIndexState. It is invoked as a Kotlin one-argument function
 * and returns Unit on every path.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;

import java.util.Iterator;
import java.util.List;

public final class ServerSelectAction implements kotlin.jvm.functions.Function1 {
    public final List servers;
    public final ExoPlayer player;
    public final androidx.compose.runtime.MutableIntState serverIndexState;
    public final boolean isLoggedIn;
    public final kotlin.jvm.functions.Function1 onSaveProgress;
    public final androidx.compose.runtime.MutableState uiState;
    public final kotlin.jvm.functions.Function1 onRemoveProgress;
    public final MovieDto movie;
    public final androidx.compose.runtime.MutableState finished;
    public final EpisodeDto episode;
    public final EpisodeServerDto server;
    public final androidx.compose.runtime.MutableIntState interactions;
    public final androidx.compose.runtime.MutableState controlsVisible;
    public final androidx.compose.runtime.MutableState resumePositionState;
    public final androidx.compose.runtime.MutableIntState episodeIndexState;
    public final androidx.compose.runtime.MutableState focusTarget;

    public ServerSelectAction(List servers, ExoPlayer player, androidx.compose.runtime.MutableIntState serverIndexState, boolean isLoggedIn,
            kotlin.jvm.functions.Function1 onSaveProgress, androidx.compose.runtime.MutableState uiState, kotlin.jvm.functions.Function1 onRemoveProgress, MovieDto movie, androidx.compose.runtime.MutableState finished,
            EpisodeDto episode, EpisodeServerDto server, androidx.compose.runtime.MutableIntState interactions, androidx.compose.runtime.MutableState controlsVisible,
            androidx.compose.runtime.MutableState resumePositionState, androidx.compose.runtime.MutableIntState episodeIndexState, androidx.compose.runtime.MutableState focusTarget) {
        this.servers = servers;
        this.player = player;
        this.serverIndexState = serverIndexState;
        this.isLoggedIn = isLoggedIn;
        this.onSaveProgress = onSaveProgress;
        this.uiState = uiState;
        this.onRemoveProgress = onRemoveProgress;
        this.movie = movie;
        this.finished = finished;
        this.episode = episode;
        this.server = server;
        this.interactions = interactions;
        this.controlsVisible = controlsVisible;
        this.resumePositionState = resumePositionState;
        this.episodeIndexState = episodeIndexState;
        this.focusTarget = focusTarget;
    }

    @Override
    public final Object invoke(Object indexArg) {
        // The argument is unboxed as an Integer, so any other type passed in throws
        // ClassCastException.
        int serverIndex = (Integer) indexArg;
        // Three nested checks must all pass: the index is at least 0, it is below servers.size(),
        // and it differs from the current index. For example, with three servers and current index
        // 1, only 0 and 2 do anything.
        if (serverIndex >= 0) {
            if (serverIndex < servers.size()) {
                if (serverIndex != serverIndexState.getIntValue()) {
                    long position = player.getCurrentPosition();
                    // A negative player position is clamped, so -1 resumes at 0 while 42000
                    // resumes at 42000.
                    long resumePosition = position < 0L ? 0L : position;
                    // Progress is saved and the controls shown before serverIndexState
                    // changes, so both calls still see the old server index.
                    PlayerScreenKt.maybeSaveProgress(isLoggedIn, player, onSaveProgress, uiState,
                            onRemoveProgress, movie, finished, episode, server, serverIndexState);
                    PlaybackUtilsKt.showControls(interactions, controlsVisible);
                    resumePositionState.setValue(resumePosition);
                    EpisodeServerDto newServer = (EpisodeServerDto) kotlin.collections.CollectionsKt.getOrNull(servers, serverIndex);
                    List serverData;
                    // A null server or a null episode list falls back to an empty list.
                    if (newServer == null || (serverData = newServer.getServerData()) == null) {
                        serverData = java.util.Collections.emptyList();
                    }
                    // Look for the current episode on the newly selected server by slug, then by name.
                    Iterator iterator = serverData.iterator();
                    // matchIndex counts the candidates passed over. It ends at the index of the
                    // first match, or is set to -1 when the list runs out, which includes an empty
                    // list.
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
                    serverIndexState.setIntValue(serverIndex);
                    // With no match the first episode, index 0, is selected.
                    int episodeIndex = matchIndex >= 0 ? matchIndex : 0;
                    episodeIndexState.setIntValue(episodeIndex);
                    // Focus moves to the Server control last, after both indexes are set.
                    focusTarget.setValue(ControlButton.Server);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

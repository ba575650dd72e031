/*
 * Wraps one click as a zero-argument Kotlin function: invoke saves playback progress through
 * PlayerScreenKt.maybeSaveProgress with the captured player, callbacks and states, then runs
 * nextAction. Every reference is fixed at construction, but the MutableState and MutableIntState
 * fields are shared with their creator, so the save sees their values as they stand at click time.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;

/**
 * Click handler that saves the progress through PlayerScreenKt.maybeSaveProgress, then runs
 * nextAction.
 */
public final class SaveProgressAction implements kotlin.jvm.functions.Function0 {
    public final ExoPlayer player;
    public final kotlin.jvm.functions.Function1 onSaveProgress;
    public final androidx.compose.runtime.MutableState uiState;
    public final kotlin.jvm.functions.Function1 onRemoveProgress;
    public final MovieDto movie;
    public final androidx.compose.runtime.MutableState finished;
    public final EpisodeDto episode;
    public final androidx.compose.runtime.MutableIntState serverIndex;
    /**
     * Runs after the save on every invoke; whatever it returns is dropped.
     */
    public final kotlin.jvm.functions.Function0 nextAction;
    public final EpisodeServerDto server;
    public final boolean isLoggedIn;
    /**
     * Set by the creator and read only by the switch in invoke.
     */
    public final int kind;
    
    /**
     * Parameter order differs from field order: nextAction comes first and kind last, so callers
     * must follow this list rather than the fields.
     */
    public SaveProgressAction(kotlin.jvm.functions.Function0 nextAction, boolean isLoggedIn, ExoPlayer player, kotlin.jvm.functions.Function1 onSaveProgress, androidx.compose.runtime.MutableState uiState, kotlin.jvm.functions.Function1 onRemoveProgress, MovieDto movie, androidx.compose.runtime.MutableState finished, EpisodeDto episode, EpisodeServerDto server, androidx.compose.runtime.MutableIntState serverIndex, int kind) {
        this.nextAction = nextAction;
        this.episode = episode;
        this.server = server;
        this.movie = movie;
        this.serverIndex = serverIndex;
        this.uiState = uiState;
        this.onRemoveProgress = onRemoveProgress;
        this.isLoggedIn = isLoggedIn;
        this.onSaveProgress = onSaveProgress;
        this.player = player;
        this.finished = finished;
        this.kind = kind;
    }
    
    @java.lang.Override()
    public final java.lang.Object invoke() {
        // Both branches are identical, so kind has no effect on behaviour here.
        switch (kind) {
            case 0:
                {
                    // maybeSaveProgress runs before nextAction, so nextAction sees any state that
                    // maybeSaveProgress has already set.
                    PlayerScreenKt.maybeSaveProgress(isLoggedIn, player, onSaveProgress, uiState, onRemoveProgress, movie, finished, episode, server, serverIndex);
                    nextAction.invoke();
                    break;
                }
            default:
                {
                    PlayerScreenKt.maybeSaveProgress(isLoggedIn, player, onSaveProgress, uiState, onRemoveProgress, movie, finished, episode, server, serverIndex);
                    nextAction.invoke();
                    break;
                }
        }
        // A Function0 implemented in Java must return an object, so Kotlin's Unit is returned as
        // Unit.INSTANCE.
        return kotlin.Unit.INSTANCE;
    }
}

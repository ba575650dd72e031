/*
 * Toggles playback as a zero-argument function reference. invoke reads isPlaying from the captured
 * player and sets play-when-ready to the opposite. It then passes the player and one state handle
 * to updatePlaybackState, and the other two handles to showControls. The same ExoPlayer is used
 * through its Player and PlayerControl types, so it must support both casts.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import core.Unit;
import exoplayer.PlayerControl;
import functions.ClickCallback;
import internal.AdaptedFunction;
import internal.FunctionOwner;
import playback.Player;
import runtime.ComponentHandle;
import runtime.MutableIntState;

/**
 * Flips play-when-ready based on the player's current isPlaying, then refreshes playback state and
 * calls showControls.
 */
public final class TogglePlayAction extends AdaptedFunction implements ClickCallback {
    public final ExoPlayer player;
    public final ComponentHandle focusState;
    public final MutableIntState qualityState;
    public final ComponentHandle menuVisible;

    /**
     * Constructor arguments come in a different order from the referenced signature; fields are
     * assigned by name, not by position.
     */
    public TogglePlayAction(ComponentHandle focusState, ComponentHandle menuVisible, MutableIntState qualityState, ExoPlayer player) {
        super(0, FunctionOwner.class, "togglePlay", "FullscreenWatchContent$togglePlay(Landroidx/media3/exoplayer/ExoPlayer;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.player = player;
        this.focusState = focusState;
        this.qualityState = qualityState;
        this.menuVisible = menuVisible;
    }

    @Override
    public final Object invoke() {
        List speedOptions = PlaybackUtilsKt.SPEED_OPTIONS;
        ExoPlayer exoPlayer = this.player;
        Player player = (Player) exoPlayer;
        // Any state in which isPlaying returns false leads to a request for playback.
        if (player.isPlaying()) {
            ((PlayerControl) player).setPlayWhenReady(false);
        } else {
            ((PlayerControl) player).setPlayWhenReady(true);
        }
        // Runs after the play-when-ready change, so anything it reads from the player already
        // includes the new request.
        PlaybackUtilsKt.updatePlaybackState(exoPlayer, this.focusState);
        PlaybackUtilsKt.showControls(this.qualityState, this.menuVisible);
        return Unit.INSTANCE;
    }
}

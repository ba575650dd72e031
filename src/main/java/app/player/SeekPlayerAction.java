/*
 * Holds a seek direction, a player and the screen's Compose state holders, and each time it is
 * invoked with no arguments hands them all to PlaybackUtilsKt.seekBy with a fixed offset of
 * -10000L or 10000L, passing controlsShown through as the last argument; it returns Unit so it can
 * serve as a Kotlin no-argument callback.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

public final class SeekPlayerAction implements kotlin.jvm.functions.Function0 {
    // 0 seeks back ten seconds, any other value seeks forward ten seconds.
    public final int direction;
    public final boolean controlsShown;
    public final ExoPlayer player;
    public final androidx.compose.runtime.MutableState uiState;
    public final androidx.compose.runtime.MutableIntState feedbackId;
    public final androidx.compose.runtime.MutableState feedback;
    public final androidx.compose.runtime.MutableIntState interactions;
    public final androidx.compose.runtime.MutableState controlsVisible;

    public SeekPlayerAction(boolean controlsShown, ExoPlayer player, androidx.compose.runtime.MutableState uiState, androidx.compose.runtime.MutableIntState feedbackId,
            androidx.compose.runtime.MutableState feedback, androidx.compose.runtime.MutableIntState interactions, androidx.compose.runtime.MutableState controlsVisible, int direction) {
        this.direction = direction;
        this.controlsShown = controlsShown;
        this.player = player;
        this.uiState = uiState;
        this.feedbackId = feedbackId;
        this.feedback = feedback;
        this.interactions = interactions;
        this.controlsVisible = controlsVisible;
    }

    @Override
    public final Object invoke() {
        // Only the sign of the offset differs between the branches and every other argument is
        // passed unchanged, so directions 1, 2 and -1 all give +10000L.
        switch (direction) {
            case 0:
                PlaybackUtilsKt.seekBy(player, uiState, feedbackId, feedback, interactions, controlsVisible,
                        -10000L, controlsShown);
                break;
            default:
                PlaybackUtilsKt.seekBy(player, uiState, feedbackId, feedback, interactions, controlsVisible,
                        10000L, controlsShown);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

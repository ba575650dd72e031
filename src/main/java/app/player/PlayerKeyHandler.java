/*
 * Turns D-pad key-down events from Compose key events into player actions: showing the controls,
 * choosing a ControlButton for focusTarget, and seeking through PlaybackUtilsKt.seekBy with an
 * offset of -10000 or +10000. The handler is a Function1 whose invoke returns a Boolean that tells
 * the caller whether the key was consumed. All state it touches is Compose state handed in at
 * construction. It reads focusedControl, writes focusTarget, and passes interactions,
 * controlsVisible, uiState and the feedback pair on to the PlaybackUtilsKt helpers. The
 * controlsShown flag is fixed when the handler is built, so it selects one of two key maps for the
 * handler's whole life.
 */
package app.player;

import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Handles player D-pad keys. Only key-down events are examined, and all other events return
 * false.
 */
public final class PlayerKeyHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Copied once in the constructor. The branch in invoke follows this value and not the current
     * contents of controlsVisible, so a handler built with the controls hidden keeps the
     * hidden-controls key map.
     */
    public final boolean controlsShown;
    public final androidx.compose.runtime.MutableIntState interactions;
    public final androidx.compose.runtime.MutableState controlsVisible;
    /**
     * Read as the String name of the focused control; only "play", "progress" and null let the
     * shown-controls seek keys through.
     */
    public final androidx.compose.runtime.MutableState focusedControl;
    /**
     * Written with ControlButton.Play, ControlButton.Progress or ControlButton.Back, depending on
     * the key.
     */
    public final androidx.compose.runtime.MutableState focusTarget;
    public final ExoPlayer player;
    public final androidx.compose.runtime.MutableState uiState;
    public final androidx.compose.runtime.MutableIntState feedbackId;
    public final androidx.compose.runtime.MutableState feedback;

    public PlayerKeyHandler(boolean controlsShown, androidx.compose.runtime.MutableIntState interactions, androidx.compose.runtime.MutableState controlsVisible, androidx.compose.runtime.MutableState focusedControl, androidx.compose.runtime.MutableState focusTarget, ExoPlayer player, androidx.compose.runtime.MutableState uiState, androidx.compose.runtime.MutableIntState feedbackId, androidx.compose.runtime.MutableState feedback) {
        this.controlsShown = controlsShown;
        this.interactions = interactions;
        this.controlsVisible = controlsVisible;
        this.focusedControl = focusedControl;
        this.focusTarget = focusTarget;
        this.player = player;
        this.uiState = uiState;
        this.feedbackId = feedbackId;
        this.feedback = feedback;
    }

    @Override
    public final Object invoke(Object event) {
        // The cast throws ClassCastException unless the argument is a Compose KeyEvent, and the
        // null check after it throws if that event carries no native event.
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyEvent, "it");
        boolean handled;
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (controlsShown) {
                // With the controls shown, showControls runs for every key of that type, including
                // keys that end up unhandled.
                PlaybackUtilsKt.showControls(interactions, controlsVisible);
                boolean rewind = keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT;
                // seeking only applies while the play button or the progress bar has focus
                if (rewind) {
                    String value = (String) focusedControl.getValue();
                    if (value == null || value.equals("play") || value.equals("progress")) {
                        // Focus goes to Progress only when the progress bar already has it. A null
                        // or "play" value gives Play, since Objects.equals(null, "progress") is
                        // false.
                        focusTarget.setValue(!java.util.Objects.equals(focusedControl.getValue(), "progress") ? ControlButton.Play : ControlButton.Progress);
                        // The rewind offset is -10000, and the DPAD_RIGHT key below uses +10000.
                        // Both pass controlsShown through.
                        PlaybackUtilsKt.seekBy(player, uiState, feedbackId, feedback, interactions, controlsVisible, -10000L, controlsShown);
                        handled = true;
                        return handled;
                    }
                }
                // A Left press whose focused control is anything other than null, "play" or
                // "progress" also arrives here, and because it is not DPAD_RIGHT it returns false.
                if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_DPAD_RIGHT) {
                    handled = false;
                } else {
                    String value = (String) focusedControl.getValue();
                    // This follows the same focus rule as Left: any other non-null name leaves the
                    // key unhandled and no seek happens, although showControls has already run.
                    if (value != null && !value.equals("play") && !value.equals("progress")) {
                        handled = false;
                    } else {
                        focusTarget.setValue(!java.util.Objects.equals(focusedControl.getValue(), "progress") ? ControlButton.Play : ControlButton.Progress);
                        PlaybackUtilsKt.seekBy(player, uiState, feedbackId, feedback, interactions, controlsVisible, 10000L, controlsShown);
                        handled = true;
                    }
                }
            } else {
                int key = keyEvent.getKeyCode();
                if (controlsShown) {
                    handled = false;
                } else {
                    boolean showPlay = key == KeyEvent.KEYCODE_DPAD_CENTER;
                    // Centre and Enter move focus to play, Down moves it to progress, and Up moves it
                    // to Back. Each of these calls showControls first.
                    if (!showPlay && key != KeyEvent.KEYCODE_ENTER) {
                        if (key == KeyEvent.KEYCODE_DPAD_DOWN) {
                            PlaybackUtilsKt.showControls(interactions, controlsVisible);
                            focusTarget.setValue(ControlButton.Progress);
                            handled = true;
                        } else if (key == KeyEvent.KEYCODE_DPAD_UP) {
                            PlaybackUtilsKt.showControls(interactions, controlsVisible);
                            focusTarget.setValue(ControlButton.Back);
                            handled = true;
                        } else {
                            boolean rewind = key == KeyEvent.KEYCODE_DPAD_LEFT;
                            if (rewind) {
                                // With the controls hidden, seeking always moves focus to play, whichever
                                // control was focused. It passes false for controlsShown and does
                                // not call showControls.
                                focusTarget.setValue(ControlButton.Play);
                                PlaybackUtilsKt.seekBy(player, uiState, feedbackId, feedback, interactions, controlsVisible, -10000L, false);
                                handled = true;
                            } else if (key != KeyEvent.KEYCODE_DPAD_RIGHT) {
                                handled = false;
                            } else {
                                focusTarget.setValue(ControlButton.Play);
                                PlaybackUtilsKt.seekBy(player, uiState, feedbackId, feedback, interactions, controlsVisible, 10000L, false);
                                handled = true;
                            }
                        }
                    } else {
                        // Reached when the key is DPAD_CENTER or ENTER, the only two cases in
                        // which the negated test above fails.
                        PlaybackUtilsKt.showControls(interactions, controlsVisible);
                        focusTarget.setValue(ControlButton.Play);
                        handled = true;
                    }
                }
            }
        } else {
            handled = false;
        }
        return handled;
    }
}

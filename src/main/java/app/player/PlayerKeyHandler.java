package app.player;

import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Handles player D-pad keys. Only events for which A0.d_2.c returns 2 are examined, and all other
 * events return false.
 */
public final class PlayerKeyHandler implements kotlin.jvm.functions.Function1 {
    public final boolean usePlayerSeek;
    public final androidx.compose.runtime.MutableIntState seekTracker;
    public final androidx.compose.runtime.MutableState progressState;
    public final androidx.compose.runtime.MutableState focusedControl;
    public final androidx.compose.runtime.MutableState focusTarget;
    public final ExoPlayer player;
    public final androidx.compose.runtime.MutableState seekOffsetState;
    public final androidx.compose.runtime.MutableIntState playbackStatus;
    public final androidx.compose.runtime.MutableState seekIndicatorText;

    public PlayerKeyHandler(boolean usePlayerSeek, androidx.compose.runtime.MutableIntState seekTracker, androidx.compose.runtime.MutableState progressState, androidx.compose.runtime.MutableState focusedControl, androidx.compose.runtime.MutableState focusTarget, ExoPlayer player, androidx.compose.runtime.MutableState seekOffsetState, androidx.compose.runtime.MutableIntState playbackStatus, androidx.compose.runtime.MutableState seekIndicatorText) {
        this.usePlayerSeek = usePlayerSeek;
        this.seekTracker = seekTracker;
        this.progressState = progressState;
        this.focusedControl = focusedControl;
        this.focusTarget = focusTarget;
        this.player = player;
        this.seekOffsetState = seekOffsetState;
        this.playbackStatus = playbackStatus;
        this.seekIndicatorText = seekIndicatorText;
    }

    @Override
    public final Object invoke(Object event) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyEvent, "it");
        boolean handled;
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            androidx.compose.runtime.MutableState indicator = this.seekIndicatorText;
            androidx.compose.runtime.MutableState offset = this.seekOffsetState;
            ExoPlayer exoPlayer = this.player;
            ControlButton progress = ControlButton.Progress;
            androidx.compose.runtime.MutableState progressValue = this.progressState;
            ControlButton play = ControlButton.Play;
            androidx.compose.runtime.MutableState target = this.focusTarget;
            boolean seekMode = this.usePlayerSeek;
            if (seekMode) {
                // In seek mode, showControls runs for every key of that type, including keys
                // that end up unhandled.
                PlaybackUtilsKt.showControls(this.seekTracker, progressValue);
                boolean rewind = keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT;
                androidx.compose.runtime.MutableState focused = this.focusedControl;
                // seeking only applies while the play button or the progress bar has focus
                if (rewind) {
                    String value = (String) focused.getValue();
                    if (value == null || value.equals("play") || value.equals("progress")) {
                        // Focus stays on the progress bar if it was already there, and otherwise
                        // moves to play. A null focused value counts as play.
                        target.setValue(!java.util.Objects.equals((String) focused.getValue(), "progress") ? play : progress);
                        androidx.compose.runtime.MutableIntState tracker = this.seekTracker;
                        // The rewind offset is -10000, and the A0.a_2.g key below uses +10000.
                        // Both pass usePlayerSeek through.
                        PlaybackUtilsKt.seekBy(exoPlayer, offset, this.playbackStatus, indicator, tracker, progressValue, -10000L, this.usePlayerSeek);
                        handled = true;
                        return handled;
                    }
                }
                // A rewind key pressed while another control has focus also lands here, and it
                // returns false.
                if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_DPAD_RIGHT) {
                    handled = false;
                } else {
                    String value = (String) focused.getValue();
                    if (value != null && !value.equals("play") && !value.equals("progress")) {
                        handled = false;
                    } else {
                        target.setValue(!java.util.Objects.equals((String) focused.getValue(), "progress") ? play : progress);
                        androidx.compose.runtime.MutableIntState tracker = this.seekTracker;
                        PlaybackUtilsKt.seekBy(exoPlayer, offset, this.playbackStatus, indicator, tracker, progressValue, 10000L, this.usePlayerSeek);
                        handled = true;
                    }
                }
            } else {
                int key = keyEvent.getKeyCode();
                if (seekMode) {
                    handled = false;
                } else {
                    boolean showPlay = key == KeyEvent.KEYCODE_DPAD_CENTER;
                    androidx.compose.runtime.MutableIntState tracker = this.seekTracker;
                    // Keys h and r move focus to play, e moves it to progress, and d moves it to
                    // Back. Each of these calls showControls first.
                    if (!showPlay && key != KeyEvent.KEYCODE_ENTER) {
                        if (key == KeyEvent.KEYCODE_DPAD_DOWN) {
                            PlaybackUtilsKt.showControls(tracker, progressValue);
                            target.setValue(progress);
                            handled = true;
                        } else if (key == KeyEvent.KEYCODE_DPAD_UP) {
                            PlaybackUtilsKt.showControls(tracker, progressValue);
                            target.setValue(ControlButton.Back);
                            handled = true;
                        } else {
                            boolean rewind = key == KeyEvent.KEYCODE_DPAD_LEFT;
                            androidx.compose.runtime.MutableIntState status = this.playbackStatus;
                            if (rewind) {
                                // Outside seek mode, seeking always moves focus to play, whichever
                                // control was focused. It passes false for usePlayerSeek and does
                                // not call showControls.
                                target.setValue(play);
                                PlaybackUtilsKt.seekBy(exoPlayer, offset, status, indicator, tracker, progressValue, -10000L, false);
                                handled = true;
                            } else if (key != KeyEvent.KEYCODE_DPAD_RIGHT) {
                                handled = false;
                            } else {
                                target.setValue(play);
                                PlaybackUtilsKt.seekBy(exoPlayer, offset, status, indicator, tracker, progressValue, 10000L, false);
                                handled = true;
                            }
                        }
                    } else {
                        PlaybackUtilsKt.showControls(tracker, progressValue);
                        target.setValue(play);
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

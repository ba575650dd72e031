package app.player;

import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Handles player D-pad keys. Only events for which A0.d_2.c returns 2 are examined, and all other
 * events return false.
 */
public final class PlayerKeyHandler implements c5.c_2 {
    public final boolean usePlayerSeek;
    public final R.e0_2 seekTracker;
    public final R.Y_2 progressState;
    public final R.Y_2 focusedControl;
    public final R.Y_2 focusTarget;
    public final ExoPlayer player;
    public final R.Y_2 seekOffsetState;
    public final R.e0_2 playbackStatus;
    public final R.Y_2 seekIndicatorText;

    public PlayerKeyHandler(boolean usePlayerSeek, R.e0_2 seekTracker, R.Y_2 progressState, R.Y_2 focusedControl, R.Y_2 focusTarget, ExoPlayer player, R.Y_2 seekOffsetState, R.e0_2 playbackStatus, R.Y_2 seekIndicatorText) {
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
    public final Object a(Object event) {
        KeyEvent keyEvent = ((A0.b_2) event).a;
        d5.k_2.e(keyEvent, "it");
        boolean handled;
        if (A0.d_2.c(keyEvent) == 2) {
            R.Y_2 indicator = this.seekIndicatorText;
            R.Y_2 offset = this.seekOffsetState;
            ExoPlayer exoPlayer = this.player;
            ControlsState progress = ControlsState.Progress;
            R.Y_2 progressValue = this.progressState;
            ControlsState play = ControlsState.Play;
            R.Y_2 target = this.focusTarget;
            boolean seekMode = this.usePlayerSeek;
            if (seekMode) {
                // In seek mode, markEpisodeSkipped runs for every key of that type, including keys
                // that end up unhandled.
                PlaybackUtilsKt.markEpisodeSkipped(this.seekTracker, progressValue);
                boolean rewind = A0.a_2.a(A0.d_2.a(keyEvent.getKeyCode()), A0.a_2.f);
                R.Y_2 focused = this.focusedControl;
                // seeking only applies while the play button or the progress bar has focus
                if (rewind) {
                    String value = (String) focused.getValue();
                    if (value == null || value.equals("play") || value.equals("progress")) {
                        // Focus stays on the progress bar if it was already there, and otherwise
                        // moves to play. A null focused value counts as play.
                        target.setValue(!d5.k_2.a((String) focused.getValue(), "progress") ? play : progress);
                        R.e0_2 tracker = this.seekTracker;
                        // The rewind offset is -10000, and the A0.a_2.g key below uses +10000.
                        // Both pass usePlayerSeek through.
                        PlaybackUtilsKt.seekBy(exoPlayer, offset, this.playbackStatus, indicator, tracker, progressValue, -10000L, this.usePlayerSeek);
                        handled = true;
                        return handled;
                    }
                }
                // A rewind key pressed while another control has focus also lands here, and it
                // returns false.
                if (!A0.a_2.a(A0.d_2.a(keyEvent.getKeyCode()), A0.a_2.g)) {
                    handled = false;
                } else {
                    String value = (String) focused.getValue();
                    if (value != null && !value.equals("play") && !value.equals("progress")) {
                        handled = false;
                    } else {
                        target.setValue(!d5.k_2.a((String) focused.getValue(), "progress") ? play : progress);
                        R.e0_2 tracker = this.seekTracker;
                        PlaybackUtilsKt.seekBy(exoPlayer, offset, this.playbackStatus, indicator, tracker, progressValue, 10000L, this.usePlayerSeek);
                        handled = true;
                    }
                }
            } else {
                long key = A0.d_2.a(keyEvent.getKeyCode());
                if (seekMode) {
                    handled = false;
                } else {
                    boolean showPlay = A0.a_2.a(key, A0.a_2.h);
                    R.e0_2 tracker = this.seekTracker;
                    // Keys h and r move focus to play, e moves it to progress, and d moves it to
                    // Back. Each of these calls markEpisodeSkipped first.
                    if (!showPlay && !A0.a_2.a(key, A0.a_2.r)) {
                        if (A0.a_2.a(key, A0.a_2.e)) {
                            PlaybackUtilsKt.markEpisodeSkipped(tracker, progressValue);
                            target.setValue(progress);
                            handled = true;
                        } else if (A0.a_2.a(key, A0.a_2.d)) {
                            PlaybackUtilsKt.markEpisodeSkipped(tracker, progressValue);
                            target.setValue(ControlsState.Back);
                            handled = true;
                        } else {
                            boolean rewind = A0.a_2.a(key, A0.a_2.f);
                            R.e0_2 status = this.playbackStatus;
                            if (rewind) {
                                // Outside seek mode, seeking always moves focus to play, whichever
                                // control was focused. It passes false for usePlayerSeek and does
                                // not call markEpisodeSkipped.
                                target.setValue(play);
                                PlaybackUtilsKt.seekBy(exoPlayer, offset, status, indicator, tracker, progressValue, -10000L, false);
                                handled = true;
                            } else if (!A0.a_2.a(key, A0.a_2.g)) {
                                handled = false;
                            } else {
                                target.setValue(play);
                                PlaybackUtilsKt.seekBy(exoPlayer, offset, status, indicator, tracker, progressValue, 10000L, false);
                                handled = true;
                            }
                        }
                    } else {
                        PlaybackUtilsKt.markEpisodeSkipped(tracker, progressValue);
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

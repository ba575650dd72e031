package app.player;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Any direction other than 0 seeks forward, so negative values also go forward. A third direction
 * would need its own case before the default.
 */
public final class SeekPlayerAction implements kotlin.jvm.functions.Function0 {
    // 0 seeks back ten seconds, any other value seeks forward ten seconds.
    public final int direction;
    public final boolean progressEnabled;
    public final ExoPlayer player;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableIntState firstIntState;
    public final androidx.compose.runtime.MutableState secondState;
    public final androidx.compose.runtime.MutableIntState secondIntState;
    public final androidx.compose.runtime.MutableState thirdState;

    public SeekPlayerAction(boolean progressEnabled, ExoPlayer player, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableIntState firstIntState,
            androidx.compose.runtime.MutableState secondState, androidx.compose.runtime.MutableIntState secondIntState, androidx.compose.runtime.MutableState thirdState, int direction) {
        this.direction = direction;
        this.progressEnabled = progressEnabled;
        this.player = player;
        this.firstState = firstState;
        this.firstIntState = firstIntState;
        this.secondState = secondState;
        this.secondIntState = secondIntState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        int direction = this.direction;
        androidx.compose.runtime.MutableState thirdState = this.thirdState;
        switch (direction) {
            case 0:
                // The two branches differ only in the sign of the offset, -10000 or 10000. Every
                // other argument is passed through unchanged.
                PlaybackUtilsKt.seekBy(player, firstState, firstIntState, secondState, secondIntState, thirdState,
                        -10000L, progressEnabled);
                break;
            default:
                PlaybackUtilsKt.seekBy(player, firstState, firstIntState, secondState, secondIntState, thirdState,
                        10000L, progressEnabled);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

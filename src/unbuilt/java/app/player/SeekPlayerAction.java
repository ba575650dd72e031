package app.player;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Any direction other than 0 seeks forward, so negative values also go forward. A third direction
 * would need its own case before the default.
 */
public final class SeekPlayerAction implements c5.a_2 {
    // 0 seeks back ten seconds, any other value seeks forward ten seconds.
    public final int direction;
    public final boolean progressEnabled;
    public final ExoPlayer player;
    public final R.Y_2 firstState;
    public final R.e0_2 firstIntState;
    public final R.Y_2 secondState;
    public final R.e0_2 secondIntState;
    public final R.Y_2 thirdState;

    public SeekPlayerAction(boolean progressEnabled, ExoPlayer player, R.Y_2 firstState, R.e0_2 firstIntState,
            R.Y_2 secondState, R.e0_2 secondIntState, R.Y_2 thirdState, int direction) {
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
    public final Object b() {
        int direction = this.direction;
        R.Y_2 thirdState = this.thirdState;
        switch (direction) {
            case 0:
                // The two branches differ only in the sign of the offset, -10000 or 10000. Every
                // other argument is passed through unchanged.
                PlayerScreenKt.seekBy(player, firstState, firstIntState, secondState, secondIntState, thirdState,
                        -10000L, progressEnabled);
                break;
            default:
                PlayerScreenKt.seekBy(player, firstState, firstIntState, secondState, secondIntState, thirdState,
                        10000L, progressEnabled);
                break;
        }
        return Q4.o_2.a;
    }
}

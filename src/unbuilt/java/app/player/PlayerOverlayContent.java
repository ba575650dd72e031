/*
 * Holds the arguments for HomeComposables.ActionButton and passes them unchanged on invoke, with
 * the Composer taken from the first argument. The second argument is ignored.
 */
package app.player;

import c5.Function2;
import Q4.Unit;
import R.Composer;

public final class PlayerOverlayContent implements Function2 {
    public final String title;
    public final v0.f movieRef;
    public final boolean autoPlay;
    public final n0.x_2 playerState;
    public final c5.a_2 onPlay;
    public final c5.a_2 onPause;
    public final c5.c_2 onSeek;
    public final c5.a_2 onClose;
    public final int flags;

    public PlayerOverlayContent(String title, v0.f movieRef, boolean autoPlay, n0.x_2 playerState, c5.a_2 onPlay,
            c5.a_2 onPause, c5.c_2 onSeek, c5.a_2 onClose, int flags) {
        this.title = title;
        this.movieRef = movieRef;
        this.autoPlay = autoPlay;
        this.playerState = playerState;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onSeek = onSeek;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The stored flags are OR-ed with 1 before R.p_2.G. For example, flags 6 become 7 and
        // flags 1 stay 1.
        HomeComposables.ActionButton(this.title, this.movieRef, this.autoPlay, this.playerState, this.onPlay, this.onPause, this.onSeek, this.onClose, (Composer) obj, R.p_2.G(this.flags | 1));
        return Unit.INSTANCE;
    }
}

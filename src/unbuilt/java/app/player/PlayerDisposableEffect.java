package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.MovieDto;

import java.util.List;

/**
 * Effect that attaches a PlayerEventListener to the player while the effect is active. The
 * captured values are fixed, so new values need the effect to run again.
 */
public final class PlayerDisposableEffect implements c5.c_2 {
    public final ExoPlayer player;
    public final R.Y_2 labelState;
    public final boolean playing;
    public final c5.c_2 onPlay;
    public final MovieDto movie;
    public final R.Y_2 state1;
    public final R.Y_2 state2;
    public final R.Y_2 state3;
    public final R.Y_2 state4;
    public final List items;
    public final R.e0_2 indexState;
    public final R.e0_2 flagState;
    public final R.Y_2 onSelected;
    
    public PlayerDisposableEffect(ExoPlayer player, R.Y_2 labelState, boolean playing, c5.c_2 onPlay, MovieDto movie, R.Y_2 state1, R.Y_2 state2, R.Y_2 state3, R.Y_2 state4, List items, R.e0_2 indexState, R.e0_2 flagState, R.Y_2 onSelected) {
        this.player = player;
        this.labelState = labelState;
        this.playing = playing;
        this.onPlay = onPlay;
        this.movie = movie;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.items = items;
        this.indexState = indexState;
        this.flagState = flagState;
        this.onSelected = onSelected;
    }
    
    @java.lang.Override()
    public final java.lang.Object a(java.lang.Object p1) {
        // Each run builds a fresh listener from the values captured at construction.
        PlayerEventListener listener = new PlayerEventListener(player, labelState, playing, onPlay, movie, state1, state2, state3, state4, items, indexState, flagState, onSelected);
        // Registers the listener; the returned result removes it again on dispose
        ((W1.C_2) player).D.a(listener);
        // The same listener instance goes into the result, so the listener that was registered is
        // the one that gets removed.
        return new B.g0_2(1, player, listener);
    }
}

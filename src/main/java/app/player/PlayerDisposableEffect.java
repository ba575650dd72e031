package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.MovieDto;

import java.util.List;

/**
 * Effect that attaches a PlayerEventListener to the player while the effect is active. The
 * captured values are fixed, so new values need the effect to run again.
 */
public final class PlayerDisposableEffect implements kotlin.jvm.functions.Function1 {
    public final ExoPlayer player;
    public final androidx.compose.runtime.MutableState labelState;
    public final boolean playing;
    public final kotlin.jvm.functions.Function1 onPlay;
    public final MovieDto movie;
    public final androidx.compose.runtime.MutableState state1;
    public final androidx.compose.runtime.MutableState state2;
    public final androidx.compose.runtime.MutableState state3;
    public final androidx.compose.runtime.MutableState state4;
    public final List items;
    public final androidx.compose.runtime.MutableIntState indexState;
    public final androidx.compose.runtime.MutableIntState flagState;
    public final androidx.compose.runtime.MutableState onSelected;
    
    public PlayerDisposableEffect(ExoPlayer player, androidx.compose.runtime.MutableState labelState, boolean playing, kotlin.jvm.functions.Function1 onPlay, MovieDto movie, androidx.compose.runtime.MutableState state1, androidx.compose.runtime.MutableState state2, androidx.compose.runtime.MutableState state3, androidx.compose.runtime.MutableState state4, List items, androidx.compose.runtime.MutableIntState indexState, androidx.compose.runtime.MutableIntState flagState, androidx.compose.runtime.MutableState onSelected) {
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
    public final java.lang.Object invoke(java.lang.Object p1) {
        // Each run builds a fresh listener from the values captured at construction.
        PlayerEventListener listener = new PlayerEventListener(player, labelState, playing, onPlay, movie, state1, state2, state3, state4, items, indexState, flagState, onSelected);
        // Registers the listener; the returned result removes it again on dispose
        player.addListener(listener);
        // The same listener instance goes into the result, so the listener that was registered is
        // the one that gets removed.
        return (androidx.compose.runtime.DisposableEffectResult) () -> player.removeListener(listener);
    }
}

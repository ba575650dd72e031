/*
 * No-argument callback that forwards a stored player and its Compose state holders to
 * PlayerScreenKt.applySkipIntro on each call to b(). The superclass receives the name and JVM
 * signature of the target function. That signature lists an ExoPlayer, five MutableState
 * parameters, a MutableIntState and one more MutableState, in the same order the fields are passed
 * on.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

public final class SkipIntroAction extends d5.i_2 implements c5.a_2 {
    public final ExoPlayer player;
    public final R.Y_2 playerState;
    public final R.Y_2 positionState;
    public final R.Y_2 durationState;
    public final R.Y_2 bufferingState;
    public final R.Y_2 progressState;
    public final R.e0_2 skipCountState;
    public final R.Y_2 introShownState;

    public SkipIntroAction(ExoPlayer exoPlayer, R.Y_2 componentHandle, R.Y_2 componentHandle2, R.Y_2 componentHandle3, R.Y_2 componentHandle4, R.Y_2 componentHandle5, R.e0_2 mutableIntState, R.Y_2 componentHandle6) {
        super(0, d5.j_2.class, "skipIntro", "FullscreenWatchContent$skipIntro(Landroidx/media3/exoplayer/ExoPlayer;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.player = exoPlayer;
        this.playerState = componentHandle;
        this.positionState = componentHandle2;
        this.durationState = componentHandle3;
        this.bufferingState = componentHandle4;
        this.progressState = componentHandle5;
        this.skipCountState = mutableIntState;
        this.introShownState = componentHandle6;
    }

    @Override
    public final Object b() {
        // Order matters: applySkipIntro takes the int state seventh and the last state holder
        // eighth, matching the signature handed to the superclass.
        R.e0_2 mutableIntState = this.skipCountState;
        R.Y_2 componentHandle = this.introShownState;
        PlayerScreenKt.applySkipIntro(this.player, this.playerState, this.positionState, this.durationState, this.bufferingState, this.progressState, mutableIntState, componentHandle);
        return Q4.o_2.a;
    }
}

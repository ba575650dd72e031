/*
 * Switches video quality as a one-argument function reference taking a VideoQualityOption. invoke
 * rebuilds the player's track selection parameters from the current ones, applies the option and
 * hands the result back to the player. It then records the option's label and calls showControls.
 * The player must be castable to PlayerControl.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import collect.ImmutableList;
import core.Unit;
import exoplayer.PlayerControl;
import functions.ComposeSlotBuilder;
import internal.AdaptedFunction;
import internal.FunctionOwner;
import internal.Intrinsics;
import runtime.ComponentHandle;
import runtime.MutableIntState;
import trackselection.TrackSelectionParameters;
import tracks.TrackGroup;
import tracks.TrackOverride;

/**
 * Applies a picked quality option to the player, then stores its label and calls
 * showControls with the index and menu handles.
 */
public final class VideoQualitySelector extends AdaptedFunction implements ComposeSlotBuilder {
    public final ExoPlayer player;
    /**
     * Receives the chosen option's label; qualityIndex and menuVisible go to showControls instead.
     */
    public final ComponentHandle qualityState;
    public final MutableIntState qualityIndex;
    public final ComponentHandle menuVisible;

    public VideoQualitySelector(ComponentHandle qualityState, ComponentHandle menuVisible, MutableIntState qualityIndex, ExoPlayer player) {
        super(1, FunctionOwner.class, "selectVideoQuality", "FullscreenWatchContent$selectVideoQuality(Landroidx/media3/exoplayer/ExoPlayer;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Lcom/chophim/tv/ui/screens/VideoQualityOption;)V", 0);
        this.player = player;
        this.qualityState = qualityState;
        this.qualityIndex = qualityIndex;
        this.menuVisible = menuVisible;
    }

    @Override
    public final Object invoke(Object o1) {
        VideoQualityOption videoQualityOption = (VideoQualityOption) o1;
        Intrinsics.checkNotNullParameter(videoQualityOption, "p0");
        List speedOptions = PlaybackUtilsKt.SPEED_OPTIONS;
        PlayerControl playerControl = (PlayerControl) player;
        TrackSelectionParameters trackParameters = playerControl.getTrackParameters();
        // Throws on null parameters before the builder copies them.
        trackParameters.getClass();
        // Copying the current parameters keeps every setting that the option does not touch.
        TrackSelectionParameters.Builder builder = new TrackSelectionParameters.Builder(trackParameters);
        builder.setTrackType(2);
        TrackGroup trackGroup = videoQualityOption.group;
        boolean isAuto = videoQualityOption.isAuto;
        // Written for every option, so choosing auto sets forced to true and choosing a fixed
        // quality sets it to false.
        builder.forced = isAuto;
        // A fixed quality pins the chosen track of its group; "auto" leaves selection to the player.
        if (!isAuto && trackGroup != null) {
            // A trackIndex of 1, for example, yields an override for that group's mediaTrackGroup
            // with the one-element list [1].
            builder.addOverride(new TrackOverride(trackGroup.mediaTrackGroup, ImmutableList.of(videoQualityOption.trackIndex)));
        }
        // Applied even when no override was added, as with a fixed option whose group is null.
        playerControl.setTrackParameters(new TrackSelectionParameters(builder));
        String label = videoQualityOption.label;
        qualityState.setValue(label);
        PlaybackUtilsKt.showControls(qualityIndex, menuVisible);
        return Unit.INSTANCE;
    }
}

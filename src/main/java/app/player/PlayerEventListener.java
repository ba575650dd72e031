/*
 * Listens to ExoPlayer events and mirrors them into Compose state held by the caller: playback
 * state refreshes, the list of video quality choices, loading and error text, and end-of-playback
 * handling. When tracks change it collects the supported video tracks, labels and sorts them,
 * keeps one option per label and puts a fixed entry first. Errors move through stages kept in
 * retryState: 0 re-prepares the same player, 1 moves serverIndex to the next server and saves
 * resumePosition when there is more than one server, and anything later shows an error message
 * naming the code and clears loading. A rendered first frame sets retryState back to 0, so the
 * stages start over after each successful start.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.MovieDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class PlayerEventListener implements androidx.media3.common.Player.Listener {
    public final ExoPlayer player;
    public final androidx.compose.runtime.MutableState uiState;
    public final boolean isLoggedIn;
    /**
     * Passed through unchanged to notifyFinished together with isLoggedIn, movie and finished when
     * playback reaches STATE_ENDED.
     */
    public final kotlin.jvm.functions.Function1 onRemoveProgress;
    public final MovieDto movie;
    public final androidx.compose.runtime.MutableState finished;
    /**
     * Receives the full list built in onTracksChanged; its first element is always the fixed entry
     * with no track behind it.
     */
    public final androidx.compose.runtime.MutableState qualityOptions;
    public final androidx.compose.runtime.MutableState loadingState;
    public final androidx.compose.runtime.MutableState errorMessage;
    public final List servers;
    /**
     * Error stage read and advanced by onPlayerError: 0 before any retry, 1 after one re-prepare,
     * 2 after a server switch; onRenderedFirstFrame sets it back to 0.
     */
    public final androidx.compose.runtime.MutableIntState retryState;
    /**
     * Index into servers; onPlayerError advances it modulo servers.size(), so it wraps back to 0
     * after the last server.
     */
    public final androidx.compose.runtime.MutableIntState serverIndex;
    /**
     * Playback position in milliseconds saved just before a server switch; it is clamped so it is
     * never negative.
     */
    public final androidx.compose.runtime.MutableState resumePosition;

    public PlayerEventListener(ExoPlayer player, androidx.compose.runtime.MutableState uiState, boolean isLoggedIn, kotlin.jvm.functions.Function1 onRemoveProgress, MovieDto movie,
            androidx.compose.runtime.MutableState finished, androidx.compose.runtime.MutableState qualityOptions, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState errorMessage, List servers,
            androidx.compose.runtime.MutableIntState retryState, androidx.compose.runtime.MutableIntState serverIndex, androidx.compose.runtime.MutableState resumePosition) {
        this.player = player;
        this.uiState = uiState;
        this.isLoggedIn = isLoggedIn;
        this.onRemoveProgress = onRemoveProgress;
        this.movie = movie;
        this.finished = finished;
        this.qualityOptions = qualityOptions;
        this.loadingState = loadingState;
        this.errorMessage = errorMessage;
        this.servers = servers;
        this.retryState = retryState;
        this.serverIndex = serverIndex;
        this.resumePosition = resumePosition;
    }

    @Override
    public final void onTracksChanged(androidx.media3.common.Tracks tracks) {
        // Groups are read from the player through getCurrentTracks(), not from the tracks argument.
        List groups = this.player.getCurrentTracks().getGroups();
        // First pass keeps only groups whose type is TRACK_TYPE_VIDEO; audio, text and other
        // groups never produce options.
        ArrayList videoGroups = new ArrayList<>();
        int groupCount = groups.size();
        int groupIndex = 0;
        while (groupIndex < groupCount) {
            Object group = groups.get(groupIndex);
            groupIndex++;
            if (((androidx.media3.common.Tracks.Group) group).getType() == androidx.media3.common.C.TRACK_TYPE_VIDEO) {
                videoGroups.add(group);
            }
        }

        ArrayList options = new ArrayList<>();
        int videoGroupCount = videoGroups.size();
        int videoGroupIndex = 0;
        while (videoGroupIndex < videoGroupCount) {
            androidx.media3.common.Tracks.Group group = (androidx.media3.common.Tracks.Group) videoGroups.get(videoGroupIndex);
            videoGroupIndex++;
            // Only tracks for which group.isTrackSupported(trackIndex) returns true become options.
            kotlin.ranges.IntRange trackRange = kotlin.ranges.RangesKt.until(0, group.length);
            ArrayList groupOptions = new ArrayList<>();
            Iterator it = trackRange.iterator();
            while (true) {
                kotlin.collections.IntIterator rangeIterator = (kotlin.collections.IntIterator) it;
                if (!rangeIterator.hasNext()) {
                    break;
                }
                int trackIndex = rangeIterator.nextInt();
                if (group.isTrackSupported(trackIndex)) {
                    androidx.media3.common.Format format = group.getTrackFormat(trackIndex);
                    int bitrate = format.bitrate;
                    int height = format.height;
                    // Height and bitrate each count as missing when they equal Format.NO_VALUE or
                    // are not positive; a missing value is stored as 0 in the option.
                    Integer validHeight = height != androidx.media3.common.Format.NO_VALUE && height > 0 ? height : null;
                    int heightValue = validHeight != null ? validHeight.intValue() : 0;
                    Integer validBitrate = bitrate != androidx.media3.common.Format.NO_VALUE && bitrate > 0 ? bitrate : null;
                    int bitrateValue = validBitrate != null ? validBitrate.intValue() : 0;
                    // The label prefers height, then bitrate, then a fixed fallback text. For
                    // example, height 720 gives "720p"; height NO_VALUE with bitrate 2500000 gives
                    // 2500000 / 1000 = "2500kbps" through integer division.
                    String label = validHeight != null ? validHeight + "p" : validBitrate != null ? validBitrate.intValue() / 1000 + "kbps" : "Lu\u1ed3ng";
                    groupOptions.add(new VideoQualityOption(label, group, trackIndex, heightValue, bitrateValue));
                }
            }
            options.addAll(groupOptions);
        }

        HeightComparator qualityOrder = new HeightComparator();
        // sortedWith returns a new list and is stable, so options that the comparator treats as
        // equal keep their group and track order.
        Iterable sortedOptions = kotlin.collections.CollectionsKt.sortedWith(options, new ChainedComparator(qualityOrder, 0));
        // one entry per label
        LinkedHashMap optionsByLabel = new LinkedHashMap<>();
        for (VideoQualityOption option : (Iterable<VideoQualityOption>) sortedOptions) {
            // The first option for each label in sorted order wins, and LinkedHashMap keeps
            // insertion order, so the sort order survives the de-duplication. For example, two
            // "1080p" tracks from different groups leave only the one that sorted first.
            if (!optionsByLabel.containsKey(option.label)) optionsByLabel.put(option.label, option);
        }

        // The fixed entry has a null group, track index -1 and zero height and bitrate, so it
        // refers to no track. It always sits at index 0, and when no supported video track exists
        // it is the only element.
        List autoOption = java.util.Collections.singletonList(new VideoQualityOption("Cao nh\u1ea5t", null, -1, 0, 0));
        Collection values = optionsByLabel.values();
        List allOptions = kotlin.collections.CollectionsKt.plus(autoOption, values);
        // The whole list is replaced on each call rather than merged with the previous one.
        this.qualityOptions.setValue(allOptions);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // The same refresh helper is also called from onIsLoadingChanged, onRenderedFirstFrame and
        // onPlaybackStateChanged, so uiState is recomputed from the player on each of these
        // events.
        PlayerScreenKt.updatePlaybackState(this.player, this.uiState);
    }

    @Override
    public final void onPlayerError(androidx.media3.common.PlaybackException error) {
        int errorCode = error.errorCode;
        String errorCodeName;
        // The code is mapped to a readable constant name that is used only in the final error
        // message. Codes that are not listed become "custom error code" when they are at least
        // 1000000 and "invalid error code" otherwise. For example, 2001 gives
        // ERROR_CODE_IO_NETWORK_CONNECTION_FAILED and 1000005 gives "custom error code".
        switch (errorCode) {
            case -110:
                errorCodeName = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
                break;
            case -109:
                errorCodeName = "ERROR_CODE_END_OF_PLAYLIST";
                break;
            case -108:
                errorCodeName = "ERROR_CODE_SETUP_REQUIRED";
                break;
            case -107:
                errorCodeName = "ERROR_CODE_SKIP_LIMIT_REACHED";
                break;
            case -106:
                errorCodeName = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
                break;
            case -105:
                errorCodeName = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
                break;
            case -104:
                errorCodeName = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
                break;
            case -103:
                errorCodeName = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
                break;
            case -102:
                errorCodeName = "ERROR_CODE_AUTHENTICATION_EXPIRED";
                break;
            case -100:
                errorCodeName = "ERROR_CODE_DISCONNECTED";
                break;
            case -6:
                errorCodeName = "ERROR_CODE_NOT_SUPPORTED";
                break;
            case -4:
                errorCodeName = "ERROR_CODE_PERMISSION_DENIED";
                break;
            case -3:
                errorCodeName = "ERROR_CODE_BAD_VALUE";
                break;
            case -2:
                errorCodeName = "ERROR_CODE_INVALID_STATE";
                break;
            case 1000:
                errorCodeName = "ERROR_CODE_UNSPECIFIED";
                break;
            case 1001:
                errorCodeName = "ERROR_CODE_REMOTE_ERROR";
                break;
            case 1002:
                errorCodeName = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                break;
            case 1003:
                errorCodeName = "ERROR_CODE_TIMEOUT";
                break;
            case 1004:
                errorCodeName = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                break;
            case 2000:
                errorCodeName = "ERROR_CODE_IO_UNSPECIFIED";
                break;
            case 2001:
                errorCodeName = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                break;
            case 2002:
                errorCodeName = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                break;
            case 2003:
                errorCodeName = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                break;
            case 2004:
                errorCodeName = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                break;
            case 2005:
                errorCodeName = "ERROR_CODE_IO_FILE_NOT_FOUND";
                break;
            case 2006:
                errorCodeName = "ERROR_CODE_IO_NO_PERMISSION";
                break;
            case 2007:
                errorCodeName = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                break;
            case 2008:
                errorCodeName = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                break;
            case 3001:
                errorCodeName = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                break;
            case 3002:
                errorCodeName = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                break;
            case 3003:
                errorCodeName = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                break;
            case 3004:
                errorCodeName = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                break;
            case 4001:
                errorCodeName = "ERROR_CODE_DECODER_INIT_FAILED";
                break;
            case 4002:
                errorCodeName = "ERROR_CODE_DECODER_QUERY_FAILED";
                break;
            case 4003:
                errorCodeName = "ERROR_CODE_DECODING_FAILED";
                break;
            case 4004:
                errorCodeName = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                break;
            case 4005:
                errorCodeName = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                break;
            case 4006:
                errorCodeName = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                break;
            case 5001:
                errorCodeName = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                break;
            case 5002:
                errorCodeName = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                break;
            case 5003:
                errorCodeName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                break;
            case 5004:
                errorCodeName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                break;
            case 6000:
                errorCodeName = "ERROR_CODE_DRM_UNSPECIFIED";
                break;
            case 6001:
                errorCodeName = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                break;
            case 6002:
                errorCodeName = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                break;
            case 6003:
                errorCodeName = "ERROR_CODE_DRM_CONTENT_ERROR";
                break;
            case 6004:
                errorCodeName = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                break;
            case 6005:
                errorCodeName = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                break;
            case 6006:
                errorCodeName = "ERROR_CODE_DRM_SYSTEM_ERROR";
                break;
            case 6007:
                errorCodeName = "ERROR_CODE_DRM_DEVICE_REVOKED";
                break;
            case 6008:
                errorCodeName = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                break;
            case 7000:
                errorCodeName = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                break;
            case 7001:
                errorCodeName = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                break;
            default:
                errorCodeName = errorCode >= 1000000 ? "custom error code" : "invalid error code";
                break;
        }

        // first failure: prepare and play again on the same server
        if (retryState.getIntValue() == 0) {
            // The stage is set to 1 before prepare, so the next error skips this branch and goes
            // on to the server-switch step.
            retryState.setIntValue(1);
            try {
                player.prepare();
                player.setPlayWhenReady(true);
                // Returns without touching errorMessage or loadingState, so nothing is shown for
                // the first failure.
                return;
            } catch (Throwable th) {
                // An exception from prepare or setPlayWhenReady is swallowed; retryState is
                // already 1, so the next error goes on to the next stage.
                return;
            }
        }

        // second failure: switch to the next server and resume from the current position
        if (retryState.getIntValue() == 1) {
            // With one server or none, control falls through to the final message while retryState
            // stays at 1.
            if (servers.size() > 1) {
                retryState.setIntValue(2);
                errorMessage.setValue("Server l\u1ed7i, \u0111ang chuy\u1ec3n server kh\u00e1c...");
                // The index wraps around. For example, with 3 servers and current index 2, (2 + 1)
                // % 3 = 0.
                int nextServer = (serverIndex.getIntValue() + 1) % servers.size();
                long position = player.getCurrentPosition();
                long resumeAt = position < 0L ? 0L : position;
                // resumePosition is written before serverIndex, so the resume point is already in
                // place when serverIndex changes.
                this.resumePosition.setValue(resumeAt);
                serverIndex.setIntValue(nextServer);
                return;
            }
        }

        // Reached when retryState is 2, or when it is 1 and there is only one server; the message
        // ends with the name chosen by the switch above.
        errorMessage.setValue("Kh\u00f4ng ph\u00e1t \u0111\u01b0\u1ee3c phim. L\u1ed7i: ".concat(errorCodeName));
        this.loadingState.setValue(Boolean.FALSE);
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        PlayerScreenKt.updatePlaybackState(this.player, this.uiState);
    }

    @Override
    public final void onRenderedFirstFrame() {
        // Clears the loading flag, any earlier error and the retry count before refreshing the playback state.
        this.loadingState.setValue(Boolean.FALSE);
        this.errorMessage.setValue(null);
        // After this reset, a later error starts again with a re-prepare of the same server.
        this.retryState.setIntValue(0);
        PlayerScreenKt.updatePlaybackState(this.player, this.uiState);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // Runs for every state; only STATE_ENDED adds the finish handling.
        PlayerScreenKt.updatePlaybackState(this.player, this.uiState);
        if (state == androidx.media3.common.Player.STATE_ENDED) {
            // Runs on each transition into STATE_ENDED, after uiState has been refreshed for the
            // same event.
            PlayerScreenKt.notifyFinished(this.isLoggedIn, this.onRemoveProgress, this.movie, this.finished);
        }
    }
}

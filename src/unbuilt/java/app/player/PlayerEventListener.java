package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.MovieDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Player listener that rebuilds the quality list from video track groups and refreshes the shared
 * playback state. On errors it recovers in three steps: retry, then switch server, then show the
 * error.
 */
public final class PlayerEventListener implements P1.S_2 {
    public final ExoPlayer player;
    public final R.Y_2 errorState;
    public final boolean autoPlay;
    public final c5.c_2 onNextEpisode;
    public final MovieDto movie;
    public final R.Y_2 currentEpisodeIndex;
    public final R.Y_2 qualityOptions;
    public final R.Y_2 loadingState;
    public final R.Y_2 errorMessage;
    public final List serverTracks;
    public final R.e0_2 retryState;
    public final R.e0_2 serverIndex;
    public final R.Y_2 resumePosition;

    public PlayerEventListener(ExoPlayer player, R.Y_2 errorState, boolean autoPlay, c5.c_2 onNextEpisode, MovieDto movie,
            R.Y_2 currentEpisodeIndex, R.Y_2 qualityOptions, R.Y_2 loadingState, R.Y_2 errorMessage, List serverTracks,
            R.e0_2 retryState, R.e0_2 serverIndex, R.Y_2 resumePosition) {
        this.player = player;
        this.errorState = errorState;
        this.autoPlay = autoPlay;
        this.onNextEpisode = onNextEpisode;
        this.movie = movie;
        this.currentEpisodeIndex = currentEpisodeIndex;
        this.qualityOptions = qualityOptions;
        this.loadingState = loadingState;
        this.errorMessage = errorMessage;
        this.serverTracks = serverTracks;
        this.retryState = retryState;
        this.serverIndex = serverIndex;
        this.resumePosition = resumePosition;
    }

    @Override
    public final void A(int i, int i2) {
    }

    @Override
    public final void B(P1.E_2 mediaItem, int i) {
    }

    @Override
    public final void D(P1.H_2 metadata) {
    }

    @Override
    public final void E(P1.g0_2 tracks) {
        // Groups are read from the player through U(), not from the tracks argument.
        j4.G_2 groups = ((W1.C_2) this.player).U().a;
        ArrayList videoGroups = new ArrayList<>();
        int groupCount = groups.size();
        int groupIndex = 0;
        while (groupIndex < groupCount) {
            Object group = groups.get(groupIndex);
            groupIndex++;
            // track type 2 is video
            if (((P1.f0_2) group).b.c == 2) {
                videoGroups.add(group);
            }
        }

        ArrayList options = new ArrayList<>();
        int videoGroupCount = videoGroups.size();
        int videoGroupIndex = 0;
        while (videoGroupIndex < videoGroupCount) {
            P1.f0_2 group = (P1.f0_2) videoGroups.get(videoGroupIndex);
            videoGroupIndex++;
            // Only tracks for which group.a(trackIndex) returns true become options.
            h5.b_2 trackRange = D5.e_2.Q(0, group.a);
            ArrayList groupOptions = new ArrayList<>();
            Iterator it = trackRange.iterator();
            while (true) {
                h5.c_2 rangeIterator = (h5.c_2) it;
                if (!rangeIterator.u) {
                    break;
                }
                int trackIndex = rangeIterator.nextInt();
                if (group.a(trackIndex)) {
                    P1.t_2 format = group.b.d[trackIndex];
                    int bitrate = format.i;
                    int height = format.t;
                    // A height or bitrate of -1 or below 1 counts as missing and is stored as 0.
                    Integer validHeight = height != -1 && height > 0 ? height : null;
                    int heightValue = validHeight != null ? validHeight.intValue() : 0;
                    Integer validBitrate = bitrate != -1 && bitrate > 0 ? bitrate : null;
                    int bitrateValue = validBitrate != null ? validBitrate.intValue() : 0;
                    // The label prefers height, then bitrate, then a fixed fallback. Height 720
                    // gives "720p". With no height, bitrate 2500000 gives "2500kbps" by integer
                    // division.
                    String label = validHeight != null ? validHeight + "p" : validBitrate != null ? validBitrate.intValue() / 1000 + "kbps" : "Lu\u1ed3ng";
                    groupOptions.add(new VideoQualityOption(label, group, trackIndex, heightValue, bitrateValue));
                }
            }
            R4.s_2.P(groupOptions, options);
        }

        QualityOrder qualityOrder = new QualityOrder();
        // Sorting comes before de-duplication, so the map's insertion order, which LinkedHashMap
        // keeps, follows the comparator.
        Iterable sortedOptions = R4.m_2.f0(options, new QualityOptionComparator(qualityOrder, 0));
        // one entry per label
        LinkedHashMap optionsByLabel = new LinkedHashMap<>();
        for (VideoQualityOption option : (Iterable<VideoQualityOption>) sortedOptions) {
            D5.a_2.x(optionsByLabel, option.label, option);
        }

        // This fixed entry carries a null group and track index -1, so code reading the list must
        // handle both.
        List autoOption = android.support.v4.media.session.b_2.w(new VideoQualityOption("Cao nh\u1ea5t", null, -1, 0, 0));
        Collection values = optionsByLabel.values();
        ArrayList allOptions = R4.m_2.d0(autoOption, (Iterable) values);
        // The whole list is replaced on every call, with no merge with earlier values.
        this.qualityOptions.setValue(allOptions);
    }

    @Override
    public final void F(boolean z) {
        // Only refreshes the shared playback state; the flag is not read.
        PlayerScreenKt.updatePlaybackState(this.player, this.errorState);
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void b(int i) {
    }

    @Override
    public final void c(P1.N_2 error) {
        // The switch only turns the code into a readable name for the final message. It does not
        // change which recovery step runs.
        int errorCode = error.s;
        String errorCodeName;
        // Names mirror the error code constants of Media3's PlaybackException. Keep them matched
        // when adding codes.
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
                // Unlisted codes of 1000000 and above are reported as custom; every other unlisted
                // code is reported as invalid.
                errorCodeName = errorCode >= 1000000 ? "custom error code" : "invalid error code";
                break;
        }

        R.e0_2 retryState = this.retryState;
        ExoPlayer player = this.player;
        // first failure: prepare and play again on the same server
        if (retryState.j() == 0) {
            // The state moves to 1 before the attempt, so a second failure goes to the server
            // switch instead of retrying again.
            retryState.k(1);
            try {
                W1.C_2 playerImpl = (W1.C_2) player;
                playerImpl.f0();
                playerImpl.l0(true);
                return;
            } catch (Throwable th) {
                androidx.datastore.preferences.protobuf.k0_2.k(th);
                return;
            }
        }

        R.Y_2 errorMessage = this.errorMessage;
        // second failure: switch to the next server and resume from the current position
        if (retryState.j() == 1) {
            List serverTracks = this.serverTracks;
            // With a single server there is nowhere to switch, so control falls through to the
            // final error.
            if (serverTracks.size() > 1) {
                retryState.k(2);
                errorMessage.setValue("Server l?i, ?ang chuy?n server kh\ufffdc...");
                R.e0_2 serverIndex = this.serverIndex;
                // Wraps around: with 3 servers, index 2 moves to 0.
                int nextServer = (serverIndex.j() + 1) % serverTracks.size();
                long position = ((W1.C_2) player).R();
                // A negative position is clamped to 0.
                long resumeAt = position < 0L ? 0L : position;
                this.resumePosition.setValue(resumeAt);
                // The resume position is stored before the server index changes, so it is already
                // in place when that change is seen.
                serverIndex.k(nextServer);
                return;
            }
        }

        // Reached when the state is 2 or higher, or on a second failure with only one server.
        // Loading is switched off here.
        errorMessage.setValue("Kh\ufffdng ph\ufffdt ???c phim. L?i: ".concat(errorCodeName));
        this.loadingState.setValue(Boolean.FALSE);
    }

    @Override
    public final void d(int i, P1.T_2 oldPosition, P1.T_2 newPosition) {
    }

    @Override
    public final void e(int i) {
    }

    @Override
    public final void g(boolean z) {
        PlayerScreenKt.updatePlaybackState(this.player, this.errorState);
    }

    @Override
    public final void h(P1.J_2 value) {
    }

    @Override
    public final void i() {
        // Clears the loading flag and any earlier error before refreshing the playback state.
        this.loadingState.setValue(Boolean.FALSE);
        this.errorMessage.setValue(null);
        PlayerScreenKt.updatePlaybackState(this.player, this.errorState);
    }

    @Override
    public final void j(boolean z) {
    }

    @Override
    public final void k(List list) {
    }

    @Override
    public final void l(P1.Q value) {
    }

    @Override
    public final void m(R1.c_2 value) {
    }

    @Override
    public final void n(int i, boolean z) {
    }

    @Override
    public final void o(int i, boolean z) {
    }

    @Override
    public final void p(P1.j0_2 value) {
    }

    @Override
    public final void q(int state) {
        // Runs for every state; only state 4 adds the finish handling.
        PlayerScreenKt.updatePlaybackState(this.player, this.errorState);
        // 4: playback ended
        if (state == 4) {
            PlayerScreenKt.notifyFinished(this.autoPlay, this.onNextEpisode, this.movie, this.currentEpisodeIndex);
        }
    }

    @Override
    public final void s(P1.O_2 value) {
    }

    @Override
    public final void t(P1.e0_2 value) {
    }

    @Override
    public final void v(P1.N_2 value) {
    }

    @Override
    public final void w(P1.P_2 value) {
    }

    @Override
    public final void x(boolean z) {
    }
}

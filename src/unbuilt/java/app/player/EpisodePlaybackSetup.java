/*
 * Loads one episode into an ExoPlayer from inside a coroutine. It builds a media item for the
 * stream URL, works out the resume position, and resets the UI's observable states. It then drives
 * the player through track-selection reset, stop, remove-all and set-items steps, and finally
 * calls prepare and setPlayWhenReady(true). The ComponentHandle fields and the MutableIntState are
 * shared with the UI: this code reads and clears the pending resume position and overwrites the
 * loading, quality-label and error values. Each player step first calls verifyApplicationThread,
 * and the order matters: stop, then removal, then queueing the new item.
 */
package app.player;

import android.net.Uri;
import android.util.Pair;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;
import com.chophim.tv.data.WatchHistoryItemDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A two-argument suspend lambda that captures everything needed to start one episode. The player
 * and the five state holders are owned by the caller and are changed in place.
 */
public final class EpisodePlaybackSetup extends coroutineimpl.ContinuationImpl implements functions.Function2 {
    public final String $streamUrl;
    public final ExoPlayer $player;
    public final MovieDto $movie;
    public final EpisodeDto $episode;
    public final WatchHistoryItemDto $watchHistory;
    public final EpisodeServerDto $episodeServer;
    public final runtime.ComponentHandle $resumePositionState;
    public final runtime.MutableIntState $repository;
    public final runtime.ComponentHandle $loadingState;
    public final runtime.ComponentHandle $qualityLabelState;
    public final runtime.ComponentHandle $errorState;

    public EpisodePlaybackSetup(String str, MovieDto movieDto, EpisodeDto episodeDto, WatchHistoryItemDto watchHistoryItemDto, EpisodeServerDto episodeServerDto, ExoPlayer exoPlayer, runtime.ComponentHandle resumePositionState, runtime.MutableIntState repository, runtime.ComponentHandle loadingState, runtime.ComponentHandle qualityLabelState, runtime.ComponentHandle errorState, coroutines.Continuation continuation) {
        // The arity of 2 matches invoke's scope and continuation arguments.
        super(2, continuation);
        this.$streamUrl = str;
        this.$movie = movieDto;
        this.$episode = episodeDto;
        this.$watchHistory = watchHistoryItemDto;
        this.$episodeServer = episodeServerDto;
        this.$player = exoPlayer;
        this.$resumePositionState = resumePositionState;
        this.$repository = repository;
        this.$loadingState = loadingState;
        this.$qualityLabelState = qualityLabelState;
        this.$errorState = errorState;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation $completion) {
        // Builds a fresh instance with the same captured values bound to the new completion, so
        // every run starts from the same inputs.
        return new EpisodePlaybackSetup(this.$streamUrl, this.$movie, this.$episode, this.$watchHistory, this.$episodeServer, this.$player, this.$resumePositionState, this.$repository, this.$loadingState, this.$qualityLabelState, this.$errorState, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs invokeSuspend immediately on the new instance and returns Unit, whatever
        // invokeSuspend returns.
        EpisodePlaybackSetup setup = (EpisodePlaybackSetup) create((concurrency.CoroutineScope) p1, (coroutines.Continuation) p2);
        core.Unit unit = core.Unit.INSTANCE;
        setup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        androidx.datastore.preferences.protobuf.k0_2.D($result);
        Uri streamUri;
        // A null URL yields a media item with no local configuration, because localConfiguration
        // below becomes null too.
        streamUri = this.$streamUrl != null ? Uri.parse(this.$streamUrl) : null;
        media.ClippingConfigBuilder httpFactory = new media.ClippingConfigBuilder();
        new drm.DrmConfigBuilder();
        List empty = Collections.EMPTY_LIST;

        immutable.ArrayImmutableList emptySet = immutable.ArrayImmutableList.EMPTY;
        media.LiveConfigBuilder extrasFactory = new media.LiveConfigBuilder();

        media.RequestMetadata emptySubtitleConfiguration = media.RequestMetadata.EMPTY;

        media.MetadataBuilder metadataBuilder = new media.MetadataBuilder();
        // The display title joins the movie name and the episode name, for example "Movie A" and
        // "3" give "Movie A - Tập 3".
        metadataBuilder.title = this.$movie.getName() + " - Tập " + this.$episode.getName();

        media.Metadata metadata = new media.Metadata(metadataBuilder);
        media.LocalConfig localConfiguration = streamUri != null ? new media.LocalConfig(streamUri, null, null, empty, emptySet, -9223372036854775807L) : null;
        media.ClippingConfig mediaSourceFactory = new media.ClippingConfig(httpFactory);
        media.LiveConfig mediaItemFactory = new media.LiveConfig(extrasFactory);

        // The media item is created with an empty id. The parts built above are passed into it:
        // the clipping config, the local config, the live config, the metadata and the empty
        // request metadata.
        media.MediaItem mediaItem = new media.MediaItem("", mediaSourceFactory, localConfiguration, mediaItemFactory, metadata, emptySubtitleConfiguration);
        ExoPlayer $this$apply = this.$player;

        runtime.ObservableState observableState = this.$resumePositionState;
        List speedOptions = PlaybackUtilsKt.SPEED_OPTIONS;
        // A position already waiting in the resume state takes priority. Only when that is null is
        // it computed from watch history, the int state, the server and the episode, and that
        // lookup can also return null.
        Long copy = (Long) observableState.getValue();
        if (copy == null) {
            copy = PlaybackUtilsKt.resumePositionFor(this.$watchHistory, this.$repository.getIntValue(), this.$episodeServer, this.$episode);
        }
        // The pending position is cleared once it has been read, so a later run does not reuse it.
        // Loading is then set, the quality label is reset to its default text, and errors are
        // emptied.
        this.$resumePositionState.setValue(null);
        this.$loadingState.setValue(Boolean.TRUE);
        this.$qualityLabelState.setValue("Cao nhất");
        this.$errorState.setValue(collections.EmptyList.INSTANCE);

        // Reset track selection before loading the new episode
        playerimpl.PlayerControl selectionPlayer = (playerimpl.PlayerControl) $this$apply;
        trackselection.TrackSelectionParams currentParams = selectionPlayer.getTrackSelectionParameters();
        trackselection.TrackSelectionParamsBuilder paramsBuilder = new trackselection.TrackSelectionParamsBuilder(currentParams);
        // Overrides for track type 2 are dropped and the highest supported bitrate is forced. Both
        // changes take effect through the new parameters object passed to the player.
        paramsBuilder.clearOverridesOfType(2);
        paramsBuilder.forceHighestSupportedBitrate = true;
        selectionPlayer.setTrackSelectionParameters(new trackselection.TrackSelectionParams(paramsBuilder));

        // Stop playback and clear the current cues
        ((playerimpl.PlayerControl) $this$apply).verifyApplicationThread();
        ((playerimpl.PlayerControl) $this$apply).audioFocusManager.updateAudioFocus(1, ((playerimpl.PlayerControl) $this$apply).getPlayWhenReady());
        ((playerimpl.PlayerControl) $this$apply).stopInternal(null);
        Object emptyCues = cues.Cues.EMPTY;
        immutable.ArrayImmutableList emptySet2 = immutable.ArrayImmutableList.EMPTY;
        long positionUs = ((playerimpl.PlayerControl) $this$apply).playbackInfo.positionUs;

        cues.Cues clearedCues = new cues.Cues(emptySet2);
        ((playerimpl.PlayerControl) $this$apply).currentCueGroup = clearedCues;

        // Remove all queued media items
        playerimpl.PlayerControl this$0 = (playerimpl.PlayerControl) $this$apply;
        ArrayList holders = this$0.mediaSourceHolderSnapshots;
        this$0.verifyApplicationThread();
        int holderCount = holders.size();
        // Math.min with Integer.MAX_VALUE always gives holderCount, so every queued holder is
        // removed.
        int removeCount = Math.min(Integer.MAX_VALUE, holderCount);
        if (holderCount > 0 && removeCount != 0) {
            playerimpl.PlaybackInfo oldPlaybackInfo = this$0.playbackInfo;
            int windowIndex = this$0.getCurrentWindowIndexInternal(oldPlaybackInfo);
            long contentPositionMs = this$0.getContentPositionInternal(oldPlaybackInfo);

            media.Timeline oldTimeline = oldPlaybackInfo.timeline;

            int oldHolderCount = holders.size();
            // The pending-ack counter is raised before the removal message is sent, so the player
            // can match the internal acknowledgement to this masked update.
            this$0.pendingOperationAcks++;

            this$0.removeMediaSourceHolders(removeCount);

            playerimpl.PlaylistTimeline newTimeline = new playerimpl.PlaylistTimeline(this$0.mediaSourceHolderSnapshots, this$0.shuffleOrder);

            Pair periodPosition;
            // When both timelines have content, the old period position is carried over if that
            // period still exists in the new timeline. Otherwise the next period is resolved using
            // repeat and shuffle mode, and if none is found the position is masked to window -1.
            if (!oldTimeline.isEmpty() && !newTimeline.isEmpty()) {
                periodPosition = oldTimeline.getPeriodPositionUs((media.TimelineWindow) this$0.window, this$0.period, windowIndex, util.TimeUtil.msToUs(contentPositionMs));
                Object periodUid = periodPosition.first;
                if (newTimeline.getIndexOfPeriod(periodUid) == -1) {
                    int newWindowIndex = playerimpl.PlayerInternal.resolveSubsequentPeriod((media.TimelineWindow) this$0.window, this$0.period, this$0.repeatMode, this$0.shuffleModeEnabled, periodUid, oldTimeline, newTimeline);
                    if (newWindowIndex != -1) {
                        media.TimelineWindow window = (media.TimelineWindow) this$0.window;
                        newTimeline.getWindow(newWindowIndex, window, 0L);
                        periodPosition = this$0.getPeriodPositionOrMask(newTimeline, newWindowIndex, util.TimeUtil.usToMs(window.defaultPositionUs));
                    } else {
                        periodPosition = this$0.getPeriodPositionOrMask(newTimeline, -1, -9223372036854775807L);
                    }
                }
            } else {
                // Masking to window -1 with the sentinel Long.MIN_VALUE + 1 happens only when the
                // old timeline had items and the new one is empty. Otherwise the old window index
                // and content position are kept.
                boolean maskToUnset = !oldTimeline.isEmpty() && newTimeline.isEmpty();
                periodPosition = this$0.getPeriodPositionOrMask(newTimeline, maskToUnset ? -1 : windowIndex, maskToUnset ? -9223372036854775807L : contentPositionMs);
            }

            playerimpl.PlaybackInfo newPlaybackInfo = this$0.maskTimelineAndPosition(oldPlaybackInfo, newTimeline, periodPosition);
            int state = newPlaybackInfo.playbackState;
            // If all holders were removed, the state is neither 1 nor 4, and the old window index
            // is no longer inside the new timeline, the state is forced to 4.
            if (state != 1 && state != 4 && removeCount > 0 && removeCount == oldHolderCount && windowIndex >= newPlaybackInfo.timeline.getWindowCount()) {
                newPlaybackInfo = newPlaybackInfo.copyWithPlaybackState(4);
            }

            playerimpl.PlayerInternal internalPlayer = this$0.internalPlayer;
            source.ShuffleOrder shuffleOrder = this$0.shuffleOrder;
            util.HandlerWrapper handler = internalPlayer.handler;

            util.SystemMessage removeMessage = util.HandlerWrapper.obtainSystemMessage();
            // Message 20 carries 0 and removeCount as its int arguments and the shuffle order as
            // its object, telling the internal player which range to drop.
            removeMessage.message = handler.handler.obtainMessage(20, 0, removeCount, shuffleOrder);
            removeMessage.sendToTarget();

            // A discontinuity is reported only when the masked period uid differs from the current
            // one.
            this$0.updatePlaybackInfo(newPlaybackInfo, 0, !newPlaybackInfo.periodId.periodUid.equals(this$0.playbackInfo.periodId.periodUid), 4, this$0.getCurrentPositionUsInternal(newPlaybackInfo), -1, false);
        }

        // Queue the new episode at its resume position
        long startPositionMs;
        // A missing resume position starts the episode from 0 ms.
        if (copy != null) {
            startPositionMs = copy;
        } else {
            startPositionMs = 0L;
        }
        immutable.ArrayImmutableList mediaItems = immutable.ImmutableListBase.of(mediaItem);
        playerimpl.PlayerControl target = (playerimpl.PlayerControl) $this$apply;
        target.verifyApplicationThread();
        ArrayList mediaSources = new ArrayList<>();
        for (int i = 0; i < mediaItems.count; i++) {
            // One media source is created per item through the player's factory. Here that is
            // exactly one, for this episode.
            mediaSources.add(target.mediaSourceFactory.createMediaSource((media.MediaItem) mediaItems.get(i)));
        }
        target.verifyApplicationThread();
        target.getCurrentWindowIndexInternal(target.playbackInfo);
        target.getCurrentPosition();
        target.pendingOperationAcks++;
        ArrayList snapshots = target.mediaSourceHolderSnapshots;
        if (!snapshots.isEmpty()) {
            target.removeMediaSourceHolders(snapshots.size());
        }
        ArrayList newHolders = new ArrayList<>();
        for (int i1 = 0; i1 < mediaSources.size(); i1++) {
            source.MediaSource mediaSource = (source.MediaSource) mediaSources.get(i1);
            boolean useLazyPreparation = target.useLazyPreparation;
            playerimpl.MediaSourceHolder holder = new playerimpl.MediaSourceHolder(mediaSource, useLazyPreparation);
            newHolders.add(holder);
            Object uid = holder.uid;
            source.MaskingMediaSource maskingSource = holder.mediaSource;
            // Each holder's snapshot is inserted at its own index, so snapshot order matches the
            // new holder order.
            snapshots.add(i1, new playerimpl.MediaSourceHolderSnapshot(uid, maskingSource));
        }
        // The shuffle order grows by the number of new holders, so it always has as many entries
        // as the playlist.
        target.shuffleOrder = target.shuffleOrder.cloneAndInsert(newHolders.size());
        playerimpl.PlaylistTimeline playlist = new playerimpl.PlaylistTimeline(target.mediaSourceHolderSnapshots, target.shuffleOrder);
        if (!playlist.isEmpty() && playlist.windowCount <= 0) {
            throw new media.IllegalSeekPositionException();
        }
        // The playlist is masked to start at window 0 and the resume position in milliseconds.
        playerimpl.PlaybackInfo maskedInfo = target.maskTimelineAndPosition(target.playbackInfo, playlist, target.getPeriodPositionOrMask(playlist, 0, startPositionMs));
        int state = maskedInfo.playbackState;
        // State 1 is kept. Any other state becomes 2 when the playlist has at least one window, or
        // 4 when it has none.
        playerimpl.PlaybackInfo preparedInfo = maskedInfo.copyWithPlaybackState(state != 1 ? !playlist.isEmpty() && playlist.windowCount > 0 ? 2 : 4 : state);
        playerimpl.PlayerInternal internalPlayer2 = target.internalPlayer;
        long startPositionUs = util.TimeUtil.msToUs(startPositionMs);
        source.ShuffleOrder shuffleOrder2 = target.shuffleOrder;
        // Message 17 carries the new holders, the shuffle order, window 0 and the start position
        // converted from ms to µs, for example 90 000 ms becomes 90 000 000 µs.
        internalPlayer2.handler.obtainMessage(17, new playerimpl.MediaSourceListUpdate(newHolders, shuffleOrder2, 0, startPositionUs)).sendToTarget();
        // A discontinuity is flagged only when the period uid changes and the previous timeline
        // was not empty.
        target.updatePlaybackInfo(preparedInfo, 0, !target.playbackInfo.periodId.periodUid.equals(preparedInfo.periodId.periodUid) && !target.playbackInfo.timeline.isEmpty(), 4, target.getCurrentPositionUsInternal(preparedInfo), -1, false);

        ((playerimpl.PlayerControl) this.$player).prepare();
        ((playerimpl.PlayerControl) this.$player).setPlayWhenReady(true);
        return core.Unit.INSTANCE;
    }

}

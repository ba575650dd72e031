/*
 * Renders the player controls inside an AnimatedVisibility block for one movie episode. When
 * called with the visibility scope and a composer, it reads the current values of several state
 * holders and builds or reuses a set of action objects through the composer. It then passes
 * everything, together with a title made from the episode and server, to
 * PlayerScreenKt.PlayerLayout. Each action is replaced only when one of its listed composer checks
 * returns true or the stored object equals R.j_2.a, so each action's changing inputs appear in its
 * check list.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;

import java.util.List;

public final class WatchScreenContent implements c5.f {
    public final MovieDto movie;
    public final EpisodeDto episode;
    public final EpisodeServerDto episodeServer;
    public final List episodes;
    public final List servers;
    /**
     * The n0.x_2 fields are not read here; they are forwarded unchanged to PlayerLayout.
     */
    public final n0.x_2 seekPositionState;
    public final n0.x_2 volumeState;
    public final n0.x_2 playbackSpeedState;
    public final n0.x_2 subtitleState;
    public final n0.x_2 qualityState;
    public final n0.x_2 controlsVisibleState;
    public final n0.x_2 progressState;
    public final n0.x_2 bufferingState;
    public final n0.x_2 durationState;
    public final n0.x_2 errorState;
    public final n0.x_2 fullscreenState;
    /**
     * These booleans are fixed at construction, so actions built from them see a new value only
     * when they are rebuilt.
     */
    public final boolean isFullscreen;
    public final boolean isPlaying;
    public final ExoPlayer player;
    public final R.Y_2 movieState;
    public final c5.c_2 onSelect;
    public final c5.c_2 onSeek;
    public final R.e0_2 selectedIndex;
    public final c5.a_2 nextAction;
    public final boolean wasPlaying;
    public final R.e0_2 serverIndex;
    public final c5.c_2 onFullscreenChange;
    /**
     * playerUiState, speedState, isMuted, qualityOptions and selectedQuality are read through
     * getValue() on each call and cast to PlaybackUiState, Number, Boolean, List and String; a
     * holder with another type throws ClassCastException.
     */
    public final R.Y_2 playerUiState;
    public final R.Y_2 speedState;
    public final R.Y_2 isMuted;
    public final R.Y_2 qualityOptions;
    public final R.Y_2 selectedQuality;
    public final R.e0_2 qualityIndex;
    public final R.Y_2 menuVisibleState;
    public final R.e0_2 focusIndex;
    public final R.Y_2 selectedEpisodeState;
    public final R.Y_2 pendingState;
    public final R.Y_2 tabState;
    public final R.Y_2 focusState;

    /**
     * All 39 arguments are stored as given, with no checks; movie and episode are dereferenced on
     * every call to d, so neither may be null.
     */
    public WatchScreenContent(MovieDto movie, EpisodeDto episode, EpisodeServerDto episodeServer, List episodes, List servers, n0.x_2 seekPositionState, n0.x_2 volumeState, n0.x_2 playbackSpeedState, n0.x_2 subtitleState, n0.x_2 qualityState, n0.x_2 controlsVisibleState, n0.x_2 progressState, n0.x_2 bufferingState, n0.x_2 durationState, n0.x_2 errorState, n0.x_2 fullscreenState, boolean isFullscreen, boolean isPlaying, ExoPlayer player, R.Y_2 movieState, c5.c_2 onSelect, c5.c_2 onSeek, R.e0_2 selectedIndex, c5.a_2 nextAction, boolean wasPlaying, R.e0_2 serverIndex, c5.c_2 onFullscreenChange, R.Y_2 playerUiState, R.Y_2 speedState, R.Y_2 isMuted, R.Y_2 qualityOptions, R.Y_2 selectedQuality, R.e0_2 qualityIndex, R.Y_2 menuVisibleState, R.e0_2 focusIndex, R.Y_2 selectedEpisodeState, R.Y_2 pendingState, R.Y_2 tabState, R.Y_2 focusState) {
        this.movie = movie;
        this.episode = episode;
        this.episodeServer = episodeServer;
        this.episodes = episodes;
        this.servers = servers;
        this.seekPositionState = seekPositionState;
        this.volumeState = volumeState;
        this.playbackSpeedState = playbackSpeedState;
        this.subtitleState = subtitleState;
        this.qualityState = qualityState;
        this.controlsVisibleState = controlsVisibleState;
        this.progressState = progressState;
        this.bufferingState = bufferingState;
        this.durationState = durationState;
        this.errorState = errorState;
        this.fullscreenState = fullscreenState;
        this.isFullscreen = isFullscreen;
        this.isPlaying = isPlaying;
        this.player = player;
        this.movieState = movieState;
        this.onSelect = onSelect;
        this.onSeek = onSeek;
        this.selectedIndex = selectedIndex;
        this.nextAction = nextAction;
        this.wasPlaying = wasPlaying;
        this.serverIndex = serverIndex;
        this.onFullscreenChange = onFullscreenChange;
        this.playerUiState = playerUiState;
        this.speedState = speedState;
        this.isMuted = isMuted;
        this.qualityOptions = qualityOptions;
        this.selectedQuality = selectedQuality;
        this.qualityIndex = qualityIndex;
        this.menuVisibleState = menuVisibleState;
        this.focusIndex = focusIndex;
        this.selectedEpisodeState = selectedEpisodeState;
        this.pendingState = pendingState;
        this.tabState = tabState;
        this.focusState = focusState;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        o.n_2 animatedVisibilityScope = (o.n_2) obj;
        R.F_2 composer = (R.F_2) obj2;
        ((Number) obj3).intValue();
        d5.k_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
        MovieDto movie = this.movie;
        String name = movie.getName();
        EpisodeDto episode = this.episode;
        // Example: an episode named 5 gives "Tập 5 • " followed by whatever serverLabel returns
        // for episodeServer; a null episode name becomes the text null through string
        // concatenation.
        String title = "Tập " + episode.getName() + " • " + PlayerScreenKt.serverLabel(this.episodeServer);
        R.Y_2 componentHandle = this.playerUiState;
        PlaybackUiState playbackUiState = (PlaybackUiState) componentHandle.getValue();
        R.e0_2 mutableIntState = this.selectedIndex;
        // selectedIndex and serverIndex are read once here as plain ints for PlayerLayout, while
        // the actions below receive the state holders themselves.
        int i = mutableIntState.j();
        R.e0_2 mutableIntState2 = this.serverIndex;
        int i2 = mutableIntState2.j();
        R.Y_2 componentHandle2 = this.speedState;
        float floatValue = ((Number) componentHandle2.getValue()).floatValue();
        boolean booleanValue = ((Boolean) this.isMuted.getValue()).booleanValue();
        List list = (List) this.qualityOptions.getValue();
        String str = (String) this.selectedQuality.getValue();
        // Every action block follows the same steps: composer.b0 with a distinct integer, a set of
        // composer checks ORed together, composer.Q for the stored object, a new instance handed
        // to composer.m0 when a check is true or Q gave R.j_2.a, and then composer.p(false).
        composer.b0(-567202207);
        boolean changed = composer.g(this.isPlaying);
        ExoPlayer exoPlayer = this.player;
        boolean changed2 = changed | composer.h(exoPlayer);
        R.Y_2 componentHandle3 = this.movieState;
        boolean changed3 = changed2 | composer.f(componentHandle3);
        c5.c_2 composeSlotBuilder = this.onSelect;
        // The checks are joined with | rather than ||, so every check runs even after an earlier
        // one returns true.
        boolean changed4 = changed3 | composer.f(composeSlotBuilder) | composer.h(movie);
        c5.c_2 composeSlotBuilder2 = this.onSeek;
        boolean changed5 = changed4 | composer.f(composeSlotBuilder2) | composer.f(episode) | composer.f(mutableIntState) | composer.h(this.episodeServer);
        c5.a_2 clickCallback = this.nextAction;
        boolean changed6 = changed5 | composer.f(clickCallback);
        Object rememberedValue = composer.Q();
        R.c_2 empty = R.j_2.a;
        if (changed6 || rememberedValue == empty) {
            rememberedValue = new SaveProgressAction(clickCallback, this.isPlaying, exoPlayer, composeSlotBuilder2, componentHandle, composeSlotBuilder, movie, componentHandle3, episode, this.episodeServer, mutableIntState, 1);
            composer.m0(rememberedValue);
        }
        c5.a_2 clickCallback2 = (c5.a_2) rememberedValue;
        composer.p(false);
        composer.b0(-567198535);
        boolean changed7 = composer.h(exoPlayer);
        Object rememberedValue2 = composer.Q();
        R.Y_2 componentHandle4 = this.menuVisibleState;
        R.e0_2 mutableIntState3 = this.qualityIndex;
        if (changed7 || rememberedValue2 == empty) {
            // Only exoPlayer is checked here; the three state holders this action also receives
            // are not part of the check.
            rememberedValue2 = new TogglePlayAction(componentHandle, componentHandle4, mutableIntState3, exoPlayer);
            composer.m0(rememberedValue2);
        }
        d5.i_2 functionReferenceBase = (d5.i_2) rememberedValue2;
        composer.p(false);
        c5.a_2 clickCallback3 = (c5.a_2) functionReferenceBase;
        composer.b0(-567197146);
        boolean z = this.wasPlaying;
        boolean changed8 = composer.g(z) | composer.h(exoPlayer);
        Object rememberedValue3 = composer.Q();
        R.Y_2 componentHandle5 = this.selectedEpisodeState;
        if (changed8 || rememberedValue3 == empty) {
            // Both seek actions capture the same values and differ only in the final 0 or 1 passed
            // to SeekPlayerAction; both check wasPlaying and the player.
            rememberedValue3 = new SeekPlayerAction(z, exoPlayer, componentHandle, this.focusIndex, componentHandle5, mutableIntState3, componentHandle4, 0);
            composer.m0(rememberedValue3);
        }
        c5.a_2 clickCallback4 = (c5.a_2) rememberedValue3;
        composer.p(false);
        composer.b0(-567195259);
        boolean changed9 = composer.g(z) | composer.h(exoPlayer);
        Object rememberedValue4 = composer.Q();
        if (changed9 || rememberedValue4 == empty) {
            rememberedValue4 = new SeekPlayerAction(z, exoPlayer, componentHandle, this.focusIndex, componentHandle5, mutableIntState3, componentHandle4, 1);
            composer.m0(rememberedValue4);
        }
        c5.a_2 clickCallback5 = (c5.a_2) rememberedValue4;
        composer.p(false);
        composer.b0(-567192457);
        List list2 = this.episodes;
        // Besides the inputs checked for the save-progress action, this list adds the episode list
        // and the server index state, which ServerSelectAction also captures.
        boolean changed10 = composer.h(list2) | composer.f(mutableIntState) | composer.h(exoPlayer) | composer.g(this.isPlaying) | composer.f(componentHandle3) | composer.f(composeSlotBuilder) | composer.h(movie) | composer.f(composeSlotBuilder2) | composer.f(episode) | composer.h(this.episodeServer) | composer.f(mutableIntState2);
        Object rememberedValue5 = composer.Q();
        if (changed10 || rememberedValue5 == empty) {
            rememberedValue5 = new ServerSelectAction(list2, exoPlayer, mutableIntState, this.isPlaying, composeSlotBuilder2, componentHandle, composeSlotBuilder, movie, componentHandle3, episode, this.episodeServer, mutableIntState3, componentHandle4, this.pendingState, mutableIntState2, this.tabState);
            composer.m0(rememberedValue5);
        }
        c5.c_2 composeSlotBuilder3 = (c5.c_2) rememberedValue5;
        composer.p(false);
        composer.b0(-567162031);
        boolean changed11 = composer.g(this.isPlaying) | composer.h(exoPlayer) | composer.f(componentHandle3) | composer.f(composeSlotBuilder) | composer.h(movie);
        boolean changed12 = composer.f(composeSlotBuilder2) | changed11 | composer.f(episode) | composer.f(mutableIntState) | composer.h(this.episodeServer) | composer.f(mutableIntState2);
        Object rememberedValue6 = composer.Q();
        if (changed12 || rememberedValue6 == empty) {
            // PlayerEpisodeSelectAction takes the same inputs as ServerSelectAction except the
            // episode list and tab state; both receive pendingState and the server index state.
            rememberedValue6 = new PlayerEpisodeSelectAction(this.isPlaying, exoPlayer, composeSlotBuilder2, componentHandle, composeSlotBuilder, movie, componentHandle3, episode, this.episodeServer, mutableIntState, mutableIntState3, componentHandle4, this.pendingState, mutableIntState2);
            composer.m0(rememberedValue6);
        }
        c5.c_2 composeSlotBuilder4 = (c5.c_2) rememberedValue6;
        composer.p(false);
        composer.b0(-567154570);
        c5.c_2 composeSlotBuilder5 = this.onFullscreenChange;
        boolean changed13 = composer.f(composeSlotBuilder5);
        boolean z2 = this.isFullscreen;
        boolean changed14 = changed13 | composer.g(z2);
        Object rememberedValue7 = composer.Q();
        if (changed14 || rememberedValue7 == empty) {
            // isFullscreen is captured as a plain boolean, so it is checked here alongside the
            // callback.
            rememberedValue7 = new app.tv.text.FullscreenLambda(composeSlotBuilder5, z2);
            composer.m0(rememberedValue7);
        }
        c5.a_2 clickCallback6 = (c5.a_2) rememberedValue7;
        // Unlike the other blocks, no composer.p(false) precedes this one here.
        // ComposerHelper.remember is called with false and -567151993, and its result is compared
        // with R.j_2.a with no composer checks, so the ClickLambda is built only on that match.
        Object rememberedValue8 = app.support.ComposerHelper.remember(composer, false, -567151993);
        if (rememberedValue8 == empty) {
            rememberedValue8 = new app.actions.ClickLambda(mutableIntState3, componentHandle4, this.isMuted, 5);
            composer.m0(rememberedValue8);
        }
        c5.a_2 clickCallback7 = (c5.a_2) rememberedValue8;
        composer.p(false);
        composer.b0(-567146641);
        // The lambda is built around the current AnimatedVisibility scope, and that scope is the
        // only input checked, even though five state holders are also captured.
        boolean changed15 = composer.h(animatedVisibilityScope);
        Object rememberedValue9 = composer.Q();
        if (changed15 || rememberedValue9 == empty) {
            app.tv.text.ControlsVisibilityLambda controlsVisibilityLambda = new app.tv.text.ControlsVisibilityLambda(animatedVisibilityScope, mutableIntState3, componentHandle4, componentHandle2, this.isMuted, this.durationState);
            composer.m0(controlsVisibilityLambda);
            rememberedValue9 = controlsVisibilityLambda;
        }
        c5.c_2 composeSlotBuilder6 = (c5.c_2) rememberedValue9;
        composer.p(false);
        composer.b0(-567138303);
        boolean changed16 = composer.h(exoPlayer);
        Object rememberedValue10 = composer.Q();
        if (changed16 || rememberedValue10 == empty) {
            rememberedValue10 = new VideoQualitySelector(this.selectedQuality, componentHandle4, mutableIntState3, exoPlayer);
            composer.m0(rememberedValue10);
        }
        d5.i_2 functionReferenceBase2 = (d5.i_2) rememberedValue10;
        composer.p(false);
        c5.c_2 composeSlotBuilder7 = (c5.c_2) functionReferenceBase2;
        composer.b0(-567136285);
        Object rememberedValue11 = composer.Q();
        // FocusedControlUpdater has no composer checks, so it is built only when composer.Q
        // returns R.j_2.a.
        if (rememberedValue11 == empty) {
            rememberedValue11 = new FocusedControlUpdater(this.focusState, 0);
            composer.m0(rememberedValue11);
        }
        d5.i_2 functionReferenceBase3 = (d5.i_2) rememberedValue11;
        composer.p(false);
        // Argument order must match PlayerLayout's parameters: the name and title, the UI state,
        // the episodes with the selected index, the servers with the server index, the eleven
        // forwarded n0.x_2 fields, the fullscreen flag, then the speed, mute flag, quality list
        // and selection read above, followed by the eleven remembered actions and the constant
        // 918552576.
        PlayerScreenKt.PlayerLayout(name, title, playbackUiState, list2, i, this.servers, i2, this.seekPositionState, this.volumeState, this.playbackSpeedState, this.subtitleState, this.qualityState, this.controlsVisibleState, this.progressState, this.bufferingState, this.durationState, this.errorState, this.fullscreenState, this.isFullscreen, floatValue, booleanValue, list, str, clickCallback2, clickCallback3, clickCallback4, clickCallback5, composeSlotBuilder3, composeSlotBuilder4, clickCallback6, clickCallback7, composeSlotBuilder6, composeSlotBuilder7, (c5.e_2) functionReferenceBase3, composer, 918552576);
        return Q4.o_2.a;
    }
}

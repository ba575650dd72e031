/*
 * A composable lambda that forwards every captured movie, episode, focus, state-slot and callback
 * value, unchanged and in constructor order, to HeroMovieSection. The section can then be invoked
 * again through this object with the same inputs.
 */
package app.player;

import com.chophim.tv.data.MovieDto;

import java.util.List;

/**
 * The two focus modifiers, three slot builders and four callbacks are stored as received and
 * passed on in the same order.
 */
public final class MovieDetailLambda implements functions.Function2 {
    public final MovieDto $movie;
    public final List $episodes;
    public final int $episodeIndex;
    public final focus.Modifier $primaryAction;
    public final focus.Modifier $secondaryAction;
    public final functions.ComposeSlotBuilder $positionState;
    public final functions.ComposeSlotBuilder $durationState;
    public final functions.ComposeSlotBuilder $bufferState;
    public final functions.ClickCallback $onSeek;
    public final functions.ClickCallback $onPause;
    public final functions.ClickCallback $onResume;
    public final functions.ClickCallback $onDismiss;

    public MovieDetailLambda(MovieDto movieDto, List list, int episodeIndex, focus.Modifier primaryAction, focus.Modifier secondaryAction, functions.ComposeSlotBuilder positionState, functions.ComposeSlotBuilder durationState, functions.ComposeSlotBuilder bufferState, functions.ClickCallback onSeek, functions.ClickCallback onPause, functions.ClickCallback onResume, functions.ClickCallback onDismiss, int flags) {
        this.$movie = movieDto;
        this.$episodes = list;
        this.$episodeIndex = episodeIndex;
        this.$primaryAction = primaryAction;
        this.$secondaryAction = secondaryAction;
        this.$positionState = positionState;
        this.$durationState = durationState;
        this.$bufferState = bufferState;
        this.$onSeek = onSeek;
        this.$onPause = onPause;
        this.$onResume = onResume;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        runtime.Composer composer = (runtime.Composer) p1;
        // The changed flags come from the constant 24577 on every call, so the p2 argument is
        // ignored.
        int changedFlags = runtime.Recompose.updateChangedFlags(24577);
        // Returns Unit after the section has been emitted into the given composer.
        HeroMovieSectionKt.HeroMovieSection(this.$movie, this.$episodes, this.$episodeIndex, this.$primaryAction, this.$secondaryAction, this.$positionState, this.$durationState, this.$bufferState, this.$onSeek, this.$onPause, this.$onResume, this.$onDismiss, composer, changedFlags);
        return core.Unit.INSTANCE;
    }
}

/*
 * Replays one of three composable calls from captured arguments, chosen by kind. Each constructor
 * fixes kind and fills the shared fields. invoke casts first and second back to the types that
 * constructor stored, then calls HomeComposables.MenuEntry, AppUpdateScreenKt.InfoRow or
 * MovieInfoKt.InfoBlock. Every branch unboxes and discards the int argument and sets the lowest
 * changed bit before Recompose.updateChangedFlags.
 */
package app.player;

import com.chophim.tv.data.MovieDto;

import core.Unit;
import details.MovieInfoKt;
import functions.ClickCallback;
import functions.Function2;
import layout.LayoutResult;
import runtime.Composer;
import runtime.Recompose;

public final class RecomposeLambda implements Function2 {
    /**
     * 0 selects MenuEntry, 1 InfoRow and 2 InfoBlock; only the constructors set it, which keeps
     * the casts in invoke matched to the stored values.
     */
    public final int kind;
    public final String label;
    /**
     * Holds a callback, a string or a MovieDto depending on kind; second likewise holds a
     * callback, a string or a LayoutResult.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Takes the changed and default bits first, whereas the other two constructors take them last.
     */
    public RecomposeLambda(int changedBits, int defaultBits, String label, String first, String second, boolean flag) {
        kind = 1;
        this.label = label;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                ClickCallback firstCallback = (ClickCallback) first;
                ClickCallback secondCallback = (ClickCallback) second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = Recompose.updateChangedFlags(changedBits | 1);
                HomeComposables.MenuEntry(label, flag, firstCallback, secondCallback, composer, updateChangedFlags, defaultBits);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = Recompose.updateChangedFlags(changedBits | 1);
                AppUpdateScreenKt.InfoRow(label, (String) first, (String) second, flag, composer, updateChangedFlags, defaultBits);
                break;
            }
            // Reached only for kind 2; InfoBlock takes flag before label, so label moves to fourth
            // place.
            default: {
                MovieDto movieDto = (MovieDto) first;
                LayoutResult layoutResult = (LayoutResult) second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = Recompose.updateChangedFlags(changedBits | 1);
                MovieInfoKt.InfoBlock(movieDto, layoutResult, flag, label, composer, updateChangedFlags, defaultBits);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the movie in first and the layout result in second, matching the casts in the default
     * branch.
     */
    public RecomposeLambda(MovieDto movieDto, LayoutResult item, boolean isFavorite, String triggerToggle, int changed, int changed1) {
        kind = 2;
        this.first = movieDto;
        this.second = item;
        this.flag = isFavorite;
        this.label = triggerToggle;
        this.changedBits = changed;
        this.defaultBits = changed1;
    }

    public RecomposeLambda(String source, boolean isLoading, ClickCallback onRequestPrompt, ClickCallback onNavigateBack, int changed, int changed1) {
        kind = 0;
        this.label = source;
        this.flag = isLoading;
        this.first = onRequestPrompt;
        this.second = onNavigateBack;
        this.changedBits = changed;
        this.defaultBits = changed1;
    }
}

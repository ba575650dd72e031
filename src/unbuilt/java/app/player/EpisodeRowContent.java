/*
 * Holds the arguments of one PlayerScreenKt.EpisodeChip call and makes that call with the given
 * composer each time invoke runs.
 */
package app.player;

import com.chophim.tv.data.EpisodeDto;

public final class EpisodeRowContent implements functions.Function2 {
    public final EpisodeDto episode;
    /**
     * Passed straight to EpisodeChip along with key, onClick, modifier and onFocus, in stored
     * order.
     */
    public final boolean enabled;
    public final String key;
    public final functions.Function2 onClick;
    public final ui.LayoutResult modifier;
    public final functions.ClickCallback onFocus;

    public EpisodeRowContent(EpisodeDto episode, boolean enabled, String key, functions.Function2 onClick, ui.LayoutResult modifier, functions.ClickCallback onFocus, int changedFlags) {
        this.episode = episode;
        this.enabled = enabled;
        this.key = key;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onFocus = onFocus;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        runtime.Composer composer = (runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags given to updateChangedFlags are the constant 1 on every call; the changed
        // argument is only null-checked through getClass.
        PlayerScreenKt.EpisodeChip(this.episode, this.enabled, this.key, this.onClick, this.modifier, this.onFocus, composer, runtime.Recompose.updateChangedFlags(1));
        return core.Unit.INSTANCE;
    }
}

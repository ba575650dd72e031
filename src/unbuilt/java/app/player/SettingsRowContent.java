/*
 * Stores one MovieDetailComposables.FilterChip call, made of a label, two flags and a click
 * callback, and replays it with the given composer on each invoke.
 */
package app.player;

public final class SettingsRowContent implements functions.Function2 {
    public final String label;
    public final boolean enabled;
    public final boolean visible;
    public final functions.ClickCallback onClick;
    public final int changedFlags;

    public SettingsRowContent(String label, boolean enabled, boolean visible, functions.ClickCallback onClick, int changedFlags) {
        this.label = label;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        runtime.Composer composer = (runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The saved flags get 1 ORed in before updateChangedFlags; for example, 0 becomes 1 and 4
        // becomes 5. The changed argument is only null-checked.
        MovieDetailComposables.FilterChip(this.label, this.enabled, this.visible, this.onClick, composer, runtime.Recompose.updateChangedFlags(this.changedFlags | 1));
        return core.Unit.INSTANCE;
    }
}

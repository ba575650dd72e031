/*
 * Wraps the arguments for one of three composable calls in a single Function2 object that can be
 * invoked again with a composer and a changed-flags value. The constructor used fixes kind and
 * stores the arguments in shared fields. invoke switches on kind, casts the untyped fields back
 * and passes them on. It forwards changedFlags with bit 0 set through Recompose.updateChangedFlags
 * and returns Unit.
 */
package app.player;

/**
 * One restartable lambda for three composables. Only the constructor chosen sets kind, and content
 * and onItemClick are stored untyped and cast back in invoke.
 */
public final class SectionDispatcher implements functions.Function2 {
    /**
     * invoke has explicit cases for 0 and 1, and every other value falls to the default branch.
     */
    public final int kind;
    public final String title;
    public final boolean enabled;
    /**
     * Content is an ImageVector, a String or a ScrollState depending on kind; a cast that does not
     * match kind would throw ClassCastException in invoke.
     */
    public final Object content;
    /**
     * A Function2 or a ThreeArgFunction can both be assigned to this FunctionBase field, so invoke
     * casts it back by kind.
     */
    public final core.FunctionBase onItemClick;
    public final ui.LayoutResult modifier;
    public final functions.ClickCallback onRetry;
    /**
     * invoke ORs in 1 before use, so 6 becomes 7 and 7 stays 7.
     */
    public final int changedFlags;

    public SectionDispatcher(vector.ImageVector content, String title, boolean enabled, functions.Function2 onItemClick, ui.LayoutResult modifier, functions.ClickCallback onRetry, int changedFlags) {
        // Kind 0 is RoundIconButton: content must be an ImageVector and onItemClick a Function2.
        this.kind = 0;
        this.title = title;
        this.enabled = enabled;
        this.content = content;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    /**
     * This constructor and the kind 0 one differ by the type of their first parameter and by where
     * title sits in the list.
     */
    public SectionDispatcher(String title, boolean enabled, String content, functions.Function2 onItemClick, ui.LayoutResult modifier, functions.ClickCallback onRetry, int changedFlags) {
        // Kind 1 is ServerChip: content must be a String and onItemClick a Function2.
        this.kind = 1;
        this.title = title;
        this.enabled = enabled;
        this.content = content;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 is ScrollableSection. Here the modifier comes before onItemClick, which must be a
     * ThreeArgFunction.
     */
    public SectionDispatcher(String title, boolean enabled, scroll.ScrollState content, ui.LayoutResult modifier, functions.ThreeArgFunction onItemClick, functions.ClickCallback onRetry, int changedFlags) {
        this.kind = 2;
        this.title = title;
        this.enabled = enabled;
        this.content = content;
        this.modifier = modifier;
        this.onItemClick = onItemClick;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    vector.ImageVector content = (vector.ImageVector) this.content;
                    functions.Function2 itemClick = (functions.Function2) this.onItemClick;
                    runtime.Composer composer = (runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    PlayerScreenKt.RoundIconButton(content, this.title, this.enabled, itemClick, this.modifier, this.onRetry, composer, runtime.Recompose.updateChangedFlags(this.changedFlags | 1));
                    break;
                }
            case 1:
                {
                    String content = (String) this.content;
                    functions.Function2 itemClick = (functions.Function2) this.onItemClick;
                    runtime.Composer composer = (runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    PlayerScreenKt.ServerChip(this.title, this.enabled, content, itemClick, this.modifier, this.onRetry, composer, runtime.Recompose.updateChangedFlags(this.changedFlags | 1));
                    break;
                }
            // Kind 2 lands here. Any other kind would too, and it would then cast content to
            // ScrollState.
            default:
                {
                    scroll.ScrollState content = (scroll.ScrollState) this.content;
                    functions.ThreeArgFunction itemClick = (functions.ThreeArgFunction) this.onItemClick;
                    runtime.Composer composer = (runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The argument order here matches the kind 2 constructor, with modifier before
                    // itemClick.
                    scroll.ScrollComposables.ScrollableSection(this.title, this.enabled, content, this.modifier, itemClick, this.onRetry, composer, runtime.Recompose.updateChangedFlags(this.changedFlags | 1));
                    break;
                }
        }
        // Every branch ends here, so the result is Unit for any kind.
        return core.Unit.INSTANCE;
    }
}

/*
 * Replays a HomeComposables.NavigationItem call from stored arguments. Each invoke receives a
 * Composer and an int and discards the int. It then passes the ten captured values in constructor
 * order, and only changedBits is transformed.
 */
package app.player;

import core.Unit;
import functions.ClickCallback;
import functions.Function2;
import runtime.Composer;
import runtime.Recompose;
import ui.Modifier;

public final class ControlsLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final boolean selected;
    public final boolean enabled;
    public final String subtitle;
    public final String description;
    /**
     * Passed through as is; this class never calls either callback itself.
     */
    public final ClickCallback onClick;
    public final ClickCallback onLongClick;
    public final int changedBits;
    public final int defaultBits;

    public ControlsLambda(Modifier modifier, String title, boolean selected, boolean enabled, String subtitle, String description, ClickCallback onClick, ClickCallback onLongClick, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.title = title;
        this.selected = selected;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.description = description;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Forces the lowest bit on before the flags go through Recompose.updateChangedFlags; for
        // example, changedBits 6 becomes 7.
        int updateChangedFlags = Recompose.updateChangedFlags(changedBits | 1);
        HomeComposables.NavigationItem(modifier, title, selected, enabled, subtitle, description, onClick, onLongClick, composer, updateChangedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}

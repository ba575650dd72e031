/*
 * Forwards the stored movie's slug to onSelect in response to a key event, with kind choosing the
 * trigger. Kind 0 fires on a primary select press and any other kind on a confirm key-up; either
 * way it returns true only when onSelect was called.
 */
package app.player;

import android.view.KeyEvent;

import com.chophim.tv.data.MovieDto;

public final class SlugNavigationHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final MovieDto movie;

    /**
     * The parameter order differs from the field order: callback, then movie, then kind.
     */
    public SlugNavigationHandler(kotlin.jvm.functions.Function1 onSelect, MovieDto movie, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.movie = movie;
    }

    @Override
    public final Object invoke(Object keyArg) {
        switch (this.kind) {
            case 0:
                {
                    KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) keyArg).getNativeKeyEvent();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "it");
                    boolean handled = false;
                    if (MovieUiKt.isPrimarySelectPress(event)) {
                        // The slug is read from the stored MovieDto at key time; a null movie
                        // throws here.
                        this.onSelect.invoke(this.movie.getSlug());
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) keyArg).getNativeKeyEvent();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "it");
                    boolean handled = false;
                    if (MovieUiKt.isConfirmKeyUp(event)) {
                        this.onSelect.invoke(this.movie.getSlug());
                        handled = true;
                    }
                    return handled;
                }
        }
    }
}

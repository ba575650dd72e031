/*
 * Result of a Compose DisposableEffect that, on dispose, removes FLAG_KEEP_SCREEN_ON from the
 * stored window unless keepOn is true.
 */
package app.player;

import android.view.Window;

public final class KeepScreenOnDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final boolean keepOn;
    public final Window window;

    public KeepScreenOnDisposable(Window window, boolean keepOn) {
        this.keepOn = keepOn;
        this.window = window;
    }

    @Override
    public final void dispose() {
        // With keepOn true nothing is cleared, so the flag stays set after the effect ends.
        if (!this.keepOn) {
            this.window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

}

package app.player;

public final class NoOpDisposable implements androidx.compose.runtime.DisposableEffectResult {

    /**
     * This does nothing, so calling dispose() has no side effect.
     */
    @Override
    public final void dispose() {
    }

}

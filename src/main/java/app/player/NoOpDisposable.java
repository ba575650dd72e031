package app.player;

public final class NoOpDisposable implements androidx.compose.runtime.DisposableEffectResult {

    /**
     * This does nothing, so calling a() has no side effect.
     */
    @Override
    public final void dispose() {
    }

}

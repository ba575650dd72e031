package app.player;

public final class NoOpDisposable implements R.x_2 {

    /**
     * This does nothing, so calling a() has no side effect.
     */
    @Override
    public final void a() {
    }

}

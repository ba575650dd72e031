package app.movie.viewmodel;

/** Composable lambda singletons for the app's root content. */
public abstract class ComposeSingletons {

    /**
     * Each wrapper is built once at class load, so every use shares one instance.
     */
    public static final c0.e_2 ROOT_CONTENT = new c0.e_2(1834658969, ComposeLambda.ROOT, false);

    public static final c0.e_2 FOOTER_CONTENT = new c0.e_2(245188939, ComposeLambda.FOOTER, false);
}

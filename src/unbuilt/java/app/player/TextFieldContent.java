/*
 * Renders LoginScreen.AuthTab with the stored text, password flag, modifier and action when
 * invoked.
 */
package app.player;

public final class TextFieldContent implements c5.e_2 {

    public final java.lang.String text;
    public final boolean isPassword;
    public final i0.o_2 modifier;
    public final c5.a_2 onAction;

    /**
     * flags is accepted but not stored. invoke always uses the fixed mask R.p_2.G(3079) and
     * ignores obj2.
     */
    public TextFieldContent(int flags, c5.a_2 onAction, i0.o_2 modifier, java.lang.String text, boolean isPassword) {
        this.text = text;
        this.isPassword = isPassword;
        this.modifier = modifier;
        this.onAction = onAction;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        R.F_2 composer = (R.F_2) obj;
        int changed = R.p_2.G(3079);
        LoginScreen.AuthTab(text, isPassword, modifier, onAction, composer, changed);
        return Q4.o_2.a;
    }
}

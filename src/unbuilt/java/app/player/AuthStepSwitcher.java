/*
 * Switches the authentication step held in authStep between AuthMode.Password and AuthMode.Code
 * when b() runs. It clears both input holders on every switch, so nothing typed for the previous
 * step carries over.
 */
package app.player;

public final class AuthStepSwitcher implements c5.a_2 {

    public final int mode;
    public final R.Y_2 authStep;
    public final R.Y_2 codeInput;
    public final R.Y_2 passwordInput;

    public AuthStepSwitcher(R.Y_2 authStep, R.Y_2 codeInput, R.Y_2 passwordInput, int mode) {
        this.mode = mode;
        this.authStep = authStep;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
    }

    @Override
    public final java.lang.Object b() {
        // mode 0 selects Password, and every other value, such as 1 or -1, selects Code; both
        // branches then clear the same two inputs.
        switch (mode) {
            case 0:
            {
                AuthMode next = AuthMode.Password;
                authStep.setValue(next);
                codeInput.setValue(null);
                passwordInput.setValue(null);
                break;
            }
            default:
            {
                AuthMode next = AuthMode.Code;
                authStep.setValue(next);
                codeInput.setValue(null);
                passwordInput.setValue(null);
                break;
            }
        }
        return Q4.o_2.a;
    }
}

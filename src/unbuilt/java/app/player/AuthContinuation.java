/*
 * Carries one call of LoginScreen.performLogin across suspension. invokeSuspend stores the resumed
 * result, sets the sign bit of stateBits, and re-enters performLogin with this object and null for
 * every other argument.
 */
package app.player;

import com.chophim.tv.data.AuthResponse;

public final class AuthContinuation extends W4.c_2 {
    public c5.c_2 onResult;
    public AuthResponse response;
    public Object result;
    public int stateBits;

    public AuthContinuation(U4.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return LoginScreen.performLogin(null, null, null, null, null, null, this);
    }
}

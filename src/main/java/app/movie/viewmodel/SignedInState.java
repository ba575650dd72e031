/*
 * Auth state that carries the signed-in user; equals compares the user objects and hashCode
 * returns the user's own hash.
 */
package app.movie.viewmodel;

import com.chophim.tv.data.AuthUserDto;

public final class SignedInState implements AuthState {
    public final AuthUserDto user;

    public SignedInState(AuthUserDto user) {
        this.user = user;
    }

    /**
     * Two states are equal exactly when their user objects are equal, whatever object identity
     * each state has.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SignedInState)) return false;
        SignedInState signedInState = (SignedInState) other;
        return java.util.Objects.equals(this.user, signedInState.user);
    }

    public final int hashCode() {
        return this.user.hashCode();
    }

    public final String toString() {
        return "SignedIn(user=" + this.user + ")";
    }
}

/*
 * A no-argument login submit action that starts one login at a time. When isLoading is false it
 * sets it to true, clears errorText and messageText, and wraps the repository and all the form and
 * result states in a LoginCoroutine. It then hands that coroutine to m5.w_2.s along with scope.
 * Nothing in this class sets isLoading back to false, so while it stays true, further calls only
 * return Q4.o_2.a.
 */
package app.player;

import com.chophim.tv.data.MovieRepository;

public final class LoginSubmitAction extends d5.i_2 implements c5.a_2 {
    public final m5.u scope;
    public final R.Y_2 isLoading;
    public final R.Y_2 errorText;
    public final R.Y_2 messageText;
    public final MovieRepository movieRepository;
    public final R.Y_2 emailText;
    public final R.Y_2 passwordText;
    public final R.Y_2 rememberMe;
    public final R.Y_2 loginSucceeded;
    public final c5.c_2 onSuccess;

    public LoginSubmitAction(m5.u scope, R.Y_2 isLoading, R.Y_2 errorText, R.Y_2 messageText, MovieRepository movieRepository, R.Y_2 emailText, R.Y_2 passwordText, R.Y_2 rememberMe, R.Y_2 loginSucceeded, c5.c_2 onSuccess) {
        // The arguments passed to d5.i_2 give the name "submit" and the JVM signature of
        // LoginScreen's submit function.
        super(0, d5.j_2.class, "submit", "LoginScreen$submit(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/chophim/tv/data/MovieRepository;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function1;)V", 0);
        this.scope = scope;
        this.isLoading = isLoading;
        this.errorText = errorText;
        this.messageText = messageText;
        this.movieRepository = movieRepository;
        this.emailText = emailText;
        this.passwordText = passwordText;
        this.rememberMe = rememberMe;
        this.loginSucceeded = loginSucceeded;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object b() {
        R.Y_2 loading = this.isLoading;
        // ignore repeated submits while a login is running
        if (!(Boolean) loading.getValue()) {
            loading.setValue(Boolean.TRUE);
            R.Y_2 error = this.errorText;
            error.setValue(null);
            R.Y_2 message = this.messageText;
            message.setValue(null);
            LoginCoroutine loginCoroutine = new LoginCoroutine(this.movieRepository, this.emailText, this.passwordText, this.rememberMe, this.loginSucceeded, loading, this.onSuccess, error, message, null);
            m5.w_2.s(this.scope, null, loginCoroutine, 3);
        }
        return Q4.o_2.a;
    }
}

/*
 * Adapts a login response into a session refresh. invoke unpacks the token and user from the
 * AuthResponse and hands them to a new SessionRefreshAction, together with the seven values
 * captured at construction, then starts that action in the captured scope. The class is a Kotlin
 * function reference of arity 1, so callers pass the response as the single argument and always
 * get Unit back.
 */
package app.movie.viewmodel;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.chophim.tv.data.AuthResponse;
import com.chophim.tv.data.AuthUserDto;
import com.chophim.tv.data.MovieRepository;
import com.chophim.tv.data.TvLocalStore;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts SessionRefreshAction with the token, user, store, back stack, repository and both states. A
 * response that fails the check launches nothing and reports no error.
 */
public final class AuthResponseHandler extends FunctionReferenceImpl implements Function1 {
    /**
     * Set once in the constructor and only read by invoke; none of them is reassigned.
     */
    public final CoroutineScope scope;
    public final Context context;
    public final TvLocalStore store;
    public final SnapshotStateList backStack;
    public final MovieRepository repository;
    public final MutableState authState;
    public final MutableState libraryState;

    public AuthResponseHandler(CoroutineScope coroutineScope, Context context, TvLocalStore tvLocalStore, SnapshotStateList backStack, MovieRepository movieRepository, MutableState authState, MutableState libraryState) {
        // Arity 1, the name handleAuthResponse and the JVM signature are what
        // FunctionReferenceImpl reports for this reference. The captured fields are not part of
        // that metadata.
        super(1, Intrinsics.Kotlin.class, "handleAuthResponse", "ChophimTvApp$handleAuthResponse(Lkotlinx/coroutines/CoroutineScope;Landroid/content/Context;Lcom/chophim/tv/data/TvLocalStore;Landroidx/compose/runtime/snapshots/SnapshotStateList;Lcom/chophim/tv/data/MovieRepository;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/chophim/tv/data/AuthResponse;)V", 0);
        this.scope = coroutineScope;
        this.context = context;
        this.store = tvLocalStore;
        this.backStack = backStack;
        this.repository = movieRepository;
        this.authState = authState;
        this.libraryState = libraryState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The untyped argument is cast straight to AuthResponse, so any other type throws
        // ClassCastException before any check runs.
        AuthResponse authResponse = (AuthResponse) obj;
        String token = authResponse.getToken();
        AuthUserDto user = authResponse.getUser();
        // Proceeds only when the token is not blank and user is non-null. Both conditions are
        // checked before anything is launched.
        if (!StringsKt.isBlank(token) && user != null) {
            // Only the token that passed the blank check is forwarded. start is handed the
            // captured scope, so the action's lifetime is tied to that scope and not to this call.
            new SessionRefreshAction(token, this.context, user, this.store, this.backStack, this.repository, this.authState, this.libraryState).start(this.scope);
        }
        // Unit is returned on both paths, so a caller cannot tell whether a refresh was started.
        return Unit.INSTANCE;
    }
}

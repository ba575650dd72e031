package app.movie.viewmodel;

import R.Y_2;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.chophim.tv.data.AuthResponse;
import com.chophim.tv.data.AuthUserDto;
import com.chophim.tv.data.MovieRepository;
import com.chophim.tv.data.TvLocalStore;

import k5.e_2;

import kotlinx.coroutines.CoroutineScope;

import m5.w_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts SessionRefreshAction with the token, user, store, list, repository and both states. A
 * response that fails the check launches nothing and reports no error.
 */
public final class AuthResponseHandler extends FunctionReferenceImpl implements Function1 {
    public final CoroutineScope scope;
    public final Context context;
    public final TvLocalStore store;
    public final SnapshotStateList list;
    public final MovieRepository repository;
    public final Y_2 userState;
    public final Y_2 tokenState;

    public AuthResponseHandler(CoroutineScope coroutineScope, Context context, TvLocalStore tvLocalStore, SnapshotStateList itemList, MovieRepository movieRepository, Y_2 componentHandle, Y_2 componentHandle2) {
        super(1, Intrinsics.Kotlin.class, "handleAuthResponse", "ChophimTvApp$handleAuthResponse(Lkotlinx/coroutines/CoroutineScope;Landroid/content/Context;Lcom/chophim/tv/data/TvLocalStore;Landroidx/compose/runtime/snapshots/SnapshotStateList;Lcom/chophim/tv/data/MovieRepository;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/chophim/tv/data/AuthResponse;)V", 0);
        this.scope = coroutineScope;
        this.context = context;
        this.store = tvLocalStore;
        this.list = itemList;
        this.repository = movieRepository;
        this.userState = componentHandle;
        this.tokenState = componentHandle2;
    }

    @Override
    public final Object invoke(Object obj) {
        AuthResponse authResponse = (AuthResponse) obj;
        String token = authResponse.getToken();
        AuthUserDto user = authResponse.getUser();
        // Proceeds only when e_2.X(token) is false and user is non-null. Both conditions are
        // checked before anything is launched.
        if (!e_2.X(token) && user != null) {
            w_2.s(this.scope, null, new SessionRefreshAction(token, this.context, user, this.store, this.list, this.repository, this.userState, this.tokenState, null), 3);
        }
        return Unit.INSTANCE;
    }
}

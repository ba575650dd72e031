package app.movie.viewmodel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.chophim.tv.data.MovieRepository;

import kotlinx.coroutines.CoroutineScope;


import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Optimistic list toggle taking two strings and an add/remove flag. A signed-in user gets
 * updateList applied to local state and a ListItemToggleJob launched with the same three values.
 * Anyone else gets LoginScreen pushed onto messages.
 */
public final class ListItemToggle extends FunctionReferenceImpl implements Function3 {
    public final CoroutineScope scope;
    public final MutableState listState;
    public final MovieRepository repository;
    public final MutableIntState countState;
    public final MutableState authState;
    public final SnapshotStateList messages;

    public ListItemToggle(CoroutineScope coroutineScope, MutableState componentHandle, MovieRepository movieRepository, MutableIntState mutableIntState, MutableState componentHandle2, SnapshotStateList itemList) {
        super(3, Intrinsics.Kotlin.class, "toggleListItem", "ChophimTvApp$toggleListItem(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Lcom/chophim/tv/data/MovieRepository;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/snapshots/SnapshotStateList;Ljava/lang/String;Ljava/lang/String;Z)V", 0);
        this.scope = coroutineScope;
        this.listState = componentHandle;
        this.repository = movieRepository;
        this.countState = mutableIntState;
        this.authState = componentHandle2;
        this.messages = itemList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        String str2 = (String) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        if (((AuthState) this.authState.getValue()) instanceof SignedInState) {
            MutableState componentHandle = this.listState;
            // The updateList result replaces the state before the job starts, so the UI does not
            // wait for the repository. The job receives the same state holder and counter.
            componentHandle.setValue(((TvLibraryState) componentHandle.getValue()).updateList(str, str2, booleanValue));
            ListItemToggleJobKt.launchListItemToggle(this.scope, booleanValue, str, str2, this.repository, componentHandle, this.countState);
        } else {
            LoginScreen loginScreen = LoginScreen.INSTANCE;
            this.messages.add(loginScreen);
        }
        return Unit.INSTANCE;
    }
}

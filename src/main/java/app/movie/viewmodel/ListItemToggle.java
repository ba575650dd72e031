/*
 * Handles a toggle for a named list. The arguments are list id, then slug, then the add flag, as
 * the casts in invoke show. On the signed-in path, invoke writes the result of
 * TvLibraryState.updateList into libraryState first. Only then does it call launchListItemToggle
 * with repository, libraryState and libraryRefreshKey.
 */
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
 * Anyone else gets LoginScreen pushed onto the back stack.
 */
public final class ListItemToggle extends FunctionReferenceImpl implements Function3 {
    public final CoroutineScope scope;
    public final MutableState libraryState;
    public final MovieRepository repository;
    public final MutableIntState libraryRefreshKey;
    public final MutableState authState;
    public final SnapshotStateList backStack;

    public ListItemToggle(CoroutineScope coroutineScope, MutableState libraryState, MovieRepository movieRepository, MutableIntState libraryRefreshKey, MutableState authState, SnapshotStateList backStack) {
        super(3, Intrinsics.Kotlin.class, "toggleListItem", "ChophimTvApp$toggleListItem(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Lcom/chophim/tv/data/MovieRepository;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/snapshots/SnapshotStateList;Ljava/lang/String;Ljava/lang/String;Z)V", 0);
        this.scope = coroutineScope;
        this.libraryState = libraryState;
        this.repository = movieRepository;
        this.libraryRefreshKey = libraryRefreshKey;
        this.authState = authState;
        this.backStack = backStack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A value of the wrong type throws ClassCastException, and a null third argument throws on
        // unboxing.
        String listId = (String) obj;
        String slug = (String) obj2;
        boolean add = ((Boolean) obj3).booleanValue();
        // Any value other than a SignedInState, null included, counts as signed out.
        if (this.authState.getValue() instanceof SignedInState) {
            this.libraryState.setValue(((TvLibraryState) this.libraryState.getValue()).updateList(listId, slug, add));
            // The parameter order differs from invoke's: add comes first, then listId and slug.
            // Both ids are Strings, so swapping them in either call would still compile.
            ListItemToggleJobKt.launchListItemToggle(this.scope, add, listId, slug, this.repository, this.libraryState, this.libraryRefreshKey);
        } else {
            this.backStack.add(LoginScreen.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

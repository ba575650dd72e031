package app.movie.viewmodel;

import R.Y_2;
import R.e0_2;

import R4.D_2;
import R4.y_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.chophim.tv.data.MovieRepository;

import java.util.LinkedHashSet;
import java.util.Set;

import app.flow.FavoriteUpdateContinuation;

import kotlinx.coroutines.CoroutineScope;

import m5.w_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Optimistic favourite toggle. For a signed-in user the local state changes at once and a
 * FavoriteUpdateContinuation is launched for the repository. Otherwise LoginScreen is pushed onto
 * messages and nothing else changes.
 */
public final class FavoriteToggle extends FunctionReferenceImpl implements Function2 {
    public final CoroutineScope scope;
    public final Y_2 favoritesState;
    public final MovieRepository repository;
    public final e0_2 countState;
    public final Y_2 authState;
    public final SnapshotStateList messages;

    public FavoriteToggle(CoroutineScope coroutineScope, Y_2 componentHandle, MovieRepository movieRepository, e0_2 mutableIntState, Y_2 componentHandle2, SnapshotStateList itemList) {
        super(2, Intrinsics.Kotlin.class, "toggleFavorite", "ChophimTvApp$toggleFavorite(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Lcom/chophim/tv/data/MovieRepository;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/snapshots/SnapshotStateList;Ljava/lang/String;Z)V", 0);
        this.scope = coroutineScope;
        this.favoritesState = componentHandle;
        this.repository = movieRepository;
        this.countState = mutableIntState;
        this.authState = componentHandle2;
        this.messages = itemList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the slug and obj2 is true to add it, false to remove it.
        String str = (String) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        if (((AuthState) this.authState.getValue()) instanceof SignedInState) {
            Y_2 componentHandle = this.favoritesState;
            TvLibraryState tvLibraryState = (TvLibraryState) componentHandle.getValue();
            Set set = tvLibraryState.favoriteSlugs;
            // Build a copy of the favourite slugs with the slug added or removed
            LinkedHashSet updated;
            if (booleanValue) {
                // The set is sized for one more entry than the current one. LinkedHashSet keeps
                // insertion order, so a new slug goes last, and adding a slug already present
                // leaves size and order unchanged.
                updated = new LinkedHashSet(y_2.J(set.size() + 1));
                updated.addAll(set);
                updated.add(str);
            } else {
                updated = D_2.G(set, str);
            }
            // The local state is replaced before the launch, so the screen reflects the toggle
            // without waiting for the repository.
            componentHandle.setValue(TvLibraryState.copy$default(tvLibraryState, null, updated, null, 27));
            FavoriteUpdateContinuation favoriteUpdateContinuation = new FavoriteUpdateContinuation(booleanValue, str, this.repository, componentHandle, this.countState, null);
            w_2.s(this.scope, null, favoriteUpdateContinuation, 3);
        } else {
            LoginScreen loginScreen = LoginScreen.INSTANCE;
            this.messages.add(loginScreen);
        }
        return Unit.INSTANCE;
    }
}

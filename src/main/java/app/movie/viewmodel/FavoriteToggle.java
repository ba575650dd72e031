/*
 * Turns a (slug, add) pair into a favourite change. When authState holds a SignedInState, invoke
 * rebuilds the favourite slug set and writes a copied TvLibraryState back into libraryState. It
 * then passes the same slug and flag, with repository, libraryState and libraryRefreshKey, to
 * launchFavoriteUpdate. The state write always comes before the launch.
 */
package app.movie.viewmodel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import kotlin.collections.SetsKt;
import kotlin.collections.MapsKt;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.chophim.tv.data.MovieRepository;

import java.util.LinkedHashSet;
import java.util.Set;

import app.flow.FavoriteUpdateContinuationKt;

import kotlinx.coroutines.CoroutineScope;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Optimistic favourite toggle. For a signed-in user the local state changes at once and
 * launchFavoriteUpdate starts the repository call. Otherwise LoginScreen is pushed onto
 * the back stack and nothing else changes.
 */
public final class FavoriteToggle extends FunctionReferenceImpl implements Function2 {
    public final CoroutineScope scope;
    public final MutableState libraryState;
    public final MovieRepository repository;
    public final MutableIntState libraryRefreshKey;
    public final MutableState authState;
    public final SnapshotStateList backStack;

    public FavoriteToggle(CoroutineScope coroutineScope, MutableState libraryState, MovieRepository movieRepository, MutableIntState libraryRefreshKey, MutableState authState, SnapshotStateList backStack) {
        super(2, Intrinsics.Kotlin.class, "toggleFavorite", "ChophimTvApp$toggleFavorite(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Lcom/chophim/tv/data/MovieRepository;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/snapshots/SnapshotStateList;Ljava/lang/String;Z)V", 0);
        this.scope = coroutineScope;
        this.libraryState = libraryState;
        this.repository = movieRepository;
        this.libraryRefreshKey = libraryRefreshKey;
        this.authState = authState;
        this.backStack = backStack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String slug = (String) obj;
        boolean add = ((Boolean) obj2).booleanValue();
        // Only an instance of SignedInState counts as signed in. Any other value, null included,
        // takes the LoginScreen branch.
        if (this.authState.getValue() instanceof SignedInState) {
            TvLibraryState tvLibraryState = (TvLibraryState) this.libraryState.getValue();
            Set set = tvLibraryState.favoriteSlugs;
            // Build a copy of the favourite slugs with the slug added or removed
            LinkedHashSet updated;
            if (add) {
                // The capacity comes from mapCapacity(size + 1), so the copy holds every old slug
                // plus the new one. addAll before add keeps the old order with the new slug last.
                // Example: {a, b} with ("c", true) gives {a, b, c}, while ("a", true) leaves {a,
                // b} because a set drops duplicates.
                updated = new LinkedHashSet(MapsKt.mapCapacity(set.size() + 1));
                updated.addAll(set);
                updated.add(slug);
            } else {
                // Removing an absent slug gives a set equal to the old one. Example: {a, b} with
                // ("a", false) gives {b}.
                updated = (LinkedHashSet) SetsKt.minus(set, slug);
            }
            // Only favoriteSlugs is replaced. watchHistory, favorites, lists and slugsByList are
            // passed through unchanged.
            this.libraryState.setValue(tvLibraryState.copy(tvLibraryState.watchHistory, tvLibraryState.favorites, updated, tvLibraryState.lists, tvLibraryState.slugsByList));
            // Called after setValue, so the new set is already in libraryState when the launch
            // begins.
            FavoriteUpdateContinuationKt.launchFavoriteUpdate(this.scope, add, slug, this.repository, this.libraryState, this.libraryRefreshKey);
        } else {
            // The push is unconditional: each call from a signed-out user adds another LoginScreen
            // entry, even if one is already on top.
            this.backStack.add(LoginScreen.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

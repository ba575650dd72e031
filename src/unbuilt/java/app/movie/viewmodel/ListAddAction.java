/*
 * Zero-argument navigation action on a shared back stack. Kind 0 calls MainScreenKt.trimBackStack,
 * kind 1 pushes HomeScreen, kind 2 pushes FavoritesScreen, and every other kind pushes
 * SettingsScreen.
 */
package app.movie.viewmodel;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListAddAction implements Function0 {
    public final int kind;
    public final SnapshotStateList list;

    public ListAddAction(SnapshotStateList itemList, int i) {
        this.kind = i;
        this.list = itemList;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainScreenKt.trimBackStack(this.list);
                break;
            case 1:
                HomeScreen homeScreen = HomeScreen.INSTANCE;
                // No check of the current top, so repeated calls stack several entries of the same
                // screen.
                this.list.add(homeScreen);
                break;
            case 2:
                FavoritesScreen favoritesScreen = FavoritesScreen.INSTANCE;
                this.list.add(favoritesScreen);
                break;
            default:
                SettingsScreen settingsScreen = SettingsScreen.INSTANCE;
                this.list.add(settingsScreen);
                break;
        }
        return Unit.INSTANCE;
    }
}

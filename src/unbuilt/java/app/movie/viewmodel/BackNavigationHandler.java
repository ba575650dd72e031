/*
 * Zero-argument navigation callback over a shared back stack. Kinds 0, 6 and 10 push LoginScreen.
 * Every other kind, negative or above 10 included, passes the list to MainScreenKt.trimBackStack.
 * The name reported to FunctionReferenceImpl is worked out from the kind in the constructor,
 * separately from the switch in invoke, so both conditions must be edited together.
 */
package app.movie.viewmodel;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BackNavigationHandler extends FunctionReferenceImpl implements Function0 {
    public final int kind;
    public final SnapshotStateList list;

    public BackNavigationHandler(SnapshotStateList itemList, int i) {
        // Kinds 6, 10 and anything outside 1..11 reference openLogin, the rest pop
        super(0, Intrinsics.Kotlin.class, (i == 0 || i == 6 || i == 10 || i < 0 || i > 11) ? "openLogin" : "pop", (i == 0 || i == 6 || i == 10 || i < 0 || i > 11) ? "ChophimTvApp$openLogin(Landroidx/compose/runtime/snapshots/SnapshotStateList;)V" : "ChophimTvApp$pop(Landroidx/compose/runtime/snapshots/SnapshotStateList;)V", 0);
        this.kind = i;
        this.list = itemList;
    }

    @Override
    public final Object invoke() {
        // The kind never changes after construction, so an instance always takes the same branch.
        switch (this.kind) {
            case 0:
                LoginScreen loginScreen = LoginScreen.INSTANCE;
                // Pushing always appends: [HomeScreen] becomes [HomeScreen, LoginScreen] after
                // kind 0, whatever is on top.
                this.list.add(loginScreen);
                break;
            case 1:
                // What gets removed is decided inside trimBackStack; this class only hands over
                // the list.
                MainScreenKt.trimBackStack(this.list);
                break;
            case 2:
                MainScreenKt.trimBackStack(this.list);
                break;
            case 3:
                MainScreenKt.trimBackStack(this.list);
                break;
            case 4:
                MainScreenKt.trimBackStack(this.list);
                break;
            case 5:
                MainScreenKt.trimBackStack(this.list);
                break;
            case 6:
                LoginScreen loginScreen2 = LoginScreen.INSTANCE;
                this.list.add(loginScreen2);
                break;
            case 7:
                MainScreenKt.trimBackStack(this.list);
                break;
            case 8:
                MainScreenKt.trimBackStack(this.list);
                break;
            case 9:
                MainScreenKt.trimBackStack(this.list);
                break;
            case 10:
                LoginScreen loginScreen3 = LoginScreen.INSTANCE;
                this.list.add(loginScreen3);
                break;
            default:
                MainScreenKt.trimBackStack(this.list);
                break;
        }
        return Unit.INSTANCE;
    }
}

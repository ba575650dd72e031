/*
 * Suspending block that resets a stored selection index to zero when it no longer points inside
 * the given list. create makes a fresh copy bound to a new continuation, invoke builds one through
 * create and runs its body directly, and invokeSuspend does the check. Both mode values run
 * identical code.
 */
package app.player;

import java.util.Collection;
import java.util.List;

public final class EnsureSelectedIndex extends W4.i_2 implements c5.e_2 {
    public final int mode;
    public final List items;
    public final R.e0_2 selectedIndexState;

    public EnsureSelectedIndex(List list, R.e0_2 mutableIntState, U4.c_2 continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.items = list;
        this.selectedIndexState = mutableIntState;
    }

    @Override
    public final U4.c_2 create(Object obj, U4.c_2 continuation) {
        switch (this.mode) {
            case 0:
                // Each call makes a new instance, so each run gets its own continuation; the list
                // and the index state are the same references passed in.
                return new EnsureSelectedIndex(this.items, this.selectedIndexState, continuation, 0);
            default:
                return new EnsureSelectedIndex(this.items, this.selectedIndexState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        m5.u coroutineScope = (m5.u) obj;
        U4.c_2 continuation = (U4.c_2) obj2;
        switch (i) {
            case 0:
                EnsureSelectedIndex ensureSelectedIndex = (EnsureSelectedIndex) create(coroutineScope, continuation);
                Q4.o_2 unit = Q4.o_2.a;
                // invoke returns Unit no matter what invokeSuspend returns.
                ensureSelectedIndex.invokeSuspend(unit);
                return unit;
            default:
                EnsureSelectedIndex ensureSelectedIndex2 = (EnsureSelectedIndex) create(coroutineScope, continuation);
                Q4.o_2 unit2 = Q4.o_2.a;
                ensureSelectedIndex2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Collection items = this.items;
        switch (this.mode) {
            case 0:
                androidx.datastore.preferences.protobuf.k0_2.D(obj);
                int size = items.size();
                List list = PlayerScreenKt.SPEED_OPTIONS;
                int i = this.selectedIndexState.j();
                // Valid indices run from 0 to size-1. Example: with 3 items, an index of 3 or -1
                // is reset to 0 while 2 is kept; with an empty list every index, 0 included, is
                // written back as 0.
                if (i < 0 || i >= size) {
                    this.selectedIndexState.k(0);
                }
                return Q4.o_2.a;
            default:
                androidx.datastore.preferences.protobuf.k0_2.D(obj);
                int size2 = items.size();
                List list2 = PlayerScreenKt.SPEED_OPTIONS;
                int i2 = this.selectedIndexState.j();
                if (i2 < 0 || i2 >= size2) {
                    this.selectedIndexState.k(0);
                }
                return Q4.o_2.a;
        }
    }
}

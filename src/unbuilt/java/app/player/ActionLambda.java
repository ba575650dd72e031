/*
 * Re-invokes ActionLabel with the arguments it captured, as a two-argument function taking a
 * Composer and an int.
 */
package app.player;

import androidx.datastore.preferences.protobuf.ActionLabelKt;

import core.Unit;
import functions.Function2;
import runtime.Composer;
import runtime.Recompose;

public final class ActionLambda implements Function2 {
    public final String first;
    public final String second;
    public final boolean flag;
    public final int changedBits;
    public final int defaultBits;

    public ActionLambda(String first, String second, boolean flag, int changedBits, int defaultBits) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is unboxed and discarded; only the captured bits reach ActionLabel.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs 1 into the captured changed bits before Recompose.updateChangedFlags; defaultBits is
        // passed on unchanged.
        int updateChangedFlags = Recompose.updateChangedFlags(changedBits | 1);
        ActionLabelKt.ActionLabel(first, second, flag, composer, updateChangedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}

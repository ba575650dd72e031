/*
 * Wraps an inner one-argument function and adapts its input or output according to kind: it cuts
 * strings, records snapshots, unwraps gesture nodes or forwards Long values.
 */
package app.player;

import core.Unit;
import functions.ComposeSlotBuilder;
import gesture.GestureNode;
import internal.Intrinsics;
import node.PlaybackEvent;
import snapshot.GlobalSnapshot;
import snapshot.SnapshotRequest;
import snapshot.SnapshotState;
import text.StringsKt;

public final class TransformingFunction implements ComposeSlotBuilder {
    public final int kind;
    public final ComposeSlotBuilder inner;

    public TransformingFunction(ComposeSlotBuilder inner, int kind) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(value, "it");
                // Input is cut to at most 80 characters before it is passed on.
                this.inner.invoke(StringsKt.take(value, 80));
                return Unit.INSTANCE;
            }
            case 1: {
                // The read and replacement of SnapshotState.current happen under one lock; the
                // snapshot itself is then returned to the caller.
                GlobalSnapshot apply = (GlobalSnapshot) this.inner.invoke((SnapshotRequest) obj);
                synchronized (SnapshotState.lock) {
                    SnapshotState.current = SnapshotState.current.add(apply.getId());
                }
                return apply;
            }
            // Any kind other than 0, 1 and 2 lands here; the default label comes before case 2 in
            // the source, but a kind of 2 still reaches case 2.
            default: {
                PlaybackEvent instance = (PlaybackEvent) obj;
                if (!(instance instanceof GestureNode)) {
                    throw new IllegalStateException("Node is not a GestureNode instance");
                }
                Boolean captured = (Boolean) this.inner.invoke(((GestureNode) instance).handler);
                // Forces a null check, so a null result from the inner function throws instead of
                // being returned.
                captured.getClass();
                return captured;
            }
            case 2: {
                Long pid = (Long) obj;
                // Unboxing throws on a null Long before the inner call.
                pid.longValue();
                return this.inner.invoke(pid);
            }
        }
    }
}

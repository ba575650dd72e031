/*
 * Receives each value through emit, casts it to FlowEvent and passes it to onEmit only if the
 * condition state reads true at that moment. Otherwise the event is dropped, not queued. Every
 * branch follows this rule and returns Q4.o_2.a directly.
 */
package app.player;

import java.util.List;

/** Chuyển giá trị nhận được cho callback khi điều kiện đang bật. */
public final class StateFlowCollector implements p5.e_2 {
    public final int branch;
    public final c5.c_2 $onEmit;
    public final R.Y_2 $condition;

    public StateFlowCollector(c5.c_2 onEmit, R.Y_2 condition, int branch) {
        this.branch = branch;
        this.$onEmit = onEmit;
        this.$condition = condition;
    }

    @Override
    public final Object emit(Object obj, U4.c_2 continuation) {
        int i = this.branch;
        Q4.o_2 unit = Q4.o_2.a;
        c5.c_2 onEmit = this.$onEmit;
        R.M0_2 condition = this.$condition;
        switch (i) {
            case 0:
                {
                    // A value that is not a FlowEvent fails this cast before the condition is
                    // read.
                    FlowEvent event = (FlowEvent) obj;
                    // The Boolean cast unboxes, so a null condition value throws
                    // NullPointerException and a non-Boolean throws ClassCastException.
                    if ((Boolean) condition.getValue()) {
                        onEmit.a(event);
                    }
                    return unit;
                }
            case 1:
                {
                    FlowEvent event = (FlowEvent) obj;
                    List defaultItems = MovieFilterKt.DEFAULT_ITEMS;
                    if ((Boolean) condition.getValue()) {
                        onEmit.a(event);
                    }
                    return unit;
                }
            default:
                {
                    FlowEvent event = (FlowEvent) obj;
                    if ((Boolean) condition.getValue()) {
                        onEmit.a(event);
                    }
                    return unit;
                }
        }
    }
}

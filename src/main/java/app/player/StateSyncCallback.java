package app.player;

/**
 * Focus-change callback. It records isFocused into state and then reports it to onChange along
 * with key. All three kinds run identical code.
 */
public final class StateSyncCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlin.jvm.functions.Function2 onChange;
    public final String key;
    public final androidx.compose.runtime.MutableState state;

    public StateSyncCallback(kotlin.jvm.functions.Function2 onChange, String key, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.key = key;
        this.state = state;
    }

    @Override
    public final Object invoke(Object stateArg) {
        int kind = this.kind;
        androidx.compose.ui.focus.FocusState result = (androidx.compose.ui.focus.FocusState) stateArg;
        switch (kind) {
            case 0:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
                    Boolean focused = result.isFocused();
                    // state is written before onChange runs, so the callback already sees the new
                    // value.
                    this.state.setValue(focused);
                    // isFocused is read a second time instead of reusing focused. Both reads come
                    // from the same FocusState object.
                    Boolean val = result.isFocused();
                    Boolean forwarded = val;
                    this.onChange.invoke(this.key, forwarded);
                    break;
                }
            case 1:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
                    Boolean focused = result.isFocused();
                    this.state.setValue(focused);
                    Boolean val = result.isFocused();
                    Boolean forwarded = val;
                    this.onChange.invoke(this.key, forwarded);
                    break;
                }
            default:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
                    Boolean focused = result.isFocused();
                    this.state.setValue(focused);
                    Boolean val = result.isFocused();
                    Boolean forwarded = val;
                    this.onChange.invoke(this.key, forwarded);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Focus-change listener that copies the focus flag into a Compose MutableState and then reports
 * it, together with a fixed key, to a two-argument callback. Every kind runs the same steps, so
 * kind does not change the result.
 */
package app.player;

public final class StateSyncCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlin.jvm.functions.Function2 onChange;
    public final String key;
    /**
     * Holds the latest focused flag; it is written before onChange runs, so onChange can already
     * read the new value through this state.
     */
    public final androidx.compose.runtime.MutableState state;

    public StateSyncCallback(kotlin.jvm.functions.Function2 onChange, String key, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.key = key;
        this.state = state;
    }

    @Override
    public final Object invoke(Object stateArg) {
        androidx.compose.ui.focus.FocusState focusState = (androidx.compose.ui.focus.FocusState) stateArg;
        switch (kind) {
            case 0:
                {
                    // Throws if the FocusState is null, before the state or the callback is
                    // touched.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState, "it");
                    this.state.setValue(focusState.isFocused());
                    // isFocused is read a second time. Both reads come from the same FocusState
                    // object.
                    this.onChange.invoke(this.key, focusState.isFocused());
                    break;
                }
            case 1:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState, "it");
                    this.state.setValue(focusState.isFocused());
                    // The key is the same on every call; onChange gets the flag as a boxed
                    // Boolean, as in the other branches.
                    this.onChange.invoke(this.key, focusState.isFocused());
                    break;
                }
            default:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState, "it");
                    this.state.setValue(focusState.isFocused());
                    this.onChange.invoke(this.key, focusState.isFocused());
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}

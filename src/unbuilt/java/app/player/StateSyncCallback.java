package app.player;

/**
 * Focus-change callback. It records isFocused into state and then reports it to onChange along
 * with key. All three kinds run identical code.
 */
public final class StateSyncCallback implements functions.ComposeSlotBuilder {
    public final int kind;
    public final functions.Function2 onChange;
    public final String key;
    public final runtime.ComponentHandle state;

    public StateSyncCallback(functions.Function2 onChange, String key, runtime.ComponentHandle state, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.key = key;
        this.state = state;
    }

    @Override
    public final Object invoke(Object stateArg) {
        int kind = this.kind;
        focus.FocusState result = (focus.FocusState) stateArg;
        switch (kind) {
            case 0:
                {
                    checks.Preconditions.checkNotNull(result, "it");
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
                    checks.Preconditions.checkNotNull(result, "it");
                    Boolean focused = result.isFocused();
                    this.state.setValue(focused);
                    Boolean val = result.isFocused();
                    Boolean forwarded = val;
                    this.onChange.invoke(this.key, forwarded);
                    break;
                }
            default:
                {
                    checks.Preconditions.checkNotNull(result, "it");
                    Boolean focused = result.isFocused();
                    this.state.setValue(focused);
                    Boolean val = result.isFocused();
                    Boolean forwarded = val;
                    this.onChange.invoke(this.key, forwarded);
                    break;
                }
        }
        return core.Unit.INSTANCE;
    }
}

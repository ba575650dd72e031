/*
 * Handles a checkbox-style toggle of targetValue in a nullable Integer state. Checking it may
 * notify onChange and then stores targetValue; unchecking it clears the state only when the state
 * currently holds targetValue.
 */
package app.player;

public final class NullableIntToggle implements c5.c_2 {
    public final int targetValue;
    public final int currentValue;
    public final c5.c_2 onChange;
    public final R.Y_2 state;

    public NullableIntToggle(int targetValue, int currentValue, c5.c_2 lambda, R.Y_2 mutableState) {
        this.targetValue = targetValue;
        this.currentValue = currentValue;
        this.onChange = lambda;
        this.state = mutableState;
    }

    @Override
    public final Object a(Object checked) {
        Integer newValue;
        // When checked, onChange fires only if targetValue differs from currentValue, but the
        // state is set to targetValue either way.
        if (((Boolean) checked).booleanValue()) {
            if (this.targetValue != this.currentValue) {
                this.onChange.a(Integer.valueOf(this.targetValue));
            }
            newValue = Integer.valueOf(this.targetValue);
        } else {
            p0.C_2 gradient = HomeComposables.heroGradient;
            // Example with targetValue 3: a state of 3 becomes null, while a state of 5 or null is
            // written back unchanged.
            Integer num = (Integer) this.state.getValue();
            // Unchecking clears the state only when it currently holds this value
            newValue = (num == null || num.intValue() != this.targetValue) ? (Integer) this.state.getValue() : null;
        }
        p0.C_2 gradient = HomeComposables.heroGradient;
        // Both branches only choose newValue, so the state is written exactly once, here.
        this.state.setValue(newValue);
        return Q4.o_2.a;
    }
}

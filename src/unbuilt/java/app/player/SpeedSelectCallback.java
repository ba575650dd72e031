/*
 * Click callback that hands its stored speed to onChange, boxed as a Float, and returns Q4.o_2.a.
 */
package app.player;

public final class SpeedSelectCallback implements c5.a_2 {
    public final c5.c_2 onChange;
    public final float speed;

    public SpeedSelectCallback(c5.c_2 lambda, float f) {
        this.onChange = lambda;
        this.speed = f;
    }

    @Override
    public final Object b() {
        onChange.a(this.speed);
        return Q4.o_2.a;
    }
}

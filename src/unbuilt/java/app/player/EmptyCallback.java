/*
 * Stateless c5.a_2 whose b() only returns Q4.o_2.a, shared through the single INSTANCE.
 */
package app.player;

public final class EmptyCallback implements c5.a_2 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final Object b() {
        return Q4.o_2.a;
    }
}

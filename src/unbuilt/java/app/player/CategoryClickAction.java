/*
 * A no-argument action that calls onNavigate with a slug and a display title picked by mode (0
 * gives "phim-le", 1 gives "phim-chieu-rap", any other value gives "phim-bo") and then returns
 * Q4.o_2.a.
 */
package app.player;

public final class CategoryClickAction implements c5.a_2 {
    public final int mode;
    public final c5.e_2 onNavigate;

    public CategoryClickAction(int mode, c5.e_2 onNavigate) {
        this.mode = mode;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                this.onNavigate.invoke("phim-le", "Phim lẻ");
                return Q4.o_2.a;
            case 1:
                this.onNavigate.invoke("phim-chieu-rap", "Phim chiếu rạp");
                return Q4.o_2.a;
            default:
                this.onNavigate.invoke("phim-bo", "Phim bộ");
                return Q4.o_2.a;
        }
    }
}

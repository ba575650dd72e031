/*
 * Click callback that reports a list toggle for one movie by calling onToggle with the list id,
 * the movie id and the negation of add.
 */
package app.player;

import com.chophim.tv.data.TvUserListDto;

public final class ToggleListAction implements functions.ClickCallback {
    public final functions.ThreeArgFunction onToggle;
    public final TvUserListDto list;
    public final String movieId;
    public final boolean add;

    public ToggleListAction(functions.ThreeArgFunction onToggle, TvUserListDto list, String movieId, boolean add) {
        this.onToggle = onToggle;
        this.list = list;
        this.movieId = movieId;
        this.add = add;
    }

    @Override
    public final Object invoke() {
        String id = this.list.getId();
        // Example: add true passes false, and add false passes true.
        Boolean nextState = !this.add;

        this.onToggle.invoke(id, this.movieId, nextState);

        return core.Unit.INSTANCE;
    }
}

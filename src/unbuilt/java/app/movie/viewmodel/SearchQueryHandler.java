/*
 * Writes a new value into query and replaces state with a fresh TvGridScrollState. Kind 0 takes a
 * String, and every other kind takes a TvFilterSelection.
 */
package app.movie.viewmodel;

import app.player.TvGridScrollState;
import app.player.TvFilterSelection;

import R.Y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchQueryHandler implements Function1 {
    public final int kind;
    public final Y_2 query;
    public final Y_2 state;

    public SearchQueryHandler(Y_2 componentHandle, Y_2 componentHandle2, int i) {
        this.kind = i;
        this.query = componentHandle;
        this.state = componentHandle2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // Kind 0 skips both writes when the text equals the current query, so the existing
                // TvGridScrollState is kept. The other kind always resets it, even for an equal
                // selection.
                if (!str.equals((String) this.query.getValue())) {
                    this.query.setValue(str);
                    this.state.setValue(new TvGridScrollState());
                }
                return Unit.INSTANCE;
            default:
                TvFilterSelection tvFilterSelection = (TvFilterSelection) obj;
                this.query.setValue(tvFilterSelection);
                this.state.setValue(new TvGridScrollState());
                return Unit.INSTANCE;
        }
    }
}

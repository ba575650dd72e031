package app.player;

import com.chophim.tv.data.TvAppUpdateResponse;

/**
 * Runs the next action only when the update is not forced. A forced update makes this call do
 * nothing.
 */
public final class OptionalUpdateAction implements c5.a_2 {
    public final int mode;
    public final TvAppUpdateResponse response;
    public final c5.a_2 nextAction;

    public OptionalUpdateAction(TvAppUpdateResponse tvAppUpdateResponse, c5.a_2 clickCallback, int i) {
        this.mode = i;
        this.response = tvAppUpdateResponse;
        this.nextAction = clickCallback;
    }

    @Override
    public final Object b() {
        // Both branches are identical, so the mode value never changes the outcome.
        switch (this.mode) {
            case 0:
                if (!this.response.getForceUpdate()) {
                    this.nextAction.b();
                }
                return Q4.o_2.a;
            default:
                if (!this.response.getForceUpdate()) {
                    this.nextAction.b();
                }
                return Q4.o_2.a;
        }
    }
}

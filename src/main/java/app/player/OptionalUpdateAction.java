/*
 * Runs a follow-up action after an app update response, unless that response demands a forced
 * update. The caller supplies the response, the action to continue with and a mode; every mode
 * value takes the same path here.
 */
package app.player;

import com.chophim.tv.data.TvAppUpdateResponse;

public final class OptionalUpdateAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int mode;
    public final TvAppUpdateResponse response;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> nextAction;

    public OptionalUpdateAction(TvAppUpdateResponse response, kotlin.jvm.functions.Function0<kotlin.Unit> nextAction, int mode) {
        this.mode = mode;
        this.response = response;
        this.nextAction = nextAction;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.mode) {
            case 0:
                // When getForceUpdate() is true, nextAction is skipped, so the flow stops here and
                // Unit is returned without continuing.
                if (!this.response.getForceUpdate()) {
                    this.nextAction.invoke();
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (!this.response.getForceUpdate()) {
                    this.nextAction.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}

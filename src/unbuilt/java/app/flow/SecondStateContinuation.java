/*
 * Carries FlowMachine's second suspending routine between suspensions: on resumption invokeSuspend
 * stores the incoming result, sets the sign bit of token without touching its other bits, and
 * re-enters resumeSecond with the owner, a null argument and itself.
 */
package app.flow;

import continuation.BaseContinuation;

import job.FlowSource;

public final class SecondStateContinuation extends BaseContinuation {
    public Object result;
    public FlowMachine savedAction;
    public FlowSource savedFlow;
    public Object savedState;
    public int token;
    public final FlowMachine owner;

    public SecondStateContinuation(FlowMachine flowMachine, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = flowMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the pending state machine
        this.token |= Integer.MIN_VALUE;
        return FlowMachine.resumeSecond(this.owner, null, this);
    }
}

/*
 * Resumption object for FlowMachine's first routine: invokeSuspend keeps the incoming result, ORs
 * Integer.MIN_VALUE into token so only its sign bit changes, and calls resumeFirst with the owner
 * and itself.
 */
package app.flow;

import continuation.BaseContinuation;

import flow.FlowSink;

public final class StateContinuation extends BaseContinuation {
    public Object result;
    public FlowMachine savedCollector;
    public FlowSink savedFlow;
    public int token;
    public final FlowMachine owner;

    public StateContinuation(FlowMachine flowMachine, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = flowMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the pending state machine
        this.token |= Integer.MIN_VALUE;
        return FlowMachine.resumeFirst(this.owner, this);
    }
}

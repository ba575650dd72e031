/*
 * Resumes a suspended call to the owner's emit: invokeSuspend saves the delivered result, sets the
 * sign bit of token while keeping its low bits, and calls emit again with a null value and itself.
 */
package app.flow;

import coroutine.Completion;

import continuation.BaseContinuation;

public final class EmitContinuation extends BaseContinuation {
    public Object result;
    public int token;
    public final TvListError owner;

    public EmitContinuation(TvListError tvListError, Completion continuation) {
        super(continuation);
        this.owner = tvListError;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the pending state machine
        this.token |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

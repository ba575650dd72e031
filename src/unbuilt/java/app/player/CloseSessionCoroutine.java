/*
 * Coroutine body that, when shouldClose is set, asks the stored focus.Modifier target to take
 * focus. create makes a fresh copy bound to a new completion and scope value, and invoke runs that
 * copy's invokeSuspend at once with Unit and returns Unit.
 */
package app.player;

public final class CloseSessionCoroutine extends suspending.ContinuationImpl implements functions.Function2 {
    /**
     * Set only by create, from the value passed in as the coroutine scope.
     */
    public Object scope;
    public final boolean shouldClose;
    public final focus.Modifier session;

    public CloseSessionCoroutine(boolean shouldClose, focus.Modifier session, continuations.Continuation continuation) {
        super(2, continuation);
        this.shouldClose = shouldClose;
        this.session = session;
    }

    @Override
    public final continuations.Continuation create(Object value, continuations.Continuation completion) {
        CloseSessionCoroutine coroutine = new CloseSessionCoroutine(this.shouldClose, this.session, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        CloseSessionCoroutine coroutine = (CloseSessionCoroutine) create((scopes.CoroutineScope) scopeArg, (continuations.Continuation) completionArg);
        core.Unit unit = core.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        androidx.datastore.preferences.protobuf.k0_2.D(result);
        scopes.CoroutineScope coroutineScope = (scopes.CoroutineScope) this.scope;
        // When shouldClose is false, no focus request is made.
        if (this.shouldClose) {
            focus.Modifier target = this.session;
            try {
                focus.Modifier.requestFocus(target);
            } catch (Throwable e) {
                androidx.datastore.preferences.protobuf.k0_2.k(e);
            }
        }
        return core.Unit.INSTANCE;
    }
}

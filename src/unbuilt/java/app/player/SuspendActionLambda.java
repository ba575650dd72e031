/*
 * A suspend lambda that moves focus to a captured modifier when it runs. The label field picks one
 * of eight branches, 0 through 7, in create, invoke and invokeSuspend, but every branch does the
 * same work. invoke builds a fresh copy through create, bound to the given scope and continuation,
 * runs invokeSuspend on that copy synchronously, and returns Unit. Any Throwable from requestFocus
 * is caught and passed to k0_2.k, so a failed focus request never leaves invokeSuspend with an
 * exception.
 */
package app.player;

public final class SuspendActionLambda extends coroutineimpl.ContinuationImpl implements functions.Function2 {
    /**
     * Selects the switch branch. create copies it into each new instance, so a copy keeps its
     * label, except that labels outside 0 to 6 become 7.
     */
    public final int label;
    /**
     * Set by create to the scope value passed in. invoke passes its CoroutineScope argument here.
     */
    public Object scope;
    public final focus.Modifier $action;

    public SuspendActionLambda(focus.Modifier action, coroutines.Continuation completion, int i) {
        // The arity of 2 matches the scope and continuation arguments of invoke.
        super(2, completion);
        this.label = i;
        this.$action = action;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation completion) {
        SuspendActionLambda lambda;
        // Labels 0 to 6 are copied as they are, and any other value falls to the default branch.
        // For example, label 9 produces a copy with label 7.
        switch (this.label) {
            case 0:
                lambda = new SuspendActionLambda(this.$action, completion, 0);
                lambda.scope = value;
                return lambda;

            case 1:
                lambda = new SuspendActionLambda(this.$action, completion, 1);
                lambda.scope = value;
                return lambda;

            case 2:
                lambda = new SuspendActionLambda(this.$action, completion, 2);
                lambda.scope = value;
                return lambda;

            case 3:
                lambda = new SuspendActionLambda(this.$action, completion, 3);
                lambda.scope = value;
                return lambda;

            case 4:
                lambda = new SuspendActionLambda(this.$action, completion, 4);
                lambda.scope = value;
                return lambda;

            case 5:
                lambda = new SuspendActionLambda(this.$action, completion, 5);
                lambda.scope = value;
                return lambda;

            case 6:
                lambda = new SuspendActionLambda(this.$action, completion, 6);
                lambda.scope = value;
                return lambda;

            default:
                lambda = new SuspendActionLambda(this.$action, completion, 7);
                lambda.scope = value;
                return lambda;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        concurrency.CoroutineScope scopeArg = (concurrency.CoroutineScope) p1;
        coroutines.Continuation completion = (coroutines.Continuation) p2;
        SuspendActionLambda lambda;
        core.Unit unit;
        // Every branch creates a copy, runs it at once with Unit as the result and returns Unit.
        // The return value of invokeSuspend is discarded.
        switch (this.label) {
            case 0:
                lambda = (SuspendActionLambda) create(scopeArg, completion);
                unit = core.Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;

            case 1:
                lambda = (SuspendActionLambda) create(scopeArg, completion);
                unit = core.Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;

            case 2:
                lambda = (SuspendActionLambda) create(scopeArg, completion);
                unit = core.Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;

            case 3:
                lambda = (SuspendActionLambda) create(scopeArg, completion);
                unit = core.Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;

            case 4:
                lambda = (SuspendActionLambda) create(scopeArg, completion);
                unit = core.Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;

            case 5:
                lambda = (SuspendActionLambda) create(scopeArg, completion);
                unit = core.Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;

            case 6:
                lambda = (SuspendActionLambda) create(scopeArg, completion);
                unit = core.Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;

            default:
                lambda = (SuspendActionLambda) create(scopeArg, completion);
                unit = core.Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        focus.Modifier modifier;
        // Each branch calls k0_2.D on the incoming result before anything else, then requests
        // focus on the captured modifier.
        switch (this.label) {
            case 0:
                androidx.datastore.preferences.protobuf.k0_2.D(result);
                modifier = this.$action;
                // The catch takes every Throwable, not only exceptions, so a failed focus request
                // is passed to k0_2.k and the branch still returns Unit.
                try {
                    focus.Modifier.requestFocus(modifier);
                } catch (Throwable e2) {
                    androidx.datastore.preferences.protobuf.k0_2.k(e2);
                }
                return core.Unit.INSTANCE;

            case 1:
                androidx.datastore.preferences.protobuf.k0_2.D(result);
                modifier = this.$action;
                try {
                    focus.Modifier.requestFocus(modifier);
                } catch (Throwable e) {
                    androidx.datastore.preferences.protobuf.k0_2.k(e);
                }
                return core.Unit.INSTANCE;

            case 2:
                androidx.datastore.preferences.protobuf.k0_2.D(result);
                modifier = this.$action;
                try {
                    focus.Modifier.requestFocus(modifier);
                } catch (Throwable e6) {
                    androidx.datastore.preferences.protobuf.k0_2.k(e6);
                }
                return core.Unit.INSTANCE;

            case 3:
                androidx.datastore.preferences.protobuf.k0_2.D(result);
                modifier = this.$action;
                try {
                    focus.Modifier.requestFocus(modifier);
                } catch (Throwable e3) {
                    androidx.datastore.preferences.protobuf.k0_2.k(e3);
                }
                return core.Unit.INSTANCE;

            case 4:
                androidx.datastore.preferences.protobuf.k0_2.D(result);
                modifier = this.$action;
                try {
                    focus.Modifier.requestFocus(modifier);
                } catch (Throwable e4) {
                    androidx.datastore.preferences.protobuf.k0_2.k(e4);
                }
                return core.Unit.INSTANCE;

            case 5:
                androidx.datastore.preferences.protobuf.k0_2.D(result);
                modifier = this.$action;
                try {
                    focus.Modifier.requestFocus(modifier);
                } catch (Throwable e5) {
                    androidx.datastore.preferences.protobuf.k0_2.k(e5);
                }
                return core.Unit.INSTANCE;

            case 6:
                androidx.datastore.preferences.protobuf.k0_2.D(result);
                modifier = this.$action;
                try {
                    focus.Modifier.requestFocus(modifier);
                } catch (Throwable e7) {
                    androidx.datastore.preferences.protobuf.k0_2.k(e7);
                }
                return core.Unit.INSTANCE;

            // The default branch covers label 7 and any other label not matched above, and behaves
            // exactly like the numbered branches.
            default:
                androidx.datastore.preferences.protobuf.k0_2.D(result);
                modifier = this.$action;
                try {
                    focus.Modifier.requestFocus(modifier);
                } catch (Throwable e8) {
                    androidx.datastore.preferences.protobuf.k0_2.k(e8);
                }
                return core.Unit.INSTANCE;
        }
    }
}

/*
 * Coroutine body that first calls n0.x_2.a on the stored resource and passes any Throwable from it
 * to k0_2.k. It then gives m5.w_2.s the scope and a new TvCoroutineAction built from the page,
 * loading and error states and the repository. Invoke does not run the stored instance: it builds
 * a fresh one through create, with the given receiver and completion, and calls invokeSuspend on
 * that copy.
 */
package app.player;

import app.tv.text.TvCoroutineAction;

import com.chophim.tv.data.MovieRepository;

public final class ReleaseStreamCoroutine extends W4.i_2 implements c5.e_2 {
    public final n0.x_2 resource;
    public final m5.u scope;
    public final R.Y_2 pageState;
    public final R.Y_2 errorState;
    public final MovieRepository repository;
    public final R.Y_2 loadingState;
    public Object receiver;

    public ReleaseStreamCoroutine(n0.x_2 resource, m5.u scope, R.Y_2 pageState, R.Y_2 loadingState, MovieRepository repository, R.Y_2 errorState, U4.c_2 completion) {
        super(2, completion);
        this.resource = resource;
        this.scope = scope;
        this.pageState = pageState;
        this.loadingState = loadingState;
        this.repository = repository;
        this.errorState = errorState;
    }

    @Override
    public final U4.c_2 create(Object value, U4.c_2 completion) {
        // Copies every captured value into the new instance and sets receiver on it, so each run
        // starts from the same inputs and this instance stays unchanged.
        ReleaseStreamCoroutine v0 = new ReleaseStreamCoroutine(this.resource, this.scope, this.pageState, this.loadingState, this.repository, this.errorState, completion);
        v0.receiver = value;
        return v0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReleaseStreamCoroutine)this.create(((m5.u)p1), ((U4.c_2)p2))).invokeSuspend(Q4.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        androidx.datastore.preferences.protobuf.k0_2.D($result);
        try {
            n0.x_2.a(this.resource);
        }
        catch(Throwable v3) {
            androidx.datastore.preferences.protobuf.k0_2.k(v3);
        }

        m5.w_2.s(this.scope, null, new TvCoroutineAction(this.pageState, this.loadingState, this.repository, this.errorState, null, 6), 3);
        return Q4.o_2.a;
    }

}

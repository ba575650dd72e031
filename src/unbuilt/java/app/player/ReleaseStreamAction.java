/*
 * Callback that calls n0.x_2.a on the stored resource, catches any Throwable it throws and hands
 * it to k0_2.k, then returns Q4.o_2.a.
 */
package app.player;

public final class ReleaseStreamAction implements c5.a_2 {
    public final n0.x_2 resource;
    public final int kind;

    public ReleaseStreamAction(n0.x_2 resource, int kind) {
        super();
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public final Object b() {
        // Case 0 and the default arm run the same steps, so every kind value gives this behaviour.
        switch(this.kind) {
            case 0: {
                n0.x_2 v1 = this.resource;
                try {
                    n0.x_2.a(v1);
                }
                catch(Throwable v0) {
                    androidx.datastore.preferences.protobuf.k0_2.k(v0);
                }
                return Q4.o_2.a;
            }
            default: {
                n0.x_2 v1 = this.resource;
                try {
                    n0.x_2.a(v1);
                }
                catch(Throwable v0) {
                    androidx.datastore.preferences.protobuf.k0_2.k(v0);
                }
                return Q4.o_2.a;
            }
        }
    }

}

package app.movie.viewmodel;

import com.chophim.tv.ChophimTvApplication;

/**
 * Deferred value: kind 0 builds a memory cache sized {@code size} bytes for the
 * application, any other kind reads {@code size} from the target.
 */
public final class LazyValue implements c5.a_2 {

    public final int kind;
    public final Object target;
    public final long size;

    public LazyValue(Object obj, long j, int i) {
        this.kind = i;
        this.target = obj;
        this.size = j;
    }

    public final Object b() {
        int kind = this.kind;
        long size = this.size;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ChophimTvApplication appSettings = (ChophimTvApplication) obj;
                B3.a_2 builder = new B3.a_2(appSettings);
                // Narrowing drops the high bits. 2^31 becomes -2147483648 and is rejected, but
                // 2^32 becomes 0 and passes.
                int l = (int) size;
                if (l < 0) {
                    throw new IllegalArgumentException("size must be >= 0.");
                }
                builder.b = 0.0d;
                builder.c = l;
                builder.d = true;
                return builder.a();
            default:
                // The target must be a p0.J_2, or the cast throws ClassCastException.
                return ((p0.J_2) ((p0.o_2) obj)).b(size);
        }
    }
}

/*
 * Compares objects through a wrapped comparator chosen by mode. Mode 1, set by the one-argument
 * constructor, forwards straight to the delegate. Mode 0 expects a HeightComparator and breaks
 * height ties by bitrate. Any other mode expects another ChainedComparator and forwards to it.
 */
package app.player;

import java.util.Comparator;

/** So sánh bằng comparator chính, hoà thì dùng tiêu chí phụ theo từng chế độ. */
public final class ChainedComparator implements Comparator {
    public final int mode;
    public final Comparator delegate;

    public ChainedComparator(Comparator comparator) {
        this.mode = 1;
        this.delegate = comparator;
    }

    @Override
    public final int compare(final Object a, final Object b) {
        switch (this.mode) {
            case 0:
                {
                    int result = ((HeightComparator) this.delegate).compare(a, b);
                    // A tie compares b's bitrate to a's, so the higher bitrate sorts first: two
                    // 1080 options at 3000 and 5000 put the 5000 one ahead.
                    return result == 0
                            ? Integer.compare(((VideoQualityOption) b).bitrate, ((VideoQualityOption) a).bitrate)
                            : result;
                }
            case 1:
                {
                    return this.delegate.compare(a, b);
                }
            default:
                {
                    return ((ChainedComparator) this.delegate).compare(a, b);
                }
        }
    }

    public ChainedComparator(Comparator comparator, int mode) {
        this.mode = mode;
        this.delegate = comparator;
    }
}

package app.player;

import java.util.Comparator;

/** So sánh bằng comparator chính, hoà thì dùng tiêu chí phụ theo từng chế độ. */
public final class ChainedComparator implements Comparator {
    public final int mode;
    public final Comparator delegate;

    /**
     * The one-argument constructor always uses mode 1.
     */
    public ChainedComparator(Comparator comparator) {
        this.mode = 1;
        this.delegate = comparator;
    }

    @Override
    public final int compare(final Object obj, final Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    // Mode 0 requires a HeightComparator delegate. Height ties are ordered by
                    // bitrate with the arguments swapped, as HeightComparator does.
                    int result = ((HeightComparator) this.delegate).compare(obj, obj2);
                    return result == 0
                            ? Integer.compare(((VideoQualityOption) obj2).bitrate, ((VideoQualityOption) obj).bitrate)
                            : result;
                }
            case 1:
                {
                    int result = this.delegate.compare(obj, obj2);
                    return result;
                }
            default:
                {
                    int result = ((ChainedComparator) this.delegate).compare(obj, obj2);
                    return result;
                }
        }
    }

    public ChainedComparator(Comparator comparator, int i) {
        this.mode = i;
        this.delegate = comparator;
    }
}

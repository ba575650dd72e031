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
                            ? V3.a_2.i(Integer.valueOf(((VideoQualityOption) obj2).bitrate), Integer.valueOf(((VideoQualityOption) obj).bitrate))
                            : result;
                }
            case 1:
                {
                    int result = this.delegate.compare(obj, obj2);
                    if (result == 0) {
                        // Mode 1 breaks ties by comparing field c with the node comparator.
                        I0.G_2 firstNode = ((Q0.r_2) obj).c;
                        I0.G_2 secondNode = ((Q0.r_2) obj2).c;
                        result = I0.G_2.l0.compare(firstNode, secondNode);
                    }
                    return result;
                }
            default:
                {
                    // Other modes require a ChainedComparator delegate. Ties fall back to field f
                    // with the arguments not swapped.
                    int result = ((ChainedComparator) this.delegate).compare(obj, obj2);
                    return result == 0
                            ? V3.a_2.i(Integer.valueOf(((Q0.r_2) obj).f), Integer.valueOf(((Q0.r_2) obj2).f))
                            : result;
                }
        }
    }

    public ChainedComparator(Comparator comparator, int i) {
        this.mode = i;
        this.delegate = comparator;
    }
}

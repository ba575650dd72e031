package app.player;

import java.util.Comparator;

/** Sắp xếp lựa chọn chất lượng theo chiều cao giảm dần. */
public final class HeightComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        VideoQualityOption first = (VideoQualityOption) a;
        VideoQualityOption second = (VideoQualityOption) b;
        // The arguments are swapped so taller options sort first, e.g. 1080 before 720.
        return Integer.compare(second.height, first.height);
    }
}

/*
 * Describes one selectable video quality: a label, the media3 track group and index it points at,
 * and the height and bitrate that HeightComparator and ChainedComparator sort on. isAuto is
 * derived once from group and trackIndex and is left out of equals, hashCode and toString. This
 * stays consistent because equal options share those two inputs.
 */
package app.player;

/** Một lựa chọn chất lượng video; không có nhóm hoặc track thì là tự động. */
public final class VideoQualityOption {
    public final String label;
    public final androidx.media3.common.Tracks.Group group;
    public final int trackIndex;
    public final int height;
    public final int bitrate;
    public final boolean isAuto;

    public VideoQualityOption(String label, androidx.media3.common.Tracks.Group group, int trackIndex, int height, int bitrate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.group = group;
        this.trackIndex = trackIndex;
        this.height = height;
        this.bitrate = bitrate;
        // A null group or any negative index, such as -1, makes the option automatic, while index
        // 0 with a group is a real track.
        this.isAuto = group == null || trackIndex < 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoQualityOption)) {
            return false;
        }
        VideoQualityOption other = (VideoQualityOption) obj;
        if (!java.util.Objects.equals(this.label, other.label)) {
            return false;
        }
        if (!java.util.Objects.equals(this.group, other.group)) {
            return false;
        }
        if (this.trackIndex != other.trackIndex) {
            return false;
        }
        if (this.height != other.height) {
            return false;
        }
        return this.bitrate == other.bitrate;
    }

    @Override
    public final int hashCode() {
        // label is never null after the constructor check, so only group needs a guard, and a null
        // group contributes 0.
        int result = this.label.hashCode() * 31;
        androidx.media3.common.Tracks.Group group = this.group;
        return (((result + (group == null ? 0 : group.hashCode())) * 31 + this.trackIndex) * 31 + this.height) * 31 + this.bitrate;
    }

    @Override
    public final String toString() {
        return new StringBuilder("VideoQualityOption(label=").append(this.label).append(", group=").append(this.group)
                .append(", trackIndex=").append(this.trackIndex).append(", height=").append(this.height).append(", bitrate=").append(this.bitrate).append(")").toString();
    }
}

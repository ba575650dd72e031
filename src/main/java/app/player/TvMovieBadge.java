/*
 * Holds badge text together with a background color and a text color, both packed as longs, and
 * compares badges by all three values. The two-argument constructor fills textColor from
 * ColorKt.Color.
 */
package app.player;

public final class TvMovieBadge {
    public final String text;
    public final long color;
    public final long textColor;

    public TvMovieBadge(long color, long textColor, String text) {
        // Null text is rejected here, and hashCode relies on that because it calls text.hashCode()
        // without a guard.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.color = color;
        this.textColor = textColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvMovieBadge)) {
            return false;
        }
        TvMovieBadge item = (TvMovieBadge) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, item.text)) {
            return false;
        }
        if (this.color != item.color) {
            return false;
        }
        if (this.textColor != item.textColor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes text, color and textColor with multiplier 31 in the same order equals checks them,
        // so equal badges always hash alike.
        int result = this.text.hashCode() * 31;
        result = (Long.hashCode(this.color) + result) * 31;
        return Long.hashCode(this.textColor) + result;
    }

    @Override
    public final String toString() {
        // Colors print as unsigned hex, so a color of 255 appears as ff.
        String colorHex = Long.toHexString(this.color);
        String textColorHex = Long.toHexString(this.textColor);
        StringBuilder sb = new StringBuilder("TvMovieBadge(text=");
        sb.append(this.text);
        sb.append(", color=");
        sb.append(colorHex);
        sb.append(", textColor=");
        return sb.append(textColorHex).append(")").toString();
    }

    /**
     * textColor is opaque white.
     */
    public TvMovieBadge(String text, long color) {
        this(color, androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL), text);
    }
}

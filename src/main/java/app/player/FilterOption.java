/*
 * Immutable pair of a label and a value with value-based equality: two instances are equal only
 * when both label and value match, and hashCode is built from the same two fields so it stays
 * consistent with equals.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class FilterOption {

    public final String label;

    public final String value;

    public FilterOption(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FilterOption)) return false;
        FilterOption other = (FilterOption) obj;
        if (!Intrinsics.areEqual(this.label, other.label)) return false;
        if (!Intrinsics.areEqual(this.value, other.value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, because label.hashCode() and value.hashCode() are
        // called directly; the result is hash(label) * 31 + hash(value).
        int result = this.label.hashCode();
        return result * 31 + this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "FilterOption(label=" + this.label + ", value=" + this.value + ")";
    }
}

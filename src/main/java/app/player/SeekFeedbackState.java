/*
 * Immutable pair of an id and a seek offset in seconds, compared and hashed over both fields.
 */
package app.player;

public final class SeekFeedbackState {
    public final int deltaSeconds;
    public final int id;

    public SeekFeedbackState(int id, int deltaSeconds) {
        this.id = id;
        this.deltaSeconds = deltaSeconds;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object other) {
        // Two values with the same delta but different ids are unequal, so changing only the id
        // yields a new, distinct value.
        boolean equal = false;
        if(this == other) {
            equal = true;
        }
        else if(!(other instanceof SeekFeedbackState)) {
        }
        else if(this.id != ((SeekFeedbackState)other).id) {
        }
        else if(this.deltaSeconds != ((SeekFeedbackState)other).deltaSeconds) {
        }
        else {
            equal = true;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so id 2 and deltaSeconds 10 give 2 * 31 + 10 =
        // 72.
        return Integer.hashCode(this.id) * 31 + Integer.hashCode(this.deltaSeconds);
    }

    @Override
    public final String toString() {
        return "SeekFeedbackUiState(id=" + this.id + ", deltaSeconds=" + this.deltaSeconds + ")";
    }

}

/*
 * Holds one immutable snapshot of playback: play and buffering flags, three long positions and an
 * int playback state. Instances compare, hash and print by all six fields, so two snapshots with
 * equal values are interchangeable.
 */
package app.player;

public final class PlaybackUiState {
    public final long bufferedPositionMs;
    public final long durationMs;
    public final boolean isBuffering;
    public final boolean isPlaying;
    /**
     * Stored as passed; no range is checked here.
     */
    public final int playbackState;
    public final long positionMs;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackUiState)) {
            return false;
        }
        PlaybackUiState playbackUiState = (PlaybackUiState) other;
        // Compares every field, so a change in any one of them makes two snapshots unequal, for
        // example positionMs advancing by 1.
        return this.isPlaying == playbackUiState.isPlaying && this.positionMs == playbackUiState.positionMs && this.durationMs == playbackUiState.durationMs && this.bufferedPositionMs == playbackUiState.bufferedPositionMs && this.isBuffering == playbackUiState.isBuffering && this.playbackState == playbackUiState.playbackState;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in a fixed order and multiplies by 31 before each add, so equal
        // snapshots give equal hashes, consistent with equals.
        return (((((((((Boolean.hashCode(this.isPlaying) * 31) + Long.hashCode(this.positionMs)) * 31) + Long.hashCode(this.durationMs)) * 31) + Long.hashCode(this.bufferedPositionMs)) * 31) + Boolean.hashCode(this.isBuffering)) * 31) + Integer.hashCode(this.playbackState);
    }

    @Override
    public final String toString() {
        return "PlaybackUiState(isPlaying=" + this.isPlaying + ", positionMs=" + this.positionMs + ", durationMs=" + this.durationMs + ", bufferedPositionMs=" + this.bufferedPositionMs + ", isBuffering=" + this.isBuffering + ", playbackState=" + this.playbackState + ")";
    }

    /**
     * The parameter order differs from the field declaration order, so positional callers must
     * follow this constructor's order.
     */
    public PlaybackUiState(boolean isPlaying, long positionMs, long durationMs, long bufferedPositionMs, boolean isBuffering, int playbackState) {
        this.isPlaying = isPlaying;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.bufferedPositionMs = bufferedPositionMs;
        this.isBuffering = isBuffering;
        this.playbackState = playbackState;
    }

    public final boolean isBuffering() {
        return this.isBuffering;
    }
}

/*
 * Marker interface with no members, implemented by LoadedDetail to hold a loaded movie detail.
 */
package app.player;

public interface DetailState {
}

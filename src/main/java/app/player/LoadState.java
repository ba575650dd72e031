/*
 * Common type for load results; LoadedState is the implementation shown, and it carries the loaded
 * items.
 */
package app.player;

public interface LoadState {
}

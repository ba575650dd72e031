/*
 * Lists the three states a load can be in: Loading, Loaded and Error.
 */
package app.player;

public enum LoadState2 {
    Loading,
    Loaded,
    Error
}

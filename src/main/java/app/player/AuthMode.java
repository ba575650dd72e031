/*
 * Enum of two modes, Password and Code, with no fields or methods.
 */
package app.player;

public enum AuthMode {
    Password,
    Code
}

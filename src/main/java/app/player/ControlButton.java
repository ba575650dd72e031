/*
 * Names eight player controls, from Back through Episode, in declaration order.
 */
package app.player;

public enum ControlButton {
    Back,
    Rewind,
    Play,
    Forward,
    Progress,
    AutoIntro,
    Server,
    Episode
}

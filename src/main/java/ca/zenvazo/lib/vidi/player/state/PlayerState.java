/*
 * Four playback states, with ad playback kept apart from regular playing.
 */
package ca.zenvazo.lib.vidi.player.state;

public enum PlayerState {
    PLAYING,
    PLAYING_AD,
    STOP,
    PAUSE
}

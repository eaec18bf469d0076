package ca.zenvazo.lib.vidi.player.control;

/**
 * <p>
 * Callback to execute when the player control visibility changes.
 * </p>
 */
public interface PlayerControlVisibilityChangeListener {
    /**
     * <p>
     * Callback handling visibility change of the player controls.
     * </p>
     * @param visibility The desired visibility.
     */
    void onPlayerControlVisibilityChange(boolean visibility);
}

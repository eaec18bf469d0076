package ca.zenvazo.lib.vidi.player.replay;

import ca.zenvazo.lib.vidi.player.VideoPlayerLayer;

/**
 * Interface to define what features a Replay Layer should have.
 */
public interface PlayerReplayLayer extends VideoPlayerLayer {

    /**
     * Interface definition to allow the user to define event listeners of a player replay layer.
     */
    interface OnEventListener {
        /**
         * Callback to notify when a player replay layer back button has been clicked.
         */
        void onBackClick();

        /**
         * Callback to notify when a player replay layer replay button has been clicked.
         */
        void onReplayClick();

        /**
         * Callback to notify when a player replay layer fullscreen button has been clicked.
         */
        void onFullscreenClick();
    }

    /**
     * Register a callback to be invoked when an event associated with this player replay layer is triggered.
     *
     * @param eventListener the callback that will run when an event associated with this player replay layer is triggered.
     */
    void addOnEventListener(final OnEventListener eventListener);

    /**
     * Remove a callback that has previously been registered.
     *
     * @param eventListener the callback that is to be removed to be invoked when an event associated with this
     *                      player replay layer is triggered
     */
    void removeOnEventListener(final OnEventListener eventListener);
}

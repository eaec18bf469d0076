package ca.zenvazo.lib.vidi.player;

/**
 * This listener's callback will be invoked when an error occurs in the player integrated with the library.
 */
public interface VideoPlayerErrorListener {

    /**
     * Called when an error occurs with the player
     *
     * @param errorCode {@link VideoPlayerError}
     */
    void onPlayerError(VideoPlayerError errorCode);
}

package ca.zenvazo.lib.vidi.player.loading;

import ca.zenvazo.lib.vidi.player.VideoPlayerLayer;

/**
 * Interface to define what features a Loading Layer should have.
 */
public interface PlayerLoadingLayer extends VideoPlayerLayer {
    /**
     * Called when playback starts buffering, so the layer can show its loading indicator.
     */
    void onVideoBuffering();
}

package ca.zenvazo.lib.vidi.player.exoplayer;

import ca.zenvazo.lib.vidi.player.VideoPlayerLayer;
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * <p>
 * Exoplayer setup layer.
 * </p><p>
 * Wraps lower level exoplayer calls for easier consumption in this library.
 * </p>
 */
public interface ExoPlayerLayer extends VideoPlayerLayer {

    /**
     * Mutable width and height pair. The constructor is package-private, so only this package
     * creates instances.
     */
    class Resolution {
        public int width = 0;
        public int height = 0;

        Resolution(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            // Formats as "width,height", for example "1920,1080".
            return width + "," + height;
        }
    }

    /**
     * Get the current Video Resolution
     * @return The video resolution Object (width, height)
     */
    Resolution getVideoResolution();

    /**
     * Get the current Player Resolution
     * @return The player resolution Object (width, height)
     */
    Resolution getPlayerResolution();

    /**
     * Takes a colour int. The overload below takes a drawable name instead.
     */
    void drawBlackoutView(int blackoutColor);

    void drawBlackoutView(String drawableName);

    void clearBlackoutView();

    /**
     * <p>
     * Get the player.
     * </p>
     * @return ExoPlayer instance.
     */
    Player getPlayer();

    /**
     * <p>
     * Callback to execute when the video starts.
     * </p>
     * @param videoId The video id.
     * @param duration The video duration.
     */
    void onVideoPlay(String videoId, int duration);

    /**
     * <p>
     * Callback to execute when the video resumes.
     * </p>
     */
    void onVideoResume();

    /**
     * <p>
     * Callback to execute when the current video is paused.
     * </p>
     */
    void onVideoPause();

    /**
     * <p>
     * Callback to execute when the current video is stopped.
     * </p>
     */
    void onVideoStop();

    /**
     * <p>
     * Update the player with the seek bar position.
     * </p>
     * @param position The position of the seek bar
     */
    void onPositionUpdate(int position);

    /**
     * <p>
     * Reports the current playback position.
     * </p>
     * @return the current playback position.
     */
    int getPlaybackPosition();

    /**
     * <p>
     * Set/UnSet Player Zoom
     * </p>
     */
    void toggleZoom();

    /**
     * <p>
     * Set player with caption state
     *     </p>
     * @param captionVisibility state of caption button visibility
     */
    void setCaptionState(int captionVisibility);
    /**
     * <p>
     * Add OnPlayerEventListener.
     * </p>
     * @param onPlayerEventListener OnPlayerEventListener.
     */
    void addOnPlayerEventListener(OnPlayerEventListener onPlayerEventListener);

    /**
     * <p>
     * Remove OnPlayerEventListener.
     * </p>
     * @param onPlayerEventListener OnPlayerEventListener.
     */
    void removeOnPlayerEventListener(OnPlayerEventListener onPlayerEventListener);

    /**
     * <p>
     * Listener for certain player events. Subclasses will react accordingly.
     * </p>
     */
    interface OnPlayerEventListener {

        /**
         * Executed when the player starts playing.
         */
        default void onPlayerPlay() {
            // Do nothing, subclasses implement this as necessary.
        }

        /**
         * Executed when the player pauses.
         */
        default void onPlayerPause() {
            // Do nothing, subclasses implement this as necessary.
        }

        /**
         * Executed when the player stops.
         */
        default void onPlayerFinish() {
            // Do nothing, subclasses implement this as necessary.
        }

        /**
         * <p>
         * Executed when the player is buffering.
         * </p>
         */
        default void onPlayerBuffering() {
            // Do nothing, subclasses implement this as necessary.
        }

        /**
         * Executed when the player is in an idle state.
         */
        default void onPlayerIdle() {
            // Do nothing, subclasses implement this as necessary.
        }

        /**
         * Executed when the player experiences an error.
         * @param error The error.
         */
        default void onPlayerError(ExoPlaybackException error) {
            // Do nothing, subclasses implement this as necessary.
        }

        /**
         * <p>
         * Executed with the buffered duration.
         * </p>
         * @param totalBufferedDurationMs The buffered duration.
         */
        default void onBufferedDuration(long totalBufferedDurationMs) {
            // Do nothing, subclasses implement this as necessary.
        }

        /**
         * <p>
         * Executed with a bandwidth sample.
         * </p>
         * @param elapsedMs The elapsed time of the sample.
         * @param bytes The number of bytes transferred.
         * @param bitrate The estimated bitrate.
         */
        default void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
            // Do nothing, subclasses implement this as necessary.
        }
    }

    /**
     * Receives microseconds, since CustomLoadControl passes the load check's value unchanged. This
     * differs from OnPlayerEventListener.onBufferedDuration, whose parameter is named in
     * milliseconds.
     */
    interface BufferedDurationListener {
        /**
         * No-op by default.
         */
        default void onBufferedDuration(long bufferedDurationUs) {}
    }

    /**
     * <p>
     * Add AdEventListener.
     * </p>
     * @param adEventListener AdEventListener.
     */
    void addOnAdEventListener(OnAdEventListener adEventListener);

    /**
     * <p>
     * Remove AdEventListener.
     * </p>
     * @param adEventListener AdEventListener.
     */
    void removeOnAdEventListener(OnAdEventListener adEventListener);

    /**
     * <p>
     * Set the video metadata and media source.
     * </p>
     * @param metadata VideoMetadata.
     * @param mediaSource MediaSource.
     * @param url mediaUrl.
     */
    void setVideoMetadata(VideoMetadata metadata, MediaSource mediaSource, String url);

    /**
     * Every callback defaults to a no-op, so implementers override only the events they need. Most
     * callbacks pass the IMA Ad. onError and onLog carry a code, message and type instead, and
     * onAllAdsCompleted and onContentResume carry nothing.
     */
    interface OnAdEventListener {

        default void onLoaded(Ad ad) {}

        default void onPlay(Ad ad) {}

        default void onPause(Ad ad) {}

        default void onResume(Ad ad) {}

        default void onComplete(Ad ad) {}

        /**
         * No Ad is passed, so a handler cannot tie the error to a specific ad.
         */
        default void onError(int code, String message, String type) {}

        default void onProgress(Ad ad) {}

        default void onSkip(Ad ad) {}

        default void onClick(Ad ad) {}

        default void onAllAdsCompleted() {}

        default void onContentPause(Ad ad) {}

        default void onContentResume() {}

        /**
         * Same arguments as onError.
         */
        default void onLog(int code, String message, String type) {}
    }
}

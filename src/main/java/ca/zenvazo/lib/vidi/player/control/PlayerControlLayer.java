package ca.zenvazo.lib.vidi.player.control;

import ca.zenvazo.lib.vidi.player.VideoPlayerLayer;
import ca.zenvazo.lib.vidi.player.ads.AdsViewGroup;
import ca.zenvazo.lib.vidi.player.ads.PauseAd;
import ca.zenvazo.lib.vidi.player.metadata.BreakInfo;
import ca.zenvazo.lib.vidi.player.upnext.UpNextInfo;

import com.google.android.exoplayer2.Player;

/**
 * <p>
 * Overlay for the player.
 * </p><p>
 * Renders the controls (i.e. play, stop, etc.) and the additional stream information (i.e. stream
 * title, description, etc.).
 * </p>
 */
public interface PlayerControlLayer extends VideoPlayerLayer {

    /**
     * On stop callback. To be executed when the media stops playback.
     */
    default void onVideoStop() {
        // Do nothing, subclasses implement this as necessary.
    }

    /**
     * On video play callback.
     */
    void onVideoPlay();

    /**
     * On video pause callback.
     */
    void onVideoPause();

    /**
     * <p>
     * Callback method to be called whenever the video position has changed.
     * </p>
     * @param seconds The new position value.
     */
    void onVideoPositionChange(int seconds);

    /**
     * <p>
     * Callback method to be called whenever the skip break button has changed.
     * </p>
     * @param visibility The visibility.
     * @param breakInfo The break information.
     */
    void onSkipBreakStateChange(int visibility, BreakInfo breakInfo);

    /**
     * <p>
     * Callback method to be called whenever the upnext button has changed.
     * </p>
     * @param visibility The visibility.
     * @param upNextInfo The up next information.
     */
    void onUpnextStateChange(int visibility, UpNextInfo upNextInfo);

    /**
     * <p>
     * Callback method to be called whenever chromecast button has changed.
     * </p>
     * @param visibility The visibility.
     */
    void onCastStateChange(int visibility);

    /**
     * <p>
     * Callback method to be called whenever the caption button has changed.
     * </p>
     * @param visibility The visibility.
     */
    void onCaptionStateChange(int visibility);

    /**
     * <p>
     * Add a player control OnEventListener.
     * </p>
     * @param onEventListener The callback.
     */
    void addOnEventListener(OnEventListener onEventListener);

    /**
     * Remove a player control OnEventListener.
     * @param onEventListener The callback.
     */
    void removeOnEventListener(OnEventListener onEventListener);

    /**
     * <p>
     * Listener for player control events.
     * </p><p>
     * See the {@link #addOnEventListener(OnEventListener)}.
     * </p>
     */
    interface OnEventListener {
        /**
         * Callback handling the seek bar scroll start event.
         */
        default void onScrubStart() {
            // Do nothing, subclasses may implement this as necessary.
        }

        /**
         * <p>
         * Callback handling the seek bar position changed event.
         * </p>
         */
        default void onPositionChange(int progress) {
            // Do nothing, subclasses may implement this as necessary.
        }

        /**
         * Callback handling the seek bar scroll stop event.
         */
        default void onScrubStop() {
            // Do nothing, subclasses may implement this as necessary.
        }

        /**
         * <p>
         * Callback to execute when the fullscreen button is clicked.
         * </p>
         */
        default void onFullscreenButtonClicked() {
            // Default implementation. Do nothing.
        }

        /**
         * <p>
         * Callback to execute when the caption view is clicked.
         * </p>
         */
        default void onCaptionStateChange() {
            // Default implementation. Do nothing.
        }

        /**
         * <p>
         * Callback to execute when the Up Next view is clicked.
         * </p>
         */
        default void onUpnextClick() {
            // Default implementation. Do nothing.
        }

        /**
         * <p>
         * Callback to execute when the Up Next view is closed.
         * </p>
         */
        default void onUpNextClosed() {
            // Default implementation. Do nothing.
        }

        /**
         * <p>
         * Callback to execute when layer is clicked.
         * </p>
         */
        default void onLayerClick() {
            // Default implementation. Do nothing.
        }

        /**
         * <p>
         * Callback to execute when zoom is clicked.
         * </p>
         */
        default void onZoomStateChange() {
            // Default implementation. Do nothing.
        }

        /**
         * <p>
         * Callback to execute when the skip break button is clicked.
         * </p>
         */
        default void onSkipBreakButtonClicked(BreakInfo breakInfo) {
            // Default implementation. Do nothing.
        }

        /**
         * <p>
         * Callback to execute when the fast forward button is clicked.
         * </p>
         */
        default void onFastForwardClick() {
            // Default implementation. Do nothing.
        }

        /**
         * <p>
         * Callback to execute when the rewind button is clicked.
         * </p>
         */
        default void onRewindClick() {
            // Default implementation. Do nothing.
        }

        /**
         * <p>
         * Callback to execute when the play pause button is clicked.
         * </p>
         */
        default void onPlayPauseClick() {
            // Default implementation. Do nothing.
        }

        /**
         * <p>
         * Callback to execute when the stop button is clicked.
         * </p>
         */
        default void onStopClick() {
            // Default implementation. Do nothing.
        }

        /**
         * <p>
         * Callback to execute when the cast button is clicked.
         * </p>
         */
        default void onCastClick() {
            // Default implementation. Do nothing.
        }
        /**
         * <p>
         * Callback to execute when the info button is clicked.
         * </p>
         */
        default void onInfoClick() {
            // Default implementation. Do nothing.
        }
        /**
         * <p>
         * Callback to execute when the episodes button is clicked.
         * </p>
         */
        default void onBackClick() {
            // Default implementation. Do nothing.
        }

        default void onEpisodesClick() {
            // Default implementation. Do nothing.
        }
    }

    /**
     * Clear Pause Ads
     */
    void clearPauseAds();

    /**
     * Add PauseAdsListener to PauseAdsViewGroup
     * @param pauseAdsListener The callback.
     */
    void addPauseAdListener(AdsViewGroup.PauseAdsListener pauseAdsListener);

    /**
     * Remove PauseAdsListener from PauseAdsViewGroup
     * @param pauseAdsListener The callback.
     */
    void removePauseAdListener(AdsViewGroup.PauseAdsListener pauseAdsListener);

    /**
     * Set the media player.
     * @param player The player.
     */
    void setPlayer(Player player);

    /**
     * Setter for Live Show Name
     *
     * @param showName The live show name.
     */
    void setLiveShowName(String showName);

    /**
     * Current segment number, used in conjunction with the total segments layout view
     *
     * @return current segment number
     */
    int getSegmentNumber();

    /**
     * Total segments shown in the total segments layout view
     *
     * @return total segments
     */
    int getTotalSegments();

    /**
     * Put up the given pause ad.
     * @param pauseAd the pause ad
     * @param isLinkedAd whether the ad is a linked ad
     */
    void setPauseAds(final PauseAd pauseAd, final boolean isLinkedAd);

    /**
     * Return the seekbar position
     *
     * @return seekbar position
     */
    int getSeekBarPosition();

    /**
     * Enables the Episode List button.
     */
    void enableEpisodeListButton();
}

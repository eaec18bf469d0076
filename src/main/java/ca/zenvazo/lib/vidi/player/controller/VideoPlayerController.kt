package ca.zenvazo.lib.vidi.player.controller

import ca.zenvazo.lib.vidi.player.VideoPlayerError
import ca.zenvazo.lib.vidi.player.VideoPlayerErrorListener
import ca.zenvazo.lib.vidi.player.control.PlayerControlVisibilityChangeListener
import ca.zenvazo.lib.vidi.player.info.Info
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.state.PlayerState
import ca.zenvazo.lib.vidi.player.upnext.UpNextInfo
import com.google.android.exoplayer2.drm.UnsupportedDrmException

/**
 * Vidi player controller
 *
 * It is used to communicate from the client side to activate events from Vidi player.
 */
interface VideoPlayerController {
    /**
     * Play current video
     */
    fun playVideo(playFromBeginning: Boolean = false)

    /**
     * Pause currently playing video
     */
    fun pauseVideo()

    /**
     * Resume playing current video
     */
    fun resumeVideo()

    /**
     * Stop current video
     */
    fun stopVideo()

    /**
     * Get the player current position
     */
    fun getVideoPosition(): Int

    /**
     * Handle blackout
     */
    fun handleBlackout(isApplied: Boolean, blackoutImageUrl: String?)

    /**
     * Set the player info data
     * @param liveContent Contains the current, previous, next airings.
     */
    fun setLiveShowData(liveContent: Info.LiveContent)

    /**
     * Update season info data
     */
    fun setSeasonInfoData(seasonInfo: Info.Season)

    /**
     * Set the up next info.
     *
     * Show previous video end screen and next video details
     *
     * @param upNextInfo Details of the next up video
     */
    fun showUpNext(upNextInfo: UpNextInfo)

    /**
     * Player control visibility changes interface listener
     */
    fun setPlayerControlVisibilityChangeListener(listener: PlayerControlVisibilityChangeListener)

    /**
     * Remove player control visibility changes interface listener
     */
    fun removePlayerControlVisibilityChangeListener()

    /**
     * Add [VideoPlayerErrorListener] listener for getting errors from [VideoPlayerController]
     * @param videoPlayerErrorListener Any listener interested to get callback events happened to
     * the player.
     */
    fun addPlayerErrorListener(videoPlayerErrorListener: VideoPlayerErrorListener)

    /**
     * Remove [VideoPlayerErrorListener] listener from [VideoPlayerController]
     * @param videoPlayerErrorListener Any listener interested to get callback events happened to
     * the player.
     */
    fun removePlayerErrorListener(videoPlayerErrorListener: VideoPlayerErrorListener)

    /**
     * Add VideoPlayerController.ControllerListener listener to the player controller.
     * These observers receive every state change callback (such as onStateChanged).
     * @param controllerListener Any listener interested to get callback events happened to the player.
     */
    fun addControllerListener(controllerListener: ControllerListener)

    /**
     * Remove VideoPlayerController.ControllerListener from the player controller.
     * These observers receive every state change callback (such as onStateChanged).
     * @param controllerListener Any listener interested to get callback events happened to the player.
     */
    fun removeControllerListener(controllerListener: ControllerListener)

    /**
     * Loads the given metadata into the player. isDownloadedContent marks content played from
     * local storage rather than streamed. The method is declared to throw UnsupportedDrmException,
     * so callers must handle the case where the device cannot provide the DRM scheme the content
     * needs. In that case nothing should be assumed to be playing.
     */
    @Throws(UnsupportedDrmException::class)
    fun setVideoMetadata(videoMetadata: VideoMetadata, isDownloadedContent: Boolean)

    /**
     * Method is used to cleanup and release all resources.
     * This will free all resources and views that was used by vidi sdk.
     * Note: Do not call this method if you plan to use video player again
     */
    fun recycle()

    /**
     * Get current player state
     * @return Player current state
     */
    fun getPlayerState(): PlayerState

    /**
     * Determines what key press events should be handled by player
     */
    fun onKeyPressed(keyCode: Int) {}

    /**
     * Observer of player events, registered with addControllerListener and removed with
     * removeControllerListener. Every callback has an empty default body, so an implementer
     * overrides only the events it cares about, and adding new callbacks here does not break
     * existing implementers. Several listeners may be registered at once, and each receives every
     * state change and error. Click callbacks such as onEpisodeClick, onUpNextClicked and
     * onReplayClicked only report the user's action. Loading the chosen content is left to the
     * listener. onVideoPlaybackFinished is a visual end-screen update only and does not change
     * what is playing.
     */
    interface ControllerListener {
        /**
         * Videoplayer error event
         * @param videoPlayerError Information about what happened with video.
         */
        fun onPlayerError(videoPlayerError: VideoPlayerError) {}

        /**
         * Videoplayer state changed
         * @param playerState New state
         */
        fun onPlayerStateChanged(playerState: PlayerState) {}

        /**
         * Videoplayer finished playing
         * Update showing player screen after video has finished playing
         * This is just for update end screen for current video and nothing else
         * If played the content will be changed elsewhere
         * This is just a visual update
         * @param contentId Newly selected content id
         */
        fun onVideoPlaybackFinished(contentId: Int) {}

        /**
         * Episode has been clicked
         * This event listener can be used to respond to clicked episode list item.
         * @param contentId Selected content id
         */
        fun onEpisodeClick(contentId: Int) {}

        /**
         * Callback to respond on UpNext broadcast listener stating that the video has finished
         * playing.
         * Using the id we know which video finished
         */
        fun onUpNextClicked(id: Int) {}

        /**
         * When replay button clicked from player UI this callback gets called
         */
        fun onReplayClicked() {}

        /**
         * Callback for onBackClicked
         */
        fun onBackClicked() {}

        /**
         * Callback for onFullscreenButtonClicked
         */
        fun onFullscreenButtonClicked() {}

        /**
         * Callback for showAuthenticationError
         */
        fun showAuthenticationError() {}
    }
}

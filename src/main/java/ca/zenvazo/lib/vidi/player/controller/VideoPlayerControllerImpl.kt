/*
 * Stacks the provider's views in the container and wires listeners on the ExoPlayer, control, info
 * and replay layers. It keeps a playerState that changes only through setState, which reports each
 * change to analytics and to the controller listeners. A caller passes metadata with
 * setVideoMetadata before playVideo. playVideo starts a one-second position loop on the main
 * looper, and that loop feeds the control layer, the analytics heartbeat and the break handling.
 * Controls show through showControls, and a delayed hide message is queued only while playing.
 * recycle stops the loop and the coroutine scope, unwires the listeners and empties the container.
 */
package ca.zenvazo.lib.vidi.player.controller

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import ca.zenvazo.lib.vidi.player.VideoPlayerError
import ca.zenvazo.lib.vidi.player.VideoPlayerErrorListener
import ca.zenvazo.lib.vidi.player.VideoPlayerLayer
import ca.zenvazo.lib.vidi.player.VideoPlayerLayerProvider
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences
import ca.zenvazo.lib.vidi.player.VidiRemoteMediaClient
import ca.zenvazo.lib.vidi.player.analytics.PlayerAnalyticsManager
import ca.zenvazo.lib.vidi.player.control.PlayerControlLayer
import ca.zenvazo.lib.vidi.player.control.PlayerControlVisibilityChangeListener
import ca.zenvazo.lib.vidi.player.exoplayer.ExoPlayerLayer
import ca.zenvazo.lib.vidi.player.info.Info
import ca.zenvazo.lib.vidi.player.info.InfoLayer
import ca.zenvazo.lib.vidi.player.info.toContent
import ca.zenvazo.lib.vidi.player.metadata.BreakHandler
import ca.zenvazo.lib.vidi.player.metadata.BreakInfo
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.replay.PlayerReplayLayer
import ca.zenvazo.lib.vidi.player.state.PlayerState
import ca.zenvazo.lib.vidi.player.toView
import ca.zenvazo.lib.vidi.player.upnext.UpNextInfo
import ca.zenvazo.lib.vidi.util.ConnectionMonitor
import com.google.android.exoplayer2.ExoPlaybackException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Drives the player layers of a [VideoPlayerLayerProvider] inside a container view: it stacks the
 * layers, plays the metadata on the ExoPlayer layer, keeps the player state, and turns the layers'
 * events (controls, info, replay, remote media keys) into player actions and [ControllerListener]
 * callbacks. Controls hide after [CONTROLS_TIMEOUT_MS] of playback and a tap shows them again.
 */
class VideoPlayerControllerImpl(
    private val layerProvider: VideoPlayerLayerProvider,
    private val container: ViewGroup,
    private val videoPlayerPreferences: VideoPlayerPreferences,
    private val forceDrmLevel: String?,
    private var useController: Boolean = true
) : VideoPlayerController {

    /**
     * This is read from the provider on every access rather than held here.
     */
    internal val exoPlayerView: ExoPlayerLayer get() = layerProvider.exoPlayerLayer

    /**
     * True while the info or list-of-episodes layer is showing.
     */
    internal var isInfoOrLoeDisplayed = false
        /**
         * Only showInfo and hideInfo set this. While it is true, showControls keeps the controls
         * hidden whatever it is asked.
         */
        private set

    /**
     * This starts at STOP and changes only through setState, so every change reaches analytics and
     * the listeners.
     */
    internal var playerState: PlayerState = PlayerState.STOP
        private set

    /**
     * False while another device (cast) plays the content: controls and commands are ignored.
     */
    var isEnabled = true

    /**
     * The value is in seconds as this class uses it: seekTo multiplies it by 1000 before it
     * reaches the player.
     */
    internal val videoPosition: Int get() = exoPlayerView.playbackPosition

    private var videoMetadata: VideoMetadata? = null
    /** Posts the player's events (created, state, heartbeat, destroyed) with the position in seconds to the analytics plugins. */
    private var analytics: PlayerAnalyticsManager? = null
    /**
     * When this is true, playVideo passes no ad URI.
     */
    private var isDownloadedContent = false
    /**
     * This is null when the extras lack "content_breaks" or hold something other than a
     * BreakHandler.
     */
    private var breakHandler: BreakHandler? = null
    private var seasonInfo: Info.Season? = null
    private var liveContent: Info.LiveContent? = null
    /**
     * showUpNext sets this and setVideoMetadata clears it. While it is null, the up-next click
     * does nothing.
     */
    private var upNextInfo: UpNextInfo? = null
    private var connectionMonitor: ConnectionMonitor? = null
    /**
     * This is the visibility last reported to visibilityListener; the listener hears only about
     * changes.
     */
    private var areControlsVisible = false
    /**
     * Every notification loops over a toList copy, so a listener can add or remove itself from
     * inside a callback.
     */
    private val controllerListeners = mutableListOf<VideoPlayerController.ControllerListener>()
    private val errorListeners = mutableListOf<VideoPlayerErrorListener>()
    private var visibilityListener: PlayerControlVisibilityChangeListener? = null
    /**
     * Under the SupervisorJob, one failing launch does not cancel the others. recycle cancels the
     * scope, and later launches in it do not run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Handles MSG_HIDE_CONTROLS and MSG_BREAK on the main thread. Returning true marks each
     * message as handled.
     */
    private val visibilityHandler = Handler(Looper.getMainLooper()) { message ->
        handleVisibilityMessage(message)
        true
    }
    /**
     * This is kept apart from visibilityHandler, so starting or stopping the position loop never
     * drops a pending hide or break message.
     */
    private val positionHandler = Handler(Looper.getMainLooper())
    private val positionUpdate = object : Runnable {
        override fun run() {
            // The position is read once per tick, so the control layer, the heartbeat and the
            // break check all see the same second.
            val position = videoPosition
            layerProvider.playerControlLayer.onVideoPositionChange(position)
            analytics?.sendEvent("video_player_heartbeat", position.toLong())
            breakHandler?.let { handler ->
                scope.launch { handleBreaksLambda(handler, this@VideoPlayerControllerImpl, areControlsVisible) }
                // past or before every break, the skip button goes (the layer's state 8)
                if (handler.breaks.isNotEmpty() && handler.breaks.none { position >= it.start && position < it.end }) {
                    // The isNotEmpty guard above keeps first from throwing.
                    layerProvider.playerControlLayer.onSkipBreakStateChange(VideoPlayerLayer.STATE_INACTIVE, handler.breaks.first())
                }
            }
            // The tick reposts itself, so the loop runs until stopPositionUpdates removes it.
            positionHandler.postDelayed(this, POSITION_INTERVAL_MS)
        }
    }

    /**
     * Remote media keys go through the same methods as on-screen controls, so the isEnabled, state
     * and ad checks apply to them too. Rewind is a negative seek.
     */
    val remoteMediaClientListener = object : VidiRemoteMediaClient.Listener {
        override fun onToggle() = togglePlayPause()
        override fun onPlay() = resumeVideo()
        override fun onPause() = pauseVideo()
        override fun onRewind(interval: Int) = seekBy(-interval)
        override fun onForward(interval: Int) = seekBy(interval)
    }

    private val playerEventListener = object : ExoPlayerLayer.OnPlayerEventListener {
        override fun onPlayerPlay() {
            layerProvider.playerLoadingLayer.onStateChange(VideoPlayerLayer.STATE_DISABLED)
            layerProvider.playerControlLayer.onVideoPlay()
            // During an ad the state stays PLAYING_AD; the ad listener's onContentResume moves it
            // back to PLAYING.
            if (playerState != PlayerState.PLAYING_AD) setState(PlayerState.PLAYING)
            // This comes after setState because scheduleControlsHide queues a hide only when the
            // state is already PLAYING.
            scheduleControlsHide()
        }

        override fun onPlayerPause() {
            layerProvider.playerControlLayer.onVideoPause()
            setState(PlayerState.PAUSE)
        }

        override fun onPlayerBuffering() {
            layerProvider.playerLoadingLayer.onStateChange(VideoPlayerLayer.STATE_ENABLED)
            layerProvider.playerLoadingLayer.onVideoBuffering()
        }

        override fun onPlayerFinish() {
            // The loop stops first, so no heartbeat follows the ended event.
            stopPositionUpdates()
            layerProvider.playerControlLayer.onVideoStop()
            showControls(false)
            layerProvider.playerReplayLayer.onStateChange(VideoPlayerLayer.STATE_ENABLED)
            setState(PlayerState.STOP)
            analytics?.sendEvent("video_player_state_ended", videoPosition.toLong())
            // A missing id, or one that is not an integer such as "abc", becomes -1; "123" becomes
            // 123.
            val contentId = videoMetadata?.id?.toIntOrNull() ?: -1
            controllerListeners.toList().forEach { it.onVideoPlaybackFinished(contentId) }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            // notifyError tells error listeners first, then controller listeners.
            notifyError(VideoPlayerError(error))
        }
    }

    private val adEventListener = object : ExoPlayerLayer.OnAdEventListener {
        override fun onContentPause(ad: com.google.ads.interactivemedia.v3.api.Ad?) {
            // PLAYING_AD blocks seeks and keeps onPlayerPlay from switching the state to PLAYING.
            setState(PlayerState.PLAYING_AD)
        }

        override fun onContentResume() {
            setState(PlayerState.PLAYING)
        }
    }

    private val controlEventListener = object : PlayerControlLayer.OnEventListener {
        override fun onPlayPauseClick() = togglePlayPause()
        override fun onStopClick() = stopVideo()
        override fun onPositionChange(progress: Int) = seekTo(progress)
        override fun onRewindClick() = seekBy(-SKIP_SECONDS)
        override fun onFastForwardClick() = seekBy(SKIP_SECONDS)
        override fun onLayerClick() = showControls(!areControlsVisible)
        // Dropping the pending hide keeps the controls up while the user drags. onScrubStop queues
        // it again.
        override fun onScrubStart() = visibilityHandler.removeMessages(MSG_HIDE_CONTROLS)
        override fun onScrubStop() = scheduleControlsHide()

        override fun onZoomStateChange() {
            // The preference is flipped and the view toggled separately, so the two stay in step
            // only if every zoom change goes through here.
            videoPlayerPreferences.isZoomEnabled = !videoPlayerPreferences.isZoomEnabled
            exoPlayerView.toggleZoom()
        }

        override fun onCaptionStateChange() {
            // applyCaptionState recomputes from the new preference and the current metadata.
            // Without a WebVTT URI, the result stays inactive whatever the preference.
            videoPlayerPreferences.isCaptioningEnabled = !videoPlayerPreferences.isCaptioningEnabled
            applyCaptionState()
        }

        override fun onFullscreenButtonClicked() {
            controllerListeners.toList().forEach { it.onFullscreenButtonClicked() }
        }

        override fun onUpnextClick() {
            upNextInfo?.let { info -> controllerListeners.toList().forEach { it.onUpNextClicked(info.contentId) } }
        }

        override fun onUpNextClosed() {
            // This passes the current upNextInfo, which may be null.
            layerProvider.playerControlLayer.onUpnextStateChange(VideoPlayerLayer.STATE_INACTIVE, upNextInfo)
        }

        override fun onInfoClick() {
            // Live content comes before the metadata's own content. When neither exists, nothing
            // opens.
            val info = liveContent ?: videoMetadata?.toContent(container.context) ?: return
            showInfo(info)
        }

        override fun onEpisodesClick() {
            seasonInfo?.let { showInfo(it) }
        }

        override fun onSkipBreakButtonClicked(breakInfo: BreakInfo) {
            // seekTo ignores the request while disabled or during an ad. The button is hidden on
            // the next line either way.
            seekTo(breakInfo.end)
            layerProvider.playerControlLayer.onSkipBreakStateChange(VideoPlayerLayer.STATE_INACTIVE, breakInfo)
        }

        override fun onBackClick() {
            controllerListeners.toList().forEach { it.onBackClicked() }
        }
    }

    private val infoEventListener = object : InfoLayer.OnEventListener {
        override fun onClose() = hideInfo()

        override fun onEpisodeSelect(contentId: Int) {
            hideInfo()
            controllerListeners.toList().forEach { it.onEpisodeClick(contentId) }
        }
    }

    private val replayEventListener = object : PlayerReplayLayer.OnEventListener {
        override fun onBackClick() {
            controllerListeners.toList().forEach { it.onBackClicked() }
        }

        override fun onReplayClick() {
            // The replay layer goes before play starts. If there is no metadata or the controller
            // is disabled, playVideo does nothing, but listeners still get onReplayClicked.
            layerProvider.playerReplayLayer.onStateChange(VideoPlayerLayer.STATE_DISABLED)
            playVideo(true)
            controllerListeners.toList().forEach { it.onReplayClicked() }
        }

        override fun onFullscreenClick() {
            controllerListeners.toList().forEach { it.onFullscreenButtonClicked() }
        }
    }

    init {
        // Later views are added on top, so the video is at the bottom and the developer layer at
        // the top. listOfNotNull skips any layer that is null.
        listOfNotNull(
            exoPlayerView.toView(),
            layerProvider.playerLoadingLayer,
            layerProvider.castIsPlayingLayerView,
            layerProvider.playerReplayLayer,
            layerProvider.playerControlLayer,
            layerProvider.infoLayer,
            layerProvider.developerLayer
        ).forEach { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            // Each view is detached from any former parent first, since addView throws
            // IllegalStateException for a view that still has a parent.
            container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        layerProvider.castIsPlayingLayerView.visibility = View.GONE
        layerProvider.playerReplayLayer.onStateChange(VideoPlayerLayer.STATE_DISABLED)
        layerProvider.infoLayer.onStateChange(VideoPlayerLayer.STATE_DISABLED)
        layerProvider.playerLoadingLayer.onStateChange(VideoPlayerLayer.STATE_ENABLED)
        joinLayers()
        // This runs last, so the control layer already has its listener and player when its state
        // is set.
        setUseControls(useController)
    }

    /** The player's and the layers' listeners, and the control layer's player; each add ignores one already there. */
    private fun joinLayers() {
        exoPlayerView.addOnPlayerEventListener(playerEventListener)
        exoPlayerView.addOnAdEventListener(adEventListener)
        layerProvider.playerControlLayer.addOnEventListener(controlEventListener)
        layerProvider.playerControlLayer.setPlayer(exoPlayerView.player)
        layerProvider.infoLayer.addOnEventListener(infoEventListener)
        layerProvider.playerReplayLayer.addOnEventListener(replayEventListener)
    }

    /** The layer itself shows (1) or goes (2); a layer drawn anew (a turn of the device) shows its controls. */
    fun setUseControls(useControls: Boolean) {
        // The flag is stored first because showControls reads it.
        useController = useControls
        layerProvider.playerControlLayer.onStateChange(if (useControls) VideoPlayerLayer.STATE_ENABLED else VideoPlayerLayer.STATE_DISABLED)
        showControls(useControls)
    }

    fun setConnectionMonitor(connectionMonitor: ConnectionMonitor) {
        this.connectionMonitor = connectionMonitor
    }

    /**
     * 1 shows the cast button, 2 hides it.
     */
    fun setCastState(castState: Int) {
        // Only 1 enables; every other value disables.
        layerProvider.playerControlLayer.onCastStateChange(if (castState == 1) VideoPlayerLayer.STATE_ENABLED else VideoPlayerLayer.STATE_DISABLED)
    }

    override fun setVideoMetadata(videoMetadata: VideoMetadata, isDownloadedContent: Boolean) {
        this.videoMetadata = videoMetadata
        // Playing with this set to true skips the ad URI.
        this.isDownloadedContent = isDownloadedContent
        // A later content (up next, an episode picked) released the layers, their listeners and the player: join them again
        joinLayers()
        // Each new content gets a fresh analytics manager whose first event is "created" at
        // position 0.
        analytics = PlayerAnalyticsManager(videoMetadata).apply { sendEvent("video_player_created", 0) }
        breakHandler = videoMetadata.extras?.getSerializable("content_breaks") as? BreakHandler
        // Season, live and up-next data belong to the former content, so they are cleared until
        // their setters run again.
        seasonInfo = null
        liveContent = null
        upNextInfo = null
        layerProvider.playerReplayLayer.onStateChange(VideoPlayerLayer.STATE_DISABLED)
        // The new metadata may or may not have a WebVTT URI, so the caption state is worked out
        // again.
        applyCaptionState()
        // the layer starts with its controls shown: they hide once the play has run a while
        showControls(true)
    }

    override fun playVideo(playFromBeginning: Boolean) {
        // Without metadata there is nothing to play, so the call returns.
        val metadata = videoMetadata ?: return
        if (!isEnabled) return
        layerProvider.playerLoadingLayer.onStateChange(VideoPlayerLayer.STATE_ENABLED)
        // Negative positions mean no seek: a fresh start or a resume from the last known position.
        val position = if (playFromBeginning) 0 else metadata.lastPosition.toInt()
        val adUri = if (isDownloadedContent) null else metadata.adUri?.toString()
        // playerState is not set here. It changes when the player reports play, buffering and so
        // on.
        exoPlayerView.onVideoPlay(adUri, position)
        // The loop starts even before the player reports play, so the first tick may land during
        // loading.
        startPositionUpdates()
    }

    override fun pauseVideo() {
        // Unlike resumeVideo, this does not check isEnabled.
        if (playerState == PlayerState.STOP) return
        exoPlayerView.onVideoPause()
        layerProvider.playerControlLayer.onVideoPause()
        setState(PlayerState.PAUSE)
        // Controls stay up, since scheduleControlsHide queues nothing while paused.
        showControls(true)
    }

    override fun resumeVideo() {
        // This works only from PAUSE. From STOP a fresh playVideo is needed.
        if (!isEnabled || playerState != PlayerState.PAUSE) return
        exoPlayerView.onVideoResume()
        layerProvider.playerControlLayer.onVideoPlay()
        setState(PlayerState.PLAYING)
        scheduleControlsHide()
    }

    override fun stopVideo() {
        // stopVideo leaves the controls' visibility and the replay layer as they are;
        // onPlayerFinish is what shows replay.
        stopPositionUpdates()
        exoPlayerView.onVideoStop()
        layerProvider.playerControlLayer.onVideoStop()
        setState(PlayerState.STOP)
    }

    override fun getVideoPosition(): Int = videoPosition

    /** As its caller [ca.zenvazo.lib.vidi.view.VidiPlayerView] passes it: false draws the blackout, true clears it. */
    override fun handleBlackout(isApplied: Boolean, blackoutImageUrl: String?) {
        // The player is paused and resumed directly, not through setState, so playerState and the
        // listeners do not change.
        if (!isApplied) {
            exoPlayerView.onVideoPause()
            exoPlayerView.drawBlackoutView(blackoutImageUrl)
        } else {
            exoPlayerView.clearBlackoutView()
            exoPlayerView.onVideoResume()
        }
    }

    override fun setLiveShowData(liveContent: Info.LiveContent) {
        this.liveContent = liveContent
        layerProvider.playerControlLayer.setLiveShowName(liveContent.liveContentInfo.showTitle)
    }

    override fun setSeasonInfoData(seasonInfo: Info.Season) {
        this.seasonInfo = seasonInfo
        // The episodes button opens seasonInfo through onEpisodesClick.
        layerProvider.playerControlLayer.enableEpisodeListButton()
    }

    override fun showUpNext(upNextInfo: UpNextInfo) {
        this.upNextInfo = upNextInfo
        // Closing the prompt sends inactive through onUpNextClosed; a new content clears the info.
        layerProvider.playerControlLayer.onUpnextStateChange(VideoPlayerLayer.STATE_ACTIVE, upNextInfo)
    }

    override fun setPlayerControlVisibilityChangeListener(listener: PlayerControlVisibilityChangeListener) {
        visibilityListener = listener
    }

    override fun removePlayerControlVisibilityChangeListener() {
        visibilityListener = null
    }

    override fun addPlayerErrorListener(videoPlayerErrorListener: VideoPlayerErrorListener) {
        // The contains check uses equals, so adding a listener twice leaves one copy.
        if (!errorListeners.contains(videoPlayerErrorListener)) errorListeners.add(videoPlayerErrorListener)
    }

    override fun removePlayerErrorListener(videoPlayerErrorListener: VideoPlayerErrorListener) {
        errorListeners.remove(videoPlayerErrorListener)
    }

    override fun addControllerListener(controllerListener: VideoPlayerController.ControllerListener) {
        if (!controllerListeners.contains(controllerListener)) controllerListeners.add(controllerListener)
    }

    override fun removeControllerListener(controllerListener: VideoPlayerController.ControllerListener) {
        controllerListeners.remove(controllerListener)
    }

    override fun recycle() {
        stopPositionUpdates()
        // The destroyed event is sent while the player layer is still attached, so the position is
        // read before layerProvider.release.
        analytics?.sendEvent("video_player_destroyed", videoPosition.toLong())
        analytics = null
        // Pending hide and break messages are dropped, so none arrives after the views are gone.
        visibilityHandler.removeCallbacksAndMessages(null)
        scope.cancel()
        exoPlayerView.removeOnPlayerEventListener(playerEventListener)
        exoPlayerView.removeOnAdEventListener(adEventListener)
        layerProvider.playerControlLayer.removeOnEventListener(controlEventListener)
        layerProvider.infoLayer.removeOnEventListener(infoEventListener)
        layerProvider.playerReplayLayer.removeOnEventListener(replayEventListener)
        layerProvider.release()
        container.removeAllViews()
        controllerListeners.clear()
        errorListeners.clear()
        visibilityListener = null
        // With the metadata cleared, playVideo does nothing until setVideoMetadata runs again.
        videoMetadata = null
    }

    override fun getPlayerState(): PlayerState = playerState

    /**
     * Posts a message to the visibility handler; 17 shows or hides the skip-break button for the
     * break type in the bundle.
     */
    internal fun sendMsgToVisibilityHandler(what: Int, data: Bundle) {
        // The message is obtained with this handler as its target, and the bundle replaces its
        // data.
        visibilityHandler.sendMessage(Message.obtain(visibilityHandler, what).apply { this.data = data })
    }

    private fun handleVisibilityMessage(message: Message) {
        when (message.what) {
            MSG_HIDE_CONTROLS -> showControls(false)
            MSG_BREAK -> {
                // Bundle.getInt gives 0 when the key is absent.
                val type = message.data.getInt(BREAK_TYPE)
                val position = videoPosition
                // Picks the first break of that type whose range covers the current second. For a
                // break from 30 to 60, positions 30 to 59 match and 60 does not. If none matches,
                // nothing changes.
                breakHandler?.breaks?.firstOrNull { it.type == type && it.start <= position && it.end > position }
                    ?.let { breakInfo ->
                        breakInfo.displayed = true
                        layerProvider.playerControlLayer.onSkipBreakStateChange(VideoPlayerLayer.STATE_ENABLED, breakInfo)
                    }
            }
        }
    }

    private fun setState(state: PlayerState) {
        // Returning early on an unchanged state stops duplicate analytics events and listener
        // calls.
        if (playerState == state) return
        playerState = state
        // Only PAUSE and PLAYING send an analytics event; other states only notify the listeners.
        when (state) {
            PlayerState.PAUSE -> analytics?.sendEvent("video_player_state_paused", videoPosition.toLong())
            PlayerState.PLAYING -> analytics?.sendEvent("video_player_state_playing", videoPosition.toLong())
            else -> {}
        }
        controllerListeners.toList().forEach { it.onPlayerStateChanged(state) }
    }

    private fun notifyError(error: VideoPlayerError) {
        errorListeners.toList().forEach { it.onPlayerError(error) }
        controllerListeners.toList().forEach { it.onPlayerError(error) }
    }

    private fun togglePlayPause() {
        // PAUSE resumes and STOP plays from the start. Any other state, PLAYING_AD included,
        // pauses.
        when (playerState) {
            PlayerState.PAUSE -> resumeVideo()
            PlayerState.STOP -> playVideo(true)
            else -> pauseVideo()
        }
    }

    /**
     * For example, at 5 s a rewind of 10 asks seekTo for -5, which is clamped to 0.
     */
    private fun seekBy(seconds: Int) = seekTo(videoPosition + seconds)

    private fun seekTo(seconds: Int) {
        if (!isEnabled || playerState == PlayerState.PLAYING_AD) return
        // Seconds are clamped at 0 and converted to milliseconds. Nothing caps the upper end. With
        // a null player no seek happens, but the control layer is still moved.
        exoPlayerView.player?.seekTo(seconds.coerceAtLeast(0) * 1000L)
        layerProvider.playerControlLayer.onVideoPositionChange(seconds.coerceAtLeast(0))
    }

    /** The layer states the player and the button read: captions on or off, the button hidden when the video has no WebVTT captions. */
    private fun applyCaptionState() {
        // A missing WebVTT URI wins over the preference, so the button stays inactive even with
        // captions turned on.
        val state = when {
            videoMetadata?.vttUri == null -> VideoPlayerLayer.STATE_INACTIVE
            videoPlayerPreferences.isCaptioningEnabled -> VideoPlayerLayer.STATE_ENABLED
            else -> VideoPlayerLayer.STATE_DISABLED
        }
        exoPlayerView.setCaptionState(state)
        layerProvider.playerControlLayer.onCaptionStateChange(state)
    }

    private fun showControls(show: Boolean) {
        visibilityHandler.removeMessages(MSG_HIDE_CONTROLS)
        // Visible only if asked, controls are in use and no info layer shows. For example, show
        // true while info is open still hides them.
        val visible = show && useController && !isInfoOrLoeDisplayed
        // 4 shows the controls, 8 hides them; the layer stays to take the tap that shows them again
        layerProvider.playerControlLayer.onStateChange(if (visible) VideoPlayerLayer.STATE_ACTIVE else VideoPlayerLayer.STATE_INACTIVE)
        // The listener hears only real changes, but the layer gets its state on every call.
        if (areControlsVisible != visible) {
            areControlsVisible = visible
            visibilityListener?.onPlayerControlVisibilityChange(visible)
        }
        if (visible) scheduleControlsHide()
    }

    private fun scheduleControlsHide() {
        // Removing first keeps at most one hide pending. The hide is queued only while controls
        // show during plain playback, not during an ad or a pause.
        visibilityHandler.removeMessages(MSG_HIDE_CONTROLS)
        if (areControlsVisible && playerState == PlayerState.PLAYING) {
            visibilityHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, CONTROLS_TIMEOUT_MS)
        }
    }

    private fun showInfo(info: Info) {
        // Without a content language the info layer is never opened.
        val language = videoMetadata?.contentLanguage ?: return
        layerProvider.infoLayer.setInfo(info, language)
        // Controls are hidden before the flag is set; afterwards, showControls keeps them hidden
        // until hideInfo.
        showControls(false)
        isInfoOrLoeDisplayed = true
        layerProvider.infoLayer.onStateChange(VideoPlayerLayer.STATE_ENABLED or VideoPlayerLayer.STATE_ACTIVE)
    }

    private fun hideInfo() {
        // The flag is cleared before showControls(true), which would otherwise still compute
        // hidden.
        isInfoOrLoeDisplayed = false
        layerProvider.infoLayer.onStateChange(VideoPlayerLayer.STATE_ENABLED or VideoPlayerLayer.STATE_INACTIVE)
        showControls(true)
    }

    private fun startPositionUpdates() {
        // Removing any queued tick first means repeated plays never run two loops. The first tick
        // comes one interval after start.
        positionHandler.removeCallbacks(positionUpdate)
        positionHandler.postDelayed(positionUpdate, POSITION_INTERVAL_MS)
    }

    private fun stopPositionUpdates() {
        positionHandler.removeCallbacks(positionUpdate)
    }

    private companion object {
        const val MSG_HIDE_CONTROLS = 1
        const val MSG_BREAK = 17
        /**
         * Rewind, fast-forward and the remote interval all count in seconds, like videoPosition.
         */
        const val SKIP_SECONDS = 10
        const val POSITION_INTERVAL_MS = 1000L
        const val CONTROLS_TIMEOUT_MS = 4000L
    }
}

/*
 * Hosts a video player inside a FrameLayout and connects a VidiPlayer to a
 * VideoPlayerControllerImpl. setPlayer must be called first: it installs this view as the player's
 * event listener, and later calls read the player's DRM level. When the player reports loaded
 * metadata, online or offline, setupViews builds or updates the layer provider and controller and
 * starts playback. It also attaches cast listeners, media-button and phone-call clients, a
 * connection inspector, or an offline-expiry receiver. Controller events are forwarded to the
 * host's EventListener, and release tears all of this down.
 */
package ca.zenvazo.lib.vidi.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import ca.zenvazo.lib.ui.messaging.MessagingManager
import ca.zenvazo.lib.ui.messaging.SimpleDialogMessage
import ca.zenvazo.lib.vidi.InternalPlayerEventListener
import ca.zenvazo.lib.vidi.R
import ca.zenvazo.lib.vidi.UserConnectionInspector
import ca.zenvazo.lib.vidi.VidiPlayer
import ca.zenvazo.lib.vidi.player.VideoPlayerError
import ca.zenvazo.lib.vidi.player.VideoPlayerLayerProvider
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences
import ca.zenvazo.lib.vidi.player.VidiRemoteMediaClient
import ca.zenvazo.lib.vidi.player.cast.CastConnectionListener
import ca.zenvazo.lib.vidi.player.cast.CastListener
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.control.PlayerControlVisibilityChangeListener
import ca.zenvazo.lib.vidi.player.controller.VideoPlayerController
import ca.zenvazo.lib.vidi.player.controller.VideoPlayerControllerImpl
import ca.zenvazo.lib.vidi.player.info.Info
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.offline.OfflinePlaybackData
import ca.zenvazo.lib.vidi.player.remotemediaclient.HeadPhonesRemoteMediaClient
import ca.zenvazo.lib.vidi.player.remotemediaclient.KeyboardRemoteMediaClient
import ca.zenvazo.lib.vidi.player.remotemediaclient.PhoneCallRemoteMediaClient
import ca.zenvazo.lib.vidi.player.state.PlayerState
import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle
import ca.zenvazo.lib.vidi.player.upnext.UpNextInfo
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.PlayerUtil
import ca.zenvazo.lib.vidi.player.utils.VideoStreamMessaging
import ca.zenvazo.lib.vidi.player.utils.toLocale
import ca.zenvazo.lib.vidi.util.ConnectionMonitor
import zenvazo.log.Log
import ca.zenvazo.lib.vidi.video.VidiError

import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.gms.cast.framework.CastSession

/**
 * VidiPlayerView
 *
 * A View implementation for the VidiPlayer library
 */
class VidiPlayerView @JvmOverloads constructor(
        context: Context, attr: AttributeSet? = null, styleAttr: Int = 0): FrameLayout(context, attr, styleAttr),
        InternalPlayerEventListener, VideoPlayerController.ControllerListener, PlayerControlVisibilityChangeListener {

    /**
     * Logger tagged with the runtime class's simple name.
     */
    private val log = Log.getInstance(this::class.simpleName)

    /**
     * Set only by setPlayer; it is lateinit, so handlers that use it must not run before that
     * call.
     */
    private lateinit var player: VidiPlayer
    /**
     * Null until the first setupViews and again after release, so every use goes through a safe
     * call.
     */
    private var controller: VideoPlayerControllerImpl? = null
    private var listener: EventListener? = null
    private lateinit var layerProvider: VideoPlayerLayerProvider
    /**
     * Non-null only while offline content is playing; isOfflinePlayback reads its presence as that
     * state.
     */
    private var expiryBroadcastReceiver: ExpiryBroadcastReceiver? = null
    private var videoPlayerPreferences = VideoPlayerPreferences(context)
    /**
     * Replaced in setPlayer with one built from the player's messages.
     */
    private var videoStreamMessaging = VideoStreamMessaging()
    /**
     * Defaults to true and is overridden by the XML attribute in init.
     */
    private var useController = true
    private var controllerType = 0
    /**
     * Updated on each online metadata load and used for episode and up-next requests and error
     * dialog locale.
     */
    private var contentLanguage = Language.EN
    private val remoteMediaClients = mutableListOf<VidiRemoteMediaClient>()
    private val messagingManager = MessagingManager()
    private var connectionMonitor = ConnectionMonitor(context)
    /**
     * Latest position reported by the cast device, or -1 until the first update arrives.
     */
    var castPosition: Long = -1L
    /**
     * Exists only during online playback; offline setup releases it and sets it to null.
     */
    private var userConnectionInspector: UserConnectionInspector? = null

    init {
        // Reads the useController and controllerType attributes, defaulting to true and 0, and
        // then recycles the typed array.
        val a = context.obtainStyledAttributes(attr, R.styleable.VidiPlayerView)
        useController = a.getBoolean(R.styleable.VidiPlayerView_useController, true)
        controllerType = a.getInt(R.styleable.VidiPlayerView_controllerType, 0)
        a.recycle()
    }

    /**
     * Only the offline metadata path sets the receiver, and the online path clears it.
     */
    private fun isOfflinePlayback(): Boolean {
        return expiryBroadcastReceiver != null
    }

    fun setPlayer(player: VidiPlayer) {
        // The player keeps this view as its event listener, and the player's own viewEventListener
        // becomes the target for forwarded events.
        this.player = player
        setListener(player.viewEventListener)
        player.playerEventListener = this
        videoStreamMessaging = VideoStreamMessaging(player.messages)
    }

    /**
     * Set useController
     *
     * @param useController is a boolean value
     */
    fun setUseController(useController: Boolean) {
        this.useController = useController
        // Also pushes the flag to an existing controller; if there is none yet, setupViews passes
        // it on when it creates one.
        controller?.setUseControls(useController)
    }

    /**
     * Set the Listener to application events
     *
     * @param listener is the callback for events
     */
    internal fun setListener(listener: EventListener) {
        this.listener = listener
    }

    /**
     * When the view is not being used anymore just remove the listener
     */
    internal fun clearListener() {
        // Once cleared, all forwarded events and error callbacks are dropped until setListener is
        // called again.
        this.listener = null
    }

    /**
     * Release the objects created by the View implementation
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching from the window fully releases the controller and its listeners.
        release()
    }

    /**
     * Called when the view is attached to a window
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the controller if one exists and re-registers each remote media client currently
        // in the list.
        controller?.resumeVideo()
        remoteMediaClients.forEach { it.register() }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // layerProvider is created only in setupViews, so a configuration change before the first
        // metadata load is ignored.
        if (this::layerProvider.isInitialized) {
            layerProvider.onConfigurationChange()
            // Reapplies the controls flag after the layer provider has reacted to the new
            // configuration.
            controller?.setUseControls(useController)
        }
    }

    /**
     * Initialise all the views of the UI
     *
     * @param videoMetadata contains all information to feed the video player
     * @param mediaSource contains information of the content being played if used for offline
     */
    private fun setupViews(videoMetadata: VideoMetadata, mediaSource: MediaSource? = null) {
        // A non-null media source is what marks this setup as offline.
        val isOfflinePlayback = mediaSource != null

        try {
            when (controller) {
                // First setup, or first after release: builds the inspector for online playback,
                // then the layer provider, the controller, and the remote media clients in that
                // order.
                null -> {
                    if(!isOfflinePlayback) {
                        userConnectionInspector = UserConnectionInspector(videoMetadata, videoPlayerPreferences, connectionMonitor, videoStreamMessaging)
                        userConnectionInspector?.listener = connectionErrorListener
                    }

                    // The layer provider is built before the controller and the keyboard client
                    // because both are constructed from it.
                    layerProvider = VideoPlayerLayerProvider(context, videoMetadata, getPlayerStyle(context), controllerType, player.forceDrmLevel, mediaSource)
                    controller = VideoPlayerControllerImpl(layerProvider, this, videoPlayerPreferences, player.forceDrmLevel, useController = useController)
                    controller?.addControllerListener(this)
                    controller?.setPlayerControlVisibilityChangeListener(this)
                    initRemoteMediaClients()
                }
                else -> {
                    // Later setups reuse the controller. Switching to offline drops the inspector,
                    // and switching to online creates one only if none exists.
                    if (isOfflinePlayback) {
                        userConnectionInspector?.release()
                        userConnectionInspector = null
                    } else if (userConnectionInspector == null) {
                        userConnectionInspector = UserConnectionInspector(videoMetadata, videoPlayerPreferences, connectionMonitor, videoStreamMessaging)
                        userConnectionInspector?.listener = connectionErrorListener
                    }
                    layerProvider.updateVideoMetadata(videoMetadata, player.forceDrmLevel, mediaSource)
                }
            }
        } catch (e: UnsupportedDrmException) {
            // The listener is captured before release because release clears it, and the error
            // must still reach the host.
            val errorListener = listener
            release()
            // A REASON_UNSUPPORTED_SCHEME failure maps to code 500.58, and any other DRM reason
            // maps to 500.59.
            val errorCode = when (e.reason) {
                UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME -> 500.58
                else -> 500.59
            }
            errorListener?.onPlayerError(VidiError.ERROR_UNSUPPORTED_DRM(errorCode))
            return
        }

        controller?.run {
            setVideoMetadata(videoMetadata, isOfflinePlayback)
            setConnectionMonitor(connectionMonitor)
            // 1: cast enabled, 2: cast disabled
            setCastState(if (PlayerUtil.isChromecastEnabled(context) && !isOfflinePlayback) {
                1
            } else 2)

            playVideo()
        }

        // Checked after playback starts; a detected error makes the inspector pause or show a
        // dialog through connectionErrorListener.
        userConnectionInspector?.checkConnectionError()
    }

    private fun initRemoteMediaClients() {
        remoteMediaClients.add(PhoneCallRemoteMediaClient(context))
        remoteMediaClients.add(HeadPhonesRemoteMediaClient(context))
        // The keyboard client needs the layer provider, so this call must come after layerProvider
        // is set.
        remoteMediaClients.add(KeyboardRemoteMediaClient(layerProvider))

        remoteMediaClients.forEach { client ->
            client.register()
            // Relies on controller already being assigned; otherwise the clients would get a null
            // listener.
            client.listener = controller?.remoteMediaClientListener
        }
    }

    /**
     * Some memory clean up
     */
    fun release() {
        expiryBroadcastReceiver?.let { receiver ->
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        }

        // Removes the same listener objects that the online metadata path added.
        CastManager.getInstance(context)?.let {
            it.removeCastConnectionListener(castConnectionListener)
            it.removeCastListener(castPositionListener)
        }

        expiryBroadcastReceiver = null

        remoteMediaClients.forEach {
            it.release()
        }
        // The list is cleared so that the next first-time setup adds fresh clients rather than
        // duplicates.
        remoteMediaClients.clear()

        controller?.recycle()
        // A null controller makes the next setupViews take the full construction branch.
        controller = null
        clearListener()

        messagingManager.onStop()
        connectionMonitor.release()
        userConnectionInspector?.release()

        // Guarded because release can run from onDetachedFromWindow before setPlayer was ever
        // called.
        if (this::player.isInitialized) {
            player.clearPlayerEventListener()
        }
    }

    /**
     * View specific functions
     */
    override fun onDrawBlackoutView(blackoutImageUrl: String?) {
        // The false flag with an image URL shows the blackout, and onClearBlackoutView passes true
        // with an empty URL to remove it.
        controller?.handleBlackout(false, blackoutImageUrl)
    }

    override fun onClearBlackoutView() {
        controller?.handleBlackout(true, "")
    }

    override fun onLiveContentInfo(info: Info.LiveContent) {
        controller?.setLiveShowData(info)
    }

    override fun onSeasonInfo(info: Info.Season) {
        controller?.setSeasonInfoData(info)
    }

    override fun onUpnext(upnextInfo: UpNextInfo) {
        controller?.showUpNext(upnextInfo)
    }

    /**
     * Video player controller events
     */
    override fun onVideoMetadataLoaded(videoMetadata: VideoMetadata) {
        // An online load ends any offline session, so the expiry receiver is unregistered and
        // isOfflinePlayback becomes false.
        expiryBroadcastReceiver?.let { LocalBroadcastManager.getInstance(context).unregisterReceiver(it) }
        expiryBroadcastReceiver = null
        contentLanguage = videoMetadata.contentLanguage
        CastManager.getInstance(context)?.let {
            // Metadata is stored before registration because onCastConnected reads this lateinit
            // field.
            castConnectionListener.videoMetadata = videoMetadata
            it.addCastConnectionListener(castConnectionListener)
            it.addCastListener(castPositionListener)
        }
        setupViews(videoMetadata)
    }

    override fun onVideoMetadataLoaded(offlinePlaybackData: OfflinePlaybackData) {

        val expiryReceiver = ExpiryBroadcastReceiver(offlinePlaybackData.videoMetadata)
        // The new receiver is built first, any previous one is unregistered, and then only the new
        // one listens for expiry broadcasts.
        expiryBroadcastReceiver?.let { LocalBroadcastManager.getInstance(context).unregisterReceiver(it) }
        LocalBroadcastManager.getInstance(context).registerReceiver(expiryReceiver, IntentFilter("bond.offline.action.VIDEO_EXPIRED"))
        expiryBroadcastReceiver = expiryReceiver

        // Passing the media source makes setupViews treat this as offline playback, so casting is
        // disabled and there is no connection inspector.
        setupViews(offlinePlaybackData.videoMetadata, offlinePlaybackData.mediaSource)
    }

    override fun onPause() {
        controller?.pauseVideo()
    }

    override fun onResume() {
        // Without an inspector, as in offline playback, no connection error is assumed.
        val hasConnectionError = userConnectionInspector?.checkConnectionError() ?: false

        // When the connection check fails, playback stays paused. Otherwise a stopped player
        // restarts with playVideo(false), and any other state resumes.
        controller?.takeUnless { hasConnectionError }?.run {
            when(playerState){
                PlayerState.STOP -> playVideo(false)
                else -> resumeVideo()
            }
        }
    }

    override fun getPlaybackPosition(): Int {
        // Returns -1 when no controller exists.
        return controller?.videoPosition ?: -1
    }

    override fun onPlayerStateChanged(playbackState: PlayerState) {
        listener?.onPlayerStateChanged(playbackState)
    }
    override fun onPlayerError(error: VideoPlayerError) {
        listener?.onPlayerError(toVidiError(error))
    }
    override fun onBackClicked() {
        listener?.onBackClicked()
    }

    override fun onEpisodeClick(episodeId: Int) {
        // The safe cast passes null when the view's context is not an Activity.
        player.playContentWithId(episodeId, context as? Activity, contentLanguage)
    }

    override fun onUpNextClicked(contentId: Int) {
        player.playContentWithId(contentId, context as? Activity, contentLanguage)
    }

    override fun onPlayerControlVisibilityChange(isVisible: Boolean) {
        // Visibility changes are forwarded only when controls are in use.
        if (useController) {
            listener?.onControllerVisibilityChange(isVisible)
        }
    }

    override fun onFullscreenButtonClicked() {
        listener?.onFullScreenClicked()
    }

    override fun onVideoPlaybackFinished(contentId: Int) {
        listener?.onVideoPlaybackFinish(contentId)
    }

    private val castConnectionListener = object : CastConnectionListener {

        // Set in onVideoMetadataLoaded before this listener is registered with the cast manager.
        lateinit var videoMetadata: VideoMetadata

        override fun onCastConnected(castSession: CastSession) {
            val castManager = CastManager.getInstance(context)

            // When a cast session is confirmed, the local controller is disabled and casting
            // starts from the local playback position.
            if (castManager?.isCastConnected == true) {
                controller?.let {
                    it.isEnabled = false
                    castManager.load(videoMetadata, it.videoPosition)
                }
            }
        }

        override fun onCastDisconnected() {
            // Control returns to the local player when the cast session ends.
            controller?.isEnabled = true
        }
    }

    private val castPositionListener = object : CastListener {
        override fun onPlayerPositionUpdated(position: Long) {
            castPosition = position
        }
    }

    private fun getPlayerStyle(context: Context): VideoPlayerStyle {
        return try {
            // The style class is named by the "ca.zenvazo.lib.player.STYLE" manifest meta-data
            // entry and needs a public no-arg constructor.
            val ai: ApplicationInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle: Bundle = ai.metaData
            // With no meta-data bundle, a missing class, or a class that is not a
            // VideoPlayerStyle, the catch below returns the default style.
            val classPathName = bundle.getString("ca.zenvazo.lib.player.STYLE")
            return if (classPathName != null) {
                (Class.forName(classPathName).newInstance()) as VideoPlayerStyle
            } else {
                VideoPlayerStyle()
            }
        } catch (e: Exception) {
            VideoPlayerStyle()
        }
    }

    private fun toVidiError(error: VideoPlayerError): VidiError {
        // Player error codes 1, 4 and 2 map to behind-live-window, network and DRM-session errors;
        // every other code becomes the generic player error.
        return when (error.code) {
            1 -> VidiError.ERROR_BEHIND_LIVE_WINDOW
            4 -> VidiError.ERROR_NETWORK
            2 -> VidiError.ERROR_DRM_SESSION
            else -> VidiError.ERROR_PLAYER_GENERIC
        }
    }

    /**
     * Implemented by the host application; setPlayer installs the player's viewEventListener as
     * the implementation.
     */
    interface EventListener {
        fun onPlayerStateChanged(playbackState: PlayerState)
        fun onPlayerError(error: VidiError)
        fun onBackClicked()
        fun onControllerVisibilityChange(visibility: Boolean)
        fun onFullScreenClicked()
        fun onVideoPlaybackFinish(contentId: Int)
        fun onGoToSettingsClicked()
    }

    private val connectionErrorListener = object : UserConnectionInspector.ConnectionListener {
        override fun onSettingsClicked() {
            listener?.onGoToSettingsClicked()
        }

        // The dialog is localized with contentLanguage from the last online load, not with the
        // language argument.
        override fun onErrorDialog(messageDialog: SimpleDialogMessage, language: Language){
            messagingManager.showMessage(context, contentLanguage.toLocale(), messageDialog)
        }

        override fun onClearError() {
            // Clearing the error dismisses whatever message the messaging manager is showing.
            messagingManager.onStop()
        }

        override fun onPause() {
            controller?.pauseVideo()
        }

        override fun onPlay() {
            controller?.resumeVideo()
        }

        override fun onBackClicked() {
            listener?.onBackClicked()
        }
    }

    /**
     * ExpiryBroadcastReceiver
     *
     * A BroadcastReceiver used to listen to any offline content expiration
     */
    private inner class ExpiryBroadcastReceiver(val videoMetadata: VideoMetadata) : BroadcastReceiver() {
        /**
         * Reacts only to expiry broadcasts whose content id matches the playing metadata.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "bond.offline.action.VIDEO_EXPIRED") {
                // A missing extra gives -1, which would match only metadata whose id converts to
                // -1.
                val expiredContentId = intent.getIntExtra("bond.offline.EXTRA_CONTENT_ID", -1)
                // Falls back to English when the metadata carries no language.
                val contentLanguage = videoMetadata.contentLanguage?: Language.EN
                if (videoMetadata.id != null && expiredContentId == videoMetadata.id?.toInt()) {
                    // Playback pauses before the expiry dialog is shown.
                    controller?.pauseVideo()
                    messagingManager.showMessage(context, contentLanguage.toLocale(), object : SimpleDialogMessage() {
                        override val message: String get() {
                            // The dialog text is the message for code 500.63 in the content
                            // language.
                            return videoStreamMessaging.getMessage(500.63, contentLanguage, null)
                        }
                        override val onClickListener: DialogInterface.OnClickListener? get() = object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                // Acknowledging the dialog is reported to the host as a back
                                // click.
                                listener?.onBackClicked()
                            }
                        }
                    })
                }
            }
        }
    }

}

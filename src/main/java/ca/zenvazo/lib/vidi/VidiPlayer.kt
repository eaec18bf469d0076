/*
 * Turns play requests into playback. The constructor fetches the brand configuration and registers
 * a picture-in-picture receiver; playVideo then checks preconditions, opens
 * FullScreenVideoActivity when no activity is given, resolves location, fetches metadata and hands
 * it to a connected cast session or to playerEventListener. View events (viewEventListener) and
 * internal steps (providerCallback) are fanned out to every registered EventListener. Once
 * metadata reaches the view, loadPlugins builds the plugins that the metadata and brand
 * configuration call for, and PluginsCallback routes their results back to the view. playVideo
 * halts until brandConfigData is set; release drops the receiver and listeners, and recycle also
 * drops the analytics trigger and plugins.
 */
package ca.zenvazo.lib.vidi

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ca.zenvazo.lib.brand.Brand
import ca.zenvazo.lib.brand.bean.BrandConfigData
import ca.zenvazo.lib.brand.logic.BrandConfigController
import ca.zenvazo.lib.brand.network.BrandConfigNetwork
import ca.zenvazo.lib.brand.offline.BrandConfigOffline
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.ui.messaging.MessagingManager
import ca.zenvazo.lib.vidi.capi.Capi
import ca.zenvazo.lib.vidi.config.PlayRequest
import ca.zenvazo.lib.vidi.location.VidiLocationInspector
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences
import ca.zenvazo.lib.vidi.player.VideoQuality
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.info.Info
import ca.zenvazo.lib.vidi.player.metadata.PromptInfo
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.offline.OfflinePlaybackData
import ca.zenvazo.lib.vidi.player.state.PlayerState
import ca.zenvazo.lib.vidi.player.upnext.UpNextInfo
import ca.zenvazo.lib.vidi.player.utils.AuthValidator
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.PlayerUtil
import ca.zenvazo.lib.vidi.player.utils.VideoStreamMessaging
import ca.zenvazo.lib.vidi.player.utils.toLocale
import ca.zenvazo.lib.vidi.plugin.BlackoutVidiPlugin
import ca.zenvazo.lib.vidi.plugin.ConcurrencyVidiPlugin
import ca.zenvazo.lib.vidi.plugin.EpisodesVidiPlugin
import ca.zenvazo.lib.vidi.plugin.LiveChannelScheduleVidiPlugin
import ca.zenvazo.lib.vidi.plugin.RecoVidiPlugin
import ca.zenvazo.lib.vidi.plugin.UpNextVidiPlugin
import ca.zenvazo.lib.vidi.plugin.VidiPlugin
import zenvazo.util.ApplicationUtil
import ca.zenvazo.lib.vidi.player.utils.launchOnMain
import zenvazo.log.Log
import ca.zenvazo.lib.vidi.util.log.verboseLogsEnabled
import zenvazo.security.RootDetection
import ca.zenvazo.lib.vidi.video.AxisVideoMetadata
import ca.zenvazo.lib.vidi.video.MetadataFailure
import ca.zenvazo.lib.vidi.video.MetadataSuccess
import ca.zenvazo.lib.vidi.video.NetworkService
import ca.zenvazo.lib.vidi.video.NetworkServiceImpl
import ca.zenvazo.lib.vidi.video.VidiError
import ca.zenvazo.lib.vidi.view.FullScreenVideoActivity
import ca.zenvazo.lib.vidi.view.VidiPlayerView
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 *
 * This class listens to events from [VidiPlayerView] through [VidiPlayerView.EventListener],
 * which then communicates to the callback of [EventListener], passed to its constructor.
 *
 * This is also the class responsible for loading the metadata, verifying player requirements,
 * and creating [Intent] to launch [FullScreenVideoActivity], to use the [VidiPlayerView].
 *
 */
class VidiPlayer internal constructor(
    private val configuration: VidiConfiguration,
    private val context: Context,
    vidiEventListener: EventListener? = null
) {

    /**
     * Secondary constructor: the primary constructor runs first, so the brand config fetch and
     * receiver registration still happen, and only then is the injected service stored;
     * requestMetadata then uses it instead of building a NetworkServiceImpl.
     */
    @VisibleForTesting
    internal constructor(
        configuration: VidiConfiguration,
        context: Context,
        vidiEventListener: EventListener? = null,
        testNetworkService: NetworkService
    ) : this(configuration, context, vidiEventListener) {
        this.testNetworkService = testNetworkService
    }

    /**
     * The message map. The key is the locale and the inner [Map] key and value are for brand messages.
     */
    internal val messages: MutableMap<String, Map<String, String>> = mutableMapOf()

    /**
     * @suppress
     */
    @VisibleForTesting
    internal val forceDrmLevel: String?
        get() = configuration.forcedDrmLevel

    /**
     * Re-read on every access, so a "destination" supplied later through authParams overrides the
     * configured destination for the next metadata request.
     */
    private val brandDestination: String
        get() = authParams["destination"] ?: configuration.destination

    /**
     * Assigned only in the brand config success callback. The isInitialized checks in addListener
     * and shouldHaltPlayRequest treat it as the "config loaded" flag; reading it earlier throws.
     */
    private lateinit var brandConfigData: BrandConfigData
    /**
     * Seeded with the constructor listener when one is given. notifyAllListeners iterates over a
     * copy, so a listener may add or remove listeners from inside a callback.
     */
    private val listeners: MutableList<EventListener> = vidiEventListener?.let { mutableListOf(it) } ?: ArrayList()
    /**
     * Plugins for the metadata now playing; loadPlugins replaces the whole set, and releasePlugins
     * releases and empties it.
     */
    private val plugins: MutableList<VidiPlugin> = ArrayList()

    /**
     * Built by the authParams setter when a "destination" arrives, or by playVideo from the
     * configured destination if it is still unset; each call to createCapiInstance replaces the
     * instance.
     */
    private lateinit var capi: Capi
    /**
     * Stays null until the brand config loads; it is passed into NetworkServiceImpl, and only
     * recycle releases it.
     */
    private var analyticsTrigger: AnalyticsTrigger? = null
    /**
     * Replaced on each play request; both location callbacks release it before metadata is
     * requested.
     */
    private lateinit var locationInspector: VidiLocationInspector
    /**
     * Rebuilt by requestMetadata for each request. loadMetadata, PluginsCallback and the UpNext,
     * live schedule and episodes plugins read it, so requestMetadata must have run once before
     * playContentWithId is called.
     */
    private lateinit var networkService: NetworkService
    /**
     * Last request that passed shouldHaltPlayRequest; showError's retry button replays it.
     */
    private var currentPlayRequest: PlayRequest? = null
    /**
     * Kept so the previous lifecycle callback can be unregistered before a new one is registered,
     * leaving at most one per player.
     */
    private var savedInstanceCallback: SavedInstanceCallback? = null
    private var testNetworkService: NetworkService? = null

    /**
     * Listener of the attached player view; without one, loaded metadata turns into
     * NO_VIEW_ATTACHED_ERROR.
     */
    @VisibleForTesting
    internal var playerEventListener: InternalPlayerEventListener? = null
        set(value) {
            field = value
        }

    /**
     * Written only by viewEventListener.onPlayerStateChanged. pause, resume, the PiP receiver and
     * pipPlayPauseRemoteAction decide from it.
     */
    var playbackState = PlayerState.STOP
        private set

    private val log = Log.getInstance(this::class.simpleName)

    /**
     * the most recently provided postalCode - optional
     */
    var postalCode: String? = null

    /**
     * the most recently provided auth params - optional
     */
    var authParams: Map<String, String> = mutableMapOf()
        set(value) {
            // The setter reacts to the map it is given: a "destination" entry rebuilds capi even
            // when unchanged, and a "jwt" entry pushes a refresh bundle to each current plugin. An
            // empty map, as release assigns, triggers neither.
            field = value
            val destination = value["destination"]
            destination?.let { createCapiInstance(it, configuration.brand) }
            val jwt = authParams["jwt"]
            jwt?.let {
                val bundle = Bundle().apply { putString("jwt", it) }
                // Iterates over a copy so that a plugin refresh cannot disturb iteration over the
                // live list.
                plugins.toList().forEach { vidiPlugin: VidiPlugin ->
                    vidiPlugin.refresh(bundle)
                }
            }
        }
    /**
     * Indicates whether verbose logging is enabled.
     */
    var verboseLogs = configuration.logVerbose
        set(value) {
            // Property initializers do not run the setter, so the configured value reaches
            // Log.verboseLogsEnabled only after an explicit assignment.
            field = value
            Log.verboseLogsEnabled = value
        }

    /**
     * Play/pause action for picture-in-picture mode, or null when it does not apply.
     */
    val pipPlayPauseRemoteAction: RemoteAction?
        get() = if (Build.VERSION.SDK_INT >= 26 && playbackState != PlayerState.STOP &&
            playbackState != PlayerState.PLAYING_AD
        ) {
            // The icon shows the action a tap will take: pause while PLAYING, play while PAUSE.
            val icon = Icon.createWithResource(
                context,
                when (playbackState) {
                    PlayerState.PLAYING -> R.drawable.bml_player_control_pause
                    PlayerState.PAUSE -> R.drawable.bml_player_control_play
                    else -> 0
                }
            )
            // The broadcast intent's action matches the filter registered in init, so a tap on
            // this action reaches pipBroadcastReceiver.
            RemoteAction(
                icon,
                context.getString(R.string.bml_player_controler_play_pause),
                context.getString(R.string.bml_player_controler_play_pause),
                PendingIntent.getBroadcast(context, 0, Intent("vidiplayer.pip.ACTION_PIP_PLAY_PAUSE"), PendingIntent.FLAG_IMMUTABLE)
            )
        } else {
            // Null below API 26, where RemoteAction is unavailable, and while stopped or playing
            // an ad.
            null
        }

    private fun Activity.isRunning(): Boolean = ApplicationUtil.isActivityRunning(this)

    /**
     * Every callback has an empty default body, so implementers override only what they need.
     */
    interface EventListener {

        fun onPlayerStateChanged(playbackState: PlayerState) {}

        fun onReadyToPlay() {}

        fun onPlayerError(error: VidiError) {}

        fun onBackClicked() {}

        fun onOrientationChangeRequested() {}

        /**
         * Callback used to notify when the video playback associated Activity is ready to load a video.
         */
        fun onVideoPlaybackLoad(contentId: Int) {}

        /**
         * Called after the video metadata has been loaded.
         */
        fun onVideoPlaybackStart(contentId: Int) {}

        fun onControllerVisibilityChange(isVisible: Boolean) {}

        fun onVideoPlaybackFinish(contentId: Int) {}

        fun onGoToSettingsClicked() {}

        /**
         * Callback used to notify when the authentication is required because Capi returned an unauthorized response.
         */
        fun onVideoAuthenticationRequired() {}
    }

    companion object {
        /**
         * Held in the companion, so one value is shared by all VidiPlayer instances in the
         * process.
         */
        internal var hasUserMobilePlaybackConsent = false
    }

    /**
     * True only when extras "capi_media_type" is "series" and mediaType is "episode", ignoring
     * case. For example "Series" with "EPISODE" gives true. A null extras or mediaType gives a
     * null receiver, and the nullable equals returns false.
     */
    private fun VideoMetadata.isContentEpisodic(): Boolean {
        return extras
            ?.getString("capi_media_type", null)?.lowercase()
            .equals("series") && mediaType?.lowercase().equals("episode")
    }

    private fun VideoMetadata.isListOfEpisodesEnabled(): Boolean {
        // False when extras is null or the key is absent, since getBoolean then defaults to false.
        return extras?.getBoolean("player_loe_button_enabled") == true
    }

    private fun notifyAllListeners(callback: (EventListener) -> Unit) {
        listeners.toList().forEach(callback)
    }

    /**
     * Passed to VidiPlayerView. It is the only path that records playbackState before forwarding,
     * and a full-screen click is relayed as onOrientationChangeRequested.
     */
    internal var viewEventListener: VidiPlayerView.EventListener = object : VidiPlayerView.EventListener {
        override fun onPlayerStateChanged(playbackState: PlayerState) {
            this@VidiPlayer.playbackState = playbackState
            notifyAllListeners { it.onPlayerStateChanged(playbackState) }
        }

        override fun onPlayerError(error: VidiError) {
            notifyAllListeners { it.onPlayerError(error) }
        }

        override fun onControllerVisibilityChange(visibility: Boolean) {
            notifyAllListeners { it.onControllerVisibilityChange(visibility) }
        }

        override fun onBackClicked() {
            notifyAllListeners { it.onBackClicked() }
        }

        override fun onFullScreenClicked() {
            notifyAllListeners { it.onOrientationChangeRequested() }
        }

        override fun onVideoPlaybackFinish(contentId: Int) {
            notifyAllListeners { it.onVideoPlaybackFinish(contentId) }
        }

        override fun onGoToSettingsClicked() {
            notifyAllListeners { it.onGoToSettingsClicked() }
        }
    }

    /**
     * Relays internal outcomes, such as a 401 or a metadata error, to every listener; unlike
     * viewEventListener it leaves playbackState untouched.
     */
    @VisibleForTesting
    internal val providerCallback: EventListener = object : EventListener {
        override fun onPlayerStateChanged(playbackState: PlayerState) {
            notifyAllListeners { it.onPlayerStateChanged(playbackState) }
        }

        override fun onReadyToPlay() {
            notifyAllListeners { it.onReadyToPlay() }
        }

        override fun onPlayerError(error: VidiError) {
            notifyAllListeners { it.onPlayerError(error) }
        }

        override fun onBackClicked() {
            notifyAllListeners { it.onBackClicked() }
        }

        override fun onVideoPlaybackLoad(contentId: Int) {
            notifyAllListeners { it.onVideoPlaybackLoad(contentId) }
        }

        override fun onVideoPlaybackStart(contentId: Int) {
            notifyAllListeners { it.onVideoPlaybackStart(contentId) }
        }

        override fun onVideoAuthenticationRequired() {
            notifyAllListeners { it.onVideoAuthenticationRequired() }
        }

        override fun onControllerVisibilityChange(isVisible: Boolean) {
            notifyAllListeners { it.onControllerVisibilityChange(isVisible) }
        }
    }

    /**
     * Toggles playback on the PiP action: PLAYING and PLAYING_AD pause, PAUSE resumes, and any
     * other state ignores the tap.
     */
    private val pipBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "vidiplayer.pip.ACTION_PIP_PLAY_PAUSE") {
                when (playbackState) {
                    PlayerState.PLAYING,
                    PlayerState.PLAYING_AD -> {
                        this@VidiPlayer.pause()
                    }
                    PlayerState.PAUSE -> {
                        this@VidiPlayer.resume()
                    }
                    else -> return
                }
            }
        }
    }
    /**
     * The brand name is lowercased with the default locale to form the config key. On error the
     * failure is only logged, so brandConfigData stays unset and every later playVideo halts with
     * the brand-config failure.
     */
    init {
        val controller = BrandConfigController(
            BrandConfigNetwork(configuration.brandConfigUrl, null),
            BrandConfigOffline(context)
        )
        controller.getConfigForBrand(
            configuration.brand.brandName.lowercase(Locale.getDefault()),
            object : BrandConfigController.Callback {
                override fun onResult(brandConfigData: BrandConfigData) {
                    this@VidiPlayer.brandConfigData = brandConfigData
                    analyticsTrigger = AnalyticsTrigger(context, brandConfigData)
                    messages.putAll(brandConfigData.messageHash)
                    // If CastManager.getInstance returns null, the cast configuration step is
                    // skipped.
                    CastManager.getInstance(context)?.setCastConfig(brandConfigData.chromecastConfig.configPath)
                    // Listeners added after this point get onReadyToPlay from addListener instead.
                    notifyAllListeners { it.onReadyToPlay() }
                }

                override fun onError() {
                    log.e("Error loading brand configuration.")
                }
            }
        )
        // Stays registered until release; release wraps the unregister call in runCatching.
        context.registerReceiver(pipBroadcastReceiver, IntentFilter("vidiplayer.pip.ACTION_PIP_PLAY_PAUSE"))
    }

    fun playVideo(playRequest: PlayRequest) {
        // These PlayerUtil values are written before the halt check, so they take effect even when
        // this request is then halted.
        PlayerUtil.isChromecastDisabled = playRequest.chromecastDisabled
        PlayerUtil.maxQuality = playRequest.maxQuality
        if (shouldHaltPlayRequest(context)) return
        // Stored before the contentId check, so a retry from showError replays this request.
        currentPlayRequest = playRequest
        // Only negative ids are rejected. For example, -5 yields INVALID_CONTENT_ERROR(-5), a
        // "video_player_error" analytics event and onPlayerError, and the method returns; 0
        // passes.
        val error = if (playRequest.contentId < 0) {
            VidiError.INVALID_CONTENT_ERROR(playRequest.contentId)
        } else {
            null
        }
        error?.let {
            val bundle = Bundle().apply {
                this.putString("error_message", it.message)
                // The code is stored as a double, the same form loadMetadata uses for its failure
                // bundle.
                this.putDouble("error_code", it.code.toDouble())
            }
            submitAnalyticsEvent(AnalyticsEvent("video_player_error", bundle))
            notifyAllListeners { it.onPlayerError(error) }
            return
        }

        // With no activity the request is played twice. The first pass registers a lifecycle
        // callback and starts FullScreenVideoActivity. When that activity is created, the callback
        // unregisters itself, attaches this player and calls playVideo again with the activity
        // set, so the second pass goes on to metadata.
        if (playRequest.activity == null) {
            // When the application context is not an Application, listeners get
            // NO_VALID_CONTEXT_ERROR, yet the startActivity call below still runs.
            val application = context.applicationContext as? Application
            if (application != null) {
                // Once the full screen activity exists, play the request inside it.
                application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                        if (activity is FullScreenVideoActivity) {
                            application.unregisterActivityLifecycleCallbacks(this)
                            activity.setVidiPlayer(this@VidiPlayer)
                            // buildUpon leaves the position at 0 (a request built upon it is for
                            // other content), so the request's own position is carried here.
                            playVideo(playRequest.buildUpon().setActivity(activity)
                                .setLastPlaybackPosition(playRequest.lastPlaybackPosition).build())
                        }
                    }

                    override fun onActivityStarted(activity: Activity) {}

                    override fun onActivityResumed(activity: Activity) {}

                    override fun onActivityPaused(activity: Activity) {}

                    override fun onActivityStopped(activity: Activity) {}

                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                    override fun onActivityDestroyed(activity: Activity) {}
                })
            } else {
                notifyAllListeners { it.onPlayerError(VidiError.NO_VALID_CONTEXT_ERROR) }
            }

            // We want to start the new activity as a new task if we have no reference to the current activity
            context.startActivity(Intent(context, FullScreenVideoActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // brandConfigData is set here because shouldHaltPlayRequest returns true
                // otherwise. The language extra defaults to EN when the request has none.
                putExtra("ca.zenvazo.lib.vidi.message_map", brandConfigData.messageHash as Serializable)
                putExtra("ca.zenvazo.lib.vidi.language", playRequest.contentLanguage?.toString() ?: Language.EN.toString())
            })
            return
        }

        // Offline data skips capi, location and the network fetch and goes straight to the view.
        val offlinePlaybackData = playRequest.offlinePlaybackData
        if (offlinePlaybackData != null) {
            notifyVideoMetadataLoaded(offlinePlaybackData, playRequest.contentId, playRequest.activity)
            return
        }

        // capi may already exist from an authParams destination; only if none exists is it built
        // from the configured destination.
        if (!this::capi.isInitialized) {
            createCapiInstance(configuration.destination, configuration.brand)
        }

        // Listeners hear onVideoPlaybackLoad before location and metadata are resolved.
        notifyAllListeners { it.onVideoPlaybackLoad(playRequest.contentId) }

        // Both outcomes release the inspector and request metadata; a failure just omits the
        // location, so playback continues without it.
        locationInspector = VidiLocationInspector(playRequest.activity)
        locationInspector.fetchLocation(object : VidiLocationInspector.Callback {
            override fun onSuccess(encodedLocation: String) {
                locationInspector.release()
                requestMetadata(playRequest, encodedLocation)
            }

            override fun onFailure(message: String?) {
                locationInspector.release()
                requestMetadata(playRequest)
            }
        })
    }

    private fun requestMetadata(playRequest: PlayRequest, location: String? = null) {
        // authParams is copied at this moment, so later changes reach the service only when a new
        // request rebuilds it.
        networkService = testNetworkService ?: NetworkServiceImpl(
            playRequest,
            capi,
            authParams.toMutableMap(),
            location,
            postalCode,
            configuration.deviceId,
            brandDestination,
            brandConfigData,
            VideoQuality(VideoPlayerPreferences(context)),
            analyticsTrigger
        )
        // A request with no content language is treated as EN.
        loadMetadata(playRequest.contentId, playRequest.activity, playRequest.contentLanguage ?: Language.EN)
    }

    /**
     * Runs the fetch inside context.launchOnMain. A 401 asks for authentication instead of showing
     * an error, and any other failure goes to showError. authParams is null from requestMetadata
     * and a copy from playContentWithId.
     */
    private fun loadMetadata(
        contentId: Int,
        activity: Activity?,
        contentLanguage: Language = Language.EN,
        authParams: Map<String, String>? = null
    ) {
        context.launchOnMain {
            submitAnalyticsEvent(AnalyticsEvent("capi_fetch_manifest_start", Bundle()))

            when (val videoMetadataState =
                networkService.fetchVideoMetadata(contentId, authParams)) {
                is MetadataSuccess -> {
                    notifyVideoMetadataLoaded(videoMetadataState.videoMetadata, contentId, activity)
                }

                is MetadataFailure -> {
                    val bundle = Bundle().apply {
                        this.putString("error_message", videoMetadataState.errorMessage)
                        this.putDouble("error_code", videoMetadataState.errorCode.toDouble())
                    }
                    submitAnalyticsEvent(AnalyticsEvent("video_player_error", bundle))
                    // The code is converted to Int before comparing, so 401.0 matches.
                    if (videoMetadataState.errorCode.toInt() == 401) {
                        providerCallback.onVideoAuthenticationRequired()
                    } else {
                        showError(videoMetadataState, activity, contentLanguage)
                    }
                }
            }
        }
    }

    /**
     * With a connected cast session the metadata goes to the cast device at lastPosition, with no
     * plugins or view. Otherwise a view listener is required. The lifecycle callback and plugins
     * are set up only when an activity is given and the context is an Application.
     */
    @VisibleForTesting
    internal fun notifyVideoMetadataLoaded(videoMetadata: VideoMetadata, contentId: Int, activity: Activity?) {
        val castManager = CastManager.getInstance(context)?.takeIf { it.isCastConnected }
        if (castManager != null) {
            castManager.load(videoMetadata, videoMetadata.lastPosition.toInt())
            notifyAllListeners { it.onVideoPlaybackStart(contentId) }
        } else {
            // Captured before listeners run, so the view still receives the metadata even if a
            // listener clears playerEventListener during notification.
            val listener = playerEventListener
            if (listener != null) {
                notifyAllListeners { it.onVideoPlaybackStart(contentId) }

                val application = context.applicationContext as? Application
                if (application != null) {
                    // The previous play's callback is removed first so that the old activity and
                    // metadata are no longer tracked.
                    savedInstanceCallback?.let {
                        application.unregisterActivityLifecycleCallbacks(it)
                    }
                    if (activity != null) {
                        application.registerActivityLifecycleCallbacks(
                            SavedInstanceCallback(this, activity, videoMetadata).also { savedInstanceCallback = it }
                        )
                        loadPlugins(videoMetadata, activity)
                    }
                }
                listener.onVideoMetadataLoaded(videoMetadata)
            } else {
                notifyAllListeners { it.onPlayerError(VidiError.NO_VIEW_ATTACHED_ERROR) }
            }
        }
    }

    /**
     * Offline overload: there is no cast check, plugins load with isDownloaded true, and the
     * metadata is delivered on the main thread. playerEventListener is read again when that block
     * runs, so clearing it in the meantime skips delivery.
     */
    private fun notifyVideoMetadataLoaded(offlinePlaybackData: OfflinePlaybackData, contentId: Int, activity: Activity?) {
        if (playerEventListener == null) {
            notifyAllListeners { it.onPlayerError(VidiError.NO_VIEW_ATTACHED_ERROR) }
            return
        }
        notifyAllListeners { it.onVideoPlaybackStart(contentId) }
        loadPlugins(offlinePlaybackData.videoMetadata, activity, true)
        activity.launchOnMain {
            playerEventListener?.onVideoMetadataLoaded(offlinePlaybackData)
        }
    }

    /**
     * The server's message wins; otherwise a brand message is looked up by code and language. A
     * retry button appears only when a play request exists, and it replays the last play request.
     */
    private fun showError(error: MetadataFailure, activity: Activity?, contentLanguage: Language) {
        // The listener path below builds its message by a fresh VideoStreamMessaging lookup rather
        // than reusing message.
        log.e("Error loading video metadata.")

        val message = error.errorMessage ?: VideoStreamMessaging(messages)
            .getMessage(error.errorCode.toDouble(), contentLanguage, error.errorMessage)
        val errorHandler = VidiPlayerErrorDialogMessage(
            this, error.errorCode.toDouble(), message, contentLanguage,
            retry = currentPlayRequest?.let { request -> { playVideo(request) } }
        )

        // The dialog is shown only when the activity is the full-screen one and still running;
        // otherwise listeners get CAPI_ERROR.
        if (activity is FullScreenVideoActivity && activity.isRunning()) {
            MessagingManager().showMessage(
                activity, contentLanguage.toLocale(), errorHandler
            )
        } else {
            providerCallback.onPlayerError(
                VidiError.CAPI_ERROR(
                    code = error.errorCode.toDouble(),
                    message = VideoStreamMessaging(messages).getMessage(error.errorCode.toDouble(), contentLanguage, error.errorMessage)
                )
            )
        }
    }

    /**
     * Adds a listener to the list of listeners to be notified when the player state changes.
     *
     * @param listener the listener to add
     */
    fun addListener(listener: EventListener) {
        // Duplicates are ignored. A new listener gets onReadyToPlay at once if the config has
        // already loaded, because it missed the notification from init.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            if (this::brandConfigData.isInitialized) {
                listener.onReadyToPlay()
            }
        }
    }

    /**
     * Invoked to protect leaking to the listeners
     *
     * @param listener externally given listener
     */
    fun removeListener(listener: EventListener) {
        // Removing a listener that is not registered leaves the list unchanged.
        listeners.remove(listener)
    }

    @VisibleForTesting
    internal fun clearPlayerEventListener() {
        playerEventListener = null
    }

    /**
     * Releases the [VidiPlayer] object by clearing all fields that hold references.
     */
    fun release() {
        // Already unregistered when release() runs a second time, for instance through recycle().
        runCatching { context.unregisterReceiver(pipBroadcastReceiver) }
        // From here no listener hears any event until one is added again.
        listeners.clear()
        playerEventListener = null
        // Assigned through the setter with an empty map, which holds neither "destination" nor
        // "jwt", so capi and plugins are left untouched.
        authParams = mutableMapOf()
        postalCode = null
    }

    /**
     * Calls release and then releases what release keeps: the analytics trigger and the current
     * plugins.
     */
    fun recycle() {
        release()
        // Same as release(), plus releasing the analytics trigger and the play's plugins.
        analyticsTrigger?.release()
        // Each plugin is released and the list emptied; release alone leaves plugins running.
        releasePlugins()
    }

    /**
     * Goes straight to loadMetadata with the existing networkService, skipping the halt checks,
     * location lookup and onVideoPlaybackLoad. It passes a snapshot of authParams and requires an
     * earlier requestMetadata, or the lateinit read throws.
     */
    internal fun playContentWithId(contentId: Int, activity: Activity?, contentLanguage: Language) {
        loadMetadata(contentId = contentId,
            activity = activity,
            contentLanguage = contentLanguage,
            authParams = mutableMapOf<String, String>().apply { putAll(authParams) })
    }

    /**
     * The brand is always the configured one, and baseUrl is parsed again on each call.
     */
    private fun createCapiInstance(destination: String, brand: Brand) {
        capi = Capi(
            destination,
            configuration.platform,
            Uri.parse(configuration.baseUrl),
            brand
        )
    }

    /**
     * Checks run in order: missing brand config halts first, and root detection runs only when
     * PlayerUtil enables it. Each halt notifies listeners with its own handler.
     */
    private fun shouldHaltPlayRequest(context: Context): Boolean {
        return when {
            !this::brandConfigData.isInitialized -> {
                notifyAllListeners(ShouldHaltPlayRequestBrandConfigLoadFailure)
                true
            }
            PlayerUtil.isRootDetectionEnabled(context) && RootDetection.isRooted(context) -> {
                notifyAllListeners(ShouldHaltPlayRequestRootedDevice)
                true
            }
            else -> false
        }
    }

    /**
     * The view is asked to pause only while playing content or an ad; in any other state, or
     * without a view listener, nothing happens.
     */
    fun pause() {
        if (playbackState == PlayerState.PLAYING || playbackState == PlayerState.PLAYING_AD) {
            playerEventListener?.onPause()
        }
    }

    /**
     * The view is asked to resume only from PAUSE or STOP.
     */
    fun resume() {
        if (playbackState == PlayerState.PAUSE || playbackState == PlayerState.STOP) {
            playerEventListener?.onResume()
        }
    }

    /**
     * Releases the previous plugins first. Coroutines run in the activity's lifecycleScope when it
     * is an AppCompatActivity, otherwise in GlobalScope. Downloaded plays can get only the Reco
     * plugin, because every other plugin sits under !isDownloaded.
     */
    private fun loadPlugins(videoMetaData: VideoMetadata, activity: Activity?, isDownloaded: Boolean = false) {
        releasePlugins()

        val scope = (activity as? AppCompatActivity)?.lifecycleScope ?: GlobalScope
        val callback = PluginsCallback(scope, videoMetaData)
        val jwToken = AuthValidator.getJwtToken(videoMetaData)
        // bookmarkingPulse divided by 1000; for example 60000 gives 60. It falls back to 30 when
        // playerConfig is null.
        val minPollInterval = brandConfigData.playerConfig?.let { it.bookmarkingPulse / 1000 } ?: 30

        // Reco needs a non-live play that has a JWT or is downloaded, plus a non-blank recoUrl and
        // a positive interval.
        if (!videoMetaData.isLive && (jwToken != null || isDownloaded)) {
            if (!configuration.recoUrl.isNullOrBlank() && minPollInterval > 0) {
                // An empty destination is passed when extras lack it, and a prompt time of 45 when
                // no PromptInfo is present.
                val plugin = RecoVidiPlugin(
                    AuthValidator.getJwtToken(videoMetaData),
                    configuration.recoUrl,
                    configuration.recoIntervalUrl,
                    videoMetaData.extras?.getString("destination") ?: "",
                    isDownloaded,
                    activity,
                    (videoMetaData.extras?.getSerializable("upnext_promptInfo") as? PromptInfo)?.promptTime ?: 45,
                    minPollInterval
                )
                plugin.setCallback(callback)
                plugin.initialize()
                plugins.add(plugin)
            }
        }
        if (!isDownloaded) {
            if (videoMetaData.isLive && brandConfigData.playerConfig?.isBlackoutEnabled == true) {
                // Falls back to 30000 when playerConfig or its interval is null.
                val blackoutInterval = brandConfigData.playerConfig?.blackoutInterval ?: 30000
                val plugin = BlackoutVidiPlugin(blackoutInterval)
                plugin.setCallback(callback)
                plugin.initialize()
                plugins.add(plugin)
            }

            log.d("concurrencyPlugin enabled: ${videoMetaData.isLocked}")
            // Gets no callback, so its results bypass PluginsCallback. The activity is
            // force-unwrapped, so a locked play without an activity throws here.
            if (videoMetaData.isLocked && brandConfigData.userConfig.enableConcurrentStreamingLimit) {
                val plugin = ConcurrencyVidiPlugin(
                    activity!!,
                    playerEventListener,
                    videoMetaData,
                    destination = authParams["destination"] ?: configuration.destination,
                    concurrencyPulse = brandConfigData.userConfig.concurrencyPulse,
                    baseUrl = configuration.baseUrl,
                    deviceId = configuration.deviceId,
                    profileUrl = configuration.profileUrl,
                    platform = configuration.platform,
                    isBond = brandConfigData.capiConfig.enableJwt
                )
                plugin.initialize()
                plugins.add(plugin)
            }

            log.d("upnextPlugin enabled: ${VideoPlayerPreferences(context).isUpNextEnabled}")
            // Gated by the user's preference; VideoPlayerPreferences is created fresh for the log
            // line and for this check.
            if (VideoPlayerPreferences(context).isUpNextEnabled) {
                val promptInfo = videoMetaData.extras?.getSerializable("upnext_promptInfo") as? PromptInfo
                if (!videoMetaData.isLive && promptInfo != null) {
                    // The plugin loads only when the metadata extras hold "upnext_promptInfo" as a
                    // PromptInfo.
                    val plugin = UpNextVidiPlugin(
                        promptInfo,
                        videoMetaData.contentLanguage,
                        scope,
                        networkService
                    )
                    plugin.setCallback(callback)
                    plugin.initialize()
                    plugins.add(plugin)
                }
            }

            // Every non-downloaded live play gets the schedule plugin; the channel affiliate code
            // and title are each passed twice.
            if (videoMetaData.isLive) {
                val plugin = LiveChannelScheduleVidiPlugin(
                    brandConfigData.capiConfig.enableJwt,
                    videoMetaData.id,
                    videoMetaData.extras?.getString("channel_affiliate_code"),
                    videoMetaData.title ?: "",
                    scope,
                    networkService,
                    videoMetaData.extras?.getString("channel_affiliate_code", null),
                    videoMetaData.title
                )
                plugin.setCallback(callback)
                plugin.initialize()
                plugins.add(plugin)
            }

            // The user counts as logged in whenever authParams is non-empty.
            if (videoMetaData.isListOfEpisodesEnabled() && videoMetaData.isContentEpisodic()) {
                val isUserLoggedIn = authParams.isNotEmpty()
                val plugin = EpisodesVidiPlugin(
                    isUserLoggedIn,
                    videoMetaData.contentLanguage,
                    scope,
                    networkService
                )
                plugin.setCallback(callback)
                plugin.initialize()
                plugins.add(plugin)
            }
        }
    }

    /**
     * Release comes before clear, so each plugin is released exactly once per set.
     */
    private fun releasePlugins() {
        plugins.forEach {
            it.release()
        }
        plugins.clear()
    }

    /**
     * Events go to the process-wide analytics manager from AnalyticsManagerProvider.
     */
    fun submitAnalyticsEvent(event: AnalyticsEvent) {
        AnalyticsManagerProvider.getInstance().pushEvent(event)
    }

    /**
     * Dispatches plugin results by plugin type. Blackout asks the constraints again and, only when
     * the blackout starts or ends (the play goes on between pulses), re-delivers the same metadata on
     * the plugin scope, then draws the blackout image (the play paused) while the constraints refuse
     * the play, or clears it once they allow it. Reco reports a 401 as an authentication request, and -1 stands in when the key
     * is absent. The other branches expect their bundle key to hold the matching type, or the cast
     * throws.
     */
    inner class PluginsCallback(val scope: CoroutineScope, val videoMetadata: VideoMetadata) : VidiPlugin.Callback {
        /**
         * True while the blackout image is drawn; it starts false, and since each loadPlugins
         * builds a new PluginsCallback, it resets with every play.
         */
        private var isBlackoutDrawn = false

        override fun onResult(bundle: Bundle?, plugin: VidiPlugin) {
            when (plugin) {
                is BlackoutVidiPlugin -> scope.launch {
                    val metadata = videoMetadata as? AxisVideoMetadata
                    // Constraints are replaced only when the metadata is an AxisVideoMetadata and
                    // the fetch returns non-null; otherwise the previous constraints are checked
                    // again.
                    networkService.getCapiConstraints()?.let { metadata?.capiConstraints = it }
                    // Acts only on a change. Starting undrawn: allowed gives false != true, so
                    // nothing happens; refused passes, marks drawn, re-delivers and draws. While
                    // still refused, true != false returns early; once allowed again, it passes,
                    // marks undrawn and clears.
                    if (isBlackoutDrawn != videoMetadata.isBlackoutAllowed) return@launch
                    isBlackoutDrawn = !isBlackoutDrawn
                    playerEventListener?.onVideoMetadataLoaded(videoMetadata)
                    if (videoMetadata.isBlackoutAllowed) playerEventListener?.onClearBlackoutView()
                    else playerEventListener?.onDrawBlackoutView(metadata?.capiConstraints?.blackout?.blackoutImage?.url)
                }
                is RecoVidiPlugin -> {
                    bundle?.let {
                        // Only a 401 is acted on; -1 or any other code is ignored.
                        if (bundle.getInt("video_player_error", -1) == 401) {
                            providerCallback.onVideoAuthenticationRequired()
                        }
                    }
                }
                is UpNextVidiPlugin -> {
                    bundle?.let {
                        playerEventListener?.onUpnext(bundle.getSerializable("ca.zenvazo.lib.vidi.upnextinfo") as UpNextInfo)
                    }
                }
                is LiveChannelScheduleVidiPlugin -> {
                    bundle?.let {
                        playerEventListener?.onLiveContentInfo(bundle.getSerializable("bml_live_info") as Info.LiveContent)
                    }
                }
                is EpisodesVidiPlugin -> {
                    bundle?.let {
                        playerEventListener?.onSeasonInfo(bundle.getSerializable("season_info") as Info.Season)
                    }
                }
            }
        }
    }
}

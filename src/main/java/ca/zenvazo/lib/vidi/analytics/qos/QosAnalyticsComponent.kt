/*
 * Samples app sessions and reports streaming health for ExoPlayer playback to New Relic, through
 * the New Relic video agent and "MobileVideo" custom events. AnalyticsManager events drive a
 * tracker set (a content tracker, plus an IMA ad tracker when ads tracking is enabled) whose agent
 * id is kept in videoAgentTrackerId. The usual order is: a manifest fetch or player creation
 * creates the trackers, onPreparePlayer attaches the player, and video_player_destroyed releases
 * them. Before each tracker action, the content tracker calls back into onPreSendEvent. There,
 * manifest request events are queued and later sent with the current content attributes on
 * CONTENT_REQUEST or CONTENT_RESUME. Every path is gated by a sampling draw, made once and then
 * cached.
 */
package ca.zenvazo.lib.vidi.analytics.qos

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManager
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.analytics.qos.trackers.Exo2NewRelicContentTracker
import ca.zenvazo.lib.vidi.analytics.qos.trackers.GoogleImaNewRelicAdTracker
import ca.zenvazo.lib.vidi.util.ConnectionMonitor
import ca.zenvazo.lib.vidi.util.ConnectionMonitor.ConnectionType
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.newrelic.agent.android.NewRelic
import com.newrelic.videoagent.core.NewRelicVideoAgent
import com.newrelic.videoagent.core.utils.NRLog
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Sends streaming health (QoS) analytics events to the New Relic SDK.
 *
 * All events are sent as a combination of state changes within the New Relic Video SDK and Custom Event Actions.
 */
@Suppress("TooManyFunctions", "LargeClass")
class QosAnalyticsComponent(
    private val context: Context,
    private val activePercentage: Float, // fraction of sessions to track, 1.0 = 100%
    private val heartbeatFrequency: Long,
    private val adsTrackingEnabled: Boolean
) : AnalyticsComponent,
    AnalyticsManager.ExoPlayerListener,
    ConnectionMonitor.Listener,
    Exo2NewRelicContentTracker.Listener,
    AnalyticsManager.ImaMetricsListener {
    /**
     * Set only by the secondary constructor; while null, getConnectionMonitorFactory supplies a
     * default factory.
     */
    private var connectionMonitorFactory: ConnectionMonitorFactory? = null
    private var connectionMonitor: ConnectionMonitor? = null
    /**
     * Source for the sampling draw; when null, isTrackingActive falls back to the default Random.
     */
    private var randomGenerator: Random? = null
    /**
     * Cached sampling draw; null means not drawn yet, and isTrackingActive fills it on its next
     * call.
     */
    private var randomPercentage: Float? = null
    /**
     * Agent id returned by NewRelicVideoAgent.start; null while no trackers exist. Every tracker
     * lookup goes through it, and releaseTrackers clears it.
     */
    private var videoAgentTrackerId: Int? = null

    // This stores the time the app goes into background
    private var isGoingBackgroundTimeInMillis: Long = -1
    /**
     * -1 means no network change has been seen yet, and updateTimeRelatedAttributes then skips the
     * time-since-network-change attribute.
     */
    private var lastNetworkChangeTimeMillis: Long = -1

    // This stores custom events until the next content request or resume event
    private val customEventQueue = mutableMapOf<String, MutableMap<String, Any>>()

    // Whether the next video was started by up next
    private var isUpNextContent = false

    /**
     * Player and tracker id last seen by onPreparePlayer, so repeated prepare calls for the same
     * pair are skipped.
     */
    private var currentPlayer: Player? = null
    private var currentPlayerTrackerId: Int? = null

    /**
     * Only these keys are copied from the tracker's attributes into queued custom events when
     * onPreSendEvent flushes the queue.
     */
    private val supportedAttributesForCustomEvents: List<String> = listOf(
        ATTRIBUTE_BRAND,
        ATTRIBUTE_NETWORK_TYPE,
        ATTRIBUTE_ASSET_ID,
        ATTRIBUTE_ASSET_NAME,
        ATTRIBUTE_CONTENT_TITLE,
        ATTRIBUTE_ASSET_TYPE,
        ATTRIBUTE_ASSET_SUB_TYPE,
        ATTRIBUTE_CAPI_PROVIDER,
        ATTRIBUTE_CONTENT_SUBSCRIPTION_TYPE,
        ATTRIBUTE_STREAMING_ID,
        ATTRIBUTE_NETWORK_TYPE,
        ATTRIBUTE_PLAYBACK_LANGUAGE,
        ATTRIBUTE_CONTENT_LANGUAGE,
        ATTRIBUTE_PLAY_METHOD,
        ATTRIBUTE_DRM,
        ATTRIBUTE_STREAM_FORMAT
    )

    /**
     * Creates the monitor on first use and caches it in the field; onNetworkChange reads the field
     * directly and so never creates one.
     */
    private fun getConnectionMonitor(): ConnectionMonitor {
        val connectionMonitor = connectionMonitor
            ?: getConnectionMonitorFactory().createConnectionMonitor(context, this).apply {
                connectionMonitor = this
            }
        return connectionMonitor
    }

    /**
     * The primary constructor, including init, runs first and may already have drawn a sampling
     * value from the default Random. This body installs the injected factory and generator, then
     * clears the draw so the next isTrackingActive call draws from the injected source.
     */
    constructor(
        context: Context,
        activePercentage: Float,
        heartbeatFrequency: Long,
        adsTrackingEnabled: Boolean,
        connectionMonitorFactory: ConnectionMonitorFactory,
        randomGenerator: Random
    ) : this(context, activePercentage, heartbeatFrequency, adsTrackingEnabled) {
        this.connectionMonitorFactory = connectionMonitorFactory
        this.randomGenerator = randomGenerator
        // Draw the sampling value again from the supplied source.
        randomPercentage = null
        if (isTrackingActive()) {
            clearWronglySetAttributesFromNewRelicUserSession()
        }
    }

    /**
     * With no injected factory, a new anonymous factory is returned on each call, and the monitor
     * it builds reports to this component.
     */
    private fun getConnectionMonitorFactory(): ConnectionMonitorFactory {
        return connectionMonitorFactory ?: object : ConnectionMonitorFactory() {
            override fun createConnectionMonitor(context: Context, listener: ConnectionMonitor.Listener): ConnectionMonitor {
                return ConnectionMonitor(context).apply {
                    this.listener = this@QosAnalyticsComponent
                }
            }
        }
    }

    /**
     * Runs before the secondary constructor's body, so the attribute clearing here uses the first
     * sampling draw.
     */
    init {
        // Send buffered New Relic events at most every 15 seconds
        NewRelic.setMaxEventBufferTime(15)

        if (isTrackingActive()) {
            clearWronglySetAttributesFromNewRelicUserSession()
        }
    }

    /**
     * These names must match the branches in onEventPosted; other events are not delivered here.
     */
    override fun getSupportedEvents(): List<String> {
        return listOf(
            "capi_fetch_manifest_start",
            "activity_on_pause",
            "activity_on_resume",
            "video_player_created",
            "video_player_up_next",
            "video_player_destroyed",
            "video_player_drm_error",
            "video_player_error"
        )
    }

    /**
     * Every event is ignored while the session is sampled out or New Relic is not started.
     */
    override fun onEventPosted(event: AnalyticsEvent) {
        if (isTrackingActive()) {
            when (event.name) {
                "capi_fetch_manifest_start" -> sendContentManifestRequestEvent()
                "activity_on_pause" -> appIsGoingBackground()
                "activity_on_resume" -> sendLifecycleEvents()
                "video_player_created" -> {
                    populateContentTrackerWithCurrentVideoMetadata(event.bundle)
                }

                "video_player_up_next" -> {
                    // Read and cleared by populateContentTrackerWithCurrentVideoMetadata, which
                    // turns it into the play method of the next video.
                    isUpNextContent = true
                }

                "video_player_error",
                "video_player_drm_error" -> sendPlayerErrorEvent(event.bundle)

                "video_player_destroyed" -> releaseTrackers()
            }
        }
    }

    /**
     * Creates trackers at most once per tracker lifetime: the call is skipped while
     * videoAgentTrackerId is set. The content tracker is configured before start, so its listener
     * and time-since entries are in place from the first action.
     */
    private fun prepareTrackers() {
        if (isTrackingActive() && videoAgentTrackerId == null) {
            val contentTracker = Exo2NewRelicContentTracker()
            configureContentTracker(contentTracker)
            // With ads enabled, both trackers are registered under one agent id.
            videoAgentTrackerId = if (adsTrackingEnabled) {
                val adTracker = GoogleImaNewRelicAdTracker()
                configureAdTracker(adTracker)
                NewRelicVideoAgent.getInstance().start(contentTracker, adTracker)
            } else {
                NewRelicVideoAgent.getInstance().start(contentTracker)
            }
            NRLog.d("QoS: prepareTrackers for id: $videoAgentTrackerId")
        }
    }

    private fun appIsGoingBackground() {
        isGoingBackgroundTimeInMillis = System.currentTimeMillis()
    }

    /**
     * On resume, if content has been requested and a pause time was recorded, sends BACKGROUND
     * with the time spent away, then FOREGROUND, the reference action for timeSinceForeground.
     * Example: paused at 10,000 ms and resumed at 13,500 ms gives timeSinceBackground 3500.0. The
     * pause clock is reset only when a tracker id exists.
     */
    private fun sendLifecycleEvents() {
        videoAgentTrackerId?.let { videoTrackerId ->
            (NewRelicVideoAgent.getInstance().getContentTracker(videoTrackerId) as Exo2NewRelicContentTracker?)
                ?.apply {
                    if (state.isRequested && isGoingBackgroundTimeInMillis != -1L) {
                        val backgroundDurationMillis = System.currentTimeMillis() - isGoingBackgroundTimeInMillis
                        sendEvent(
                            CUSTOM_ACTION_BACKGROUND,
                            mapOf("timeSinceBackground" to backgroundDurationMillis.toDouble())
                        )

                        sendEvent(CUSTOM_ACTION_FOREGROUND)
                    }
                }
            // Reset clock
            isGoingBackgroundTimeInMillis = -1
        }
    }

    /**
     * Recorded directly through NewRelic rather than through a tracker, so it needs no trackers
     * and carries only the action, code and message. Missing keys give code 0.0 and "Unspecified
     * Error".
     */
    @Suppress("CastToNullableType")
    private fun sendPlayerErrorEvent(bundle: Bundle) {
        val errorCode = bundle.getDouble("error_code", 0.0)
        val errorMessage = bundle.getString("error_message", "Unspecified Error")

        NewRelic.recordCustomEvent(
            "MobileVideo",
            mapOf(
                ATTRIBUTE_ACTION_NAME to EVENT_PLAYER_ERROR,
                ATTRIBUTE_ERROR_CODE to errorCode,
                ATTRIBUTE_ERROR_MESSAGE to errorMessage
            )
        )
    }

    /**
     * Trackers are prepared here so the manifest request can be tracked even before
     * video_player_created. onPreSendEvent then queues this action instead of letting it pass.
     */
    private fun sendContentManifestRequestEvent() {
        prepareTrackers()
        videoAgentTrackerId?.let { videoTrackerId ->
            (NewRelicVideoAgent.getInstance().getContentTracker(videoTrackerId) as Exo2NewRelicContentTracker?)
                ?.apply {
                    sendEvent(CUSTOM_ACTION_CONTENT_MANIFEST_REQUEST)
                }
        }
    }

    /**
     * Only an already created monitor is refreshed. The timestamp is stored even when tracking is
     * inactive, and it is stored before updateTimeRelatedAttributes, so the
     * time-since-network-change attribute becomes 0.0 at this point.
     */
    override fun onNetworkChange(connectionType: ConnectionType?) {
        connectionMonitor?.updateMobileConnectionType()
        lastNetworkChangeTimeMillis = System.currentTimeMillis()
        if (isTrackingActive()) {
            updateTimeRelatedAttributes()
            NewRelic.recordCustomEvent(
                "MobileVideo",
                mapOf(
                    ATTRIBUTE_ACTION_NAME to EVENT_NETWORK_CHANGED,
                    ATTRIBUTE_NETWORK_TYPE to getConnectionType()
                )
            )
        }
    }

    /**
     * Returns early only when both the player and the tracker id are unchanged. Otherwise the pair
     * is recorded, even when tracking is inactive or the player is not a SimpleExoPlayer. Only a
     * SimpleExoPlayer is attached, with a one-item playlist.
     */
    override fun onPreparePlayer(player: Player, videoUri: Uri) {
        if (currentPlayer == player && videoAgentTrackerId != null && currentPlayerTrackerId == videoAgentTrackerId) {
            return
        }
        currentPlayer = player
        currentPlayerTrackerId = videoAgentTrackerId
        if (isTrackingActive() && player is SimpleExoPlayer) {
            videoAgentTrackerId?.let { videoTrackerId ->
                (NewRelicVideoAgent.getInstance().getContentTracker(videoTrackerId) as Exo2NewRelicContentTracker?)
                    ?.apply {
                        setPlaylist(listOf(videoUri))
                        setPlayer(player)
                    }
            }
        }
    }

    /**
     * heartbeatFrequency is in milliseconds and is truncated to whole seconds: 30,000 gives 30,
     * 1,500 gives 1, and 999 gives 0. A non-positive value leaves the tracker's own heartbeat
     * unchanged. The time-since entries apply to actions matching CONTENT_EVENT_FILTER_REGEX.
     */
    private fun configureContentTracker(contentTracker: Exo2NewRelicContentTracker) {
        contentTracker.listener = this
        if (heartbeatFrequency > 0) {
            contentTracker.setHeartbeatTime((heartbeatFrequency / 1000).toInt())
        }
        contentTracker.addTimeSinceEntry(CUSTOM_ACTION_CONTENT_MANIFEST_REQUEST, ATTRIBUTE_TIME_SINCE_CONTENT_MANIFEST_REQUEST, CONTENT_EVENT_FILTER_REGEX)
        contentTracker.addTimeSinceEntry(CUSTOM_ACTION_FOREGROUND, ATTRIBUTE_TIME_SINCE_FOREGROUND, CONTENT_EVENT_FILTER_REGEX)

        updateTimeRelatedAttributes()
    }

    private fun configureAdTracker(adTracker: GoogleImaNewRelicAdTracker) {
        adTracker.setHeartbeatTime(0)
    }

    /**
     * Hands the IMA AdsManager to the ad tracker of the current id; nothing happens when there is
     * no id or the lookup returns null.
     */
    override fun onManagerChanged(adsManager: AdsManager, adPlayer: View?) {
        videoAgentTrackerId?.let { videoTrackerId ->
            (NewRelicVideoAgent.getInstance().getAdTracker(videoAgentTrackerId) as GoogleImaNewRelicAdTracker?)
                ?.apply {
                    setAdsManager(adsManager)
                }
        }
    }

    @Suppress("StringLiteralDuplication")
    private fun populateContentTrackerWithCurrentVideoMetadata(bundle: Bundle) {
        prepareTrackers()
        getConnectionMonitor().updateMobileConnectionType()

        val brand = bundle.getString("brand_name", "")
        val contentId = bundle.getString("video_id", "")
        val assetType = if (bundle.getBoolean("is_live")) ASSET_TYPE_LIVE else ASSET_TYPE_VOD
        val assetSubType = bundle.getString("show_type", "")
        val capiProvider = bundle.getString("manifest_host", "")
        val contentSubscriptionType = bundle.getString("capi_auth_resources", "")
        val showName = bundle.getString("show_name", "")
        val episodeName = bundle.getString("episode_name", "")
        val episodeNumber = bundle.getInt("episode_no", 0)
        val seasonNumber = bundle.getInt("season_no", 0)
        val title = bundle.getString("title", "")
        val assetName = AssetNameFormatter.formatAssetName(contentId, showName, episodeName, episodeNumber, seasonNumber, title)
        val packageId = bundle.getInt("package_Id", 0)
        val playbackLanguageCode = bundle.getString("playback_language", "")
        val playbackLanguage = getLanguageValue(playbackLanguageCode)
        val contentLanguage = bundle.getString("videoLanguage", "")
        // Taken from the up-next flag set by video_player_up_next.
        val playMethod = if (isUpNextContent) PLAY_METHOD_UP_NEXT_TRIGGERED else PLAY_METHOD_USER_TRIGGERED
        val isDrm = bundle.getBoolean("is_drm", false)

        videoAgentTrackerId?.let { videoTrackerId ->
            (NewRelicVideoAgent.getInstance().getContentTracker(videoTrackerId) as Exo2NewRelicContentTracker?)
                ?.apply {
                    setAttribute(ATTRIBUTE_BRAND, brand)
                    setAttribute(ATTRIBUTE_NETWORK_TYPE, getConnectionType())
                    setAttribute(ATTRIBUTE_ASSET_ID, contentId)
                    setAttribute(ATTRIBUTE_ASSET_NAME, assetName)
                    setAttribute(ATTRIBUTE_CONTENT_TITLE, assetName)
                    setAttribute(ATTRIBUTE_ASSET_TYPE, assetType)
                    setAttribute(ATTRIBUTE_ASSET_SUB_TYPE, assetSubType)
                    setAttribute(ATTRIBUTE_CAPI_PROVIDER, capiProvider)
                    // Maps "NA" to "UNAUTH"; other values pass through unchanged.
                    setAttribute(ATTRIBUTE_CONTENT_SUBSCRIPTION_TYPE, getContentSubscriptionType(contentSubscriptionType))
                    setAttribute(ATTRIBUTE_STREAMING_ID, packageId.toString())
                    setAttribute(ATTRIBUTE_NETWORK_TYPE, getConnectionType())
                    setAttribute(ATTRIBUTE_PLAYBACK_LANGUAGE, playbackLanguage)
                    setAttribute(ATTRIBUTE_CONTENT_LANGUAGE, contentLanguage)
                    setAttribute(ATTRIBUTE_PLAY_METHOD, playMethod) // user_triggered or up_next_triggered
                    // The flag is cleared only when a content tracker was found; otherwise it
                    // stays set for the next video.
                    isUpNextContent = false
                    // Any value other than is_drm true gives "NA"; the stream format is always
                    // reported as "DASH".
                    setAttribute(ATTRIBUTE_DRM, if (isDrm) "Widevine" else "NA")
                    setAttribute(ATTRIBUTE_STREAM_FORMAT, "DASH")
                }
        }
    }

    /**
     * Converts the age to whole seconds, truncating: 125,900 ms gives 125.0. Does nothing when
     * there is no tracker or no network change has been recorded.
     */
    private fun updateTimeRelatedAttributes() {
        videoAgentTrackerId?.let { videoTrackerId ->
            (NewRelicVideoAgent.getInstance().getContentTracker(videoTrackerId) as Exo2NewRelicContentTracker?)?.apply {
                if (lastNetworkChangeTimeMillis != -1L) {
                    val networkChangeAgeMillis = System.currentTimeMillis() - lastNetworkChangeTimeMillis
                    setAttribute(ATTRIBUTE_TIME_SINCE_NETWORK_CHANGE_IN_SECONDS, TimeUnit.MILLISECONDS.toSeconds(networkChangeAgeMillis).toDouble())
                }
            }
        }
    }

    /**
     * Called by the content tracker before each action. Returns false for
     * CONTENT_MANIFEST_REQUEST, which is queued here instead, and for PLAYER_READY under up-next
     * playback; returns true for every other action.
     */
    @Suppress("NestedBlockDepth")
    override fun onPreSendEvent(action: String, attributes: Map<String, Any>): Boolean {
        // The tracker hands on its own mutable map, which the queued events below fill in.
        @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
        val attributes = attributes as? MutableMap<String, Any>
        NRLog.d("QoS: onPreSendEvent - action: " + action)
        NRLog.d("QoS: onPreSendEvent - attributes: " + attributes)

        var result = true

        // Time-since-network-change is refreshed before every action, so each action carries a
        // current age.
        updateTimeRelatedAttributes()

        when (action) {
            "CONTENT_REQUEST", "CONTENT_RESUME" -> {
                // Send queued custom events enriched with the current content attributes
                for ((key, value) in customEventQueue.entries) {
                    // For each queued action, the supported keys are copied from the current
                    // attributes, overwriting values captured at queue time, and the action name
                    // is set before recording. Example: a manifest request queued before the video
                    // metadata arrived is sent at CONTENT_REQUEST with that video's brand and
                    // asset id.
                    attributes
                        ?.filter { supportedAttributesForCustomEvents.contains(it.key) }
                        ?.forEach { entry ->
                            value.put(entry.key, entry.value)
                        }
                    value.put(ATTRIBUTE_ACTION_NAME, key)
                    NewRelic.recordCustomEvent("MobileVideo", value)
                }
                // Cleared after the loop, so each queued action is recorded once.
                customEventQueue.clear()
            }

            "CONTENT_MANIFEST_REQUEST" -> {
                // The time since the manifest request is blanked in the queued copy of that same
                // request.
                attributes?.put(ATTRIBUTE_TIME_SINCE_CONTENT_MANIFEST_REQUEST, "")
                // Keyed by action name, so a second manifest request before the next flush
                // replaces the first. The tracker's map object itself is stored.
                customEventQueue.put(CUSTOM_ACTION_CONTENT_MANIFEST_REQUEST, attributes ?: mutableMapOf())
                result = false
            }

            "PLAYER_READY" -> {
                // False only when the tracker's play method is up_next_triggered; a missing
                // attribute gives true.
                result = attributes?.get(ATTRIBUTE_PLAY_METHOD) != PLAY_METHOD_UP_NEXT_TRIGGERED
            }
        }

        return result
    }

    /**
     * Releases the ad tracker, then the content tracker, then the agent entry. Both ids are
     * cleared, so prepareTrackers creates a fresh set and onPreparePlayer attaches the player
     * again.
     */
    private fun releaseTrackers() {
        NRLog.d("QoS: releaseTrackers for id: $videoAgentTrackerId")
        videoAgentTrackerId?.let { videoTrackerId ->
            if (NewRelicVideoAgent.getInstance().getAdTracker(videoTrackerId) != null) {
                (NewRelicVideoAgent.getInstance().getAdTracker(videoTrackerId) as GoogleImaNewRelicAdTracker)
                    .release()
            }
            if (NewRelicVideoAgent.getInstance().getContentTracker(videoTrackerId) != null) {
                (NewRelicVideoAgent.getInstance().getContentTracker(videoTrackerId) as Exo2NewRelicContentTracker)
                    .release()
            }
            NewRelicVideoAgent.getInstance().releaseTracker(videoTrackerId)
        }
        videoAgentTrackerId = null
        currentPlayerTrackerId = null
    }

    private fun getContentSubscriptionType(contentSubscriptionType: String): String {
        return when (contentSubscriptionType) {
            "NA" -> "UNAUTH"
            else -> contentSubscriptionType
        }
    }

    /**
     * WIFI maps to "WiFi", ETHERNET to "Ethernet" and a null type to "Offline". Any other type
     * uses the mobile tag: a null tag gives "NA", "NA" gives "Mobile", and other tags pass
     * unchanged. Calling this creates the monitor if needed.
     */
    private fun getConnectionType(): String {
        return when (getConnectionMonitor().connectionType) {
            ConnectionType.WIFI -> "WiFi"
            ConnectionType.ETHERNET -> "Ethernet"
            null -> "Offline"
            else -> {
                when (val tag = getConnectionMonitor().mobileConnectionType?.tag) {
                    null -> "NA"
                    "NA" -> "Mobile"
                    else -> tag
                }
            }
        }
    }

    /**
     * Only "fr" and "en" are mapped; any other code, including an empty one, passes through
     * unchanged.
     */
    private fun getLanguageValue(langCode: String): String {
        return when (langCode) {
            "fr" -> "french"
            "en" -> "english"
            else -> langCode
        }
    }

    /**
     * The draw is made once and then reused, so a whole session is either sampled in or out;
     * NewRelic.isStarted is checked on every call. Example: with activePercentage 0.25, a draw of
     * 0.2 activates tracking and a draw of 0.3 never does.
     */
    private fun isTrackingActive(): Boolean {
        val shouldActivate = randomPercentage ?: (randomGenerator ?: Random).nextFloat().also {
            randomPercentage = it
        }

        return shouldActivate <= activePercentage && NewRelic.isStarted()
    }

    /**
     * Removes these keys from New Relic's global session attributes. In this class they are set
     * only on the content tracker and on queued custom events.
     */
    private fun clearWronglySetAttributesFromNewRelicUserSession() {
        NewRelic.removeAttribute(ATTRIBUTE_BRAND)
        NewRelic.removeAttribute(ATTRIBUTE_ASSET_ID)
        NewRelic.removeAttribute(ATTRIBUTE_ASSET_NAME)
        NewRelic.removeAttribute(ATTRIBUTE_ASSET_TYPE)
        NewRelic.removeAttribute(ATTRIBUTE_ASSET_SUB_TYPE)
        NewRelic.removeAttribute(ATTRIBUTE_CAPI_PROVIDER)
        NewRelic.removeAttribute(ATTRIBUTE_CONTENT_LANGUAGE)
        NewRelic.removeAttribute(ATTRIBUTE_CONTENT_SUBSCRIPTION_TYPE)
        NewRelic.removeAttribute(ATTRIBUTE_CONTENT_TITLE)
        NewRelic.removeAttribute(ATTRIBUTE_DRM)
        NewRelic.removeAttribute(ATTRIBUTE_NETWORK_TYPE)
        NewRelic.removeAttribute(ATTRIBUTE_PLAYBACK_LANGUAGE)
        NewRelic.removeAttribute(ATTRIBUTE_PLAY_METHOD)
        NewRelic.removeAttribute(ATTRIBUTE_STREAMING_ID)
        NewRelic.removeAttribute(ATTRIBUTE_STREAM_FORMAT)
        NewRelic.removeAttribute(ATTRIBUTE_TIME_SINCE_CONTENT_MANIFEST_REQUEST)
        NewRelic.removeAttribute(ATTRIBUTE_TIME_SINCE_NETWORK_CHANGE_IN_SECONDS)
    }

    /**
     * Attribute keys and values shared by the content tracker, queued custom events and direct
     * "MobileVideo" events.
     */
    companion object {
        private const val ATTRIBUTE_BRAND = "brand"
        private const val ATTRIBUTE_NETWORK_TYPE = "networkType"
        private const val ATTRIBUTE_ASSET_ID = "assetId"
        private const val ATTRIBUTE_ASSET_NAME = "assetName"
        private const val ATTRIBUTE_CONTENT_TITLE = "contentTitle"
        private const val ATTRIBUTE_ASSET_TYPE = "assetType"
        private const val ATTRIBUTE_ASSET_SUB_TYPE = "assetSubType"
        private const val ATTRIBUTE_CAPI_PROVIDER = "capiProvider"
        private const val ATTRIBUTE_CONTENT_SUBSCRIPTION_TYPE = "contentSubscriptionType"
        private const val ATTRIBUTE_STREAMING_ID = "streamingId"
        private const val ATTRIBUTE_PLAYBACK_LANGUAGE = "playbackLanguage"
        private const val ATTRIBUTE_CONTENT_LANGUAGE = "contentLanguage"
        private const val ATTRIBUTE_PLAY_METHOD = "playMethod"
        private const val ATTRIBUTE_DRM = "drm"
        private const val ATTRIBUTE_STREAM_FORMAT = "streamFormat"
        private const val ATTRIBUTE_TIME_SINCE_FOREGROUND = "timeSinceForeground"
        private const val ATTRIBUTE_TIME_SINCE_BACKGROUND = "timeSinceBackground"
        private const val ATTRIBUTE_ACTION_NAME = "actionName"
        private const val ATTRIBUTE_ERROR_CODE = "errorCode"
        private const val ATTRIBUTE_ERROR_MESSAGE = "errorMessage"
        private const val ATTRIBUTE_TIME_SINCE_CONTENT_MANIFEST_REQUEST = "timeSinceContentManifestRequest"
        private const val ATTRIBUTE_TIME_SINCE_NETWORK_CHANGE_IN_SECONDS = "timeSinceNetworkChangedInSeconds"

        private const val ASSET_TYPE_LIVE = "LIVE"
        private const val ASSET_TYPE_VOD = "VOD"

        private const val PLAY_METHOD_UP_NEXT_TRIGGERED = "up_next_triggered"
        private const val PLAY_METHOD_USER_TRIGGERED = "user_triggered"

        private const val EVENT_NETWORK_CHANGED = "NETWORK_CHANGED"
        private const val EVENT_PLAYER_ERROR = "PLAYER_ERROR"

        private const val CUSTOM_ACTION_FOREGROUND = "FOREGROUND"
        private const val CUSTOM_ACTION_BACKGROUND = "BACKGROUND"
        private const val CUSTOM_ACTION_CONTENT_MANIFEST_REQUEST = "CONTENT_MANIFEST_REQUEST"

        /**
         * Matches actions made of CONTENT_ followed by uppercase letters or underscores, such as
         * CONTENT_REQUEST.
         */
        private const val CONTENT_EVENT_FILTER_REGEX = "^CONTENT_[A-Z_]+$"
    }
}

/*
 * Bridges the app's analytics event stream to Adobe media heartbeat tracking. At construction it
 * loads a bundled mobile config JSON from assets, writes the brand rsid into it and hands it to
 * the Adobe Config. Each posted event first pushes the playhead into the heartbeat delegate, then
 * routes by event name to the content, ad and chapter trackers. The player-created event has to
 * arrive first, because it builds the shared MediaHeartbeat that both trackers receive and sets up
 * chapter tracking. Ad manager changes pass the manager to ad tracking and its cue points to
 * chapter tracking.
 */
package ca.zenvazo.lib.vidi.analytics.videoheartbeat

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManager
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.analytics.videoheartbeat.ad.AdobeAdTracking
import zenvazo.log.Log
import com.adobe.mobile.Config
import com.adobe.primetime.va.simple.MediaHeartbeat
import com.adobe.primetime.va.simple.MediaHeartbeatConfig
import com.adobe.primetime.va.simple.MediaObject
import com.google.ads.interactivemedia.v3.api.AdsManager
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.util.Arrays
import java.util.Date
import java.util.Locale

internal class AdobeHeartbeatAnalyticsComponent(
    private val context: Context,
    private val isAppDebug: Boolean = false,
    rsid: String,
    private val contentTracking: AdobeContentTracking = AdobeContentTracking(),
    private val adTracking: AdobeAdTracking = AdobeAdTracking()
) : AnalyticsComponent, AnalyticsManager.ImaMetricsListener {

    // Notes: ONLY use `brandConfigJson` in .equals and .hashCode
    private var brandConfigJson: String? = null
    /**
     * Built on the first player-created event and reused after that; content and ad tracking hold
     * the same instance.
     */
    private var mediaHeartbeat: MediaHeartbeat? = null
    /**
     * Null before any player-created event and for live content, so every chapter call is skipped
     * then; it is rebuilt on each player-created event.
     */
    private var chapterTracking: AdobeChapterTracking? = null
    private val emptyShelfTrackingKeyValue: String = EMPTY_SHELF_TRACKING_KEY_VALUE
    private val log = Log.getInstance(this::class.simpleName)
    /**
     * Holds the latest playhead from events, which MediaHeartbeat reads back through
     * getCurrentPlaybackTime.
     */
    private var heartbeatDelegate = CustomHeartbeatDelegate()

    /**
     * When the asset can't be read the JSON stays null and the Adobe Config is left untouched.
     */
    init {
        brandConfigJson = getHbAnalyticsConfigJson(rsid)
            ?.also {
                Config.setContext(context)
                Config.overrideConfigStream(ByteArrayInputStream(it.toByteArray()))
            }
    }

    override fun onEventPosted(event: AnalyticsEvent) {
        (event.bundle ?: Bundle()).also { bundle ->

            // Playhead position feeds both the heartbeat delegate and the pause ad tracking
            val currentPlaybackPositionMs = bundle.getLong("elapsed_time", 0L)
            // A missing elapsed_time key gives 0, and the millisecond Long is truncated to Int.
            heartbeatDelegate.updateCurrentTime(currentPlaybackPositionMs.toInt())

            // Created both builds the heartbeat and starts a session, while replay only starts a
            // new session on the existing heartbeat and trackers.
            when (event.name) {
                "video_player_created" -> {
                    initHBInstance(bundle)
                    startHeartbeatSession(bundle)
                }
                "video_player_replay" -> startHeartbeatSession(bundle)
                "video_player_state_playing" -> {
                    contentTracking.onTrackPlay()
                    // Resuming playback closes any pause ad that was on screen.
                    adTracking.onPauseAdComplete()
                    chapterTracking?.onPlayerPlaying(bundle)
                }
                "video_player_state_paused" -> contentTracking.onTrackPause()
                "video_player_destroyed" -> {
                    contentTracking.onTrackSessionEnded()
                    adTracking.onRelease()
                }
                "video_player_heartbeat" -> chapterTracking?.onPlayerHeartbeat(bundle)
                "video_player_state_ended" -> {
                    chapterTracking?.onPlayerEnded()
                    adTracking.onPauseAdComplete()
                    contentTracking.onTrackComplete()
                }
                "pause_ad_displayed" -> adTracking.onPauseAdStart(currentPlaybackPositionMs.toDouble())
                "pause_ad_hidden" -> adTracking.onPauseAdHide()
                else -> { }
            }
        }
    }

    /**
     * Matches the nine names handled in the when block of onEventPosted.
     */
    override fun getSupportedEvents(): List<String> = Arrays.asList(
        "video_player_created",
        "video_player_state_playing",
        "video_player_state_paused",
        "video_player_destroyed",
        "video_player_heartbeat",
        "video_player_state_ended",
        "video_player_replay",
        "pause_ad_displayed",
        "pause_ad_hidden"
    )

    /**
     * A null manager is ignored, and cue points are dropped when chapter tracking doesn't exist
     * yet or the content is live.
     */
    override fun onManagerChanged(manager: AdsManager?, view: View?) {
        log.d("AdsManager onManagerChanged")

        manager?.also { set ->
            adTracking.currentAdManager(set)
            set.adCuePoints?.also {
                chapterTracking?.setAdCuePoints(it)
            }
        }
    }

    private fun startHeartbeatSession(extras: Bundle) {
        val metaData = extras.getCustomMetaData()
        // Ad tracking gets its own mutable copy, so its changes don't reach the map passed to
        // content tracking.
        adTracking.customData = metaData.toMutableMap()
        contentTracking.onTrackSessionStarted(extras, metaData)
    }

    /**
     * Optional string keys are added only when present, while int keys default to 0; for example
     * show_name "Foo" with season_no 2 gives showPlusSeason "foo:2".
     */
    private fun Bundle.getCustomMetaData(): Map<String, String> {
        val metaData = mutableMapOf<String, String>()
        val showName = getString("show_name") ?: ""
        this.getString("media_type")?.also {
            metaData["contentType"] = it
        }
        this.getString("capi_media_type")?.also {
            metaData["mediaType"] = it
        }
        this.getString("episode_name")?.also {
            metaData["episodeName"] = it
        }
        this.getString("revshare omniture")?.also {
            metaData["revshare"] = it
        }
        // A missing package_Id becomes "0".
        metaData["contentPackageId"] = getInt("package_Id").toString()
        this.getString("destination")?.also {
            metaData["destinationCode"] = it
        }
        val seasonNo = getInt("season_no")
        metaData["showPlusSeason"] = "${showName.lowercase(Locale.getDefault())}:${seasonNo}"
        this.getString("videoLanguage")?.also {
            metaData["videoLanguage"] = it
        }
        this.getString("player_resolution")?.also {
            metaData["playerResolution"] = it
        }
        // Shelf position is only tracked when it belongs to the media being played
        this.getString("mediaId", "-1")
            ?.takeIf { it == getInt("media_id", 0).toString() }
            ?.also {
                // Each shelf key missing from the bundle is filled with "nan".
                metaData["shelfPage"] = getString("shelfPage", emptyShelfTrackingKeyValue)
                metaData["verticalPosition"] = getString("verticalPosition", emptyShelfTrackingKeyValue)
                metaData["horizontalPosition"] = getString("horizontalPosition", emptyShelfTrackingKeyValue)
                metaData["collectionId"] = getString("collectionId", emptyShelfTrackingKeyValue)
                metaData["collectionName"] = getString("collectionName", emptyShelfTrackingKeyValue)
            }
        // Stamped with the device's current date at the time the session starts.
        metaData["currentDate"] =  DateFormat.format("yyyy-MM-dd", Date()).toString()
        metaData.put("playbackMethod", "device")
        metaData.put("totalAdNumber", "0")

        // Content location is taken from the analytics manager extras
        AnalyticsManagerProvider.getInstance()
            .getExtras()
            .getString("play_location")
            ?.also {
                // For example play_location "Home" with show "Foo" gives "home:foo".
                metaData.put("playLocation", "$it:$showName".lowercase(Locale.getDefault()))
            }

        return metaData
    }

    /**
     * Returns null when the asset can't be opened or read; otherwise it parses the JSON and sets
     * rsids under the analytics object, replacing any earlier value. The parse and the
     * getJSONObject lookup run outside the try, so the asset must contain an analytics object.
     */
    private fun getHbAnalyticsConfigJson(rsid: String): String? =
        try {
            // Read in Adobe ADBMobileConfig.json
            context.assets?.open(DEFAULT_HB_CONFIG_PATH)?.bufferedReader()?.use { it.readText() }
        } catch (e: Exception) {
            null
        }
        ?.let { json ->
            // add brand rsid in the Adobe ADBMobileConfig.json -> analytics -> rsids
            JSONObject(json)
                .also {
                    it.getJSONObject(KEY_ANALYTICS).put(KEY_RSID, rsid)
                }
                .toString()
        }

    /**
     * An existing MediaHeartbeat is reused but registered again with both trackers, and chapter
     * tracking is rebuilt from this event's live flag and duration each time.
     */
    private fun initHBInstance(extras: Bundle) {
        (mediaHeartbeat ?: run {
            // The heartbeat config comes from the analytics manager extras, not from the event
            // bundle.
            val config = getMediaHeartbeatConfig((AnalyticsManagerProvider.getInstance().getExtras()))
            MediaHeartbeat(heartbeatDelegate, config)
        }).also {
            mediaHeartbeat = it
            contentTracking.setMediaHeartbeat(it)
            adTracking.setMediaHeartbeat(it)
        }

        // only create chapter tracking for non-live media
        chapterTracking = mediaHeartbeat
            ?.takeUnless { extras.isContentLive() }
            ?.let { AdobeChapterTracking(it, extras.getContentDuration()) }
    }

    /**
     * ovp is set only when vidi_base_url is non-empty, and then takes the URL's authority, its
     * host plus any port.
     */
    private fun getMediaHeartbeatConfig(extras: Bundle): MediaHeartbeatConfig =
        MediaHeartbeatConfig().apply {
            trackingServer = Constants.TRACKING_SERVER
            channel = extras.getString("brand_name", "")
            playerName = Constants.VIDEO_PLAYER_NAME
            debugLogging = isAppDebug
            ssl = true
            appVersion = ""

            extras.getString("vidi_base_url")?.takeIf { it.isNotEmpty() }?.also {
                ovp = Uri.parse(it).authority
            }
        }

    /**
     * Equality rests on the config JSON hash, so two components built from the same asset and rsid
     * compare equal; a null config hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
        val analyticsComp = other as? AdobeHeartbeatAnalyticsComponent ?: return false
        return this.hashCode() == analyticsComp.hashCode()
    }

    override fun hashCode(): Int = brandConfigJson.hashCode()

    /**
     * Reports the playhead last set through updateCurrentTime, in the units the events supply, and
     * a fixed QoS object with every value set to zero.
     */
    class CustomHeartbeatDelegate : MediaHeartbeat.MediaHeartbeatDelegate {
        private var currentTime: Int = 0

        fun updateCurrentTime(time: Int?) {
            currentTime = time ?: 0
        }

        override fun getCurrentPlaybackTime(): Double = currentTime.toDouble()

        override fun getQoSObject(): MediaObject = MediaHeartbeat.createQoSObject(0L, 0.0, 0.0, 0L)
    }

    companion object {
        private const val DEFAULT_HB_CONFIG_PATH: String = "Default_ADBMobileConfig.json"
        /**
         * Fills shelf fields that are missing from the event bundle.
         */
        private const val EMPTY_SHELF_TRACKING_KEY_VALUE: String = "nan"
        private const val KEY_ANALYTICS = "analytics"
        private const val KEY_RSID = "rsids"
    }
}

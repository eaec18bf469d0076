/*
 * Connects app analytics events to the Comscore SDK. Construction registers the publisher and
 * starts Analytics, then onEventPosted routes player and ad events by name. A created or replay
 * event builds a ContentHandler and an AdHandler that share one StreamingAnalytics session. Later
 * player and ad events need that event first, since both handlers are lateinit. Ending or
 * destroying the player drops the session.
 */
package ca.zenvazo.lib.vidi.analytics.comscore

import android.content.Context
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.analytics.comscore.handler.AdHandler
import ca.zenvazo.lib.vidi.analytics.comscore.handler.ContentHandler
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.comscore.streaming.StreamingAnalytics

class ComscoreAnalyticsComponent(context: Context, private val publisherId: String, private val isHostDebug: Boolean = false): AnalyticsComponent {

    companion object {
        /**
         * Bundle key whose string becomes the station code for non-live content, with "*null" as
         * the fallback.
         */
        const val VOD_STATION_CODE = "analytics_vod_station_code"
    }

    /**
     * Null until the first created or replay event, and again after end or destroy.
     */
    private var streamSense: StreamingAnalytics? = null
    private lateinit var contentHandler: ContentHandler
    private lateinit var adHandler: AdHandler

    override fun getSupportedEvents(): List<String> = listOf(
        "activity_on_resume",
        "video_player_created",
        "video_player_state_playing",
        "video_player_state_paused",
        "video_player_state_ended",
        "video_player_state_buffering",
        "video_player_destroyed",
        "video_player_start_scrub",
        "video_player_replay",
        "ad_complete",
        "ad_start",
        "ad_pause",
        "ad_resume",
        "ad_content_resume"
    )

    init {
        initializeComscore(context)
    }

    private fun initializeComscore(context: Context) {
        val publisherConfig = PublisherConfiguration.Builder()
            .publisherId(publisherId)
            .build()
        Analytics.getConfiguration().addClient(publisherConfig)
        // For debug hosts, this raises SDK logging and turns on implementation validation.
        if (isHostDebug) {
            Analytics.setLogLevel(30004)
            Analytics.getConfiguration().enableImplementationValidationMode()
        }
        Analytics.start(context.applicationContext)
    }

    override fun onEventPosted(event: AnalyticsEvent) {
        when (event.name) {
            "activity_on_resume" -> Analytics.notifyEnterForeground()
            "video_player_created", "video_player_replay" -> {
                // A replay reuses any session still held, but the handlers are rebuilt either way.
                getStreamSense().apply {
                    contentHandler = ContentHandler(this).apply { onPlayerCreated(event) }
                    adHandler = AdHandler(this)
                }
            }
            "video_player_state_playing" -> contentHandler.onPlayerPlaying(event)
            "video_player_state_paused" -> contentHandler.onPlayerPause()
            "video_player_state_ended", "video_player_destroyed" -> {
                contentHandler.onPlayerEnded()
                // The next created or replay event then opens a fresh playback session.
                streamSense = null
            }
            "video_player_state_buffering" -> contentHandler.onBuffering(event)
            "video_player_start_scrub" -> contentHandler.onScrubStart()
            "ad_complete" -> adHandler.onAdCompleted()
            "ad_start" -> adHandler.onAdStarted(event)
            "ad_pause" -> adHandler.onAdPaused()
            "ad_resume" -> adHandler.onAdResumed()
            "ad_content_resume" -> contentHandler.onContentResumeAfterAd(event)
            else -> return
        }
    }

    /**
     * Lazily builds the session and opens a playback session on it.
     */
    private fun getStreamSense(): StreamingAnalytics =
        streamSense ?: StreamingAnalytics().also {
            it.createPlaybackSession()
            streamSense = it
        }

    /**
     * Equality compares publisherId hashes only, so components with the same publisher are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ComscoreAnalyticsComponent) {
            return hashCode() == other.hashCode()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return publisherId.hashCode()
    }
}

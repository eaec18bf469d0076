/*
 * Connects the platform analytics interface to the New Relic video agent on Android.
 * configureTrackers starts an ExoPlayer content tracker, and also an IMA ad tracker when ads
 * tracking is enabled, then keeps the tracker id the agent returns. Most event methods fetch the
 * trackers from the agent again through that id, so calls made before configuration or after
 * release find no tracker and do nothing. Nearly all work is queued on the UI thread, so it runs
 * in dispatch order rather than at once. Background time is recorded on the caller's thread and
 * turned into an attribute on the next foreground event.
 */
package ca.zenvazo.jasper.common.analytics.newrelic

import android.net.Uri

import ca.zenvazo.jasper.analytics.newrelic.JasperPlatformNewRelicAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.newrelic.JasperPlatformNewRelicAnalyticsProvider

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.newrelic.agent.android.NewRelic
import com.newrelic.videoagent.core.NewRelicVideoAgent
import com.newrelic.videoagent.exoplayer.tracker.NRTrackerExoPlayer
import com.newrelic.videoagent.ima.tracker.NRTrackerIMA

import androidx.media3.exoplayer.ExoPlayer

import kotlinx.datetime.Clock

class AndroidNewRelicAnalyticsProvider : JasperPlatformNewRelicAnalyticsProvider {

    /**
     * Epoch milliseconds of the last background transition. It is null until sendBackgroundEvent
     * runs and again after release, and while it is null, foreground handling skips the
     * background-related events.
     */
    private var lastBackgroundTimeEpoch: Long? = null
    /**
     * Id returned by the agent's start call, which both tracker getters resolve from. Null means
     * there is no tracking; it is set and cleared inside UI-thread blocks.
     */
    internal var trackerId: Int? = null

    /**
     * This overload has no player, so it starts nothing and resolves at once; trackers are only
     * started through the overload that takes a player.
     */
    override fun configure(configuration: JasperPlatformNewRelicAnalyticsConfiguration): Promise<Unit> =
        Promise.resolve(Unit)

    override fun configure(configuration: JasperPlatformNewRelicAnalyticsConfiguration, playerInstance: Any): Promise<Unit> {
        configureTrackers(configuration, playerInstance)
        return Promise.resolve(Unit)
    }

    override fun configureTrackers(configuration: JasperPlatformNewRelicAnalyticsConfiguration, playerInstance: Any) {
        // The ExoPlayer cast runs inside the dispatched block, so a wrong player type fails on the
        // UI thread rather than in the caller.
        UIThreadDispatchQueue().dispatch {

            val brandAnalyticsConfiguration = configuration.brandAnalyticsConfiguration

            val newRelicContentTracker = NRTrackerExoPlayer(playerInstance as ExoPlayer)
            // adsTrackingEnabled is nullable, and null counts as disabled here.
            val newRelicAdTracker = if (brandAnalyticsConfiguration.adsTrackingEnabled == true) {
                NRTrackerIMA().apply {
                    setPlayer(playerInstance)
                }
            } else null

            // Falls back to a content-only tracker when the ad tracker is absent or could not be started
            trackerId = newRelicAdTracker?.let {
                NewRelicVideoAgent.getInstance().start(newRelicContentTracker, it)
            } ?: NewRelicVideoAgent.getInstance().start(newRelicContentTracker)

            // These getters run after trackerId is assigned, so they resolve the trackers just
            // started; the heartbeat is changed only when a frequency is configured.
            brandAnalyticsConfiguration.heartbeatFrequencyInSeconds?.let {
                getNewRelicContentTracker()?.setHeartbeatTime(it)
            }
            getNewRelicAdTracker()?.setHeartbeatTime(0) // Disabling Ad Heartbeat events
        }
    }

    override fun sendTimeRelatedEvents(
        playerCreatedEventName: String,
        foregroundEventName: String,
        backgroundEventName: String,
        networkChangedEventName: String,
        timeSincePlayerCreatedAttributeName: String,
        timeSinceForegroundAttributeName: String,
        timeSinceBackgroundAttributeName: String,
        timeSinceNetworkChangedAttributeName: String,
        contentFilterRegex: String,
        adFilterRegex: String
    ) {
        UIThreadDispatchQueue().dispatch {
            // The content tracker gets three time-since entries filtered by contentFilterRegex,
            // while the ad tracker gets only the player-created entry, filtered by adFilterRegex.
            getNewRelicContentTracker()?.addTimeSinceEntry(
                playerCreatedEventName,
                timeSincePlayerCreatedAttributeName,
                contentFilterRegex
            )
            getNewRelicContentTracker()?.addTimeSinceEntry(
                foregroundEventName,
                timeSinceForegroundAttributeName,
                contentFilterRegex
            )
            getNewRelicContentTracker()?.addTimeSinceEntry(
                networkChangedEventName,
                timeSinceNetworkChangedAttributeName,
                contentFilterRegex
            )

            getNewRelicAdTracker()?.addTimeSinceEntry(
                playerCreatedEventName,
                timeSincePlayerCreatedAttributeName,
                adFilterRegex
            )

            // The player-created event goes to both trackers only after every entry has been
            // registered in this block.
            getNewRelicContentTracker()?.sendEvent(playerCreatedEventName)
            getNewRelicAdTracker()?.sendEvent(playerCreatedEventName)
        }
    }

    override fun sendForegroundEvent(foregroundEventName: String, isPlayingWhenGoingToBackground: Boolean, isAdWhenGoingToBackground: Boolean) {
        UIThreadDispatchQueue().dispatch {
            // Example: background at 1,000,000 ms and foreground at 1,045,000 ms gives
            // timeSinceBackground 45000. CONTENT_PAUSE is sent only if content, not an ad, was
            // playing; the foreground event is sent even when no background was recorded.
            lastBackgroundTimeEpoch?.let { lastBackgroundTimeEpoch ->
                val attributes = mapOf(
                    "timeSinceBackground" to Clock.System.now().toEpochMilliseconds() - lastBackgroundTimeEpoch
                )
                if (isPlayingWhenGoingToBackground && !isAdWhenGoingToBackground) {
                    getNewRelicContentTracker()?.sendEvent("CONTENT_PAUSE", attributes)
                }

                getNewRelicContentTracker()?.sendEvent("BACKGROUND", attributes)
            }

            getNewRelicContentTracker()?.sendEvent(foregroundEventName)
        }
    }

    override fun sendBackgroundEvent(backgroundEventName: String) {
        // Runs on the caller's thread without dispatch and sends nothing; the BACKGROUND event is
        // sent from the next sendForegroundEvent.
        lastBackgroundTimeEpoch = Clock.System.now().toEpochMilliseconds()
    }

    override fun sendNetworkChangedEvent(networkChangedEventName: String, networkTypeAttributeName: String, networkType: String) {
        UIThreadDispatchQueue().dispatch {
            // The network type is stored on both trackers, but only the content tracker sends the
            // change event.
            getNewRelicContentTracker()?.setAttribute(networkTypeAttributeName, networkType)
            getNewRelicAdTracker()?.setAttribute(networkTypeAttributeName, networkType)
            getNewRelicContentTracker()?.sendEvent(networkChangedEventName)
        }
    }

    override fun sendInitialPlayerErrorEvent(attributes: Map<String, String>) {
        UIThreadDispatchQueue().dispatch {
            // Recorded straight through NewRelic as a MobileVideo event, so it does not depend on
            // any tracker having been started.
            NewRelic.recordCustomEvent("MobileVideo", attributes)
        }
    }

    override fun sendPlayerErrorEvent(attributes: Map<String, String>) {
        UIThreadDispatchQueue().dispatch {
            getNewRelicContentTracker()?.sendEvent("PLAYER_ERROR", attributes)
        }
    }

    override fun startSeekingEvent() = Unit

    override fun sendPlayerCustomEvent(actionName: String, timeSinceAttributeName: String, attributes: Map<String, String>) {
        UIThreadDispatchQueue().dispatch {
            getNewRelicContentTracker()?.sendEvent(actionName, attributes)
        }
    }

    override fun populateTrackersWithContentMetadata(content: Map<String, String>, manifestUrl: String?) {
        UIThreadDispatchQueue().dispatch {
            // A null manifestUrl leaves the source unchanged, while each content entry is copied
            // to both trackers.
            manifestUrl?.let { getNewRelicContentTracker()?.setSrc(listOf(Uri.parse(it))) }
            content.forEach {
                getNewRelicContentTracker()?.setAttribute(it.key, it.value)
                getNewRelicAdTracker()?.setAttribute(it.key, it.value)
            }
        }
    }

    override fun onAdEvent(adEvent: Any) {
        UIThreadDispatchQueue().dispatch {
            // If there is no ad tracker, the safe call skips its argument, so the AdEvent cast is
            // never evaluated.
            getNewRelicAdTracker()?.onAdEvent(adEvent as AdEvent)
        }
    }

    override fun onAdError(adError: Any) {
        UIThreadDispatchQueue().dispatch {
            getNewRelicAdTracker()?.onAdError(adError as AdErrorEvent)
        }
    }

    override fun onPlayerDestroyed() {
        releaseTrackers()
    }

    override fun onContentEnded() {
        UIThreadDispatchQueue().dispatch {
            // The ad tracker is ended before the content tracker, the same order releaseTrackers
            // uses.
            getNewRelicAdTracker()?.sendEnd()
            getNewRelicContentTracker()?.sendEnd()
        }
    }

    override fun releaseTrackers() {
        UIThreadDispatchQueue().dispatch {
            getNewRelicAdTracker()?.sendAdBreakEnd()
            getNewRelicAdTracker()?.sendEnd()
            getNewRelicContentTracker()?.sendEnd()
            // The release runs after the end events in the same UI-thread block; clearing
            // trackerId makes every later lookup return null.
            trackerId?.let {
                NewRelicVideoAgent.getInstance().releaseTracker(it)
                trackerId = null
            }
        }
        // Cleared at once on the caller's thread, before the queued release block runs.
        lastBackgroundTimeEpoch = null
    }

    /**
     * The safe cast yields null when the agent holds no content tracker of this type for the id.
     */
    internal fun getNewRelicContentTracker() =
        trackerId?.let {
            NewRelicVideoAgent
                .getInstance()
                .getContentTracker(it) as? NRTrackerExoPlayer
        }

    internal fun getNewRelicAdTracker() =
        trackerId?.let {
            NewRelicVideoAgent
                .getInstance()
                .getAdTracker(it) as? NRTrackerIMA
        }
}

/*
 * Extends the generic analytics provider contract, typed to the platform New Relic configuration,
 * with methods for setup, content metadata, seeking, playback end, player teardown, ad and error
 * events, and time, foreground, background and network events. Only configure returns a Promise;
 * every other method returns Unit, so their completion can't be awaited.
 */
package ca.zenvazo.jasper.analytics.newrelic

import ca.zenvazo.jasper.analytics.JasperAnalyticsProvider
import com.dralanor.trikot.streams.reactive.promise.Promise

interface JasperPlatformNewRelicAnalyticsProvider : JasperAnalyticsProvider<JasperPlatformNewRelicAnalyticsConfiguration> {
    /**
     * The player is typed Any, so nothing here checks that it suits the implementation.
     */
    fun configure(configuration: JasperPlatformNewRelicAnalyticsConfiguration, playerInstance: Any): Promise<Unit>

    fun configureTrackers(configuration: JasperPlatformNewRelicAnalyticsConfiguration, playerInstance: Any)

    /**
     * manifestUrl defaults to null, so callers may omit it.
     */
    fun populateTrackersWithContentMetadata(content: Map<String, String>, manifestUrl: String? = null)

    fun startSeekingEvent()

    fun onContentEnded()

    fun onPlayerDestroyed()

    fun sendPlayerErrorEvent(attributes: Map<String, String>)

    fun sendInitialPlayerErrorEvent(attributes: Map<String, String>)

    fun onAdError(adError: Any)

    fun onAdEvent(adEvent: Any)

    fun releaseTrackers()

    /**
     * Event and attribute names, plus both filter regexes, arrive as plain strings, so naming
     * stays with the caller.
     */
    fun sendTimeRelatedEvents(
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
    )

    fun sendForegroundEvent(
        foregroundEventName: String,
        isPlayingWhenGoingToBackground: Boolean,
        isAdWhenGoingToBackground: Boolean
    )

    fun sendBackgroundEvent(backgroundEventName: String)

    fun sendNetworkChangedEvent(
        networkChangedEventName: String,
        networkTypeAttributeName: String,
        networkType: String
    )

    fun sendPlayerCustomEvent(
        actionName: String,
        timeSinceAttributeName: String,
        attributes: Map<String, String>
    )
}

/*
 * Forwards ad-loaded telemetry to a platform analytics provider. The listener subscribes to the
 * publisher's event stream, narrows it to Moat telemetry events, and on AD_LOADED calls the
 * provider through the UI thread queue. The call combines the event's properties, an ad unit
 * parsed from the ad tag URL, and the autoplay flag and partner code held from construction.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.analytics.moat.JasperPlatformMoatAnalyticsProvider
import ca.zenvazo.jasper.api.config.models.JasperBrandMoatAnalyticsConfiguration
import ca.zenvazo.jasper.telemetry.JasperTelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.models.JasperMoatTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperMoatTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperMoatTelemetryEventType

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe

class MoatAnalyticsTelemetryListener(
    private val telemetryEventPublisher: JasperTelemetryEventPublisher,
    private val platformTelemetryProvider: JasperPlatformMoatAnalyticsProvider,
    private val configuration: JasperBrandMoatAnalyticsConfiguration,
    private val autoPlayEnabled: Boolean
): TelemetryListener {

    /**
     * Each call adds a new subscription, which lasts until cancellableManager cancels it.
     */
    override fun startMonitoring(cancellableManager: CancellableManager) {
        // The cast in map cannot fail, because filter passes only JasperMoatTelemetryEvent
        // instances.
        telemetryEventPublisher
            .telemetryEventPublisher
            .filter { event -> event is JasperMoatTelemetryEvent }
            .map { event -> (event as JasperMoatTelemetryEvent) }
            .subscribe(cancellableManager) { event ->
                when (event.type) {
                    // Every other event type reaches the empty branch and is dropped.
                    JasperMoatTelemetryEventType.AD_LOADED -> logAdLoadedEvent(event.properties)
                    else -> {}
                }
            }
    }

    private fun logAdLoadedEvent(properties: JasperMoatTelemetryEventProperties) {
        // A new queue is made on each event, and the provider is invoked through it rather than on
        // the subscriber's thread.
        UIThreadDispatchQueue().dispatch {
            // For an ad tag URL ending in "?iu=/123/home&sz=640x480", adUnit becomes "/123/home".
            // A URL without iu gives "", and a null htmlPartnerCode is also sent as "".
            platformTelemetryProvider.onLogAdLoadedEvent(
                event = properties.event,
                adsManager = properties.adsManager,
                adsContainer = properties.adsContainer,
                adUnit = properties.adTagUrl.extractAdUnit(),
                viewMode = properties.viewMode,
                screenWidth = properties.screenWidth,
                screenHeight = properties.screenHeight,
                autoPlayEnabled = autoPlayEnabled,
                htmlPartnerCode = configuration.htmlPartnerCode ?: ""
            )
        }
    }

    // Returns the value of the "iu" query parameter, or an empty string when absent
    private fun String.extractAdUnit(): String =
        Regex("iu=([^&]+)").find(this)?.groupValues?.get(1)
            ?: ""
}

/*
 * Keeps display ad telemetry events for two slots, banner and pause. For each slot it holds the
 * requested, loaded and error events, and each event has a setter and a publisher of
 * JasperOptional values. Every setter takes a non-null event, unlike the nullable setVideoAdError
 * in JasperAdsRepository, so this interface offers no call that clears a stored event.
 */
package ca.zenvazo.jasper.advertising

import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdErrorTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdLoadedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdRequestedTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional

import org.reactivestreams.Publisher

interface JasperDisplayAdsRepository {
    fun setBannerAdRequested(event: JasperPlatformDisplayAdRequestedTelemetryEvent)
    /**
     * Despite the is-prefix, this stream carries the request event wrapped in JasperOptional, not
     * a Boolean.
     */
    val isBannerAdRequested: Publisher<JasperOptional<JasperPlatformDisplayAdRequestedTelemetryEvent>>

    fun setPauseAdRequested(event: JasperPlatformDisplayAdRequestedTelemetryEvent)
    val isPauseAdRequested: Publisher<JasperOptional<JasperPlatformDisplayAdRequestedTelemetryEvent>>

    fun setBannerAdLoaded(event: JasperPlatformDisplayAdLoadedTelemetryEvent)
    /**
     * Like the request streams, this carries the loaded event itself rather than a flag.
     */
    val isBannerAdLoaded: Publisher<JasperOptional<JasperPlatformDisplayAdLoadedTelemetryEvent>>

    fun setPauseAdLoaded(event: JasperPlatformDisplayAdLoadedTelemetryEvent)
    val isPauseAdLoaded: Publisher<JasperOptional<JasperPlatformDisplayAdLoadedTelemetryEvent>>

    fun setBannerAdError(error: JasperPlatformDisplayAdErrorTelemetryEvent)
    val bannerAdError: Publisher<JasperOptional<JasperPlatformDisplayAdErrorTelemetryEvent>>

    fun setPauseAdError(error: JasperPlatformDisplayAdErrorTelemetryEvent)
    val pauseAdError: Publisher<JasperOptional<JasperPlatformDisplayAdErrorTelemetryEvent>>
}

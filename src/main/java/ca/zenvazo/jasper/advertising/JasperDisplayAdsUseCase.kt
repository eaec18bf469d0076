/*
 * Declares the display-ad contract: per-placement state streams for banner and pause ads, one
 * setter per telemetry event kind, and factories that turn a content-metadata stream plus brand
 * configuration into display-ad data streams. The state streams are read through the publishers,
 * while new events arrive through the setters.
 */
package ca.zenvazo.jasper.advertising

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdErrorTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdLoadedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdRequestedTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface JasperDisplayAdsUseCase {

    /**
     * Each stream carries a JasperOptional, so it can hold either an event or nothing. Banner and
     * pause ads each get a requested, a loaded and an error stream.
     */
    val isBannerAdRequested: Publisher<JasperOptional<JasperPlatformDisplayAdRequestedTelemetryEvent>>
    val isBannerAdLoaded: Publisher<JasperOptional<JasperPlatformDisplayAdLoadedTelemetryEvent>>
    val bannerAdError: Publisher<JasperOptional<JasperPlatformDisplayAdErrorTelemetryEvent>>
    val isPauseAdRequested: Publisher<JasperOptional<JasperPlatformDisplayAdRequestedTelemetryEvent>>
    val isPauseAdLoaded: Publisher<JasperOptional<JasperPlatformDisplayAdLoadedTelemetryEvent>>
    val pauseAdError: Publisher<JasperOptional<JasperPlatformDisplayAdErrorTelemetryEvent>>

    /**
     * The setters take no banner or pause argument, so the event alone has to determine which
     * placement's stream it reaches.
     */
    fun setDisplayAdRequested(event: JasperPlatformDisplayAdRequestedTelemetryEvent)
    fun setDisplayAdLoaded(event: JasperPlatformDisplayAdLoadedTelemetryEvent)
    fun setDisplayAdError(error: JasperPlatformDisplayAdErrorTelemetryEvent)

    /**
     * Metadata arrives as a DataState stream that can be pending, data or error. The brand
     * configuration is a fixed value for the returned publisher.
     */
    fun bannerAdData(
        contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        configuration: JasperBrandConfiguration
    ): Publisher<JasperDisplayAdData>

    fun pauseAdData(
        contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        configuration: JasperBrandConfiguration
    ): Publisher<JasperDisplayAdData>
}

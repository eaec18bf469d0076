/*
 * Builds display ad data for pause and banner ads from content metadata and the UI language, and
 * routes ad telemetry events into the repository by event type. Both builders run the same
 * pipeline: keep only data states of the metadata, pair each with the current language, ask
 * JasperAdsUseCase for an ad unit, drop null units, then add the configured size and the welredor
 * identifier. The status publishers are the repository's own subjects, so whatever the set methods
 * write there is what these publishers emit. Each setter handles only its two matching event types
 * and ignores the rest.
 */
package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.advertising.JasperDisplayAdData
import ca.zenvazo.jasper.advertising.JasperDisplayAdSize
import ca.zenvazo.jasper.advertising.JasperDisplayAdsRepository
import ca.zenvazo.jasper.advertising.JasperDisplayAdsUseCase
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorUseCase
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.getHeightOrDefault
import ca.zenvazo.jasper.api.config.models.getWidthOrDefault
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdErrorTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdLoadedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdRequestedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdTelemetryEventType
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import org.reactivestreams.Publisher

internal class JasperDisplayAdsUseCaseImpl(
    private val adsUseCase: JasperAdsUseCase,
    private val welredorUseCase: JasperWelredorUseCase,
    private val repository: JasperDisplayAdsRepository,
    private val uiLanguage: Publisher<JasperLanguage>
) : JasperDisplayAdsUseCase {
    /**
     * Direct references to the repository's subjects, not wrappers, so writes made through the
     * repository by any caller show up here too.
     */
    override val pauseAdError: Publisher<JasperOptional<JasperPlatformDisplayAdErrorTelemetryEvent>> = repository.pauseAdError
    override val isPauseAdRequested: Publisher<JasperOptional<JasperPlatformDisplayAdRequestedTelemetryEvent>> = repository.isPauseAdRequested
    override val bannerAdError: Publisher<JasperOptional<JasperPlatformDisplayAdErrorTelemetryEvent>> = repository.bannerAdError
    override val isBannerAdRequested: Publisher<JasperOptional<JasperPlatformDisplayAdRequestedTelemetryEvent>> = repository.isBannerAdRequested
    override val isPauseAdLoaded: Publisher<JasperOptional<JasperPlatformDisplayAdLoadedTelemetryEvent>> = repository.isPauseAdLoaded
    override val isBannerAdLoaded: Publisher<JasperOptional<JasperPlatformDisplayAdLoadedTelemetryEvent>> = repository.isBannerAdLoaded

    /**
     * Loading and error states of contentMetadata are filtered out before the combine, so they
     * produce no ad data. A new metadata value or a new language reruns the ad unit lookup with
     * the same configuration passed in here.
     */
    override fun pauseAdData(
        contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        configuration: JasperBrandConfiguration
    ): Publisher<JasperDisplayAdData> {
        return contentMetadata
            .filterIsData()
            .safeCombine(uiLanguage)
            .map { (data, language) -> adsUseCase.pauseAdUnit(data.value, configuration, language) }
            .filterNotNull { it }
            .map { parameters ->
                val pauseAdConfiguration = configuration.advertisingConfiguration?.pauseAd

                JasperDisplayAdData(
                    parameters,
                    JasperDisplayAdSize(
                        pauseAdConfiguration.getWidthOrDefault(),
                        pauseAdConfiguration.getHeightOrDefault()
                    ),
                    welredorUseCase.publisherProvidedIdentifier()
                )
            }
    }

    /**
     * Mirrors pauseAdData, but uses bannerAdUnit and the bannerAd size section.
     */
    override fun bannerAdData(
        contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        configuration: JasperBrandConfiguration
    ): Publisher<JasperDisplayAdData> {
        return contentMetadata
            .filterIsData()
            .safeCombine(uiLanguage)
            .map { (data, language) -> adsUseCase.bannerAdUnit(data.value, configuration, language) }
            .filterNotNull { it }
            .map { parameters ->
                val bannerAdConfiguration = configuration.advertisingConfiguration?.bannerAd

                JasperDisplayAdData(
                    parameters,
                    JasperDisplayAdSize(
                        bannerAdConfiguration.getWidthOrDefault(),
                        bannerAdConfiguration.getHeightOrDefault()
                    ),
                    welredorUseCase.publisherProvidedIdentifier()
                )
            }
    }

    /**
     * Only the two LOADED types are forwarded; any other type falls into the empty branch and
     * leaves the repository unchanged.
     */
    override fun setDisplayAdLoaded(event: JasperPlatformDisplayAdLoadedTelemetryEvent) {
        when (event.type) {
            JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_LOADED -> {
                repository.setPauseAdLoaded(event)
            }
            JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_LOADED -> {
                repository.setBannerAdLoaded(event)
            }
            else -> {
            }
        }
    }

    /**
     * Only the two ERROR types are forwarded. In the repository, an error also clears the matching
     * loaded subject.
     */
    override fun setDisplayAdError(error: JasperPlatformDisplayAdErrorTelemetryEvent) {
        when (error.type) {
            JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_ERROR -> {
                repository.setPauseAdError(error)
            }
            JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_ERROR -> {
                repository.setBannerAdError(error)
            }
            else -> {
            }
        }
    }

    /**
     * Only the two REQUESTED types are forwarded. In the repository, a request also clears the
     * matching loaded subject but not its error.
     */
    override fun setDisplayAdRequested(event: JasperPlatformDisplayAdRequestedTelemetryEvent) {
        when (event.type) {
            JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_REQUESTED -> {
                repository.setPauseAdRequested(event)
            }
            JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_REQUESTED -> {
                repository.setBannerAdRequested(event)
            }
            else -> {
            }
        }
    }
}

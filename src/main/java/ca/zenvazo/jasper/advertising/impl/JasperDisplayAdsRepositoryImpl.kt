/*
 * Keeps the latest request, load and error state for pause and banner display ads in six behavior
 * subjects, each holding a JasperOptional telemetry event where an optional wrapping null means a
 * cleared state. Each setter writes two subjects, so a load and an error for the same ad clear
 * each other, and a new request clears the earlier load. Readers subscribe to the subjects and get
 * the most recently set value.
 */
package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.advertising.JasperDisplayAdsRepository
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdErrorTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdLoadedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdRequestedTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.streams.reactive.Publishers

internal class JasperDisplayAdsRepositoryImpl : JasperDisplayAdsRepository {
    /**
     * The setters below publish JasperOptional(null) to mark these as cleared, so consumers must
     * treat an empty optional as "nothing happened yet or reset".
     */
    override val pauseAdError = Publishers.behaviorSubject<JasperOptional<JasperPlatformDisplayAdErrorTelemetryEvent>>()
    override val bannerAdError = Publishers.behaviorSubject<JasperOptional<JasperPlatformDisplayAdErrorTelemetryEvent>>()
    override val isPauseAdRequested = Publishers.behaviorSubject<JasperOptional<JasperPlatformDisplayAdRequestedTelemetryEvent>>()
    override val isBannerAdRequested = Publishers.behaviorSubject<JasperOptional<JasperPlatformDisplayAdRequestedTelemetryEvent>>()
    override val isPauseAdLoaded = Publishers.behaviorSubject<JasperOptional<JasperPlatformDisplayAdLoadedTelemetryEvent>>()
    override val isBannerAdLoaded = Publishers.behaviorSubject<JasperOptional<JasperPlatformDisplayAdLoadedTelemetryEvent>>()

    /**
     * Records the load and wipes any earlier pause error, so a past failure does not linger once a
     * later load succeeds.
     */
    override fun setPauseAdLoaded(event: JasperPlatformDisplayAdLoadedTelemetryEvent) {
        isPauseAdLoaded.setValue(JasperOptional(event))
        pauseAdError.setValue(JasperOptional(null))
    }

    override fun setBannerAdLoaded(event: JasperPlatformDisplayAdLoadedTelemetryEvent) {
        isBannerAdLoaded.setValue(JasperOptional(event))
        bannerAdError.setValue(JasperOptional(null))
    }

    /**
     * The reverse of setPauseAdLoaded: the loaded state is cleared first, then the error is
     * published.
     */
    override fun setPauseAdError(error: JasperPlatformDisplayAdErrorTelemetryEvent) {
        isPauseAdLoaded.setValue(JasperOptional(null))
        pauseAdError.setValue(JasperOptional(error))
    }

    override fun setBannerAdError(error: JasperPlatformDisplayAdErrorTelemetryEvent) {
        isBannerAdLoaded.setValue(JasperOptional(null))
        bannerAdError.setValue(JasperOptional(error))
    }

    /**
     * A fresh request drops the previous load so isPauseAdLoaded reflects only the current
     * request; pauseAdError is left as it was until a load or error arrives.
     */
    override fun setPauseAdRequested(event: JasperPlatformDisplayAdRequestedTelemetryEvent) {
        isPauseAdLoaded.setValue(JasperOptional(null))
        isPauseAdRequested.setValue(JasperOptional(event))
    }

    /**
     * Same rule as setPauseAdRequested, applied to the banner subjects.
     */
    override fun setBannerAdRequested(event: JasperPlatformDisplayAdRequestedTelemetryEvent) {
        isBannerAdLoaded.setValue(JasperOptional(null))
        isBannerAdRequested.setValue(JasperOptional(event))
    }
}

/*
 * Contract for the ad layer: it builds IMA parameters and ad tag strings for video, and display-ad
 * parameters for the banner and pause slots. It also exposes and sets video ad errors and accepts
 * an ad zone override. Each builder takes the content metadata, the brand configuration and the UI
 * language.
 */
package ca.zenvazo.jasper.advertising

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperAdZoneConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperIMAParameters
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdErrorTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional

import org.reactivestreams.Publisher

interface JasperAdsUseCase {
    /**
     * activeSessionDurationInSeconds is nullable but has no default here, so callers must pass it
     * explicitly, even when it is null.
     */
    fun imaParameters(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        includesInStreamAds: Boolean,
        uiLanguage: JasperLanguage,
        activeSessionDurationInSeconds: Int?,
    ): JasperIMAParameters

    /**
     * Unlike imaParameters, the session duration defaults to null, and the caller supplies the
     * correlator identifier and the isSSAI flag; the result is a String.
     */
    fun adTag(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        correlatorIdentifier: String,
        isSSAI: Boolean,
        uiLanguage: JasperLanguage,
        activeSessionDurationInSeconds: Int? = null,
    ): String

    fun bannerAdUnit(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        uiLanguage: JasperLanguage
    ): JasperDisplayAdParameters

    /**
     * Takes the same inputs and returns the same type as bannerAdUnit, for the pause slot.
     */
    fun pauseAdUnit(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        uiLanguage: JasperLanguage
    ): JasperDisplayAdParameters

    val videoAdError: Publisher<JasperOptional<JasperPlatformAdErrorTelemetryEvent>>
    /**
     * Takes a non-null configuration, so this interface offers no call that clears an override.
     */
    fun setAdZoneOverride(adZoneConfiguration: JasperAdZoneConfiguration)
    fun setVideoAdError(error: JasperPlatformAdErrorTelemetryEvent?)
}

/*
 * Turns a brand's advertising configuration and a content's metadata into a video ad tag for the
 * IMA player and into ad units for banner and pause display ads. imaParameters decides whether a
 * tag is needed and then calls adTag, which builds the ad unit, picks the tag builder by ad mode
 * and appends the user's hash; both display methods share displayAdParameters. The ad zone given
 * to setAdZoneOverride is kept in this instance and read by every later build, so it has to be set
 * before the tags it should shape. Video ad errors are only passed through to the repository.
 */
package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.advertising.JasperAdsRepository
import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.advertising.JasperDisplayAdParameters
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorService
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperAdMode
import ca.zenvazo.jasper.api.config.models.JasperAdZoneConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.isEnabledForLive
import ca.zenvazo.jasper.api.config.models.isEnabledForVOD
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperIMAParameters
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdErrorTelemetryEvent
import ca.zenvazo.jasper.url.JasperUrlProvider
import ca.zenvazo.jasper.utils.JasperOptional
import kotlinx.datetime.Clock
import org.reactivestreams.Publisher

/**
 * Builds the video ad tags (master tag or index exchange, as the brand chooses) and the display ad
 * units of a content, from the brand's ad units, the ad zone the host application set and the
 * signed-in user's publisher provided identifier.
 */
class JasperAdsUseCaseImpl(
    private val platformInformation: JasperPlatformInformation,
    private val welredorService: JasperWelredorService,
    private val urlProvider: JasperUrlProvider,
    private val adsRepository: JasperAdsRepository
) : JasperAdsUseCase {

    /**
     * Null until setAdZoneOverride is called; no method here clears it, and a later call only
     * replaces it.
     */
    private var adZoneOverride: JasperAdZoneConfiguration? = null

    /**
     * This is the repository's own publisher, so errors handed to setVideoAdError reach
     * subscribers of this property.
     */
    override val videoAdError: Publisher<JasperOptional<JasperPlatformAdErrorTelemetryEvent>> = adsRepository.videoAdError

    /**
     * No ad tag when the brand turns video ads off for this kind of content, or when the stream
     * already holds its ads.
     */
    override fun imaParameters(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        includesInStreamAds: Boolean,
        uiLanguage: JasperLanguage,
        activeSessionDurationInSeconds: Int?,
    ): JasperIMAParameters {
        val videoAd = configuration.advertisingConfiguration?.videoAd
        // Live and on-demand contents are switched on separately in the brand's video ad settings.
        val enabled = if (contentMetadata.isLive) videoAd.isEnabledForLive() else videoAd.isEnabledForVOD()
        val adTag = if (enabled && !includesInStreamAds) {
            // The correlator is the current time in epoch milliseconds as a string, such as
            // "1700000000000", and isSSAI is false for this tag.
            adTag(
                contentMetadata,
                configuration,
                Clock.System.now().toEpochMilliseconds().toString(),
                false,
                uiLanguage,
                activeSessionDurationInSeconds
            )
        } else {
            null
        }
        // Only the ad tag is filled here; the second value is left null.
        return JasperIMAParameters(adTag, null)
    }

    override fun adTag(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        correlatorIdentifier: String,
        isSSAI: Boolean,
        uiLanguage: JasperLanguage,
        activeSessionDurationInSeconds: Int?,
    ): String {
        val advertising = configuration.advertisingConfiguration
        val videoAd = advertising?.videoAd
        // A non-blank override is returned exactly as configured, so no ad unit, ad mode or ppid
        // is applied to it; a blank one is ignored.
        videoAd?.adTagOverride?.takeIf { it.isNotBlank() }?.let { return it }
        // The ad unit is built from the brand's unit, the platform, the content and the ad zone
        // override, which is null until it is set.
        val adUnit = AdTagHelper.buildAdUnit(advertising?.adUnit, platformInformation, contentMetadata, adZoneOverride)
        // Both branches pass identical arguments, so the mode only picks which builder formats the
        // tag.
        val tag = when (JasperAdMode.fromConfigValue(videoAd?.adMode)) {
            JasperAdMode.INDEX_EXCHANGE -> AdTagHelper.buildIndexExchangeTagUrl(
                adUnit, platformInformation.platform, correlatorIdentifier, null, contentMetadata.contentPackageId,
                videoAd, isSSAI, uiLanguage, urlProvider.getUrl()
            )
            JasperAdMode.MASTER_TAG -> AdTagHelper.buildMasterTagUrl(
                adUnit, platformInformation.platform, correlatorIdentifier, null, contentMetadata.contentPackageId,
                videoAd, isSSAI, uiLanguage, urlProvider.getUrl()
            )
        }
        // The user's hash is appended as a ppid query parameter after '&': a tag T and a hash h
        // give "T&ppid=h". With no hash, the tag is returned unchanged.
        return welredorService.getCurrentUserIdHash()?.let { "$tag&ppid=$it" } ?: tag
    }

    /**
     * Banner and pause units differ only in which override they read from the configuration.
     */
    override fun bannerAdUnit(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        uiLanguage: JasperLanguage
    ): JasperDisplayAdParameters = displayAdParameters(
        configuration.advertisingConfiguration?.bannerAd?.adUnitOverride, contentMetadata, configuration
    )

    override fun pauseAdUnit(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        uiLanguage: JasperLanguage
    ): JasperDisplayAdParameters = displayAdParameters(
        configuration.advertisingConfiguration?.pauseAd?.adUnitOverride, contentMetadata, configuration
    )

    /**
     * A display ad's unit is its override, else the content's video ad unit.
     */
    private fun displayAdParameters(
        adUnitOverride: String?,
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration
    ): JasperDisplayAdParameters {
        // A null or blank override falls back to the same ad unit that adTag builds for the video
        // ad.
        val baseAdUnit = adUnitOverride?.takeIf { it.isNotBlank() }
            ?: AdTagHelper.buildAdUnit(configuration.advertisingConfiguration?.adUnit, platformInformation, contentMetadata, adZoneOverride)
        // When buildDisplayAdUnit returns null, the base unit is used unchanged; no custom
        // parameters are set here.
        return JasperDisplayAdParameters(
            adUnit = AdTagHelper.buildDisplayAdUnit(baseAdUnit, contentMetadata) ?: baseAdUnit,
            customParams = null
        )
    }

    /**
     * Affects only tags and units built after this call; ones already returned are not updated.
     */
    override fun setAdZoneOverride(adZoneConfiguration: JasperAdZoneConfiguration) {
        adZoneOverride = adZoneConfiguration
    }

    override fun setVideoAdError(error: JasperPlatformAdErrorTelemetryEvent?) {
        adsRepository.setVideoAdError(error)
    }
}

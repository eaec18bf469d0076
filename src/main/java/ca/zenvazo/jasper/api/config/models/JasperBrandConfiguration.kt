package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The brand's remote configuration, one section per feature area. Every section defaults to null,
 * so a payload lacking any of them still decodes, and the `OrDefault` extensions supply the
 * defaults of the missing values.
 */
@Serializable
data class JasperBrandConfiguration(
    @SerialName("player")
    val playerConfiguration: JasperBrandPlayerConfiguration? = null,
    @SerialName("api")
    val apiConfiguration: JasperBrandApiConfiguration? = null,
    @SerialName("advertising")
    val advertisingConfiguration: JasperBrandAdvertisingConfiguration? = null,
    @SerialName("analytics")
    val analyticsConfiguration: JasperBrandAnalyticsConfiguration? = null,
    @SerialName("chromecast")
    val chromecastConfiguration: JasperBrandChromecastConfiguration? = null,
    @SerialName("errors")
    val errorsConfiguration: JasperBrandErrorsConfiguration? = null,
) {
    /**
     * Layers other over this configuration section by section: a value set in other wins, and a null in
     * other keeps this one's value.
     */
    fun mergeWith(other: JasperBrandConfiguration): JasperBrandConfiguration =
        JasperBrandConfiguration(
            playerConfiguration = other.playerConfiguration?.let { playerConfiguration.mergeWith(it) } ?: playerConfiguration,
            apiConfiguration = other.apiConfiguration?.let { apiConfiguration.mergeWith(it) } ?: apiConfiguration,
            advertisingConfiguration = other.advertisingConfiguration?.let { advertisingConfiguration.mergeWith(it) }
                ?: advertisingConfiguration,
            analyticsConfiguration = other.analyticsConfiguration?.let { analyticsConfiguration.mergeWith(it) }
                ?: analyticsConfiguration,
            chromecastConfiguration = other.chromecastConfiguration?.let { chromecastConfiguration.mergeWith(it) }
                ?: chromecastConfiguration,
            errorsConfiguration = other.errorsConfiguration?.let { errorsConfiguration.mergeWith(it) } ?: errorsConfiguration,
        )

    companion object {
        /**
         * No section set: every value takes its default.
         */
        val default: JasperBrandConfiguration = JasperBrandConfiguration()

        /**
         * Marks that no offline configuration was handed in.
         */
        val notConfigured: JasperBrandConfiguration = JasperBrandConfiguration()

        /**
         * Handed on when the configuration could not be fetched or failed validation.
         */
        val unavailable: JasperBrandConfiguration = JasperBrandConfiguration()

        /**
         * Layered over the brand configuration for downloaded content: what needs the network
         * (related content, live channels, sharing, casting, ads, sign-in) is turned off, and the
         * brand's up next display type is kept.
         */
        fun offlineFeaturesOverride(upNextDisplayType: String?): JasperBrandConfiguration =
            JasperBrandConfiguration(
                playerConfiguration = JasperBrandPlayerConfiguration(
                    shareEnabled = false,
                    relatedContentEnabled = false,
                    upNext = JasperBrandPlayerUpNextConfiguration(
                        displayType = upNextDisplayType,
                        relatedVideosAsNextContent = false,
                        signInEnabled = false
                    ),
                    liveChannelSwitcher = JasperBrandPlayerLiveChannelSwitcherConfiguration(enabled = false),
                    signInOnAuthenticationErrorEnabled = false,
                ),
                advertisingConfiguration = JasperBrandAdvertisingConfiguration(
                    videoAd = JasperBrandAdvertisingVideoAdConfiguration(enabledForVOD = false, enabledForLive = false),
                    pauseAd = JasperBrandAdvertisingPauseAdConfiguration(enabledForLive = false, enabledForVOD = false),
                    bannerAd = JasperBrandAdvertisingBannerAdConfiguration(enabledForLive = false, enabledForVOD = false),
                ),
                chromecastConfiguration = JasperBrandChromecastConfiguration(enabled = false),
            )
    }
}

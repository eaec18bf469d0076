/*
 * Holds a brand's video-ad settings decoded by kotlinx.serialization; every field is nullable and
 * defaults to null, so keys missing from the input decode without error.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
public data class JasperBrandAdvertisingVideoAdConfiguration(
    val enabledForVOD: Boolean? = null,
    val enabledForLive: Boolean? = null,
    val adMode: String? = null,
    val volumePercentage: Int? = null,
    val masterTag: JasperBrandAdvertisingVideoAdMasterTagConfiguration? = null,
    val indexExchange: JasperBrandAdvertisingVideoAdIndexExchangeConfiguration? = null,
    val mediaLoadTimeoutMs: Int? = null,
    val ssai: JasperBrandVideoAdSSAIConfiguration? = null,
    val adTagOverride: String? = null,
    val exclusionRules: JasperBrandAdvertisingVideoAdExclusionRulesConfiguration? = null,
) {
    companion object {
        /**
         * An instance with every field null, built from the all-default constructor.
         */
        val DEFAULT = JasperBrandAdvertisingVideoAdConfiguration()

        /**
         * Fallbacks for when enabledForLive or enabledForVOD is null; the data class itself never
         * applies them.
         */
        const val VIDEO_AD_ENABLED_FOR_LIVE_DEFAULT = false
        const val VIDEO_AD_ENABLED_FOR_VOD_DEFAULT = false
    }
}

/*
 * Holds optional settings for a video ad master tag that kotlinx.serialization can encode and
 * decode; every property defaults to null, so fields absent from the input decode as null.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandAdvertisingVideoAdMasterTagConfiguration(
    val cmsId: String? = null,
    val size: JasperLanguageSpecificConfiguration? = null,
    val companionSizes: String? = null,
    val isOnAdManagerSchema: Boolean? = null,
    val adOutputFormat: String? = null,
    val hasDelayedImpressions: Boolean? = null,
    val whyThisAd: Boolean? = null,
    val deviceType: String? = null,
    val deviceId: String? = null,
    val limitAdTracking: Boolean? = null,
    val url: String? = null,
    val descriptionUrl: String? = null
) {
    companion object {
        /**
         * A shared size value built from "1x1". It is not applied on its own, because the size
         * property defaults to null.
         */
        val MASTER_TAG_SIZE_CONFIGURATION_DEFAULT =
            JasperLanguageSpecificConfiguration("1x1")
    }
}

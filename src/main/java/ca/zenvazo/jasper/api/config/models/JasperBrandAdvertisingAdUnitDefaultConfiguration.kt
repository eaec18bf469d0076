package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * The generic ad units and their phone and tablet variants, for VOD and for live, plus the ad
 * zone appended to them. Every field defaults to null.
 */
@Serializable
data class JasperBrandAdvertisingAdUnitDefaultConfiguration(
    val adUnitForVOD: String? = null,
    val adUnitPhoneForVOD: String? = null,
    val adUnitTabletForVOD: String? = null,
    val adUnitForLive: String? = null,
    val adUnitPhoneForLive: String? = null,
    val adUnitTabletForLive: String? = null,
    val adZone: JasperAdZoneConfiguration? = null,
)

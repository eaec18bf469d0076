/*
 * Optional analytics settings decoded by kotlinx.serialization: two enable flags plus a heartbeat
 * interval in seconds, each null when absent.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
public data class JasperBrandNewRelicAnalyticsConfiguration(
    val enabled: Boolean? = null,
    val adsTrackingEnabled: Boolean? = null,
    val heartbeatFrequencyInSeconds: Int? = null,
)

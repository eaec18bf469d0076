/*
 * Serializable analytics settings; both fields are optional and are null when absent.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperMParticleAnalyticsConfiguration(
    val enabled: Boolean? = null,
    val pulse: JasperMParticleAnalyticsPulseConfiguration? = null
)

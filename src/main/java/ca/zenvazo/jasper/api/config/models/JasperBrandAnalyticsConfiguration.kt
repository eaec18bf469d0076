package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a configuration that omits any analytics section still
 * deserializes, with null marking that section as absent.
 */
@Serializable
data class JasperBrandAnalyticsConfiguration(
    val versionEnforcementEnabled: Boolean? = null,
    val braze: JasperBrandBrazeAnalyticsConfiguration? = null,
    val moat: JasperBrandMoatAnalyticsConfiguration? = null,
    val comscore: JasperBrandComscoreAnalyticsConfiguration? = null,
    val mParticle: JasperMParticleAnalyticsConfiguration? = null,
    val welredor: JasperBrandWelredorAnalyticsConfiguration? = null,
    val newRelic: JasperBrandNewRelicAnalyticsConfiguration? = null
) {
    companion object {
        /**
         * True if this feature should be enabled by default.
         */
        const val ANALYTICS_VERSION_ENFORCEMENT_ENABLED_DEFAULT = false
    }
}

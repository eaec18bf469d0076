/*
 * Pairs the brand's mParticle analytics settings with a version enforcement on/off flag.
 */
package ca.zenvazo.jasper.analytics.mparticle

import ca.zenvazo.jasper.api.config.models.JasperMParticleAnalyticsConfiguration

data class JasperPlatformMParticleAnalyticsConfiguration(
    val brandAnalyticsConfiguration: JasperMParticleAnalyticsConfiguration,
    val versionEnforcementEnabled: Boolean,
)

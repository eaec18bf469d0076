package ca.zenvazo.jasper.analytics.braze

import ca.zenvazo.jasper.api.config.models.JasperBrandBrazeAnalyticsConfiguration

/**
 * @property brandAnalyticsConfiguration The Braze configuration present on brand config.
 */
data class JasperPlatformBrazeAnalyticsConfiguration(
    val brandAnalyticsConfiguration: JasperBrandBrazeAnalyticsConfiguration,
    val versionEnforcementEnabled: Boolean
)

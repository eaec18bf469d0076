package ca.zenvazo.jasper.analytics.comscore

import ca.zenvazo.jasper.api.config.models.JasperBrandComscoreAnalyticsConfiguration

/**
 * Represents the Comscore analytics configuration.
 *
 * @property brandAnalyticsConfiguration The brand Comscore analytics configuration object.
 * @property versionEnforcementEnabled Whether the version validation check is enabled.
 */
data class JasperPlatformComscoreAnalyticsConfiguration(
    val brandAnalyticsConfiguration: JasperBrandComscoreAnalyticsConfiguration,
    val versionEnforcementEnabled: Boolean
)

/*
 * Pairs a brand's Welredor analytics configuration with a flag for version enforcement, carried as
 * one value.
 */
package ca.zenvazo.jasper.analytics.welredor

import ca.zenvazo.jasper.api.config.models.JasperBrandWelredorAnalyticsConfiguration

data class JasperPlatformWelredorAnalyticsConfiguration(
    val brandAnalyticsConfiguration: JasperBrandWelredorAnalyticsConfiguration,
    val versionEnforcementEnabled: Boolean
)

/*
 * Pairs brand New Relic settings with a version-enforcement flag, with data-class equality and
 * copy.
 */
package ca.zenvazo.jasper.analytics.newrelic

import ca.zenvazo.jasper.api.config.models.JasperBrandNewRelicAnalyticsConfiguration

data class JasperPlatformNewRelicAnalyticsConfiguration(
    val brandAnalyticsConfiguration: JasperBrandNewRelicAnalyticsConfiguration,
    val versionEnforcementEnabled: Boolean
)

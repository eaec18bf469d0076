/*
 * Typed analytics provider for this configuration, adding a session-start hook that receives
 * JasperWelredorContent.
 */
package ca.zenvazo.jasper.analytics.welredor

import ca.zenvazo.jasper.analytics.JasperAnalyticsProvider

interface JasperPlatformWelredorAnalyticsProvider: JasperAnalyticsProvider<JasperPlatformWelredorAnalyticsConfiguration> {
    fun onSessionStarted(content: JasperWelredorContent)
}

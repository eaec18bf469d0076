package ca.zenvazo.jasper.analytics.braze

import ca.zenvazo.jasper.analytics.JasperAnalyticsProvider

/**
 * This interface provides the methods used to log information to Braze.
 */
interface JasperPlatformBrazeAnalyticsProvider :
    JasperAnalyticsProvider<JasperPlatformBrazeAnalyticsConfiguration> {
    /**
     * Both callbacks take string-only maps, so callers turn numbers into text first.
     */
    fun onLogCustomEvent(eventName: String, properties: Map<String, String>)
    fun onLogAttributesToUser(attributes: Map<String, String>)
}

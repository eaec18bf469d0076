/*
 * Declares a Moat analytics provider contract, bound to brand Moat configuration, adding an
 * ad-loaded logging hook.
 */
package ca.zenvazo.jasper.analytics.moat

import ca.zenvazo.jasper.analytics.JasperAnalyticsProvider
import ca.zenvazo.jasper.api.config.models.JasperBrandMoatAnalyticsConfiguration

interface JasperPlatformMoatAnalyticsProvider : JasperAnalyticsProvider<JasperBrandMoatAnalyticsConfiguration> {

    /**
     * Most arguments are untyped Any? or nullable, so implementations must cast and null-check
     * them.
     */
    fun onLogAdLoadedEvent(
        event: Any?,
        adsManager: Any?,
        adsContainer: Any?,
        adUnit: String?,
        viewMode: String?,
        screenWidth: Int,
        screenHeight: Int,
        autoPlayEnabled: Boolean,
        htmlPartnerCode: String?
    )
}

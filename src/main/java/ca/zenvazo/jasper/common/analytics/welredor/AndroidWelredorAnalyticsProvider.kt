/*
 * Connects the app's Welredor analytics interface to the Welredor Android SDK instance held in
 * JasperConfigurator. configure only checks that the platform has set that instance.
 * onSessionStarted turns the content's formatted information maps into one EventProperties payload
 * and tracks it. Both methods read the shared JasperConfigurator.welredorInstance at call time, so
 * a session started before the instance is set sends nothing.
 */
package ca.zenvazo.jasper.common.analytics.welredor

import ca.zenvazo.jasper.analytics.welredor.JasperWelredorContent
import ca.zenvazo.jasper.analytics.welredor.JasperPlatformWelredorAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.welredor.JasperPlatformWelredorAnalyticsProvider
import ca.zenvazo.jasper.analytics.versions.UnavailableAnalyticsSDK
import ca.zenvazo.jasper.common.JasperConfigurator
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.welredor.android.EventProperties

class AndroidWelredorAnalyticsProvider : JasperPlatformWelredorAnalyticsProvider {
    /**
     * Resolves only if the platform supplied a Welredor instance; otherwise logs and rejects with
     * UnavailableAnalyticsSDK. The configuration argument itself is not read.
     */
    override fun configure(configuration: JasperPlatformWelredorAnalyticsConfiguration): Promise<Unit> =
        if (JasperConfigurator.welredorInstance == null) {
            JasperLogger.getInstance().e("Welredor", "configured but not provided by the platform.")
            Promise.reject(UnavailableAnalyticsSDK())
        } else {
            Promise.resolve(Unit)
        }

    override fun onSessionStarted(content: JasperWelredorContent) {
        // Does nothing when no Welredor instance is set. Each session start sends one "Videoview"
        // event.
        JasperConfigurator.welredorInstance?.eventTracker()?.track("Videoview", buildEventProperties(content))
    }

    /**
     * Builds the event payload. Each formatted map from the content becomes a nested
     * EventProperties section, and a null map leaves its section out rather than adding an empty
     * one. For example, content with only media and user information yields geo_info, isp_info,
     * media_info and user_info.
     */
    private fun buildEventProperties(content: JasperWelredorContent): EventProperties {
        val contentInformation = content.getFormattedContentInformation()?.let { toEventProperties(it) }
        val mediaInformation = content.getFormattedMediaInformation()?.let { toEventProperties(it) }
        val playerInformation = content.getFormattedPlayerInformation()?.let { toEventProperties(it) }
        val productInformation = content.getFormattedProductInformation()?.let { toEventProperties(it) }
        val userInformation = content.getFormattedUserInformation()?.let { toEventProperties(it) }

        return with(EventProperties.Builder()) {
            // geo_info and isp_info are added to every event, whatever the content provides.
            with("geo_info", EventProperties.GEO_INFO)
            with("isp_info", EventProperties.ISP_INFO)

            productInformation?.let { with("product_info", it) }
            contentInformation?.let { with("content_info", it) }
            mediaInformation?.let { with("media_info", it) }
            playerInformation?.let { with("player_info", it) }
            userInformation?.let { with("user_info", it) }
            build()
        }
    }

    /**
     * Spreads the map's entries as Pair arguments, in the map's iteration order, into
     * EventProperties.from.
     */
    private fun toEventProperties(map: Map<String, Any?>) = EventProperties.from(*map.toList().toTypedArray())
}

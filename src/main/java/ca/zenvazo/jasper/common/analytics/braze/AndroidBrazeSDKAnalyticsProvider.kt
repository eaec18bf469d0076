/*
 * Forwards user attributes and custom events to the Braze SDK instance for the app context. Every
 * call goes through a nullable instance and current user, so when either is null the data is
 * dropped without an error.
 */
package ca.zenvazo.jasper.common.analytics.braze

import android.content.Context

import ca.zenvazo.jasper.analytics.braze.JasperPlatformBrazeAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.braze.JasperPlatformBrazeAnalyticsProvider

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.dralanor.trikot.streams.reactive.promise.Promise

class AndroidBrazeSDKAnalyticsProvider(
    applicationContext: Context
) : JasperPlatformBrazeAnalyticsProvider {

    private val brazeInstance: Braze? = Braze.getInstance(applicationContext)

    override fun configure(configuration: JasperPlatformBrazeAnalyticsConfiguration): Promise<Unit> {
        // Resolves at once; the configuration is not read here.
        return Promise.resolve(Unit)
    }

    override fun onLogAttributesToUser(attributes: Map<String, String>) {
        // Each entry is appended to a custom attribute array under its key rather than set as a
        // single value.
        brazeInstance?.currentUser?.let { user ->
            attributes.forEach { entry ->
                user.addToCustomAttributeArray(entry.key, entry.value)
            }
        }
    }

    override fun onLogCustomEvent(
        eventName: String,
        properties: Map<String, String>
    ) {
        val brazeProperties = BrazeProperties()

        properties.forEach { propertyEntry ->
            brazeProperties.addProperty(propertyEntry.key, propertyEntry.value)
        }

        brazeInstance?.logCustomEvent(
            eventName,
            brazeProperties
        )
    }
}

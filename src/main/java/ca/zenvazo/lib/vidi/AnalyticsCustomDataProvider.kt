/*
 * Declares the two ad values a host gathers from its analytics components: custom ad parameters
 * and a hashed publisher ID.
 */
package ca.zenvazo.lib.vidi

import java.security.NoSuchAlgorithmException

internal interface AnalyticsCustomDataProvider {
    val adsCustomParams : Map<String, String>
    @get:Throws(NoSuchAlgorithmException::class)
    val adsHashedPublisherProviderId : String?
}

/*
 * Flattens device settings and optional token claims into one string-to-string map and hands it to
 * the platform delegate. Each call builds a fresh map and passes it to the delegate once, at the
 * end.
 */
package evdanix.mpp.core.newrelic

import evdanix.mpp.core.jwt.Jwt

//class to map the custom data fields passed to set in newrelic.
class NewRelicManager internal constructor(private val delegate: NewRelicDelegate) {

    fun setAttributes(deviceAttributes: DeviceAttributes, jwt: Jwt?) {

        val attributes = mutableMapOf<String, String>()
        attributes["language"] = deviceAttributes.deviceLanguage
        attributes["autoPlay"] = deviceAttributes.autoPlay.toString()
        attributes["surroundSound"] = deviceAttributes.surroundSound.toString()
        // The deviceId key is added only when the id is non-null; no placeholder is written.
        deviceAttributes.deviceId?.let {
            attributes["deviceId"] = it
        }
        // Booleans become readable labels: streamWifiOnly true gives "WIFI only", false gives
        // "WIFI and Mobile".
        attributes["streamingConnection"] = if(deviceAttributes.streamWifiOnly) "WIFI only" else "WIFI and Mobile"
        attributes["downloadQuality"] = if(deviceAttributes.downloadQualityHigh) "high" else "standard"
        attributes["downloadConnection"] = if(deviceAttributes.downloadWifiOnly) "WIFI only" else "WIFI and Mobile"
        attributes["downloadQuality"] = if(deviceAttributes.downloadQualityHigh) "high" else "standard"
        // All token-derived keys are skipped when jwt is null; null claim strings become empty
        // strings through orEmpty.
        jwt?.let {
            attributes["BDUName"] = it.bdu_provider.orEmpty()
            attributes["aisuid"] = it.ais_id.orEmpty()
            attributes["profileId"] = it.profile_id.orEmpty()
            attributes["isMasterProfile"] = it.isMasterProfile().toString()
            attributes["tokenScope"] = it.getScopeAsString()
            attributes["accountLanguage"] = it.localization.orEmpty()
            // Known maturity values are upper-cased, e.g. "older_kid" becomes "OLDER_KID"; any
            // other result maps to "unknown".
            attributes["maturity"] = when (it.getMaturity()) {
                "younger_kid" -> "YOUNGER_KID"
                "teen" -> "TEEN"
                "adult" -> "ADULT"
                "pre_school" -> "PRE_SCHOOL"
                "older_kid" -> "OLDER_KID"
                else -> "unknown"
            }
            // The subscriptions key is omitted when getSubscriptions returns null; a list of a and
            // b becomes "a,b".
            it.getSubscriptions()?.let { subscriptions ->
                attributes["subscriptions"] = subscriptions.joinToString(",")
            }
        }
        delegate.setAttributes(attributes)
    }
}

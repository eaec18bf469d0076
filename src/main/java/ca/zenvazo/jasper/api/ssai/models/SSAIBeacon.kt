/*
 * Non-serializable record of a URL to call at a given time.
 */
package ca.zenvazo.jasper.api.ssai.models

data class SSAIBeacon(
    val urlToCall: String,
    val beaconTimeInSeconds: Double,
    val type: SSAIEventType,
    val eventId: String
)

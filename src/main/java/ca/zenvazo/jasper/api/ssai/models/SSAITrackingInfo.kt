/*
 * Holds ad-insertion tracking data decoded from JSON and turns it into beacons to call for a
 * playback window. Both public lookups share one matcher that picks an availability, then its ads,
 * then their events, and emits one beacon per URL.
 */
package ca.zenvazo.jasper.api.ssai.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SSAITrackingInfo(
    @SerialName("avails")
    val adAvailabilities: List<SSAIAdAvailability> = listOf(),
    @SerialName("nextToken")
    val nextToken: String? = null,
    @SerialName("nonLinearAvails")
    val nonLinearAvailabilities: List<String> = listOf(),
) {
    /**
     * Set once at construction from the availability list; an empty list means there is no
     * tracking.
     */
    val hasTracking: Boolean = adAvailabilities.isNotEmpty()

    fun getBeaconsToCallFor(timeRange: TimeRange): List<SSAIBeacon> =
        beaconsMatching(
            timeRange,
            beaconFilter = { beacon -> beacon.isForTracking && timeRange.contains(beacon.pingTimeInSeconds) }
        )


    /**
     * A zero-length range at playbackTime selects only ads whose range covers that instant, ends
     * included; event ping times are not checked. A null errorCode fills the placeholder with
     * "Unknown".
     */
    fun getErrorBeaconsFor(playbackTime: Double, errorCode: String?): List<SSAIBeacon> =
        beaconsMatching(
            TimeRange(playbackTime, 0.0),
            urlProcessor = { it.replace("[ERRORCODE]", errorCode ?: "Unknown") },
            beaconFilter = { beacon -> beacon.eventType == SSAIEventType.ERROR }
        )

    /**
     * Only the first availability that intersects the range is searched, even when later ones also
     * intersect; no match gives an empty list.
     */
    private fun beaconsMatching(
        timeRange: TimeRange,
        urlProcessor: ((String) -> String)? = null,
        beaconFilter: (SSAIAdTrackingEvent) -> Boolean,
    ): List<SSAIBeacon> =
        adAvailabilities.firstOrNull { it.range.intersectWith(timeRange) }
            ?.ads
            ?.filter { it.range.intersectWith(timeRange) }
            ?.flatMap { ad -> ad.trackingEvents.filter(beaconFilter) }
            ?.flatMap { event -> event.beaconUrls.map {
                SSAIBeacon(
                    urlToCall = if (urlProcessor != null) urlProcessor(it) else it,
                    beaconTimeInSeconds = event.pingTimeInSeconds,
                    type = event.eventType,
                    eventId = event.eventId
                )
            } }
            ?: listOf()
}

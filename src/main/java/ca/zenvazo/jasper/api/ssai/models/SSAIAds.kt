/*
 * Serializable ad model holding its timing in seconds and its tracking events.
 */
package ca.zenvazo.jasper.api.ssai.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SSAIAds (
    val adId: String,
    val startTimeInSeconds: Double,
    val durationInSeconds: Double,
    val trackingEvents: List<SSAIAdTrackingEvent>
) {
    /**
     * Skipped by serialization and derived from the two timing fields at construction.
     */
    @Transient
    val range = TimeRange(startInSeconds = startTimeInSeconds, lengthInSeconds = durationInSeconds)
}

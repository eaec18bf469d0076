package ca.zenvazo.jasper.api.ssai.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Body properties stay out of equals, hashCode and copy. ERROR and UNKNOWN events still decode but
 * are never marked for tracking.
 */
@kotlinx.serialization.Serializable
data class SSAIAdTrackingEvent(
    @Serializable(with = SSAIAdTrackingEventDeserializer::class)
    val eventType: SSAIEventType,
    val eventId: String,
    val beaconUrls: List<String>,
    val durationInSeconds: Double,
    val startTimeInSeconds: Double
) {
    /**
     * whether this is an actual event to be tracked, ignoring the noise
     */
    @Transient
    var isForTracking: Boolean = eventType != SSAIEventType.UNKNOWN && eventType != SSAIEventType.ERROR

    /**
     * Runtime value, not serialized; starts at startTimeInSeconds
     */
    @Transient
    var pingTimeInSeconds: Double = startTimeInSeconds
}

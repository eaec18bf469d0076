package ca.zenvazo.jasper.api.ssai.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * An ad break of the stitched stream, as the tracking answer lists it ("avails"): its place in the
 * stream and its ads.
 */
@Serializable
data class SSAIAdAvailability(
    val availId: String = "",
    val startTimeInSeconds: Double,
    val durationInSeconds: Double,
    val ads: List<SSAIAds> = listOf(),
) {
    @Transient
    val range = TimeRange(startInSeconds = startTimeInSeconds, lengthInSeconds = durationInSeconds)
}

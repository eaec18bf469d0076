/*
 * Enumerates ad event kinds, each paired with a string value; serialization goes through
 * SSAIAdTrackingEventDeserializer instead of the default enum serializer.
 */
package ca.zenvazo.jasper.api.ssai.models

import kotlinx.serialization.Serializable

@Serializable(SSAIAdTrackingEventDeserializer::class)
enum class SSAIEventType(val value: String) {
    START("start"),
    FIRST_QUARTILE("firstQuartile"),
    MID_POINT("midpoint"),
    THIRD_QUARTILE("thirdQuartile"),
    COMPLETE("complete"),
    IMPRESSION("impression"),
    ERROR("error"),
    UNKNOWN("unknown")
}

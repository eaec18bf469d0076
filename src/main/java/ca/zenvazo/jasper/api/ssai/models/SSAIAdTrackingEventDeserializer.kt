/*
 * Reads the event type as a plain string and matches it against each SSAIEventType constant's
 * value, returning UNKNOWN when nothing matches instead of failing.
 */
package ca.zenvazo.jasper.api.ssai.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SSAIAdTrackingEventDeserializer : KSerializer<SSAIEventType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("SSAIAdTrackingEvent", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): SSAIEventType {
        // Decode the string value
        val value = decoder.decodeString()

        // Match the value to the corresponding enum constant
        return if (SSAIEventType.values().map { it.value }.contains(value)) {
            // The elvis fallback cannot fire here, because the contains check already found a
            // match; if two constants shared a value, the first declared would win.
            SSAIEventType.values().firstOrNull { it.value == value } ?: SSAIEventType.UNKNOWN
        } else {
            // An unrecognised string yields UNKNOWN, so the event's isForTracking starts out
            // false.
            SSAIEventType.UNKNOWN
        }
    }

    // Decoding only; encoding writes nothing
    override fun serialize(encoder: Encoder, value: SSAIEventType) {

    }
}

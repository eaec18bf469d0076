/*
 * Maps a nullable Instant to and from its ISO-8601 string form for kotlinx.serialization.
 */
package ca.zenvazo.jasper.utils

import kotlinx.datetime.Instant
import kotlinx.datetime.toInstant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object JasperInstantSerializer : KSerializer<Instant?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    /**
     * Writes a null Instant as null instead of a string.
     */
    override fun serialize(encoder: Encoder, value: Instant?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeString(value.toString())
        }
    }

    override fun deserialize(decoder: Decoder): Instant? {
        return deserialize(decoder.decodeString())
    }

    /**
     * Null, empty or whitespace-only input gives null without parsing. A string that toInstant
     * rejects also gives null, because runCatching swallows the exception. This overload is
     * public, so callers can parse raw strings outside a decoder.
     */
    fun deserialize(isoDate: String?): Instant? {
        return isoDate?.takeIf { it.trim().isNotBlank() }?.runCatching {
            toInstant()
        }?.getOrNull()
    }
}

/*
 * Converts expiry times between an Instant and whole seconds since the epoch, stored as a
 * primitive long. Serializing drops sub-second precision, and deserializing wraps any decode
 * failure in a SerializationException.
 */
package ca.zenvazo.jasper.jwt

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object JasperEpochInSecondsInstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EpochDateInSeconds", PrimitiveKind.LONG)

    /**
     * Integer division truncates toward zero, so 1700000000999 ms becomes 1700000000 s.
     */
    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeLong(value.toEpochMilliseconds() / 1000)

    override fun deserialize(decoder: Decoder): Instant = try {
        Instant.fromEpochMilliseconds(decoder.decodeLong() * 1000)
    } catch (throwable: Throwable) {
        throw SerializationException("Could not parse date", throwable)
    }
}

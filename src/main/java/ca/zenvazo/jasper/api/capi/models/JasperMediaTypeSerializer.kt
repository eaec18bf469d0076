/*
 * Converts JasperMedia.Type to and from its lowercase string value for the Type key. Writing emits
 * the enum's value or null, and reading hands the string to fromTypeValue.
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object JasperMediaTypeSerializer : KSerializer<JasperMedia.Type?> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("JasperMediaType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: JasperMedia.Type?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeString(value.value)
        }
    }

    override fun deserialize(decoder: Decoder): JasperMedia.Type? {
        // Any exception while reading the string is caught and turned into null. An unknown string
        // such as "podcast" also gives null through fromTypeValue.
        return try {
            JasperMedia.Type.fromTypeValue(decoder.decodeString())
        } catch (_: Throwable) {
            null
        }
    }
}

/*
 * Converts a nullable JasperContentItem.Type to and from a plain string, so content types appear
 * in JSON as their value string.
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalHubsApi::class)
internal object JasperContentTypeSerializer : KSerializer<JasperContentItem.Type?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("JasperContentType", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: JasperContentItem.Type?,
    ) {
        if (value == null) encoder.encodeNull()
        else encoder.encodeString(value.value)
    }

    /**
     * Any exception from reading the string or from fromTypeValue is caught and turned into null,
     * so an unrecognised type does not stop decoding of the enclosing object.
     */
    override fun deserialize(decoder: Decoder): JasperContentItem.Type? =
        runCatching { JasperContentItem.Type.fromTypeValue(decoder.decodeString()) }.getOrNull()
}

/*
 * Flattens the nested Constraints.Blackouts part of the content API's answer into a CapiBlackout,
 * and nests it again when encoding; both directions use the response's descriptor.
 */
package ca.zenvazo.jasper.api.capi.models.blackout

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads a blackout as the content API's constraints answer holds it ([CapiBlackoutResponse]). A
 * missing "Allowed" counts as allowed, so only an explicit false blacks out.
 */
internal object CapiBlackoutSerializer : KSerializer<CapiBlackout> {
    override val descriptor: SerialDescriptor = CapiBlackoutResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): CapiBlackout {
        val response = decoder.decodeSerializableValue(CapiBlackoutResponse.serializer())
        val blackouts = response.constraints?.blackouts
        // Missing time ranges or past blackouts become empty lists, and a missing image gives a
        // null URL.
        return CapiBlackout(
            allowed = blackouts?.allowed ?: true,
            imageUrl = blackouts?.image?.imageUrl,
            timeRanges = blackouts?.timeRanges.orEmpty(),
            pastBlackouts = response.pastBlackouts.orEmpty()
        )
    }

    override fun serialize(encoder: Encoder, value: CapiBlackout) {
        // The allowed flag is always written, so a decoded value stays the same after a round
        // trip. The image object is written only when there is a URL.
        encoder.encodeSerializableValue(
            CapiBlackoutResponse.serializer(),
            CapiBlackoutResponse(
                constraints = CapiBlackoutResponse.ConstraintsResponse(
                    CapiBlackoutResponse.ConstraintsResponse.BlackoutsResponse(
                        allowed = value.allowed,
                        image = value.imageUrl?.let { CapiBlackoutResponse.ConstraintsResponse.BlackoutsResponse.ImageBlackoutResponse(it) },
                        timeRanges = value.timeRanges
                    )
                ),
                pastBlackouts = value.pastBlackouts
            )
        )
    }
}

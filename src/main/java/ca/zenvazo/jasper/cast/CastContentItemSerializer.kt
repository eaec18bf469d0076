/*
 * Converts between the cast receiver's JSON content item and JasperCastContentItem by delegating
 * to CastContentItemJsonResponse's serializer in both directions. The wire format therefore has
 * that response class's shape, while the fields are mapped by hand on the way in and out.
 */
package ca.zenvazo.jasper.cast

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads the content item a cast receiver reports ([CastContentItemJsonResponse]): numeric season and
 * episode strings become numbers, language codes become [JasperLanguage] (unknown codes: null).
 */
internal object CastContentItemSerializer : KSerializer<JasperCastContentItem> {
    /**
     * Reuses the response class's descriptor, so formats see the same structure for reading and
     * writing.
     */
    override val descriptor: SerialDescriptor = CastContentItemJsonResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): JasperCastContentItem {
        // Decodes the whole object with the generated serializer first, then maps it.
        val response = decoder.decodeSerializableValue(CastContentItemJsonResponse.serializer())
        // A missing or non-numeric season or episode becomes null, a missing title becomes an
        // empty string, and the numeric contentId becomes its string form.
        return JasperCastContentItem(
            id = response.contentId?.toString(),
            title = response.metadata?.title ?: "",
            seriesTitle = response.metadata?.seriesTitle,
            season = response.metadata?.season?.toIntOrNull(),
            episode = response.metadata?.episode?.toIntOrNull(),
            destinationCode = response.destinationCode,
            uiLanguage = JasperLanguage.fromCode(response.language?.ui),
            playbackLanguage = JasperLanguage.fromCode(response.language?.playback)
        )
    }

    override fun serialize(encoder: Encoder, value: JasperCastContentItem) {
        // The mapping mirrors deserialize, but an id that is not an integer is written as null,
        // and a null language is written as English's code, so reading the output back gives EN
        // rather than null.
        encoder.encodeSerializableValue(
            CastContentItemJsonResponse.serializer(),
            CastContentItemJsonResponse(
                contentId = value.id?.toIntOrNull(),
                language = CastContentItemJsonResponse.Language(
                    ui = (value.uiLanguage ?: JasperLanguage.EN).code,
                    playback = (value.playbackLanguage ?: JasperLanguage.EN).code
                ),
                destinationCode = value.destinationCode,
                metadata = CastContentItemJsonResponse.Metadata(
                    title = value.title,
                    seriesTitle = value.seriesTitle,
                    season = value.season?.toString(),
                    episode = value.episode?.toString()
                )
            )
        )
    }
}

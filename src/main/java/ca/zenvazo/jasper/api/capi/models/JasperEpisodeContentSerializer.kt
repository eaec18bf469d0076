/*
 * Maps between the content API's episode shape and the flat JasperEpisodeContent. deserialize
 * reads the full response and keeps only what an episode list shows. serialize rebuilds a response
 * from those values, so reading it back gives the same episode.
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads an episode as the content API sends it ([JasperEpisodeContentResponse]) and flattens it: the
 * duration of its first package, its thumbnail image and whether it requires authentication.
 */
internal object JasperEpisodeContentSerializer : KSerializer<JasperEpisodeContent> {
    /**
     * The descriptor is the response's, so formats see the API's field names and layout, not
     * JasperEpisodeContent's.
     */
    override val descriptor: SerialDescriptor = JasperEpisodeContentResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): JasperEpisodeContent {
        val response = decoder.decodeSerializableValue(JasperEpisodeContentResponse.serializer())
        // Only the first content package's duration is used. The thumbnail follows the same
        // preference as JasperContentItem, and a missing authentication flag means no
        // authentication.
        return JasperEpisodeContent(
            id = response.id,
            name = response.name,
            description = response.description,
            episodeNumber = response.episode,
            durationInSeconds = response.contentPackages?.firstOrNull()?.durationInSeconds,
            season = response.season,
            thumbnailUrl = response.images?.firstOrNull { it.isThumbnail }?.url ?: response.images?.firstOrNull()?.url,
            type = response.type,
            requiresAuthentication = response.authentication?.isRequired == true,
        )
    }

    override fun serialize(encoder: Encoder, value: JasperEpisodeContent) {
        // Duration goes into a one-package list and the thumbnail into a one-image list typed as
        // thumbnail, exactly where deserialize looks for them. A null value leaves the list null.
        encoder.encodeSerializableValue(
            JasperEpisodeContentResponse.serializer(),
            JasperEpisodeContentResponse(
                id = value.id,
                name = value.name,
                description = value.description,
                season = value.season,
                episode = value.episodeNumber,
                contentPackages = value.durationInSeconds?.let { listOf(JasperCapiContentPackage(id = "", durationInSeconds = it)) },
                authentication = JasperCapiAuthentication(isRequired = value.requiresAuthentication),
                images = value.thumbnailUrl?.let { listOf(JasperCapiImage(type = JasperCapiImage.TYPE_THUMBNAIL, url = it)) },
                type = value.type,
            )
        )
    }
}

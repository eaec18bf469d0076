/*
 * Stores content metadata as a serializable record for offline playback and converts it back into
 * the API content item shape. Broadcast time goes through a custom Instant serializer, and every
 * field except id is optional.
 */
package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperMedia
import ca.zenvazo.jasper.api.capi.models.JasperRatingWarning
import ca.zenvazo.jasper.api.capi.models.JasperSeason
import ca.zenvazo.jasper.utils.JasperInstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Missing name, AGVOT and QFR codes become empty strings, and a season is built only when
 * seasonNumber is set. durationInSeconds is not carried over.
 */
fun JasperOfflineContentMetadata.toContentItem(): JasperContentItem {
    return JasperContentItem(
        id = id,
        name = contentName ?: "",
        description = description,
        season = seasonNumber?.let {
            JasperSeason("", number = it)
        },
        episode = episodeNumber,
        media = JasperMedia(
            mediaName = mediaName,
            type = mediaType
        ),
        broadcastDate = broadcastDateTime,
        agvotCode = agvotCode ?: "",
        qfrCode = qfrCode ?: "",
        ratings = ratingWarnings
    )
}

/**
 * Defaults let absent keys decode. durationInSeconds defaults to 0.0 rather than null, but can
 * still hold null.
 */
@Serializable
data class JasperOfflineContentMetadata(
    val id: String,
    val contentName: String? = null,
    val mediaName: String? = null,
    val description: String? = null,
    val episodeNumber: Int? = null,
    val seasonNumber: Int? = null,
    @Serializable(with = JasperInstantSerializer::class)
    val broadcastDateTime: Instant? = null,
    val mediaType: JasperMedia.Type? = null,
    val agvotCode: String? = null,
    val qfrCode: String? = null,
    val ratingWarnings: List<JasperRatingWarning>? = null,
    val durationInSeconds: Float? = 0.0f
)

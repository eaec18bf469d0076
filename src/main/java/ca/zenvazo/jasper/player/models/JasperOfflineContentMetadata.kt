package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperMedia
import ca.zenvazo.jasper.api.capi.models.JasperSeason

/**
 * Missing name, AGVOT and QFR codes become empty strings, and a season is built only when a season
 * number exists.
 */
fun JasperOfflineContentMetadata.toContentItem(): JasperContentItem {
    return JasperContentItem(
        id = id,
        name = contentName ?: "",
        description = description,
        season = seasonNumber?.let {
            JasperSeason("", number = it)
        },
        episodeNumber = episodeNumber,
        media = JasperMedia(
            name = mediaName,
            mediaType = mediaType
        ),
        broadcastDate = broadcastDateTime,
        agvotCode = agvotCode ?: "",
        qfrCode = qfrCode ?: "",
        ratings = ratingWarnings
    )
}

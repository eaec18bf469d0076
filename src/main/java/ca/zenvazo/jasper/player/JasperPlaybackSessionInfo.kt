/*
 * Groups everything needed to start one playback session into a single immutable value.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperCapiContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

/**
 * As a data class, equality and copy cover all six properties.
 */
data class JasperPlaybackSessionInfo(
    val metaData: JasperCapiContentMetadata,
    val playbackRequest: JasperPlaybackRequest,
    val embedUrl: String,
    val includesInStreamAds: Boolean,
    val playbackStartPositionInSeconds: Double,
    val playbackSessionContext: JasperPlaybackSessionContext
)

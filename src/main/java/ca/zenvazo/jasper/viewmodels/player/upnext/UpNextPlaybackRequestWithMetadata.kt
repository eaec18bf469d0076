/*
 * Pairs a playback request with its up-next metadata in one data class with value equality.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext

import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata

data class UpNextPlaybackRequestWithMetadata(
    val request: JasperPlaybackRequest,
    val metadata: JasperUpNextMetadata
)

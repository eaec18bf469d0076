/*
 * Pairs the current playback request with the one queued next.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext

import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

data class UpNextPlaylistRequest(
    val current: JasperPlaybackRequest,
    val next: JasperPlaybackRequest
)

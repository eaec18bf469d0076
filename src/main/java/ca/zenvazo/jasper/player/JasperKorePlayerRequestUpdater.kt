/*
 * Forwards a playback request together with its session context to the player, which updates its
 * current playback request with both of them.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

private class JasperKorePlayerRequestUpdater(
    private val player: JasperKorePlayer
) : (JasperPlaybackRequest, JasperPlaybackSessionContext) -> Unit {
    override fun invoke(
        playbackRequest: JasperPlaybackRequest,
        playbackSessionContext: JasperPlaybackSessionContext
    ) {
        player.updateCurrentPlaybackRequest(
            playbackRequest, playbackSessionContext
        )
    }
}

/*
 * Wraps the player's updateCurrentPlaybackRequestWithContentId as a two-argument function, passing
 * the content id and session context through unchanged and in that order.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext

internal class ControlOverlayPlaybackRequestAction(private val player: JasperKorePlayer) : (String, JasperPlaybackSessionContext) -> Unit {
    override fun invoke(contentId: String, sessionContext: JasperPlaybackSessionContext) = this.player.updateCurrentPlaybackRequestWithContentId(
        contentId, sessionContext
    )
}

/*
 * Adapts the player into a two-argument function: each call has it update the current playback
 * request with the given content id and session context, returning nothing.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext

internal class UpNextPlaybackRequestAction(receiver: JasperKorePlayer) :
    Function2<String, JasperPlaybackSessionContext, Unit> {
    private val player: JasperKorePlayer
    override operator fun invoke(contentId: String, sessionContext: JasperPlaybackSessionContext) {
        player.updateCurrentPlaybackRequestWithContentId(contentId, sessionContext)
    }

    init {
        player = receiver
    }
}

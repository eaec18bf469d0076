/*
 * Passes every blackout it receives straight to the player's handleBlackout, keeping no state
 * beyond the player reference.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperBlackout

internal class LivePlaybackBlackoutHandler(
    private val player: JasperKorePlayer
) : (JasperBlackout) -> Unit {
    override fun invoke(blackout: JasperBlackout) {
        player.handleBlackout(blackout)
    }
}

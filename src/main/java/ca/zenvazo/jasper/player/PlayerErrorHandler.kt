/*
 * Forwards every player error it receives to the player's handlePlayerError, unchanged and without
 * filtering.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlayerError

internal class PlayerErrorHandler(
    private val player: JasperKorePlayer
) : (JasperPlayerError) -> Unit {
    override fun invoke(playerError: JasperPlayerError) {
        player.handlePlayerError(playerError)
    }
}

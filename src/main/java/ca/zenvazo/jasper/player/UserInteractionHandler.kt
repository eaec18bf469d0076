/*
 * Passes each user interaction it receives to the player's onUserInteraction, without inspecting
 * or changing it.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction

internal class UserInteractionHandler(
    private val player: JasperKorePlayer
) : (JasperUserInteraction) -> Unit {
    override fun invoke(it: JasperUserInteraction) {
        player.onUserInteraction(it)
    }
}

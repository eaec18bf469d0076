/*
 * Forwards each user interaction straight to the player's onUserInteraction as a one-argument
 * function, with no filtering or change.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction

internal class InfoOverlayUserInteractionAction(private val player: JasperKorePlayer) : (JasperUserInteraction) -> Unit {
    override fun invoke(interaction: JasperUserInteraction) = this.player.onUserInteraction(interaction)
}

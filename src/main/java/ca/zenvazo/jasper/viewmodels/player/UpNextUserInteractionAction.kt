/*
 * Adapts the player into a function value that forwards each user interaction to its
 * onUserInteraction method; the player is captured once at construction.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction

internal class UpNextUserInteractionAction(player: JasperKorePlayer) :
    Function1<JasperUserInteraction, Unit> {
    private val player: JasperKorePlayer
    override operator fun invoke(interaction: JasperUserInteraction) {
        player.onUserInteraction(interaction)
    }

    init {
        this.player = player
    }
}

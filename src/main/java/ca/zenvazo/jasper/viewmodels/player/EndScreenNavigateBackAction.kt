/*
 * Exposes the player's navigateBack as a no-argument action for the end screen.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperKorePlayer

internal class EndScreenNavigateBackAction(private val player: JasperKorePlayer) : () -> Unit {
    override fun invoke() = this.player.navigateBack()
}

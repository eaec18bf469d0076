/*
 * Banner-ad callback that forwards each user interaction it receives, unchanged, to the given
 * player's onUserInteraction, holding no state of its own.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction

internal class BannerAdUserInteractionAction(private val player: JasperKorePlayer) : (JasperUserInteraction) -> Unit {
    override fun invoke(value: JasperUserInteraction) {
        player.onUserInteraction(value)
    }
}

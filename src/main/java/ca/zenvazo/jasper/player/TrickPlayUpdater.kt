/*
 * Assigns each trick-play value it receives to the player's trickPlay value, replacing the
 * previous one.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperTrickPlay

internal class TrickPlayUpdater(
    private val player: JasperKorePlayer
) : (JasperTrickPlay) -> Unit {
    override fun invoke(newTrickPlay: JasperTrickPlay) {
        player.trickPlay.value = newTrickPlay
    }
}

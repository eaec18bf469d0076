/*
 * Forwards the volume control's mute flag to the player's setMute.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.player.JasperKorePlayer

internal class VolumeControlMuteSetter(
    private val player: JasperKorePlayer
) : (Boolean) -> Unit {

    override fun invoke(isMuted: Boolean) {
        player.setMute(isMuted)
    }
}

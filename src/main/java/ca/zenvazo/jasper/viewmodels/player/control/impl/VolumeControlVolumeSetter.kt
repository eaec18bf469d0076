/*
 * Forwards the volume control's integer volume to the player's setVolume unchanged.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.player.JasperKorePlayer

internal class VolumeControlVolumeSetter(
    private val player: JasperKorePlayer
) : (Int) -> Unit {
    override fun invoke(volume: Int) {
        player.setVolume(volume)
    }
}

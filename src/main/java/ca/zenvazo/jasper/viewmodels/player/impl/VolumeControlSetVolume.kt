/*
 * Forwards a volume value straight to the player's setVolume without range checks or conversion.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.player.JasperKorePlayer

internal class VolumeControlSetVolume(private val korePlayer: JasperKorePlayer) : (Int) -> Unit {

    override fun invoke(volume: Int) {
        korePlayer.setVolume(volume)
    }
}

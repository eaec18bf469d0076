/*
 * Forwards a mute flag straight to the player's setMute, keeping no local state.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.player.JasperKorePlayer

internal class VolumeControlSetMute(private val korePlayer: JasperKorePlayer) : (Boolean) -> Unit {

    override fun invoke(mute: Boolean) {
        korePlayer.setMute(mute)
    }
}

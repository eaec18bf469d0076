/*
 * Banner-ad callback that pauses the given player each time it is invoked.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperKorePlayer

internal class BannerAdPauseAction(private val player: JasperKorePlayer) : () -> Unit {
    override fun invoke() {
        player.pause()
    }
}

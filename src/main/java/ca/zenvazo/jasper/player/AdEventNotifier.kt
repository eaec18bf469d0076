/*
 * Forwards the ad event captured at construction to the player's platform player each time it is
 * invoked, with no filtering.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.ad.JasperAdEvent

internal class AdEventNotifier(
    private val player: JasperKorePlayer,
    private val event: JasperAdEvent,
) : () -> Unit {
    override fun invoke() {
        player.platformPlayer.onAdEvent(event)
    }
}

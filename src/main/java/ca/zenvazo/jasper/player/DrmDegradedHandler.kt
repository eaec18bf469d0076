/*
 * A no-argument function that calls the player's onDrmDegraded each time it is invoked.
 */
package ca.zenvazo.jasper.player

internal class DrmDegradedHandler(
    private val player: JasperKorePlayer
) : () -> Unit {
    override fun invoke() {
        player.onDrmDegraded()
    }
}

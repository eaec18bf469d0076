/*
 * Calls the player's hook for a Wi-Fi-only connection that is restored at start.
 */
package ca.zenvazo.jasper.player

internal class ConnectionRestoredAtStartHandler(
    private val player: JasperKorePlayer,
) : () -> Unit {
    override fun invoke() {
        player.onConnectionRestoredForWifiOnlyAtStart()
    }
}

/*
 * Starts the player's connectivity monitoring for wifi-only at start, when invoked.
 */
package ca.zenvazo.jasper.player

private class JasperKorePlayerWifiOnlyAtStartMonitor(private val player: JasperKorePlayer) : () -> Unit {
    override fun invoke() {
        player.monitorConnectivityForWifiOnlyAtStart()
    }
}

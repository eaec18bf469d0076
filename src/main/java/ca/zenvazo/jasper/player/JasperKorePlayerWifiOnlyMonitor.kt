/*
 * Starts the player's wifi-only connectivity monitoring whenever this is invoked.
 */
package ca.zenvazo.jasper.player

private class JasperKorePlayerWifiOnlyMonitor(private val player: JasperKorePlayer) : () -> Unit {
    override fun invoke() {
        player.monitorConnectivityForWifiOnly()
    }
}

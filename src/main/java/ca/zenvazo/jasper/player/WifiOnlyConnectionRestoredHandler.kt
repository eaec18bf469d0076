/*
 * Calls the player's hook for a restored connection while playback is limited to Wi-Fi.
 */
package ca.zenvazo.jasper.player

internal class WifiOnlyConnectionRestoredHandler(
    private val player: JasperKorePlayer,
) : () -> Unit {
    override fun invoke() {
        player.onConnectionRestoredForWifiOnly()
    }
}

/*
 * Passes each player state it receives to the player's handler for a switch to cellular data while
 * playback is limited to Wi-Fi.
 */
package ca.zenvazo.jasper.player

internal class CellularSwitchHandler(
    private val player: JasperKorePlayer,
) : (
    JasperPlayerState,
) -> Unit {
    override fun invoke(state: JasperPlayerState) {
        player.onSwitchToCellularDataForWifiOnly(state)
    }
}

/*
 * Passes each player state it receives to the player's onPlayerStateChanged, unchanged.
 */
package ca.zenvazo.jasper.player

internal class PlayerStateChangeHandler(
    private val player: JasperKorePlayer
) : (JasperPlayerState) -> Unit {
    override fun invoke(playerState: JasperPlayerState) {
        player.onPlayerStateChanged(playerState)
    }
}

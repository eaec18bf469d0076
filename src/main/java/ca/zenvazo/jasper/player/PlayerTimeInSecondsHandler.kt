/*
 * Forwards each Int value it receives to the player's onPlayerTimeInSecondsChanged, unchanged.
 */
package ca.zenvazo.jasper.player

internal class PlayerTimeInSecondsHandler(
    private val player: JasperKorePlayer
) : (Int) -> Unit {
    override fun invoke(newValue: Int) {
        player.onPlayerTimeInSecondsChanged(newValue)
    }
}

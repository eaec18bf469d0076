/*
 * Notifies the player that its playback session has ended, when invoked.
 */
package ca.zenvazo.jasper.player

private class JasperKorePlayerSessionEndedHandler(private val player: JasperKorePlayer) : () -> Unit {
    override fun invoke() {
        player.onPlayerPlaybackSessionEnded()
    }
}

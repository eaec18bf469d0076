/*
 * Applies each Float it receives as the player's playback speed via setPlaybackSpeed.
 */
package ca.zenvazo.jasper.player

internal class SsaiPlaybackSpeedListener(
    private val player: JasperKorePlayer
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        player.setPlaybackSpeed(value)
    }
}

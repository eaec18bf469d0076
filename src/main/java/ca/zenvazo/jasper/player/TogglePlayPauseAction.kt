package ca.zenvazo.jasper.player

/**
 * Toggles play/pause state based on the current player state.
 *
 * @param player Instance of the KorePlayer being used
 */
internal class TogglePlayPauseAction(private val player: JasperKorePlayer) : (JasperPlayerState) -> Unit {
    override fun invoke(playerState: JasperPlayerState) {
        if (playerState.isPlaying()) {
            player.pause()
        } else {
            player.play()
        }
    }
}

package ca.zenvazo.jasper.player

/**
 * Checks if the player is currently in a playing state.
 *
 * @return True if the player state is [JasperPlayerState.PLAYING], false otherwise.
 */
internal object IsPlayingCheck : (JasperPlayerState) -> Boolean {
    override fun invoke(playerState: JasperPlayerState) = playerState == JasperPlayerState.PLAYING
}

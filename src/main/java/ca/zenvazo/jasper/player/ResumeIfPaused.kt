package ca.zenvazo.jasper.player

/**
 * Resumes playback if the player was previously paused before a seek operation.
 *
 * @param playerStateBeforeSeek The state of the player before the seek operation.
 * @param player Instance of the KorePlayer being used
 */
internal class ResumeIfPaused(
    private val playerStateBeforeSeek: JasperPlayerState,
    private val player: JasperKorePlayer
) : () -> Unit {
    override fun invoke() {
        if (playerStateBeforeSeek == JasperPlayerState.PAUSED) {
            player.play()
        }
    }
}

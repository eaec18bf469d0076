/*
 * Restarts playback when invoked. Live content resumes to the live position through the platform
 * player, and other content simply plays.
 */
package ca.zenvazo.jasper.player

internal class ResumePlaybackAction(
    private val isLive: Boolean,
    private val player: JasperKorePlayer,
) : () -> Unit {
    override fun invoke() {
        if (isLive) {
            player.platformPlayer.resumeToLive()
        } else {
            player.platformPlayer.play()
        }
    }
}

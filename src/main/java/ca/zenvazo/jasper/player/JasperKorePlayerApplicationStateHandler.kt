/*
 * Reacts to a (last, new) application-state transition by recording the player state on entering
 * background, then pausing or resuming playback. Web does only the recording, and ended or errored
 * playback is left alone.
 */
package ca.zenvazo.jasper.player

import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState

internal class JasperKorePlayerApplicationStateHandler(
    private val applicationStatePair: Pair<ApplicationState, ApplicationState>,
    private val player: JasperKorePlayer
) : (Triple<JasperPlayerState, Boolean, Boolean>) -> Unit {

    override fun invoke(input: Triple<JasperPlayerState, Boolean, Boolean>) {
        val (state, pictureInPictureOn, autoPlay) = input
        val (lastState, newState) = applicationStatePair
        if (newState == ApplicationState.BACKGROUND) {
            // Recorded before any early return, so it happens on every platform and in every
            // player state.
            player.latestPlayerStateBeforeBackground = state
        }
        if (player.platformInformation.platform.isWeb(true)) {
            return
        } else {
            if (state == JasperPlayerState.ENDED || state == JasperPlayerState.ERROR) {
                return
            }
            val pauseVideo =
                lastState == ApplicationState.FOREGROUND && newState == ApplicationState.BACKGROUND
            val resumeVideo =
                lastState == ApplicationState.BACKGROUND && newState == ApplicationState.FOREGROUND
            when {
                // Picture-in-picture and autoplay are checked before the pause, so either one
                // skips pausing on entering background.
                pictureInPictureOn -> {
                    /* no-op */
                }
                autoPlay -> {
                    /* no-op */
                }
                pauseVideo -> {
                    player.pause()
                }
                else -> {
                    // Resuming on return to foreground happens only on TVOS; other platforms stay
                    // paused.
                    if (player.platformInformation.platform == JasperPlatform.TVOS && resumeVideo) {
                        player.play()
                    }
                }
            }
        }
    }
}

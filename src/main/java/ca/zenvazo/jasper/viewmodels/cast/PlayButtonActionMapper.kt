/*
 * Chooses the play button's action from the cast player state: both paused states give PLAY, ENDED
 * gives WATCH_AGAIN, and every other state, including any state added later, falls through to
 * PAUSE.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.cast.JasperCastPlayerState

internal object PlayButtonActionMapper : (JasperCastPlayerState) -> JasperCastPlayButtonAction {
    override fun invoke(it: JasperCastPlayerState): JasperCastPlayButtonAction {
        return when (it) {
            JasperCastPlayerState.PAUSED,
            JasperCastPlayerState.PAUSED_AD -> JasperCastPlayButtonAction.PLAY
            JasperCastPlayerState.ENDED -> JasperCastPlayButtonAction.WATCH_AGAIN
            else -> JasperCastPlayButtonAction.PAUSE
        }
    }
}

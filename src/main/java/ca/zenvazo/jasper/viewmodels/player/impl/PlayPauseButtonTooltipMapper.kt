/*
 * Chooses the localized tooltip for the play/pause button from the player state.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlayerState
import com.dralanor.trikot.kword.I18N

internal class PlayPauseButtonTooltipMapper(
    private val i18N: I18N
) : (JasperPlayerState) -> String {

    override fun invoke(state: JasperPlayerState): String {
        return when (state) {
            JasperPlayerState.PAUSED_AD -> i18N.get(JasperKWordTranslation.TOOLTIP_PLAY)
            // Only PLAYING_AD offers pause; every other state, including PAUSED_AD above, gets the
            // play tooltip.
            JasperPlayerState.PLAYING_AD -> i18N.get(JasperKWordTranslation.TOOLTIP_PAUSE)
            else -> i18N.get(JasperKWordTranslation.TOOLTIP_PLAY)
        }
    }
}

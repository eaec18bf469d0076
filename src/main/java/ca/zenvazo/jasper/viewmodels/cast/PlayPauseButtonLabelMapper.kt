/*
 * Turns the (action, isLive) pair into the translated accessibility label for the play/pause
 * button. It branches the same way as the image and hint mappers: PLAY, PAUSE split into stop or
 * pause by isLive, and WATCH_AGAIN.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N

internal class PlayPauseButtonLabelMapper constructor(
    private val i18N: I18N
) : (Pair<JasperCastPlayButtonAction, Boolean>) -> String {
    override fun invoke(it: Pair<JasperCastPlayButtonAction, Boolean>): String {
        val (action, isLive) = it

        return when (action) {
            JasperCastPlayButtonAction.PLAY -> {
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON)
            }
            // (PAUSE, true) gives the stop label, which matches the stop image; the other branches
            // ignore isLive.
            JasperCastPlayButtonAction.PAUSE -> {
                if (isLive) {
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON)
                } else {
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON)
                }
            }
            JasperCastPlayButtonAction.WATCH_AGAIN -> {
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_WATCH_AGAIN_BUTTON)
            }
        }
    }
}

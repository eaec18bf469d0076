/*
 * Maps the playing state to the play/pause accessibility label. While playing it names the pause
 * action, otherwise the play action, translated on each call.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N

internal class PlayPauseLabelMapper(private val i18N: I18N) : (Boolean) -> String {
    override fun invoke(isPlaying: Boolean): String {
        return if (isPlaying) {
            i18N[JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON]
        } else {
            i18N[JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON]
        }
    }
}

/*
 * Maps a Boolean flag to a translated volume-button accessibility label: true gives the unmute
 * string, false the mute string, looked up on every call.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N

internal class MuteButtonLabelMapper constructor(
    private val i18N: I18N
) : (Boolean) -> String {
    override fun invoke(it: Boolean) = if (it) {
            i18N.get(JasperKWordTranslation.ACCESSIBILITY_VOLUME_UNMUTE_BUTTON)
        } else {
            i18N.get(JasperKWordTranslation.ACCESSIBILITY_VOLUME_MUTE_BUTTON)
        }
}

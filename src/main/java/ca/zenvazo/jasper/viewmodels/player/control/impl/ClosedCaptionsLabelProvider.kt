/*
 * Turns the closed-captions flag into the localized accessibility label for the toggle button.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N

internal class ClosedCaptionsLabelProvider(
    private val i18n: I18N
) : (Boolean) -> String {
    override fun invoke(isEnabled: Boolean): String {
        // The label names the action a tap would take: disable when captions are on, enable when
        // they are off.
        return if (isEnabled) {
            i18n.get(JasperKWordTranslation.ACCESSIBILITY_DISABLE_CLOSED_CAPTION_BUTTON)
        } else {
            i18n.get(JasperKWordTranslation.ACCESSIBILITY_ENABLE_CLOSED_CAPTION_BUTTON)
        }
    }
}

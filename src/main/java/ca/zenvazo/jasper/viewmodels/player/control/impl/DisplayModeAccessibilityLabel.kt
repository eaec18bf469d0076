/*
 * Picks the display-mode button's accessibility label from the zoom flag: true gives the
 * decrease-size string, false the increase-size string, resolved through i18n on each call.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N

internal class DisplayModeAccessibilityLabel(
    private val i18n: I18N
) : (Boolean) -> String {
    override fun invoke(shouldZoom: Boolean) = if (shouldZoom) {
        i18n.get(JasperKWordTranslation.ACCESSIBILITY_DISPLAY_MODE_DECREASE_SIZE_BUTTON)
    } else {
        i18n.get(JasperKWordTranslation.ACCESSIBILITY_DISPLAY_MODE_INCREASE_SIZE_BUTTON)
    }
}

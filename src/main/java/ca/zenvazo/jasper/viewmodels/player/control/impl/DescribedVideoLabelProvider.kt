/*
 * Turns the described-video flag into the localized accessibility label for its toggle button.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N

internal class DescribedVideoLabelProvider(
    private val i18n: I18N
) : (Boolean) -> String {
    override fun invoke(isEnabled: Boolean): String {
        // The label names the action a tap would take: disable when described video is on, enable
        // when it is off.
        return if (isEnabled) {
            i18n.get(JasperKWordTranslation.ACCESSIBILITY_DISABLE_DESCRIBED_VIDEO_BUTTON)
        } else {
            i18n.get(JasperKWordTranslation.ACCESSIBILITY_ENABLE_DESCRIBED_VIDEO_BUTTON)
        }
    }
}

/*
 * Maps fullscreen state to tooltip text: true gives the exit tooltip, false the enter tooltip,
 * translated on each call.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N

internal class FullScreenTooltipText(private val i18N: I18N) : (Boolean) -> String {
    override fun invoke(isFullscreen: Boolean) = when (isFullscreen) {
        true -> i18N[JasperKWordTranslation.TOOLTIP_EXIT_FULLSCREEN]
        false -> i18N[JasperKWordTranslation.TOOLTIP_FULLSCREEN]
    }
}

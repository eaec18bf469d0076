/*
 * Maps a fullscreen flag to tooltip text: the exit-fullscreen translation when already fullscreen,
 * otherwise the enter-fullscreen translation.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation

import com.dralanor.trikot.kword.I18N

internal class FullScreenTooltipLambda(
    private val i18n: I18N
) : Function1<Boolean, String> {
    override fun invoke(isFullScreen: Boolean): String {
        return if (isFullScreen) {
            i18n.get(JasperKWordTranslation.TOOLTIP_EXIT_FULLSCREEN)
        } else {
            i18n.get(JasperKWordTranslation.TOOLTIP_FULLSCREEN)
        }
    }

}

/*
 * Maps a triple of ad position, played ad break count and casting flag to the localized ad counter
 * label.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N

internal class AdBreakCounterLabelFormatter(
    private val i18N: I18N
) : ((Triple<Int, Int, Boolean>) -> String) {
    override fun invoke(value: Triple<Int, Int, Boolean>): String {
        val (currentIndex, playedAdBreaksCount, isCasting) = value
        return if (isCasting) {
            i18N.t(JasperKWordTranslation.AD_COUNT_CASTING_LABEL)
        } else {
            // Both numbers are passed as decimal strings, so (2, 3, false) fills position with 2
            // and total with 3.
            i18N.t(
                JasperKWordTranslation.AD_COUNT_LABEL,
                "position" to currentIndex.toString(),
                "total" to playedAdBreaksCount.toString()
            )
        }
    }
}

/*
 * Builds the cast status text from a device name and an ended flag. Once ended it gives the
 * end-of-playback message; otherwise it gives the translated casting prefix, a space, then the
 * device name.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N

internal class CastMessageMapper(private val i18N: I18N) : (Pair<String, Boolean>) -> String {
    override fun invoke(params: Pair<String, Boolean>): String {
        val deviceName = params.first
        val isCastSessionEnded = params.second

        return if (isCastSessionEnded) {
            i18N.get(JasperKWordTranslation.CASTING_END_PLAYBACK_MESSAGE)
        } else {
            "${i18N.get(JasperKWordTranslation.CASTING_TO)} $deviceName"
        }
    }
}

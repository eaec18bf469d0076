/*
 * Builds countdown text from the translated "playing in" string, with the count filled into its
 * "seconds" parameter. The translated unit is then appended with no separator.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N

internal class PlayingInSecondsFormatter(private val i18n: I18N) : (Long) -> String {

    override fun invoke(seconds: Long): String =
        "${i18n.t(JasperKWordTranslation.UP_NEXT_PLAYING_IN, "seconds" to "$seconds")}${i18n.get(JasperKWordTranslation.UP_NEXT_PLAYING_IN_SECONDS_UNIT)}"
}

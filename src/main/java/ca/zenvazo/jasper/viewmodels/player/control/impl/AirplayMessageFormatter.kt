/*
 * Builds the AirPlay status text by putting the localized device-name prefix first, then exactly
 * one space, then the external display name, unchanged.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation.AIRPLAY_NOW_PLAYING_DEVICE_NAME
import com.dralanor.trikot.kword.I18N

internal class AirplayMessageFormatter(
    private val i18n: I18N,
) : (String) -> String {
    override fun invoke(externalDisplayName: String): String {
        return "${i18n.get(AIRPLAY_NOW_PLAYING_DEVICE_NAME)} $externalDisplayName"
    }
}

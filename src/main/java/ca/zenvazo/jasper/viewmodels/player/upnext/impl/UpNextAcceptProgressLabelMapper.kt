/*
 * Formats the in-progress accessibility label: nextContent is the title and subtitle joined by a
 * comma and a space, and numberOfSeconds is the count as text. For example, ("A", "B", 12) gives
 * nextContent "A, B" and numberOfSeconds "12".
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N

internal class UpNextAcceptProgressLabelMapper(
    private val i18N: I18N
) : (Triple<String, String, Long>) -> String {
    override fun invoke(labels: Triple<String, String, Long>): String {
        val (firstLabelText, secondLabelText, remainingTimeInSeconds) = labels
        return i18N.t(
            JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_PROGRESS,
            "nextContent" to "$firstLabelText, $secondLabelText",
            "numberOfSeconds" to remainingTimeInSeconds.toString()
        )
    }
}

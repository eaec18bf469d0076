/*
 * Builds the accessibility progress announcement: it joins the pair's two strings with a comma
 * into the next-content placeholder and adds the remaining seconds fixed when the instance was
 * created.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation

import com.dralanor.trikot.kword.I18N

internal class CardContainerAccessibilityProgressLabel(private val i18N: I18N, private val remainingTimeInSeconds: Long): (Pair<String, String>) -> String {
    override fun invoke(contentMetadata: Pair<String, String>): String {
        return i18N.t(
            JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_PROGRESS,
            "nextContent" to "${contentMetadata.first}, ${contentMetadata.second}",
            "numberOfSeconds" to remainingTimeInSeconds.toString(),
        )
    }
}

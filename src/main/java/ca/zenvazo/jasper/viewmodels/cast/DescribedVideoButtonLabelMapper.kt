/*
 * Returns the localized label for the described-video toggle button, looking the text up through
 * the injected I18N on each call.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.cast.JasperDescribedVideoState
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N

internal class DescribedVideoButtonLabelMapper(private val i18N: I18N) :
    (JasperDescribedVideoState) -> String {
    override fun invoke(describedVideoState: JasperDescribedVideoState): String {
        // The when is exhaustive over the three states with no else branch. ACTIVE maps to the
        // disable text and INACTIVE to the enable text, so the label names the action a press
        // would take.
        return when (describedVideoState) {
            JasperDescribedVideoState.ACTIVE -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_DISABLE_DESCRIBED_VIDEO_BUTTON)
            JasperDescribedVideoState.INACTIVE -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_ENABLE_DESCRIBED_VIDEO_BUTTON)
            JasperDescribedVideoState.UNAVAILABLE -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_UNAVAILABLE_DESCRIBED_VIDEO_BUTTON)
        }
    }
}

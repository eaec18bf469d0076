/*
 * Chooses the captions button's accessibility label from the captions state: a disable label when
 * ACTIVE, an enable label when INACTIVE, and an unavailable label when UNAVAILABLE.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.cast.JasperClosedCaptionsState
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N

internal class ClosedCaptionsLabelMapper(private val i18N: I18N) : (JasperClosedCaptionsState) -> String {
    /**
     * The when is an expression covering every state, so adding a state would not compile until it
     * gets a label here.
     */
    override fun invoke(closedCaptionsState: JasperClosedCaptionsState) = when (closedCaptionsState) {
        JasperClosedCaptionsState.ACTIVE -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_DISABLE_CLOSED_CAPTION_BUTTON)
        JasperClosedCaptionsState.INACTIVE -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_ENABLE_CLOSED_CAPTION_BUTTON)
        JasperClosedCaptionsState.UNAVAILABLE -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_UNAVAILABLE_CLOSED_CAPTION_BUTTON)
    }
}

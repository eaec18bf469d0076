/*
 * Sets a label's text to the localized closed-captions tooltip, wrapped with just() as a one-value
 * publisher, so the string is read once when invoked.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel

internal class ClosedCaptionsButtonTooltipConfig(private val i18n: I18N) : (MutableLabelViewModel) -> Unit {
    override fun invoke(label: MutableLabelViewModel) {
        label.text = i18n.get(JasperKWordTranslation.TOOLTIP_CLOSED_CAPTIONS).just()
    }
}

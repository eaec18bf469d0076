/*
 * Sets a label's text to the fixed localized reject tooltip; it is applied to an existing
 * MutableLabelViewModel and changes no other property.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel

internal class UpNextRejectTooltipConfig(private val i18N: I18N) : (MutableLabelViewModel) -> Unit {
    override fun invoke(label: MutableLabelViewModel) {
        label.text = just(i18N.get(JasperKWordTranslation.TOOLTIP_REJECT))
    }
}

/*
 * Fills a tooltip label with the translated next-content text, wrapped by just() as a one-value
 * publisher so the label binds to it the same way it binds to live streams.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel

internal class NextContentButtonTooltipLabel(private val i18n: I18N) : (MutableLabelViewModel) -> Unit {
    override fun invoke(label: MutableLabelViewModel) {
        label.text = i18n.get(JasperKWordTranslation.TOOLTIP_NEXT_CONTENT).just()
    }
}

/*
 * Fills the skip forward button tooltip label with a localized text.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel

internal class SkipForwardButtonTooltipConfigurer(
    private val i18n: I18N
) : (MutableLabelViewModel) -> Unit {

    override fun invoke(label: MutableLabelViewModel) {
        label.apply {
            // The translation is read when invoke runs and exposed as a constant publisher.
            text = just(i18n.get(JasperKWordTranslation.TOOLTIP_FORWARD_10))
        }
    }
}

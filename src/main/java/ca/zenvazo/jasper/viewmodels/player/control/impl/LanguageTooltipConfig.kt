/*
 * Sets the language tooltip label's text to a single-value stream holding the localized languages
 * tooltip string, looked up once when the configuration is applied.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel

internal class LanguageTooltipConfig(
    private val i18n: I18N,
) : (MutableLabelViewModel) -> Unit {
    override fun invoke(label: MutableLabelViewModel) {
        label.text = just(
            i18n.get(JasperKWordTranslation.TOOLTIP_LANGUAGES),
        )
    }
}

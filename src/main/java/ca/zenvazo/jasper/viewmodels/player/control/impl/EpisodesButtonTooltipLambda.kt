/*
 * Sets a tooltip label's text to the translated episode-list string, wrapped in just so the label
 * receives one constant value.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel

internal class EpisodesButtonTooltipLambda(
    private val i18n: I18N
) : Function1<MutableLabelViewModel, Unit> {
    override fun invoke(label: MutableLabelViewModel) {
        label.text = just(i18n.get(JasperKWordTranslation.TOOLTIP_EPISODE_LIST))
    }

}

/*
 * Binds a label to the translated cast button tooltip, looked up once per invocation and wrapped
 * in a single-value publisher.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel

internal class CastButtonTooltipBinding(
    private val i18N: I18N
) : (MutableLabelViewModel) -> Unit {
    override fun invoke(label: MutableLabelViewModel) {
        label.apply {
            text = just(i18N[JasperKWordTranslation.TOOLTIP_CAST_BUTTON])
        }
    }
}

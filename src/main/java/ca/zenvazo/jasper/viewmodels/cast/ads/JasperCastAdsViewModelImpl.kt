/*
 * Builds the casting ad view model from a fixed translated ad-count label and a hidden flag
 * supplied by the caller.
 */
package ca.zenvazo.jasper.viewmodels.cast.ads

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.viewmodels.label

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

import org.reactivestreams.Publisher

class JasperCastAdsViewModelImpl(
    i18N: I18N,
    hidden: Publisher<Boolean>
) : MutableViewModel(),
    JasperCastAdsViewModel {

    override val textLabel: MutableLabelViewModel = label {
        text = just(i18N.t(JasperKWordTranslation.AD_COUNT_CASTING_LABEL))
        // Reuses the text publisher so accessibility reads the same translated string.
        accessibilityLabel = text
    }

    /**
     * Replaces the base view model's hidden property with the constructor's publisher.
     */
    override var hidden: Publisher<Boolean> = hidden
}

package ca.zenvazo.jasper.viewmodels.player.breaks

import ca.zenvazo.jasper.viewmodels.label
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * The mobile skip-breaks button, labelled with the message naming the break. The translations
 * hold no shorter wording, so the label is the same whatever useShortText says.
 */
class JasperSkipBreaksButtonViewModelImpl(
    i18n: I18N,
    useShortText: Publisher<Boolean>,
    override var action: Publisher<ViewModelAction>,
    skipMessage: Publisher<String>,
    override var hidden: Publisher<Boolean>,
) : MutableViewModel(), JasperSkipBreaksButtonViewModel {

    override val label: MutableLabelViewModel = label {
        text = skipMessage
    }

    override var accessibilityLabel: Publisher<String> = skipMessage
}

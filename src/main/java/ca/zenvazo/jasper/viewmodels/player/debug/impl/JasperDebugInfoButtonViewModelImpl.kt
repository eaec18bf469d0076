/*
 * Builds a debug-overlay list row whose label and copyable text both come from publishers. The
 * button's action is rebuilt from each info value, and tapping it copies that value to the
 * clipboard and then shows a "copied" toast. The button caption is a translation key that defaults
 * to the copy label.
 */
package ca.zenvazo.jasper.viewmodels.player.debug.impl

import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.toast.JasperToast
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugButtonViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher
import unnamed.JasperToastAutoHide
import unnamed.JasperToastBackground
import unnamed.JasperToastPosition
import unnamed.JasperToastTextAlignment

class JasperDebugInfoButtonViewModelImpl(
    i18N: I18N,
    label: Publisher<String>,
    infoText: Publisher<String>,
    clipboardUseCase: JasperClipboardUseCase,
    toastUseCase: JasperToastUseCase,
    buttonLabel: JasperKWordTranslation = JasperKWordTranslation.DEBUG_OVERLAY_COPY_LABEL
) : MutableListItemViewModel(),
    JasperDebugButtonViewModel {
    /**
     * The label uses the publisher directly, so the row's text follows each new value it emits.
     */
    override val label: LabelViewModel = label {
        text = label
    }

    override val button = button {
        text = just(i18N.get(buttonLabel))
        // Mapping infoText makes each emitted string produce a fresh action that captures it. For
        // example, if info changes from A to B, a later tap copies B. Until infoText emits, the
        // button has no action.
        action = infoText.map { info ->
            ViewModelAction {
                clipboardUseCase.copyToClipboard(info)
                    .onSuccess {
                        // Shown only once the copy succeeds, with the same placement and auto-hide
                        // settings as the snapshot copy button but a different message.
                        toastUseCase.displayToast(
                            JasperToast.Value(
                                i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_COPIED_LABEL),
                                JasperToastAutoHide.Enabled(hideCloseButton = true),
                                JasperToastPosition.TOP,
                                JasperToastTextAlignment.LEFT,
                                JasperToastBackground.SEMI_TRANSPARENT
                            )
                        )
                    }
            }
        }
    }
}

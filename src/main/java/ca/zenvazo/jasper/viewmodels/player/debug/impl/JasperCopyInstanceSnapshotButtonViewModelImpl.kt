/*
 * Builds a debug-overlay list row that pairs a fixed label with a copy button. Tapping the button
 * reads the encoded instance snapshot from its publisher and copies it to the clipboard. Once the
 * copy succeeds, it shows a short toast at the top of the screen.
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
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher
import unnamed.JasperToastAutoHide
import unnamed.JasperToastBackground
import unnamed.JasperToastPosition
import unnamed.JasperToastTextAlignment

class JasperCopyInstanceSnapshotButtonViewModelImpl(
    i18N: I18N,
    label: String,
    encodedInstanceSnapshot: Publisher<String>,
    clipboardUseCase: JasperClipboardUseCase,
    toastUseCase: JasperToastUseCase
) : MutableListItemViewModel(), JasperDebugButtonViewModel {
    /**
     * The label text is the constructor string wrapped in a single-value stream, so it never
     * changes after construction.
     */
    override val label: LabelViewModel = label {
        text = just(label)
    }

    override val button = button {
        text = just(i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_COPY_LABEL))
        // The action is created once, but the snapshot is only read when the user taps, so each
        // tap copies whatever the publisher yields at that moment.
        action = just(
            ViewModelAction {
                Promise.from(encodedInstanceSnapshot)
                    .onSuccess { json ->
                        clipboardUseCase.copyToClipboard(json)
                            .onSuccess {
                                // Runs only after the clipboard copy succeeds. The toast hides
                                // itself and shows no close button.
                                toastUseCase.displayToast(
                                    JasperToast.Value(
                                        i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_INSTANCE_SNAPSHOT_COPIED_LABEL),
                                        JasperToastAutoHide.Enabled(hideCloseButton = true),
                                        JasperToastPosition.TOP,
                                        JasperToastTextAlignment.LEFT,
                                        JasperToastBackground.SEMI_TRANSPARENT
                                    )
                                )
                            }
                    }
            }
        )
    }
}

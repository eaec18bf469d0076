/*
 * Builds a debug list row that pairs a caller-supplied label with a button that opens the
 * configuration explorer for one player configuration. The button text is a fixed translated
 * string wrapped in a single-value publisher. When the action runs, it asks the explorer use case
 * to navigate, and any error that comes back is shown as a toast.
 */
package ca.zenvazo.jasper.viewmodels.player.debug.impl

import ca.zenvazo.jasper.configexplorer.JasperConfigurationExplorerUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.toast.JasperToast
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugButtonViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher
import unnamed.JasperToastAutoHide
import unnamed.JasperToastBackground
import unnamed.JasperToastPosition
import unnamed.JasperToastTextAlignment

/**
 * The lambdas below capture these constructor values, so they stay referenced for as long as this
 * view model lives.
 */
public class JasperOpenConfigurationExplorerButtonViewModelImpl(
    i18N: I18N,
    label: Publisher<String>,
    configurationExplorerUseCase: JasperConfigurationExplorerUseCase,
    toastUseCase: JasperToastUseCase,
    playerConfiguration: JasperPlayerConfiguration
) :
    MutableListItemViewModel(),
    JasperDebugButtonViewModel {
    override val label: LabelViewModel = label {
        // Here label means the constructor parameter, because parameters shadow the property being
        // initialized.
        text = label
    }

    override val button: MutableButtonViewModel = button {
        text = just(i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_OPEN_LABEL))

        action = just(
            ViewModelAction {
                // The navigation call runs again on every tap, and only its failure path is
                // handled here.
                configurationExplorerUseCase.navigateTo(
                    playerConfiguration = playerConfiguration
                ).onError {
                    // The toast has auto-hide disabled, so the error stays on screen. A null error
                    // message becomes the text "null" through toString, so the message placeholder
                    // always gets a value.
                    toastUseCase.displayToast(
                        JasperToast.Value(
                            message = i18N.t(
                                JasperKWordTranslation.DEBUG_OVERLAY_BROWSER_ERROR,
                                "message" to it.message.toString()
                            ),
                            autoHide = JasperToastAutoHide.Disabled,
                            position = JasperToastPosition.BOTTOM,
                            textAlignment = JasperToastTextAlignment.LEFT,
                            backgroundOpacity = JasperToastBackground.OPAQUE
                        )
                    )
                }
            }
        )
    }
}

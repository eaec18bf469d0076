/*
 * Sets up the cast remote's skip-backward button. The accessibility label and image states are
 * fixed. The hidden and enabled flags come from the view model's state streams. The action calls
 * the remote use case's skipBackward.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.actionIfVisible
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector

/**
 * The view model feeds the button's streams and owns the use case the action calls. Invoking this
 * class with a button fills in that button's properties.
 */
internal class BackwardButtonConfigurer(
    private val i18N: I18N,
    private val viewModel: JasperCastRemoteViewModelImpl
) : (MutableButtonViewModel) -> Unit {

    override fun invoke(button: MutableButtonViewModel) {
        button.accessibilityLabel = just(i18N.get(JasperKWordTranslation.ACCESSIBILITY_SKIP_BACKWARD_BUTTON))
        // The three flags are combined in the order isLive, isAdSessionActive, isEnded, which
        // matches the Triple positions the mapper reads, so the button is hidden when any of them
        // is true.
        button.hidden = viewModel.isLive.safeCombine(
            viewModel.isAdSessionActive,
            viewModel.isEnded
        ).map(BackwardButtonHiddenMapper)
        button.imageResource = just(
            StateSelector(
                JasperImageResource.SKIP_BACKWARD_BUTTON,
                highlighted = JasperImageResource.SKIP_BACKWARD_BUTTON_HIGHLIGHTED,
                disabled = JasperImageResource.SKIP_BACKWARD_BUTTON_DISABLED
            )
        )
        // Enabled follows the reversed loading flag, so the button is disabled while the cast
        // session is loading.
        button.enabled = viewModel.isCastSessionLoading.reverse()
        // The skip action is passed through actionIfVisible together with the button itself.
        button.action = button.actionIfVisible(BackwardButtonSkipAction(viewModel))
    }
}

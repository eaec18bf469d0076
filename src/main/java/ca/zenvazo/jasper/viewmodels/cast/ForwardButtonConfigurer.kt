/*
 * Sets up the skip-forward button on the cast remote. It gets a localized label, fixed image
 * states, and enablement inverted from the session loading stream. Hiding comes from the live, ad
 * and ended flags. Its action asks the cast remote use case to skip forward.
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

internal class ForwardButtonConfigurer(
    private val i18N: I18N,
    private val viewModel: JasperCastRemoteViewModelImpl
) : (MutableButtonViewModel) -> Unit {
    override fun invoke(button: MutableButtonViewModel) {
        button.apply {
            accessibilityLabel = i18N.get(JasperKWordTranslation.ACCESSIBILITY_SKIP_FORWARD_BUTTON).just()
            // The Triple holds isLive, isAdSessionActive and isEnded in that order.
            // ForwardButtonHiddenRule hides the button if any one of them is true, so a live
            // stream with no ad is still hidden.
            hidden = viewModel.isLive.safeCombine(
                viewModel.isAdSessionActive,
                viewModel.isEnded
            ).map(ForwardButtonHiddenRule)
            // The action is built with actionIfVisible on this same button instead of a plain
            // ViewModelAction like the info and episodes buttons.
            action = button.actionIfVisible(SkipForwardAction(viewModel))
            imageResource = StateSelector<JasperImageResource>(
                normal = JasperImageResource.SKIP_FORWARD_BUTTON,
                highlighted = JasperImageResource.SKIP_FORWARD_BUTTON_HIGHLIGHTED,
                disabled = JasperImageResource.SKIP_FORWARD_BUTTON_DISABLED
            ).just()
            enabled = viewModel.isCastSessionLoading.reverse()
        }
    }
}

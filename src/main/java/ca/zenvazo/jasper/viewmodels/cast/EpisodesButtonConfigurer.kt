/*
 * Sets up the episodes button by assigning a stream to each of its properties. The accessibility
 * label and image set are constants. Enablement follows the cast session loading state, and hiding
 * follows the configuration and the episodic flag. The action opens the episode selector through
 * the view model's delegate.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

internal class EpisodesButtonConfigurer(
    private val i18N: I18N,
    private val viewModel: JasperCastRemoteViewModelImpl
) : (MutableButtonViewModel) -> Unit {
    override fun invoke(button: MutableButtonViewModel) {
        button.apply {
            accessibilityLabel = i18N.get(JasperKWordTranslation.ACCESSIBILITY_SHOW_EPISODES_BUTTON).just()
            // Enabled is the inverse of isCastSessionLoading, so the button is disabled while a
            // cast session is loading.
            enabled = viewModel.isCastSessionLoading.reverse()
            imageResource = StateSelector<JasperImageResource>(
                normal = JasperImageResource.EPISODES_BUTTON,
                highlighted = JasperImageResource.EPISODES_BUTTON_HIGHLIGHTED,
                disabled = JasperImageResource.EPISODES_BUTTON_DISABLED
            ).just()
            // The combined stream emits Pairs of configuration and isEpisodic.
            // EpisodesButtonHiddenRule keeps the button visible only when the episode selector is
            // enabled and the content is episodic.
            hidden = viewModel.currentConfiguration.safeCombine(viewModel.isEpisodic)
                .map(EpisodesButtonHiddenRule)
            // The action is wrapped directly in a ViewModelAction rather than gated through
            // actionIfVisible as the forward button is.
            action = ViewModelAction(OpenEpisodeSelectorAction(viewModel)).just()
        }
    }
}

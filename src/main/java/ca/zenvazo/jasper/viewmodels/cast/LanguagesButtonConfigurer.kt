/*
 * Fills a mutable language-button view model with a fixed accessibility label and image set, then
 * binds its enabled, hidden and action properties to the cast remote view model. Enabled and
 * hidden come from that view model's streams, so the button updates whenever they emit; label,
 * image and action are wrapped with just() as single constant values. For hidden, two tracks with
 * no ad and playback not ended gives (true, false, false), so the button shows. A tap goes through
 * OpenLanguagePanelAction to the view model's delegate.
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

internal class LanguagesButtonConfigurer constructor(
    private val i18N: I18N,
    private val viewModel: JasperCastRemoteViewModelImpl
) : (MutableButtonViewModel) -> Unit {
    override fun invoke(languagesButtonViewModel: MutableButtonViewModel) {
        languagesButtonViewModel.accessibilityLabel = i18N.get(JasperKWordTranslation.ACCESSIBILITY_LANGUAGE_BUTTON).just()
        languagesButtonViewModel.imageResource = StateSelector(
            normal = JasperImageResource.LANGUAGE_BUTTON,
            highlighted = JasperImageResource.LANGUAGE_BUTTON_HIGHLIGHTED,
            disabled = JasperImageResource.LANGUAGE_BUTTON_DISABLED
        ).just()
        // reverse() inverts each emitted Boolean, so the button is disabled while the cast session
        // is loading and enabled otherwise.
        languagesButtonViewModel.enabled = viewModel.isCastSessionLoading.reverse()
        // Argument order sets the Triple positions read by LanguagesButtonHiddenRule; reordering these
        // three streams silently changes when the button hides.
        languagesButtonViewModel.hidden = viewModel.hasMultipleTracks.safeCombine(
            viewModel.isAdSessionActive,
            viewModel.isEnded
        ).map(LanguagesButtonHiddenRule)
        // The action reads the delegate only when tapped, so a delegate set after configuration is
        // still the one used.
        languagesButtonViewModel.action = ViewModelAction(OpenLanguagePanelAction(viewModel)).just()
    }
}

/*
 * Fills a panel button view model with everything the episodes button needs: a fixed accessibility
 * label, fixed images, an expanded state that tracks whether the episodes panel is open, a click
 * action that toggles that panel, and a hidden stream. When the player configuration disables the
 * episode selector, hidden is always true. Otherwise hidden follows the scrubbing, floating and
 * content state through EpisodesButtonVisibilityLambda.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.api.config.models.isEpisodeSelectorEnabled
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

internal class EpisodesButtonConfigurator(
    private val i18n: I18N,
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    private val viewModel: JasperControlOverlayViewModelImpl,
    private val hideControlsWhileScrubbing: Publisher<Boolean>,
    private val controlsShouldBeAccessible: Publisher<Boolean>,
    private val overlayActions: JasperOverlayActions
) : Function1<JasperPanelButtonViewModelImpl, Unit> {
    override fun invoke(panelButton: JasperPanelButtonViewModelImpl) {
        panelButton.accessibilityLabel =
            just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_SHOW_EPISODES_BUTTON))

        // Re-evaluated on each panel change, so the expanded state is true only while EPISODES is
        // the open panel.
        panelButton.accessibilityExpanded =
            currentlyOpenedPanel.map(EpisodesButtonAccessibilityLambda())

        // StateSelector pairs the normal image with its highlighted variant.
        panelButton.imageResource = just(
            StateSelector(
                JasperImageResource.EPISODES_BUTTON,
                JasperImageResource.EPISODES_BUTTON_HIGHLIGHTED
            )
        )

        // The action is built once; each click reads the panel state afresh, so it never acts on a
        // stale value captured here.
        panelButton.action = just(
            ViewModelAction(
                EpisodesButtonClickLambda(currentlyOpenedPanel, overlayActions, viewModel)
            )
        )

        // Each new (scrubbing, floating) pair switches to a fresh inner stream from
        // EpisodesButtonVisibilityLambda and drops the previous one. Whichever branch is taken,
        // values are observed on the UI thread.
        panelButton.hidden = if (viewModel.playerConfiguration.isEpisodeSelectorEnabled()) {
            safeCombine(hideControlsWhileScrubbing, viewModel.player.isFloating)
                .switchMap(EpisodesButtonVisibilityLambda(viewModel))
        } else {
            just(true)
        }.observeOn(UIThreadDispatchQueue())

        // This reads panelButton.hidden, so it must stay after the assignment above, or it would
        // combine an unset stream.
        panelButton.accessibilityElement = isAccessibilityElement(
            controlsShouldBeAccessible,
            panelButton.hidden
        )
    }
}

/*
 * Toggles the episode panel from its current state. When EPISODES is open it closes the panel,
 * otherwise it opens it. In both cases it reports the matching open or close user interaction to
 * the view model.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel

internal class EpisodesButtonToggleLambda(
    private val overlayActions: JasperOverlayActions,
    private val viewModel: JasperControlOverlayViewModelImpl
) : Function1<JasperPanel, Unit> {
    override fun invoke(currentlyOpenedPanel: JasperPanel) {
        if (currentlyOpenedPanel == JasperPanel.EPISODES) {
            overlayActions.closeEpisodePanel()
            viewModel.onUserInteraction(JasperUserInteractionType.CLOSE_EPISODE_SELECTOR.toUserInteraction())
        } else {
            overlayActions.openEpisodePanel()
            viewModel.onUserInteraction(JasperUserInteractionType.OPEN_EPISODE_SELECTOR.toUserInteraction())
            // Only the opening path also signals an overlay interaction to the action delegate.
            viewModel.actionDelegate.onOverlayInteraction()
        }
    }

}

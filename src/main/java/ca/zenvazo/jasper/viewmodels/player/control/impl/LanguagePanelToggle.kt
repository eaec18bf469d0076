/*
 * Toggles the language panel based on the panel currently open. If it is the language panel, it is
 * closed; otherwise the language panel is opened. Each path reports the matching user interaction
 * to the player.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel

internal class LanguagePanelToggle(
    private val overlayActions: JasperOverlayActions,
    private val viewModel: JasperControlOverlayViewModelImpl,
) : (JasperPanel) -> Unit {
    override fun invoke(panel: JasperPanel) {
        if (panel == JasperPanel.LANGUAGE) {
            overlayActions.closeLanguagePanel()
            viewModel.player.onUserInteraction(JasperUserInteractionType.CLOSE_LANGUAGE.toUserInteraction())
        } else {
            overlayActions.openLanguagePanel()
            viewModel.player.onUserInteraction(JasperUserInteractionType.OPEN_LANGUAGE.toUserInteraction())
            // Only the opening path notifies the action delegate of an overlay interaction.
            viewModel.actionDelegate.onOverlayInteraction()
        }
    }
}

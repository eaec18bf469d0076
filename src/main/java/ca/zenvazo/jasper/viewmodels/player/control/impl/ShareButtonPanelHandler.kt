/*
 * Handles a share-button tap given the open panel. If settings is open, it closes the panel;
 * otherwise it opens settings on the share tab. The player is told of the interaction either way.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsTab

internal class ShareButtonPanelHandler(
    private val overlayActions: JasperOverlayActions,
    private val viewModel: JasperControlOverlayViewModelImpl
) : (JasperPanel) -> Unit {
    override fun invoke(currentlyOpenedPanel: JasperPanel) {
        // Any panel other than SETTINGS, including a different open panel, leads to opening
        // settings rather than closing.
        if (currentlyOpenedPanel == JasperPanel.SETTINGS) {
            overlayActions.closeSettingsPanel()
            viewModel.player.onUserInteraction(JasperUserInteractionType.CLOSE_SETTINGS.toUserInteraction())
        } else {
            overlayActions.openSettingsPanel(
                tab = JasperSettingsTab.SHARE,
                automaticallyOpenSubMenu = false
            )
            viewModel.player.onUserInteraction(JasperUserInteractionType.OPEN_SETTINGS.toUserInteraction())
            // Only the opening path notifies the action delegate of an overlay interaction.
            viewModel.actionDelegate.onOverlayInteraction()
        }
    }
}

/*
 * Handles the overlay accessibility action, sending a SELECT remote action on TV and toggling the
 * control overlay elsewhere.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.viewmodels.base.JasperTvRemoteAction

internal class AccessibilityOverlayComponentAction(
    private val platform: JasperPlatform,
    private val viewModel: JasperPlayerControllerViewModel
) : () -> Unit {
    override fun invoke() {
        // Checked on each invocation, not cached at construction.
        if (platform.isTv()) {
            viewModel.tvRemoteAction.execute(JasperTvRemoteAction.SELECT)
        } else {
            viewModel.controlOverlayComponent.toggleOverlayVisibility()
        }
    }
}

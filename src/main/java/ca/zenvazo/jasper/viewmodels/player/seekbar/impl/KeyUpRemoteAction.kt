/*
 * Builds a key-up handler that announces the current position for accessibility.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

internal fun JasperTvSeekBarViewModelImpl.keyUpRemoteAction(viewModel: JasperTvSeekBarViewModelImpl) = {
    viewModel.announceCurrentPositionAccessibilityMessage()
}

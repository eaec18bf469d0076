/*
 * Builds a key-down handler that seeks with the given remote action only when the start-seeking
 * event also counts as a forward or backward step.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.viewmodels.base.JasperTvSeekbarRemoteAction

internal fun JasperTvSeekBarViewModelImpl.keyDownRemoteAction(startSeekingEventIsAlsoForwardOrBackwardEvent: Boolean, viewModel: JasperTvSeekBarViewModelImpl, remoteAction: JasperTvSeekbarRemoteAction): (Unit) -> Unit = {
    if (startSeekingEventIsAlsoForwardOrBackwardEvent) viewModel.seek(remoteAction)
}

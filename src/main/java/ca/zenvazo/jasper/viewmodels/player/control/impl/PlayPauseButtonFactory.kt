/*
 * Defers creation of the play/pause button view model to the overlay factory. Each invocation
 * calls createPlayPauseButtonViewModel again rather than caching, so callers that need a single
 * instance must keep the result.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperControlOverlayViewModelFactory

internal class PlayPauseButtonFactory(
    private val overlayViewModelFactory: JasperControlOverlayViewModelFactory
) : () -> JasperPlayPauseButtonViewModel {
    override fun invoke(): JasperPlayPauseButtonViewModel {
        return overlayViewModelFactory.createPlayPauseButtonViewModel()
    }
}

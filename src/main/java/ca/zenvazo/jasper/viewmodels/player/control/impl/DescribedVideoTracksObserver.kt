/*
 * Reacts to a trigger by combining the player's described-video flag with the audio-track list. It
 * resolves that pair through a Promise and passes it to a new DescribedVideoSelectionHandler to
 * toggle.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

internal class DescribedVideoTracksObserver(
    private val viewModel: JasperControlOverlayViewModelImpl,
    private val userSettingsUseCase: JasperUserSettingsUseCase
) : (Any?) -> Unit {
    /**
     * The argument is ignored. Each call builds a new Promise and a new handler.
     */
    override fun invoke(p1: Any?) {
        Promise
            .from(
                safeCombine(
                    viewModel.player.isDescribedVideoActive,
                    viewModel.audioTracks
                )
            )
            .onSuccess(
                DescribedVideoSelectionHandler(
                    userSettingsUseCase, viewModel
                )
            )
    }
}

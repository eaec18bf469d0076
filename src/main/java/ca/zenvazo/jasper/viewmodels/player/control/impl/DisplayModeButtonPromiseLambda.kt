/*
 * Click handler for the display-mode button: it ignores its argument, reads the current zoom flag
 * once through a promise, and hands it to DisplayModeButtonZoomLambda to flip.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import com.dralanor.trikot.streams.reactive.promise.Promise

internal class DisplayModeButtonPromiseLambda(
    private val viewModel: JasperControlOverlayViewModelImpl
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        Promise.from(viewModel.isZoomActivated).onSuccess(
            DisplayModeButtonZoomLambda(viewModel)
        )
    }

}

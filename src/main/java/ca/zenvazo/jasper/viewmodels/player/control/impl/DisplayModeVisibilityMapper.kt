/*
 * Turns an AirPlay-streaming flag into a publisher of the display-mode button's flag, combining
 * fullscreen, zoom capability and AirPlay state from the overlay view model.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

internal class DisplayModeVisibilityMapper(
    private val viewModel: JasperControlOverlayViewModelImpl
) : (Boolean) -> Publisher<Boolean> {
    /**
     * A true argument short-circuits to a constant true; otherwise, for example, fullscreen with
     * zoom support and no AirPlay gives false, and distinctUntilChanged drops repeated values.
     */
    override fun invoke(isAirPlayStreaming: Boolean) = if (isAirPlayStreaming) true.just() else
        viewModel.isFullscreen.safeCombine(viewModel.deviceScreenCanZoom, viewModel.isAirplayStreaming)
            .map { (isFullscreen, deviceScreenCanZoom, isAirplayStreaming) ->
                !deviceScreenCanZoom || !isFullscreen || isAirplayStreaming
            }.distinctUntilChanged()
}

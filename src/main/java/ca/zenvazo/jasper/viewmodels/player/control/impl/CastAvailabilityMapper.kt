/*
 * Turns the scrubbing hide flag into a hidden stream for a cast button. Scrubbing forces the
 * button hidden. Otherwise the result depends on casting availability, floating mode and the
 * casting-enabled flag.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

internal class CastAvailabilityMapper(private val viewModel: JasperControlOverlayViewModelImpl) : (Boolean) -> Publisher<Boolean> {
    override fun invoke(hideControls: Boolean): Publisher<Boolean> =
        when {
            hideControls -> just(true)
            else -> viewModel.player.isCastingAvailable.safeCombine(viewModel.player.isFloating).map { (isCastingAvailable, isFloating) ->
                val enabled = viewModel.player.isCastingEnabled
                // isCastingEnabled is read on each combined emission. For example, enabled,
                // available and not floating gives false, so the button is visible.
                !enabled || !isCastingAvailable || isFloating
            }
        }
}

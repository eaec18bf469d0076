/*
 * Chooses the inner hidden stream for the episodes button from the (scrubbing-hide, floating) pair
 * it receives through switchMap.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import org.reactivestreams.Publisher

internal class EpisodesButtonVisibilityLambda(
    private val viewModel: JasperControlOverlayViewModelImpl
) : Function1<Pair<Boolean, Boolean>, Publisher<Boolean>> {
    override fun invoke(pair: Pair<Boolean, Boolean>): Publisher<Boolean> {
        val (hideControlsWhileScrubbing, isFloating) = pair
        // Only when neither flag is set does the result depend on fullscreen, episodic and live
        // state. If either flag is true, a constant true hides the button.
        return if (!hideControlsWhileScrubbing && !isFloating) {
            safeCombine(
                viewModel.isFullscreen,
                viewModel.isEpisodic,
                viewModel.isLive
            ).map(
                EpisodesButtonTooltipVisibilityLambda(viewModel)
            )
        } else just(true)
    }
}

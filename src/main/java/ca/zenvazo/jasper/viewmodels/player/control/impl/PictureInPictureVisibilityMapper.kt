/*
 * Maps (scrubbing hide, web casting) pairs to the button's hidden stream: either flag forces
 * hidden, and otherwise availability decides it through PictureInPictureAvailabilityMapper.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

internal class PictureInPictureVisibilityMapper(
    private val viewModel: JasperControlOverlayViewModelImpl
) : (Pair<Boolean, Boolean>) -> Publisher<Boolean> {
    override fun invoke(pair: Pair<Boolean, Boolean>): Publisher<Boolean> {
        val (hideControlsWhileScrubbing, castingOnWeb) = pair
        return if (hideControlsWhileScrubbing || castingOnWeb) {
            true.just()
        } else {
            // switchMap drops the previous availability-based stream each time availability
            // changes, so only the latest platform inputs are observed.
            viewModel.player.isPictureInPictureAvailable.switchMap(
                PictureInPictureAvailabilityMapper(viewModel)
            )
        }
    }
}

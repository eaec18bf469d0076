/*
 * Decides whether the described-video control is hidden and returns a Boolean publisher, where
 * true means hidden.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.reverse
import org.reactivestreams.Publisher

internal class DescribedVideoVisibilityMapper(
    private val isClosedCaptionsStylingEnabled: Boolean,
    private val viewModel: JasperControlOverlayViewModelImpl
) : (Triple<Boolean, Boolean, Boolean>) -> Publisher<Boolean> {
    override fun invoke(triple: Triple<Boolean, Boolean, Boolean>): Publisher<Boolean> {
        val (metaIsHidden, metaIsEbs, metaIsAd) = triple
        // Hidden, EBS or ad metadata force true. Otherwise the flag equals
        // isClosedCaptionsStylingEnabled, as in the captions mapper.
        val hiddenByForcedOptions = if (metaIsHidden || metaIsEbs || metaIsAd) true else isClosedCaptionsStylingEnabled
        return if (hiddenByForcedOptions) {
            // If not forced, the control is hidden exactly when the player reports described video
            // unavailable.
            true.just()
        } else viewModel.player.isDescribedVideoAvailable.reverse()
    }
}

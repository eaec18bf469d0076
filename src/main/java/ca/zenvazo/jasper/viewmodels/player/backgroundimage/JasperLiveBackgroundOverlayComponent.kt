/*
 * Builds the live background overlay's view model from the thumbnail URL, the player state and a
 * derived flag that says whether the overlay may appear while paused.
 */
package ca.zenvazo.jasper.viewmodels.player.backgroundimage

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.backgroundimage.impl.JasperLiveBackgroundOverlayViewModelImpl
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

class JasperLiveBackgroundOverlayComponent(
    thumbnailUrl: Publisher<JasperOptional<String>>,
    playerState: Publisher<JasperPlayerState>,
    isLive: Publisher<Boolean>,
    liveBufferEnabled: Publisher<Boolean>
) {
    /**
     * True only for live content without live buffering: live=true with buffer=false gives true,
     * while buffer=true gives false.
     */
    internal val shouldDisplayOverlayOnPaused = safeCombine(isLive, liveBufferEnabled)
        .map { (isLive, liveBufferEnabled) -> isLive && !liveBufferEnabled }

    val viewModel = JasperLiveBackgroundOverlayViewModelImpl(thumbnailUrl, playerState, shouldDisplayOverlayOnPaused)
}

/*
 * Shows a thumbnail background over the player only when it is paused on qualifying content. The
 * overlay's hidden flag switches between a constant true and a stream derived from play and pause.
 * The image stays hidden until it loads successfully.
 */
package ca.zenvazo.jasper.viewmodels.player.backgroundimage.impl

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.backgroundimage.JasperLiveBackgroundOverlayViewModel
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import org.reactivestreams.Publisher

class JasperLiveBackgroundOverlayViewModelImpl(
    thumbnailUrl: Publisher<JasperOptional<String>>,
    playerState: Publisher<JasperPlayerState>,
    shouldDisplayOverlayOnPaused: Publisher<Boolean>
) : MutableViewModel(), JasperLiveBackgroundOverlayViewModel {
    /**
     * Hidden while PLAYING and shown while PAUSED. Other states are filtered out, so the last
     * PLAYING or PAUSED value holds. It starts hidden before either state arrives, and repeated
     * values are dropped.
     */
    private val hiddenOverlay = playerState
        .filter { listOf(JasperPlayerState.PLAYING, JasperPlayerState.PAUSED).contains(it) }
        .map { it == JasperPlayerState.PLAYING }
        .startWith(true)
        .distinctUntilChanged()

    private val imageFlowPublisher: Publisher<ImageFlow> = thumbnailUrl.map { SimpleImageFlow(url = it.value) }

    /**
     * The factory ignores both arguments and returns the same thumbnail flow.
     */
    override val backgroundImage = MutableImageViewModel { _, _ -> imageFlowPublisher }.apply {
        // Keeps the image hidden while it is loading or has failed, showing it only at SUCCESS.
        hidden = imageState.map { it != ImageState.SUCCESS }.distinctUntilChanged()
    }

    /**
     * When the flag is false, the overlay stays hidden whatever the player does. Each switch to
     * true resubscribes to hiddenOverlay, which restarts as hidden.
     */
    override var hidden = shouldDisplayOverlayOnPaused.switchMap {
        if (it) hiddenOverlay else just(true)
    }
}

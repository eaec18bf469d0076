/*
 * Derives boolean accessibility streams for player overlays by combining boolean publishers with
 * safeCombine, then dropping repeated values so subscribers see only real changes.
 */
package ca.zenvazo.jasper.viewmodels.player

import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import org.reactivestreams.Publisher

/**
 * Emits true only while controls should be accessible and the element is not hidden; for example,
 * (true, false) gives true and (true, true) gives false.
 */
fun isAccessibilityElement(
    controlsShouldBeAccessible: Publisher<Boolean>,
    hidden: Publisher<Boolean>
): Publisher<Boolean> =
    controlsShouldBeAccessible
        .safeCombine(hidden)
        .map { (shouldBeAccessible, isHidden) -> shouldBeAccessible && !isHidden }
        .distinctUntilChanged()

/**
 * True only when the preview, error and loading overlays are all hidden and no ad plays; each
 * hidden flag is reversed first, then negated again in the map, and the result is shared among
 * subscribers.
 */
fun isControlsOverlayAccessible(jasperPlayerViewModel: JasperPlayerViewModel): Publisher<Boolean> {

    return jasperPlayerViewModel.previewOverlayComponent.viewModel.hidden
        .reverse()
        .safeCombine(
            jasperPlayerViewModel.errorOverlayComponent.viewModel.hidden.reverse(),
            jasperPlayerViewModel.loadingOverlayComponent.viewModel.hidden.reverse(),
            jasperPlayerViewModel.controlOverlayComponent.isPlayingAd
        )
        .map { (previewOverlayNotHidden, errorOverlayNotHidden, loadingOverlayNotHidden, isPlayingAd) ->
            !previewOverlayNotHidden && !errorOverlayNotHidden && !loadingOverlayNotHidden && !isPlayingAd
        }
        .distinctUntilChanged()
        .shared()
}

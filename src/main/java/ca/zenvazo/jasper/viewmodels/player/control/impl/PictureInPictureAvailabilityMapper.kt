/*
 * Turns one picture-in-picture availability value into a publisher of whether the button is
 * hidden. It reads different live player inputs depending on the platform.
 * PictureInPictureVisibilityMapper calls it through switchMap, so each new availability value
 * replaces the previous inner stream.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

internal class PictureInPictureAvailabilityMapper(
    private val viewModel: JasperControlOverlayViewModelImpl
) : (Boolean) -> Publisher<Boolean> {
    override fun invoke(isPictureInPictureAvailable: Boolean): Publisher<Boolean> {
        // On web the button follows the floating state; elsewhere the small mobile mode and AirPlay hide it
        return if (viewModel.player.platformInformation.platform.isWeb(false)) {
            viewModel.player.isFloating.map(
                PictureInPictureAvailableNegation(isPictureInPictureAvailable)
            )
        } else {
            // safeCombine emits pairs in (small mobile mode, AirPlay) order, which
            // PictureInPictureSmallOrAirplayCheck destructures by position, so swapping these
            // arguments would swap the checks.
            safeCombine(
                viewModel.isSmallPlayerDisplayModeOnMobile,
                viewModel.isAirplayStreaming
            ).map(
                PictureInPictureSmallOrAirplayCheck(isPictureInPictureAvailable)
            )
        }
    }
}

/*
 * Binds a cast button view model for the ad overlay, replacing each of its properties with a
 * publisher. Selection and action follow the overlay's isCasting stream; the action is rebuilt by
 * CastButtonActionFactory from isCasting combined with the cast connection state. Visibility is
 * recomputed whenever casting availability or the floating state emits.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import org.reactivestreams.Publisher

internal class CastButtonBinding(
    private val shouldBeAccessible: Publisher<Boolean>,
    private val i18N: I18N,
    private val viewModel: JasperPlayerAdOverlayViewModelImpl,
    private val castRemoteUseCase: JasperCastRemoteUseCase
) : (MutableButtonViewModel) -> Unit {
    override fun invoke(button: MutableButtonViewModel) {
        button.apply {
            accessibilityElement = shouldBeAccessible
            accessibilityLabel = just(i18N[JasperKWordTranslation.ACCESSIBILITY_CHROMECAST_BUTTON])
            // Default image, then the highlighted image in the selected slot
            imageResource = just(
                StateSelector(
                    JasperImageResource.CAST_BUTTON,
                    null,
                    JasperImageResource.CAST_BUTTON_HIGHLIGHTED
                )
            )
            // selected follows isCasting, so the highlighted image placed in the selected slot
            // above shows while casting.
            selected = viewModel.isCasting
            action = viewModel
                .isCasting
                .safeCombine(castRemoteUseCase.castConnectionState)
                .map(CastButtonActionFactory(castRemoteUseCase, viewModel))
            // Hidden unless casting is enabled, allowed during ads, available, and the player is not floating
            hidden = viewModel.player.isCastingAvailable.safeCombine(viewModel.player.isFloating).map {
                // isCastingEnabled and isCastingButtonVisibleDuringAds are read as each combined
                // pair arrives, so changing them alone does not re-emit. Example: available=true,
                // floating=false and both flags true gives false, so the button shows.
                return@map !viewModel.player.isCastingEnabled ||
                    !viewModel.player.isCastingButtonVisibleDuringAds ||
                    !it.first ||
                    it.second
            }
        }
    }
}

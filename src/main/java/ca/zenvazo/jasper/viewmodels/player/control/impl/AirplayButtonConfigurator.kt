/*
 * Fills in the overlay's AirPlay button when this instance is called with it. It sets a localized
 * accessibility label and an image pair with an active variant, and marks the button selected
 * while AirPlay is streaming. Its hidden stream combines the scrubbing flag, live status, AirPlay
 * availability and floating mode. Its action reports telemetry and then opens the platform AirPlay
 * content. hidden must be assigned before accessibilityElement, because the latter is built from
 * it.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation.ACCESSIBILITY_AIRPLAY_BUTTON
import ca.zenvazo.jasper.resource.JasperImageResource.AIRPLAY_BUTTON
import ca.zenvazo.jasper.resource.JasperImageResource.AIRPLAY_BUTTON_ACTIVE
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType.AIRPLAY_MENU
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class AirplayButtonConfigurator(
    private val i18n: I18N,
    private val hideControlsWhileScrubbing: Publisher<Boolean>,
    private val controlsShouldBeAccessible: Publisher<Boolean>,
    private val viewModel: JasperControlOverlayViewModelImpl,
) : (MutableButtonViewModel) -> Unit {
    override fun invoke(airplayButton: MutableButtonViewModel) {
        airplayButton.accessibilityLabel = just(i18n.get(ACCESSIBILITY_AIRPLAY_BUTTON))
        // While scrubbing hides the controls, the button is hidden outright. Otherwise switchMap
        // moves to the combined stream and drops the previous inner stream each time the flag
        // changes. distinctUntilChanged then filters out repeated values, and the results are
        // delivered on the UI thread.
        airplayButton.hidden = hideControlsWhileScrubbing.switchMap { hideControls ->
            if (hideControls) {
                just(true)
            } else {
                // The && checks bind tighter than ||, so the button is shown only when AirPlay is
                // enabled for the current kind of content, it is available, and the player is not
                // floating. For example, live, enabled for live, available and not floating gives
                // !(true) || false || false = false, so the button is shown. The enable flags are
                // read on each emission rather than observed.
                viewModel.isLive.safeCombine(
                    viewModel.player.isAirplayAvailable,
                    viewModel.player.isFloating,
                ).map { (isLive, isAirPlayAvailable, isFloating) ->
                    !(isLive && viewModel.player.isAirplayEnabledForLive || !isLive && viewModel.player.isAirplayEnabledForVOD) || !isAirPlayAvailable || isFloating
                }
            }
        }
            .distinctUntilChanged()
            .observeOn(UIThreadDispatchQueue())
        // This reads airplayButton.hidden, so it depends on the assignment above having already
        // run.
        airplayButton.accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, airplayButton.hidden)
        // No separate pressed image is given; the selected image is shown while isAirplayStreaming
        // emits true.
        airplayButton.imageResource = just(
            StateSelector(
                default = AIRPLAY_BUTTON,
                highlighted = null,
                selected = AIRPLAY_BUTTON_ACTIVE,
            )
        )
        airplayButton.selected = viewModel.player.isAirplayStreaming
        airplayButton.action = just(
            ViewModelAction {
                // The interaction is reported before the AirPlay content request is made.
                viewModel.onUserInteraction(AIRPLAY_MENU.toUserInteraction())

                viewModel.player.platformPlayer.airplayContent()
            }
        )
    }
}

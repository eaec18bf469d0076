/*
 * Configures the cast button of the control overlay when invoked with a MutableButtonViewModel,
 * wiring each property to a publisher built from the shared overlay view model. Visibility comes
 * from the scrubbing publisher switched into a cast-availability stream and delivered on the UI
 * thread. Selection follows isCasting, and the tap action is rebuilt from the latest casting flag
 * and connection state. The accessibility-element flag reads button.hidden, so it has to be
 * assigned after hidden.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class CastButtonConfig(
    private val i18n: I18N,
    private val hideControlsWhileScrubbing: Publisher<Boolean>,
    private val viewModel: JasperControlOverlayViewModelImpl,
    private val controlsShouldBeAccessible: Publisher<Boolean>
) : (MutableButtonViewModel) -> Unit {
    override fun invoke(button: MutableButtonViewModel) {
        button.accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_CHROMECAST_BUTTON).just()
        // switchMap drops the previous inner stream each time the scrubbing flag emits, so only
        // the latest mapping drives the button's hidden state.
        button.hidden = hideControlsWhileScrubbing
            .switchMap(CastAvailabilityMapper(viewModel))
            .observeOn(UIThreadDispatchQueue())
        // The disabled state shows the highlighted cast image rather than the plain one.
        button.imageResource = StateSelector(
            JasperImageResource.CAST_BUTTON,
            disabled = JasperImageResource.CAST_BUTTON_HIGHLIGHTED
        ).just()
        button.selected = viewModel.isCasting

        // Each pair of casting flag and connection state yields a fresh action capturing those
        // values, so a tap acts on the state current at the last emission: while casting it ends
        // the session, CONNECTED without casting hands the current player id to the cast use case,
        // and any other state opens the receiver selector.
        button.action =
            viewModel.isCasting.safeCombine(viewModel.castRemoteUseCase.castConnectionState)
                .map { (isCurrentlyCasting, castConnectionState) ->
                    ViewModelAction {
                        if (isCurrentlyCasting) {
                            viewModel.castRemoteUseCase.endSession()
                        } else {
                            when (castConnectionState) {
                                JasperCastState.CONNECTED -> {
                                    viewModel.castRemoteUseCase.setActivePlayerId(viewModel.player.platformPlayer.playerId)
                                }
                                else -> {
                                    viewModel.castRemoteUseCase
                                        .showCastReceiverSelector()
                                        .onSuccess(CastRemoteActivator(viewModel))
                                        .onError {
                                            // A failed selector request is only logged, and the
                                            // interaction telemetry below is still sent because it
                                            // runs after the request regardless of its outcome.
                                            JasperLogger.getInstance().e(
                                                "JasperPlayerOverlayViewModel",
                                                "Unable to request cast session ${it.message}"
                                            )
                                        }
                                }
                            }
                        }
                        viewModel.onUserInteraction(JasperUserInteractionType.CAST_MENU.toUserInteraction())
                    }
                }

        button.accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, button.hidden)
    }
}

/*
 * Keeps a toast overlay in step with the player by turning the toast use case's current toast and
 * the player's playback signals into a view model plus show, hide and clear calls. The constructor
 * builds the view model and its hidden publisher. onPresented subscribes the monitors once. The
 * toast monitor tells overlayActions to show or hide. The other monitors call clearToast on the
 * use case when casting, picture-in-picture, AirPlay or certain player states begin.
 */
package ca.zenvazo.jasper.viewmodels.player.toast

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.toast.JasperToast
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.toast.impl.JasperToastOverlayViewModelImpl

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.skip
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import org.reactivestreams.Publisher

class JasperToastOverlayComponent(
    i18n: I18N,
    private val toastUseCase: JasperToastUseCase,
    private val isCasting: Publisher<Boolean>,
    private val isPictureInPictureActive: Publisher<Boolean>,
    private val isAirplayStreaming: Publisher<Boolean>,
    private val playerState: Publisher<JasperPlayerState>,
    private val overlayActions: JasperOverlayActions
) : JasperLifecycleAwareComponent {
    val viewModel: JasperToastOverlayViewModelImpl

    /**
     * Hidden is true if any one input calls for it; for example a JasperToast.Value with no
     * casting, PiP or AirPlay but state PAUSED_AD still gives true, because ad states are in
     * hidingStates.
     */
    private val shouldHide = toastUseCase.currentToast.safeCombine(
        isCasting,
        isPictureInPictureActive,
        isAirplayStreaming,
        playerState
    ).map { (currentToast, isCasting, isPictureInPictureActive, isAirplayStreaming, playerState) ->
        currentToast is JasperToast.None || isCasting || isPictureInPictureActive || isAirplayStreaming || playerState in hidingStates
    }

    init {
        // The toast publisher filters out JasperToast.None before the cast, so the view model only
        // ever receives a Value, and hiding when no toast is present is handled by shouldHide.
        viewModel = JasperToastOverlayViewModelImpl(
            i18n = i18n,
            toast = toastUseCase.currentToast.filter { it is JasperToast.Value }.map { it as JasperToast.Value },
            closeAction = ::clearToast
        ).also { it.hidden = shouldHide }
    }

    private fun clearToast() {
        toastUseCase.clearToast()
    }

    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        // Subscriptions are made only on the first presentation and are tied to that call's
        // manager, so later presentations do not add duplicate subscribers.
        if (!isFirstPresentation) {
            return
        }

        monitorToastMessage(cancellableManager)
        monitorPlayerStateState(cancellableManager)
        monitorPictureInPicture(cancellableManager)
        monitorAirplay(cancellableManager)
        monitorChromecast(cancellableManager)
    }

    private fun monitorToastMessage(manager: CancellableManager) {
        // The first emitted toast is skipped, so only later changes drive showToast or hideToast.
        toastUseCase.currentToast
            .skip(1)
            .subscribe(manager) { currentToast ->
                when (currentToast) {
                    is JasperToast.None -> overlayActions.hideToast()
                    else -> overlayActions.showToast()
                }
            }
    }

    private fun monitorPlayerStateState(manager: CancellableManager) {
        // Any state in clearToastPlayerStates, such as ENDED or IDLE, clears the toast through the
        // use case.
        playerState.subscribe(manager) { playerState ->
            if (playerState in clearToastPlayerStates) {
                clearToast()
            }
        }
    }

    private fun monitorPictureInPicture(manager: CancellableManager) {
        isPictureInPictureActive.subscribe(manager) { isPictureInPictureActive ->
            if (isPictureInPictureActive) {
                clearToast()
            }
        }
    }

    private fun monitorChromecast(manager: CancellableManager) {
        // Only a true value clears the toast; false leaves it in place, and shouldHide decides
        // visibility.
        isCasting.subscribe(manager) { isCasting ->
            if (isCasting) {
                clearToast()
            }
        }
    }

    private fun monitorAirplay(manager: CancellableManager) {
        isAirplayStreaming.subscribe(manager) { isAirplayStreaming ->
            if (isAirplayStreaming) {
                clearToast()
            }
        }
    }

    companion object {
        /**
         * Ad states only hide the toast through shouldHide; unlike clearToastPlayerStates they do
         * not clear it, so it can still be shown afterwards.
         */
        private val hidingStates = listOf(
            JasperPlayerState.PLAYING_AD,
            JasperPlayerState.PAUSED_AD
        )
        private val clearToastPlayerStates = listOf(
            JasperPlayerState.ERROR,
            JasperPlayerState.ENDED,
            JasperPlayerState.SWITCHING_CONTENT,
            JasperPlayerState.DESTROYED,
            JasperPlayerState.NOT_SET,
            JasperPlayerState.IDLE
        )
    }
}

/*
 * Drives the loading overlay: a visibility stream derived from the player state, a back button, an
 * accessible loading indicator, a timeout-warning child and a TV-remote handler. Visibility and
 * the back button's hidden state come from the constructor streams. The timeout warning receives
 * the reload and user-interaction callbacks. The remote BACK action calls navigateBack.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.base.JasperTvLoadingOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.player.JasperLoadingOverlayViewModel
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

class JasperLoadingOverlayViewModelImpl(
    i18n: I18N,
    playerState: Publisher<JasperPlayerState>,
    platform: JasperPlatform,
    isSmallPlayerDisplayMode: Publisher<Boolean>,
    backArrowEnabled: Boolean,
    reloadPlayer: () -> Unit,
    playerStartedPlayingContent: Publisher<Boolean>,
    loadingTimeoutReached: Publisher<Boolean>,
    isPictureInPictureActive: Publisher<Boolean>,
    onUserInteraction: (JasperUserInteraction) -> Unit,
    navigateBack: () -> Unit
) : MutableViewModel(), JasperLoadingOverlayViewModel {

    /**
     * The overlay hides once content has started and the state is neither created/ready nor
     * SWITCHING_CONTENT, and it also hides during any blackout state. For example, started=true
     * with SWITCHING_CONTENT keeps it shown. Repeated values are dropped, and delivery happens on
     * the UI thread queue.
     */
    override var hidden: Publisher<Boolean> = playerStartedPlayingContent.safeCombine(playerState).map { (hasPlayerStartedPlayingContent, playerState) ->
        (hasPlayerStartedPlayingContent && !playerState.isCreatedOrReadyToPlay() && playerState != JasperPlayerState.SWITCHING_CONTENT) || playerState.isBlackout()
    }.distinctUntilChanged().observeOn(UIThreadDispatchQueue())

    override val backButton = button {
        accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_BACK_BUTTON))
        // The image and action streams never emit, so this button gets no image or tap action from
        // here.
        imageResource = Publishers.never()
        action = Publishers.never()
        // With the back arrow disabled, the button is always hidden; otherwise it is hidden
        // whenever picture-in-picture is active.
        hidden =  if (backArrowEnabled) isPictureInPictureActive else just(true)
    }

    override val loadingIndicator = MutableViewModel().apply {
        // The loading indicator is always exposed to accessibility with a fixed label.
        isAccessibilityElement = just(true)
        accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_INITIAL_LOADING))
    }

    override val loadingTimeoutWarning: JasperLoadingTimeoutWarningViewModelImpl = JasperLoadingTimeoutWarningViewModelImpl(
        i18n,
        platform,
        isSmallPlayerDisplayMode,
        reloadPlayer,
        loadingTimeoutReached,
        onUserInteraction
    )

    override val remoteAction: JasperViewModelTvAction<JasperTvLoadingOverlayRemoteAction> = JasperViewModelTvAction { action ->
        return@JasperViewModelTvAction when (action) {
            JasperTvLoadingOverlayRemoteAction.BACK -> {
                navigateBack()
                true
            }
        }
    }
}

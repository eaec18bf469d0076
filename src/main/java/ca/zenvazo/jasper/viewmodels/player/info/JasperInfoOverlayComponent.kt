/*
 * Builds the info overlay view model from the content metadata stream and keeps the overlay tied
 * to player display state. After the first presentation it watches the fullscreen and
 * picture-in-picture streams, and either can close the info panel. Every close, whether from the
 * close button or automatic, goes through closeOverlayAction. That method closes the panel and
 * reports a CLOSE_INFO_PANEL user interaction.
 */
package ca.zenvazo.jasper.viewmodels.player.info

import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

public class JasperInfoOverlayComponent(
    i18n: I18N,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    isInvalidSeasonTrimEnabled: Boolean,
    private val isFullscreen: Publisher<Boolean>,
    private val isPictureInPictureActive: Publisher<Boolean>,
    private val platform: JasperPlatform,
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    private val overlayActions: JasperOverlayActions,
    private val onUserInteraction: (JasperUserInteraction) -> Unit,
    brandImageFlowProvider: JasperImageFlowProvider
) : JasperLifecycleAwareComponent {

    /**
     * Single close path used by the view model's close button and by the automatic closes. Because
     * of this, automatic closes are also reported through onUserInteraction.
     */
    private fun closeOverlayAction() {
        overlayActions.closeInfoPanel()
        onUserInteraction(JasperUserInteractionType.CLOSE_INFO_PANEL.toUserInteraction())
    }

    /**
     * The plain boolean flag is wrapped with just, because the view model expects a publisher. The
     * close lambda defers to closeOverlayAction, so the button and the automatic closes behave the
     * same.
     */
    public val viewModel: JasperInfoOverlayViewModelImpl =
        JasperInfoOverlayViewModelImpl(
            i18n,
            platform,
            metadata = contentMetadata,
            isInvalidSeasonTrimEnabled = just(isInvalidSeasonTrimEnabled),
            closeAction = { closeOverlayAction() },
            brandImageFlowProvider = brandImageFlowProvider
        )

    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        // Subscribing only on the first presentation keeps later presentations from adding
        // duplicate subscriptions. Each extra subscription would close the panel and report the
        // interaction once more.
        if (isFirstPresentation) {
            monitorFullscreen(cancellableManager)
            monitorPictureInPicture(cancellableManager)
        }
    }

    private fun monitorFullscreen(cancellableManager: CancellableManager) {
        // Leaving fullscreen closes the panel on every platform except WEB. Entering fullscreen
        // does nothing.
        isFullscreen.subscribe(cancellableManager) { isFullscreen ->
            if (!isFullscreen && platform != JasperPlatform.WEB) {
                // we close the info overlay when exiting fullscreen mode, except on web
                closeInfoPanelIfPresent()
            }
        }
    }

    private fun monitorPictureInPicture(cancellableManager: CancellableManager) {
        isPictureInPictureActive.subscribe(cancellableManager) { isPictureInPictureActive ->
            if (isPictureInPictureActive) {
                // we close the info overlay entering picture in picture mode
                closeInfoPanelIfPresent()
            }
        }
    }

    private fun closeInfoPanelIfPresent() {
        // The currently opened panel is read once through a promise. Only the INFO panel is
        // closed, so any other open panel is left as it is.
        Promise.from(currentlyOpenedPanel).onSuccess { currentlyOpenedPanel ->
            if (currentlyOpenedPanel == JasperPanel.INFO) {
                closeOverlayAction()
            }
        }
    }
}

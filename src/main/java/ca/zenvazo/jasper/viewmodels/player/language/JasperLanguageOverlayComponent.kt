/*
 * Builds the language overlay's view model and closes the language panel when the player leaves
 * fullscreen or enters picture-in-picture. Sorted audio and text track publishers are derived once
 * from the dependencies' player tracks and handed to the view model with a close callback and the
 * closed-captions styling action. Every close, whether user-triggered or automatic, goes through
 * one path that closes the panel and then reports a close-language interaction. The automatic
 * closes read the currently opened panel once per trigger and act only if it is the language
 * panel.
 */
package ca.zenvazo.jasper.viewmodels.player.language

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.language.impl.JasperLanguageOverlayViewModelImpl

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe

import org.reactivestreams.Publisher

class JasperLanguageOverlayComponent(
    i18n: I18N,
    private val languageOverlayDependencies: JasperLanguageOverlayViewModelDependenciesProvider,
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    private val overlayActions: JasperOverlayActions
) : JasperLifecycleAwareComponent {

    /**
     * Built once at construction, so every access to the view model shares these same sorted
     * publishers.
     */
    private val audioTracks = languageOverlayDependencies.playerTracks
        .audioTracks()
        .sortByDescribedVideoTracksFirst()
    private val textTracks = languageOverlayDependencies.playerTracks
        .textTracks()
        .sortByLanguage()

    /**
     * Created on first access only, so the sorted tracks and callbacks are bound once for the
     * component's lifetime.
     */
    val viewModel: JasperLanguageOverlayViewModel by lazy {
        JasperLanguageOverlayViewModelImpl(
            i18N = i18n,
            languageOverlayDependencies = languageOverlayDependencies,
            audioTracks = audioTracks,
            textTracks = textTracks,
            closeAction = this::closeOverlayAction,
            openClosedCaptionsStyleModalAction = overlayActions::openClosedCaptionsStylingModal
        )
    }

    /**
     * Both the view model's close button and the automatic closes call this, so an automatic close
     * also reports a close-language interaction.
     */
    private fun closeOverlayAction() {
        overlayActions.closeLanguagePanel()
        languageOverlayDependencies.onUserInteraction(JasperUserInteractionType.CLOSE_LANGUAGE.toUserInteraction())
    }

    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        // Subscriptions are added only on the first presentation, so later presentations don't
        // stack duplicate monitors; they live as long as that first cancellable manager.
        if (isFirstPresentation) {
            monitorFullscreen(cancellableManager)
            monitorPictureInPicture(cancellableManager)
        }
    }

    private fun monitorFullscreen(cancellableManager: CancellableManager) {
        languageOverlayDependencies.isFullscreen.subscribe(cancellableManager) { isFullscreen ->
            if (!isFullscreen && languageOverlayDependencies.platformInformation.platform != JasperPlatform.WEB) {
                closeLanguagePanelIfPresent()
            }
        }
    }

    private fun monitorPictureInPicture(cancellableManager: CancellableManager) {
        languageOverlayDependencies.isPictureInPictureActive.subscribe(cancellableManager) { isActive ->
            if (isActive) {
                closeLanguagePanelIfPresent()
            }
        }
    }

    private fun closeLanguagePanelIfPresent() {
        // Takes one value from the opened-panel publisher as a promise, so the close action and
        // its interaction event fire only when the language panel is the one shown.
        Promise.from(currentlyOpenedPanel)
            .onSuccess { panel ->
                if (panel == JasperPanel.LANGUAGE) {
                    closeOverlayAction()
                }
            }
    }
}

/*
 * Builds the view models for the player's language overlay: a track list for audio and text
 * tracks, localized titles, a close button and a closed-captions styling button. The audio and
 * text track publishers, the current selections and the setters all pass from the dependencies
 * provider into the track list. The constructor's close callback is wired into the overlay action,
 * the close button, the extra-audio-track handler and the styling button. Whether each part is
 * hidden follows the provider's publishers and flags.
 */
package ca.zenvazo.jasper.viewmodels.player.language.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatformWebBrowser
import ca.zenvazo.jasper.player.JasperPlatformWebMobileOS
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.language.AudioTracksSortStrategy
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModelDependenciesProvider

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

class JasperLanguageOverlayViewModelImpl(
    private val i18N: I18N,
    private val languageOverlayDependencies: JasperLanguageOverlayViewModelDependenciesProvider,
    audioTracks: Publisher<List<JasperPlayerTrack.Audio>>,
    textTracks: Publisher<List<JasperPlayerTrack.Text>>,
    closeAction: () -> Unit,
    openClosedCaptionsStyleModalAction: () -> Unit
) : MutableViewModel(), JasperLanguageOverlayViewModel {

    /**
     * The provider's text and audio setters are passed through unchanged, so unlike the
     * extra-audio-track callback, the close callback is not wrapped around them here.
     */
    override val trackListViewModel = JasperTrackListViewModelImpl(
        languageOverlayDependencies.platformInformation.platform,
        AudioTracksSortStrategy.ALPHABETICAL_WITH_DESCRIBED_VIDEO_PRIORITY,
        JasperImageResource.SETTINGS_SELECTED_OPTION_ICON,
        true,
        languageOverlayDependencies.contentMetadata,
        languageOverlayDependencies.isClosedCaptionsDisabled,
        textTracks,
        audioTracks,
        languageOverlayDependencies.selectedTextTrack,
        languageOverlayDependencies.selectedAudioTrack,
        languageOverlayDependencies.extraAudioTracks,
        // Picking an extra audio track reloads the content with it, then closes the overlay
        { audioTrack ->
            languageOverlayDependencies.updateContentWithExtraAudioTrack.invoke(audioTrack)
            closeAction()
        },
        languageOverlayDependencies.setTextTrack,
        languageOverlayDependencies.setAudioTrack,
        null,
        null,
        languageOverlayDependencies.onUserInteraction,
        i18N,
    )

    /**
     * Evaluated once at construction and never re-read. It is true only when the browser is not
     * Safari and the mobile OS is not iOS, so an iOS device with any browser gives false.
     */
    private val isPlatformCompatibleForStylingButton =
        languageOverlayDependencies.platformInformation.webBrowser != JasperPlatformWebBrowser.SAFARI &&
            languageOverlayDependencies.platformInformation.webMobileOS != JasperPlatformWebMobileOS.IOS

    /**
     * Each true emitted by isFloating hides the overlay.
     */
    override var hidden: Publisher<Boolean> = languageOverlayDependencies.isFloating

    override val titleIcon: MutableImageViewModel = image(JasperImageResource.LANGUAGE_BUTTON)

    override val overlayTitle: LabelViewModel = label {
        text = just(i18N[JasperKWordTranslation.LANGUAGE_PANEL_TITLE])
    }

    override val audioTitle: LabelViewModel = label {
        text = just(i18N[JasperKWordTranslation.LANGUAGE_PANEL_AUDIO_TITLE])
    }

    override val closedCaptionsTitle: LabelViewModel = label {
        text = just(i18N[JasperKWordTranslation.LANGUAGE_PANEL_CLOSED_CAPTIONS_TITLE])
        // Uses the same isClosedCaptionsDisabled publisher that the track list receives, so this
        // title stays in step with the captions section.
        hidden = languageOverlayDependencies.isClosedCaptionsDisabled
    }

    /**
     * The overlay-level action and the close button both call the same close callback.
     */
    override var action: Publisher<ViewModelAction> = just(ViewModelAction { closeAction() })

    override val closeButton: ButtonViewModel = button {
        accessibilityLabel = just(i18N[JasperKWordTranslation.ACCESSIBILITY_CLOSE_LANGUAGE_BUTTON])
        imageResource = just(StateSelector(JasperImageResource.CLOSE_BUTTON, JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED))
        action = just(ViewModelAction { closeAction() })
    }

    override val closedCaptionsStylingButton: ButtonViewModel = button {
        accessibilityLabel = just(i18N[JasperKWordTranslation.ACCESSIBILITY_LANGUAGES_CLOSED_CAPTIONS_STYLING_BUTTON])
        imageResource =
            just(
                StateSelector(
                    JasperImageResource.CLOSED_CAPTIONS_STYLING_BUTTON,
                    JasperImageResource.CLOSED_CAPTIONS_STYLING_BUTTON_HIGHLIGHTED,
                )
            )
        text = just(i18N[JasperKWordTranslation.LANGUAGES_CLOSED_CAPTIONS_STYLING])
        action =
            just(
                ViewModelAction {
                    // The modal is opened before the overlay is closed.
                    openClosedCaptionsStyleModalAction()
                    closeAction()
                }
            )
        // Only isCasting is observed, so the result is recomputed on each casting emission, while
        // the other two terms stay fixed. For example, when not casting, with styling enabled, on
        // Safari: false || false || true gives true, so the button is hidden.
        hidden =
            languageOverlayDependencies.isCasting.map {
                it || !languageOverlayDependencies.isClosedCaptionsStylingEnabled || !isPlatformCompatibleForStylingButton
            }
    }
}

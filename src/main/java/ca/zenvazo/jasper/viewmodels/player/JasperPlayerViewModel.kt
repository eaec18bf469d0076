/*
 * Declares the player screen's contract as a set of overlay components and view models. Among them
 * are loading, error, end screen, controls, ads, panels, toasts, popups, casting and captions.
 * Panel state is published as a JasperPanel, with closeOpenedPanel as the single way to dismiss
 * whichever one is open. The captions styling modal is not a JasperPanel value, so its open state
 * has its own publisher. A view calls onPresented when it appears and onTvFocusChanged when TV
 * focus moves.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.viewmodels.base.JasperTvRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.closedcaptions.JasperClosedCaptionsViewModel
import ca.zenvazo.jasper.viewmodels.player.advertising.JasperBannerAdOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.advertising.JasperPauseAdOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.backgroundimage.JasperLiveBackgroundOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.blackout.JasperBlackoutOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.breaks.JasperSkipBreaksComponent
import ca.zenvazo.jasper.viewmodels.player.closedcaptionsstyling.JasperClosedCaptionsStylingModalComponent
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.error.JasperErrorOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts.impl.JasperKeyboardShortcutsViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.popup.JasperConfirmationPopupViewModel
import ca.zenvazo.jasper.viewmodels.player.preview.JasperPreviewOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsComponent
import ca.zenvazo.jasper.viewmodels.player.toast.JasperToastOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelsComponent
import ca.zenvazo.jasper.viewmodels.player.upnext.UpNextOverlayComponent

import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

interface JasperPlayerViewModel : ViewModel {
    /**
     * The loading overlay is exposed as its component; views reach the view model through its
     * viewModel property.
     */
    val loadingOverlayComponent: JasperLoadingOverlayComponent
    val errorOverlayComponent: JasperErrorOverlayComponent
    val endScreenOverlayComponent: JasperEndScreenOverlayComponent
    val previewOverlayComponent: JasperPreviewOverlayComponent
    val controlOverlayComponent: JasperControlOverlayComponent
    val debugOverlayComponent: JasperDebugOverlayComponent
    val skipBreaksComponent: JasperSkipBreaksComponent
    val bufferingIndicatorViewModel: ViewModel
    val closedCaptionViewModel: JasperClosedCaptionsViewModel
    val accessibilityOverlayComponent: JasperAccessibilityOverlayComponent
    val pauseAdOverlayComponent: JasperPauseAdOverlayComponent
    val bannerAdOverlayComponent: JasperBannerAdOverlayComponent
    /**
     * These are the display-size values the loading overlay maps into its small-mode flag.
     */
    val playerViewDisplaySize: Publisher<JasperPlayerViewDisplaySize>
    val upNextOverlayComponent: UpNextOverlayComponent
    val toastOverlayComponent: JasperToastOverlayComponent
    val confirmationPopupViewModel: JasperConfirmationPopupViewModel
    /**
     * Works together with currentlyOpenedPanel; it acts on whichever JasperPanel that stream last
     * reported.
     */
    fun closeOpenedPanel()
    val tvRemoteAction: JasperViewModelTvAction<JasperTvRemoteAction>
    val tvPanelsComponent: JasperTvPanelsComponent
    val episodeOverlayComponent: JasperEpisodeOverlayComponent
    val infoOverlayComponent: JasperInfoOverlayComponent
    val settingsComponent: JasperSettingsComponent
    val languageOverlayComponent: JasperLanguageOverlayComponent
    val liveBackgroundOverlayComponent: JasperLiveBackgroundOverlayComponent
    /**
     * Emits NONE when no panel is open; only one JasperPanel value is reported at a time.
     */
    val currentlyOpenedPanel: Publisher<JasperPanel>
    val castOverlayComponent: JasperCastOverlayComponent
    val blackoutOverlayComponent: JasperBlackoutOverlayComponent
    /**
     * This member is typed to the concrete implementation rather than an interface, so callers can
     * depend on its full API.
     */
    val keyboardShortcutsViewModel: JasperKeyboardShortcutsViewModelImpl
    val closedCaptionsStylingModalComponent: JasperClosedCaptionsStylingModalComponent
    val liveChannelSwitcherOverlayComponent: JasperLiveChannelSwitcherOverlayComponent
    /**
     * The flag lets the implementation treat the first presentation differently from later ones.
     */
    fun onPresented(isFirstPresentation: Boolean)
    fun onTvFocusChanged()
    /**
     * Tracked on its own, because JasperPanel has no entry for the captions styling modal.
     */
    val isClosedCaptionsStylingModalOpen: Publisher<Boolean>
}

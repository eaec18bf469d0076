/*
 * Builds the TV variant of the player's control overlay on top of the shared overlay view model,
 * adding a remote-driven seek bar, an info header, three TV-only panel buttons with fixed tooltip
 * texts and a bottom row of buttons. The TV factory supplies the seek bar, the extra buttons and
 * the button style, while the episodes and info buttons and the linear-playback flag come from the
 * superclass. The bottom row is recomputed from the buttons' hidden publishers, so it shows only
 * the buttons currently visible, in a fixed order. Properties are initialized top to bottom, and
 * the bottom row reads the buttons declared above it.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.api.config.models.isInvalidSeasonTrimEnabled
import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.JasperTvControlOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperControlOverlayViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperTvControlOverlayViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.info.JasperTvHeaderViewModel
import ca.zenvazo.jasper.viewmodels.player.info.JasperTvHeaderViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import org.reactivestreams.Publisher

/**
 * The TV control overlay: the shared overlay plus the info header, the remote-driven seek bar and
 * the row of bottom panel buttons (episodes, info, audio, closed captions, playback speed), which
 * lists only the buttons not hidden.
 */
class JasperTvControlOverlayViewModelImpl(
    viewModelFactory: JasperControlOverlayViewModelFactory,
    tvViewModelFactory: JasperTvControlOverlayViewModelFactory,
    i18n: I18N,
    player: JasperKorePlayer,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    overlayActions: JasperOverlayActions,
    isWatchNextStripHidden: Publisher<Boolean>,
    isUpNextOverlayHidden: Publisher<Boolean>,
    controlsShouldBeAccessible: Publisher<Boolean>,
    hideControlsWhileScrubbing: Publisher<Boolean>,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    isAuthenticated: Publisher<Boolean>,
    deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase,
    upNextMetadata: Publisher<DataState<JasperUpNextMetadata, Throwable>>,
    updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
    directOverlayDelegate: JasperControlOverlayActionDelegate,
    isLiveBufferEnabled: Publisher<Boolean>,
    userSettingsUseCase: JasperUserSettingsUseCase,
    isSettingsMenuEmpty: Publisher<Boolean>,
    isClosedCaptionsStylingEnabled: Boolean,
    webCastDependenciesProvider: JasperWebCastDependenciesProvider,
    accessibilityUseCase: JasperAccessibilityUseCase,
) : JasperControlOverlayViewModelImpl(
    viewModelFactory = viewModelFactory,
    i18n = i18n,
    player = player,
    isWatchNextStripHidden = isWatchNextStripHidden,
    isUpNextOverlayHidden = isUpNextOverlayHidden,
    controlsShouldBeAccessible = controlsShouldBeAccessible,
    hideControlsWhileScrubbing = hideControlsWhileScrubbing,
    contentMetadata = contentMetadata,
    isAuthenticated = isAuthenticated,
    deviceScreenSizeUseCase = deviceScreenSizeUseCase,
    upNextMetadata = upNextMetadata,
    updateCurrentPlaybackRequestWithContentId = updateCurrentPlaybackRequestWithContentId,
    currentlyOpenedPanel = currentlyOpenedPanel,
    overlayActions = overlayActions,
    isLiveBufferEnabled = isLiveBufferEnabled,
    userSettingsUseCase = userSettingsUseCase,
    isSettingsMenuEmpty = isSettingsMenuEmpty,
    isClosedCaptionsStylingEnabled = isClosedCaptionsStylingEnabled,
    webCastDependenciesProvider = webCastDependenciesProvider,
    directOverlayDelegate = directOverlayDelegate,
), JasperTvControlOverlayViewModel {

    // The hidden flag is the constant false, so this overlay never hides the seek bar; the
    // linear-playback rule comes from the superclass's requiresLinearPlayback and the
    // accessibility state from the use case.
    override val tvSeekBar: JasperTvSeekBarViewModel = tvViewModelFactory.tvSeekBar(
        isSeekbarHidden = just(false),
        requiresLinearPlayback = requiresLinearPlayback,
        isAccessibilityActive = accessibilityUseCase.isAccessibilityActive
    )

    // The season-trim flag is read from the brand configuration once, at construction, and wrapped
    // in just, so later configuration changes never reach the header; selecting the header opens
    // the info panel.
    override val headerTvViewModel: JasperTvHeaderViewModel = JasperTvHeaderViewModelImpl(
        metadata = contentMetadata,
        isInvalidSeasonTrimEnabled = just(player.brandConfiguration.playerConfiguration.isInvalidSeasonTrimEnabled),
        onClickAction = { overlayActions.openInfoPanel() },
        i18n = i18n,
        platform = player.platformInformation.platform
    )

    // Passed straight through from the TV factory, and not read anywhere in this class.
    override val useExpandedButtonStyle: Boolean = tvViewModelFactory.useExpandedButtonStyle

    // The three TV-only buttons below come from the TV factory. They must stay declared above
    // bottomButtonsList, which reads them while the object is being constructed.
    override val audioTvPanelButton: JasperPanelButtonViewModel = tvViewModelFactory.audioTvPanelButton()

    override val closedCaptionsTvPanelButton: JasperPanelButtonViewModel = tvViewModelFactory.closedCaptionsTvPanelButton()

    override val playbackSpeedTvPanelButton: JasperPanelButtonViewModel = tvViewModelFactory.playbackSpeedTvPanelButton()

    // Each tooltip text is looked up from i18n once, at construction, and never changes
    // afterwards.
    override val audioTvPanelButtonTooltip: LabelViewModel = label {
        text = just(i18n[JasperKWordTranslation.LANGUAGE_PANEL_AUDIO_TV_TITLE])
    }

    override val closedCaptionsTvPanelButtonTooltip: LabelViewModel = label {
        text = just(i18n[JasperKWordTranslation.TOOLTIP_CLOSED_CAPTIONS])
    }

    override val playbackSpeedTvPanelButtonTooltip: LabelViewModel = label {
        text = just(i18n[JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_TV_PANEL_TITLE])
    }

    // A constant text, looked up once from i18n at construction.
    override val fireTvBottomButtonsListAccessibilityLabelSuffix: Publisher<String> =
        just(i18n[JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_LIST_SUFFIX])

    // episodesButton and infoButton come from the superclass, and together with the three TV
    // buttons they fix the order of the row.
    override val bottomButtonsList: ListViewModel<JasperPanelButtonViewModel> = MutableListViewModel<JasperPanelButtonViewModel>().apply {
        val buttons = listOf(
            episodesButton,
            infoButton,
            audioTvPanelButton,
            closedCaptionsTvPanelButton,
            playbackSpeedTvPanelButton
        )
        // Each emission of the combined hidden flags rebuilds the row, and the filter relies on
        // the flags arriving in the same order as buttons. For example, flags [false, true, false,
        // false, true] hide info and playback speed, which leaves episodes, audio and closed
        // captions in that order.
        elements = buttons.map { it.hidden }.safeCombine().map { hiddenStates ->
            buttons.filterIndexed { index, _ -> !hiddenStates[index] }
        }
    }
}

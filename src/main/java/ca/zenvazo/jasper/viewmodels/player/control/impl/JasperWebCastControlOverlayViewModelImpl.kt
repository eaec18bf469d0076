/*
 * Builds the control overlay for a cast session by extending the general overlay view model and
 * reshaping a few of its controls around the cast player's state. A single deduplicated stream of
 * cast player states is turned into an ended flag. That flag feeds the seek bar's flag and the
 * hidden state of several buttons. The play/pause button and its tooltip come from a cast-specific
 * factory, and the share button is always hidden.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperControlOverlayViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperWebCastControlOverlayViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel

import org.reactivestreams.Publisher

/**
 * Forwards every argument to the parent constructor; only two are renamed: shouldBeAccessible
 * becomes controlsShouldBeAccessible and actionDelegate becomes directOverlayDelegate. Parent
 * members used below are initialized before this class's properties run.
 */
class JasperWebCastControlOverlayViewModelImpl(
    overlayViewModelFactory: JasperControlOverlayViewModelFactory,
    i18n: I18N,
    player: JasperKorePlayer,
    isWatchNextStripHidden: Publisher<Boolean>,
    isUpNextOverlayHidden: Publisher<Boolean>,
    shouldBeAccessible: Publisher<Boolean>,
    hideControlsWhileScrubbing: Publisher<Boolean>,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    isAuthenticated: Publisher<Boolean>,
    deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase,
    upNextMetadata: Publisher<DataState<JasperUpNextMetadata, Throwable>>,
    updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    overlayActions: JasperOverlayActions,
    isLiveBufferEnabled: Publisher<Boolean>,
    userSettingsUseCase: JasperUserSettingsUseCase,
    isSettingsMenuEmpty: Publisher<Boolean>,
    isClosedCaptionsStylingEnabled: Boolean,
    webCastDependenciesProvider: JasperWebCastDependenciesProvider,
    actionDelegate: JasperControlOverlayActionDelegate,
) : JasperControlOverlayViewModelImpl(
        viewModelFactory = overlayViewModelFactory,
        i18n = i18n,
        player = player,
        isWatchNextStripHidden = isWatchNextStripHidden,
        isUpNextOverlayHidden = isUpNextOverlayHidden,
        controlsShouldBeAccessible = shouldBeAccessible,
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
        directOverlayDelegate = actionDelegate,
    ) {
    // distinctUntilChanged drops repeated identical states, so the ended flag does not re-emit
    // needlessly; shared() lets the seek bar and every button below reuse one upstream stream.
    private val castPlayerState = castRemoteUseCase.castPlayerState
        .distinctUntilChanged()
        .shared()

    // Emits true only for ENDED; any other cast state gives false.
    private val isEnded = castPlayerState
        .map { it == JasperCastPlayerState.ENDED }
        .shared()

    // The seek bar's flag is true when playback is linear or the cast has ended; for example,
    // isLive false with isEnded true gives true.
    override val seekBar: JasperSeekBarViewModel = overlayViewModelFactory.createSeekBar(
        requiresLinearPlayback
            .safeCombine(isEnded)
            .map { (isLive, isEnded) -> isLive || isEnded },
    )

    // This factory must be initialized before the play/pause button and tooltip below, because
    // property initializers run top to bottom and both read it.
    private val webCastPlayerOverlayViewModelFactory: JasperWebCastControlOverlayViewModelFactory = webCastDependenciesProvider.webCastPlayerOverlayViewModelFactory(i18n, player)

    override val playPauseButton: JasperPlayPauseButtonViewModel = webCastPlayerOverlayViewModelFactory.createWebCastPlayPauseButtonViewModel()

    override val playPauseButtonTooltip: LabelViewModel = webCastPlayerOverlayViewModelFactory.createWebCastPlayPauseButtonTooltip()

    // Reads the button's existing hidden stream before replacing it, so the new stream wraps the
    // inherited rule rather than discarding it. The button is hidden if it was hidden already or
    // the cast has ended: old false with ended true gives hidden. Applying this again would stack
    // another combine.
    override val skipForwardButton: MutableButtonViewModel = _skipForwardButton.apply {
        hidden = hidden.safeCombine(isEnded).map { (oldIsHidden, isEnded) -> isEnded || oldIsHidden }
    }

    override val skipBackwardButton: MutableButtonViewModel = _skipBackwardButton.apply {
        hidden = hidden.safeCombine(isEnded).map { (oldIsHidden, isEnded) -> isEnded || oldIsHidden }
    }

    // Uses the same rule as the skip buttons, so captions controls disappear once the cast ends.
    override val closedCaptionsButton: MutableButtonViewModel = _closedCaptionsButton.apply {
        hidden = hidden.safeCombine(isEnded).map { (oldIsHidden, isEnded) -> isEnded || oldIsHidden }
    }

    // Uses the same wrap-and-replace rule, so the button stays hidden whenever the inherited
    // stream says so.
    override val describedVideoButton: MutableButtonViewModel = _describedVideoButton.apply {
        hidden = hidden.safeCombine(isEnded).map { (oldIsHidden, isEnded) -> isEnded || oldIsHidden }
    }

    // Replaces the inherited hidden stream with a constant true, so the share button never shows
    // during a cast, whatever the parent decided.
    override val shareButton: MutableButtonViewModel = _shareButton.apply {
        hidden = just(true)
    }
}

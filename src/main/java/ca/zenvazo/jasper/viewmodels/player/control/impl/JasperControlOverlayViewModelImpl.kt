/*
 * Builds the player's control overlay from the player's publishers. Derived state such as the
 * live, ad and track flags is computed once near the top. Every button, label and tooltip is then
 * built from it, either inline or by a configurer applied to a fresh view model. Initializers run
 * in declaration order and the configurers receive the overlay itself, so a control can rely only
 * on state declared above it. Several controls come from the factory instead, and taps go to the
 * player or to the action delegate.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.isDescribedVideoEnabled
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.WatchAgainButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperLiveIndicatorViewModel
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperControlOverlayViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import ca.zenvazo.jasper.viewmodels.player.remote.JasperPlayerControl
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel
import ca.zenvazo.jasper.viewmodels.player.volume.JasperVolumeControlViewModel
import ca.zenvazo.jasper.viewmodels.player.volume.impl.JasperVolumeControlViewModelImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * The player's control overlay: every button, label and tooltip of the overlay, each configured by
 * its own configurer in this package. The overlay's own hidden state is set by its component.
 * Subclasses (TV, web cast) replace some controls; the base controls they extend are reachable
 * through the underscored properties.
 */
open class JasperControlOverlayViewModelImpl(
    viewModelFactory: JasperControlOverlayViewModelFactory,
    internal val i18n: I18N,
    internal val player: JasperKorePlayer,
    isWatchNextStripHidden: Publisher<Boolean>,
    isUpNextOverlayHidden: Publisher<Boolean>,
    controlsShouldBeAccessible: Publisher<Boolean>,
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
    directOverlayDelegate: JasperControlOverlayActionDelegate,
) : MutableViewModel(), JasperControlOverlayViewModel {

    //region State read by the configurers

    internal val actionDelegate: JasperControlOverlayActionDelegate = directOverlayDelegate
    /**
     * Taken from the web cast provider once, at construction; the configurers read it from here.
     */
    internal val castRemoteUseCase: JasperCastRemoteUseCase = webCastDependenciesProvider.castRemoteUseCase
    /**
     * Null when the brand has no player configuration; isDescribedVideoEnabled below is called on
     * this possibly null value.
     */
    internal val playerConfiguration: JasperBrandPlayerConfiguration? = player.brandConfiguration.playerConfiguration
    /**
     * Shared because isPlayingAd, the watch again button and remoteControls all subscribe to the
     * player state.
     */
    internal val sharedPlayerState: Publisher<JasperPlayerState> = player.playerState.shared()
    /**
     * Only metadata values reach the lambda, and distinctUntilChanged drops repeats, so refreshed
     * metadata that stays live emits true only once. It is shared like the player state above.
     */
    internal val isLive: Publisher<Boolean> = contentMetadata.filterValue().map(IsLiveLambda()).distinctUntilChanged().shared()
    /**
     * Filtered and deduplicated like isLive, but without shared().
     */
    internal val isEpisodic: Publisher<Boolean> = contentMetadata.filterValue().map(IsEpisodicLambda()).distinctUntilChanged()
    internal val isFullscreen: Publisher<Boolean> = player.isFullscreen
    internal val isCasting: Publisher<Boolean> = player.isCasting
    internal val isAirplayStreaming: Publisher<Boolean> = player.isAirplayStreaming
    internal val deviceScreenCanZoom: Publisher<Boolean> = deviceScreenSizeUseCase.deviceScreenCanZoom
    /**
     * Starts false and is a writable subject; the display mode button derives its label and image
     * from it.
     */
    internal val isZoomActivated: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    /**
     * Only mobile platforms look at the player's display size; on any other platform small mode is
     * fixed to false.
     */
    internal val isSmallPlayerDisplayModeOnMobile: Publisher<Boolean> =
        if (player.platformInformation.platform.isMobile()) {
            player.playerViewDisplaySize.map(IsSmallPlayerDisplayModeOnMobileLambda())
        } else {
            just(false)
        }
    /**
     * Audio and text tracks are split out of the same track list, and each emission of
     * playerTracks yields new filtered lists.
     */
    internal val audioTracks: Publisher<List<JasperPlayerTrack.Audio>> =
        player.playerTracks.map { tracks -> tracks.filterIsInstance<JasperPlayerTrack.Audio>() }
    internal val textTracks: Publisher<List<JasperPlayerTrack.Text>> =
        player.playerTracks.map { tracks -> tracks.filterIsInstance<JasperPlayerTrack.Text>() }
    /**
     * True with more than one audio language or with any text track. English and French audio
     * gives true, and English audio with one subtitle track gives true. Two English audio tracks
     * with no text give false.
     */
    internal val hasMultipleLanguages: Publisher<Boolean> = audioTracks.safeCombine(textTracks)
        .map { (audio, text) -> audio.map { it.language }.distinct().size > 1 || text.isNotEmpty() }
        .distinctUntilChanged()
    /**
     * Any of the three ad states counts as an ad; every other player state counts as no ad.
     */
    private val isPlayingAd: Publisher<Boolean> = sharedPlayerState.map {
        it == JasperPlayerState.PLAYING_AD || it == JasperPlayerState.PAUSED_AD || it == JasperPlayerState.BUFFERING_AD
    }

    /**
     * Lets the configurers and helpers that hold the overlay report interactions without reaching
     * the player themselves.
     */
    fun onUserInteraction(userInteraction: JasperUserInteraction) {
        player.onUserInteraction(userInteraction)
    }

    //endregion

    //region Controls that subclasses extend

    protected val _skipForwardButton: MutableButtonViewModel = MutableButtonViewModel().apply {
        accessibilityLabel = just(i18n[JasperKWordTranslation.ACCESSIBILITY_SKIP_FORWARD_BUTTON])
        // The selector receives true when the player is not in small mobile mode, so off mobile it
        // always receives true.
        imageResource = isSmallPlayerDisplayModeOnMobile.map { !it }.map(SkipForwardImageSelector)
        action = just(ViewModelAction(SkipForwardAction(this@JasperControlOverlayViewModelImpl)))
        // Hidden when scrubbing hides controls, or when linear playback is required and no live
        // buffer is on. Linear with the live buffer off hides the button; linear with the live
        // buffer on shows it; non-linear shows it unless scrubbing.
        hidden = hideControlsWhileScrubbing.safeCombine(player.requiresLinearPlayback, isLiveBufferEnabled)
            .map { (hideControls, requiresLinearPlayback, liveBufferEnabled) ->
                hideControls || (requiresLinearPlayback && !liveBufferEnabled)
            }
            .distinctUntilChanged()
        // Reads the hidden publisher assigned just above, so these two lines must keep this order.
        accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    protected val _skipBackwardButton: MutableButtonViewModel = MutableButtonViewModel().apply {
        accessibilityLabel = just(i18n[JasperKWordTranslation.ACCESSIBILITY_SKIP_BACKWARD_BUTTON])
        imageResource = isSmallPlayerDisplayModeOnMobile.map { !it }.map(SkipBackwardImageSelector)
        // Like skip forward, the action is built around the overlay itself, not the player.
        action = just(ViewModelAction(SkipBackwardAction(this@JasperControlOverlayViewModelImpl)))
        // Same rule as skip forward, so the two skip buttons always hide and show together.
        hidden = hideControlsWhileScrubbing.safeCombine(player.requiresLinearPlayback, isLiveBufferEnabled)
            .map { (hideControls, requiresLinearPlayback, liveBufferEnabled) ->
                hideControls || (requiresLinearPlayback && !liveBufferEnabled)
            }
            .distinctUntilChanged()
        accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    protected val _closedCaptionsButton: MutableButtonViewModel = MutableButtonViewModel().apply {
        // Label, image and selected state all follow whether captions are active on the player.
        accessibilityLabel = player.closedCaptionsActive.map(ClosedCaptionsLabelProvider(i18n))
        imageResource = player.closedCaptionsActive.map(ClosedCaptionsIconSelectorProvider)
        selected = player.closedCaptionsActive
        action = just(ViewModelAction(ClosedCaptionsTracksObserver(this@JasperControlOverlayViewModelImpl, userSettingsUseCase)))
        // The scrubbing, floating and ad flags are combined and switchMapped through a mapper that
        // also holds the styling flag and the overlay. Each new triple replaces the previous inner
        // visibility stream.
        hidden = safeCombine(hideControlsWhileScrubbing, player.isFloating, isPlayingAd)
            .switchMap(ClosedCaptionsVisibilityMapper(isClosedCaptionsStylingEnabled, this@JasperControlOverlayViewModelImpl))
            .distinctUntilChanged()
        accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    protected val _describedVideoButton: MutableButtonViewModel = MutableButtonViewModel().apply {
        accessibilityLabel = player.isDescribedVideoActive.map(DescribedVideoLabelProvider(i18n))
        imageResource = just(
            StateSelector(
                default = JasperImageResource.DESCRIBED_VIDEO_BUTTON,
                highlighted = JasperImageResource.DESCRIBED_VIDEO_BUTTON_HIGHLIGHTED,
                disabled = JasperImageResource.DESCRIBED_VIDEO_BUTTON_DISABLED
            )
        )
        selected = player.isDescribedVideoActive
        // Enabled is derived from whether any audio track is described video, combined with
        // whether described video is already active.
        enabled = audioTracks.map { tracks -> tracks.any { it.isDescribedVideo } }
            .safeCombine(player.isDescribedVideoActive)
            .map(DescribedVideoEnabledCombiner)
        action = just(ViewModelAction(DescribedVideoTracksObserver(this@JasperControlOverlayViewModelImpl, userSettingsUseCase)))
        // With described video off in the brand configuration, the button stays hidden. Otherwise
        // it follows the same kind of scrubbing, floating and ad switchMap as the captions button.
        hidden = if (playerConfiguration.isDescribedVideoEnabled()) {
            safeCombine(hideControlsWhileScrubbing, player.isFloating, isPlayingAd)
                .switchMap(DescribedVideoVisibilityMapper(isClosedCaptionsStylingEnabled, this@JasperControlOverlayViewModelImpl))
                .distinctUntilChanged()
        } else {
            just(true)
        }
        accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    /**
     * The configurer runs with the new button as receiver and gets the overlay as an argument.
     * Since initializers run in declaration order, anything it reads from the overlay right away
     * must be declared above.
     */
    protected val _shareButton: MutableButtonViewModel = MutableButtonViewModel().apply(
        ShareButtonConfigurator(i18n, this, controlsShouldBeAccessible, currentlyOpenedPanel, overlayActions)
    )

    //endregion

    //region JasperControlOverlayViewModel

    override val requiresLinearPlayback: Publisher<Boolean> = player.requiresLinearPlayback
        .safeCombine(isLiveBufferEnabled)
        .map(RequiresLinearPlaybackMapper)
        .distinctUntilChanged()
        .shared()

    /**
     * Built by a factory object around viewModelFactory and invoked at once.
     */
    override val playPauseButton: JasperPlayPauseButtonViewModel = PlayPauseButtonFactory(viewModelFactory).invoke()

    /**
     * Needs requiresLinearPlayback, which is why that property is declared before this one.
     */
    override val seekBar: JasperSeekBarViewModel = viewModelFactory.createSeekBar(requiresLinearPlayback)

    /**
     * The public skip, captions, described video and share buttons are the underscored instances
     * above, typed down to ButtonViewModel.
     */
    override val skipBackwardButton: ButtonViewModel = _skipBackwardButton

    override val skipForwardButton: ButtonViewModel = _skipForwardButton

    override val closedCaptionsButton: ButtonViewModel = _closedCaptionsButton

    override val describedVideoButton: ButtonViewModel = _describedVideoButton

    override val shareButton: ButtonViewModel = _shareButton

    /**
     * Hidden when scrubbing hides controls or AirPlay streams. That flag is then switchMapped
     * through a mapper holding the overlay, which turns it into the final hidden value.
     */
    override val displayModeButton: ButtonViewModel = MutableButtonViewModel().apply {
        accessibilityLabel = isZoomActivated.map(DisplayModeAccessibilityLabel(i18n))
        imageResource = isZoomActivated.map(DisplayModeImageMapper)
        action = just(ViewModelAction(DisplayModeButtonPromiseLambda(this@JasperControlOverlayViewModelImpl)))
        hidden = hideControlsWhileScrubbing.safeCombine(isAirplayStreaming)
            .map { (hideControls, airplayStreaming) -> hideControls || airplayStreaming }
            .switchMap(DisplayModeVisibilityMapper(this@JasperControlOverlayViewModelImpl))
        accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    /**
     * Fullscreen, info, multiplex, go-to-live, the title labels, the live indicator and the
     * play/pause tooltip come from the factory unchanged.
     */
    override val fullscreenButton: ButtonViewModel = viewModelFactory.createFullscreenButton()

    override val airplayButton: ButtonViewModel = MutableButtonViewModel().apply(
        AirplayButtonConfigurator(i18n, hideControlsWhileScrubbing, controlsShouldBeAccessible, this)
    )

    override val pictureInPictureButton: ButtonViewModel = MutableButtonViewModel().apply(
        PictureInPictureButtonConfigurer(i18n, this, hideControlsWhileScrubbing, controlsShouldBeAccessible)
    )

    override val castButton: ButtonViewModel = MutableButtonViewModel().apply(
        CastButtonConfig(i18n, hideControlsWhileScrubbing, this, controlsShouldBeAccessible)
    )

    /**
     * Settings, language and episodes are panel buttons identified by the ids in the companion
     * object.
     */
    override val settingsButton: ButtonViewModel = JasperPanelButtonViewModelImpl(SETTINGS_BUTTON_ID).apply(
        SettingsButtonConfigurer(
            i18n, currentlyOpenedPanel, isSettingsMenuEmpty, controlsShouldBeAccessible, hideControlsWhileScrubbing, this, overlayActions
        )
    )

    override val languageButton: ButtonViewModel = JasperPanelButtonViewModelImpl(LANGUAGE_BUTTON_ID).apply(
        LanguageButtonConfig(
            i18n, currentlyOpenedPanel, hideControlsWhileScrubbing, this, controlsShouldBeAccessible, overlayActions,
            isClosedCaptionsStylingEnabled
        )
    )

    override val infoButton: JasperPanelButtonViewModel = viewModelFactory.createInfoButton()

    override val backButton: ButtonViewModel = MutableButtonViewModel().apply(
        BackButtonConfigurator(i18n, this, hideControlsWhileScrubbing, controlsShouldBeAccessible)
    )

    override val closeFloatPlayerButton: ButtonViewModel = MutableButtonViewModel().apply(
        CloseFloatPlayerButtonConfig(i18n, this, controlsShouldBeAccessible)
    )

    override val multiplexButton: MutableButtonViewModel = viewModelFactory.createMultiplexButtonViewModel()

    /**
     * The configurer receives the up next metadata, the authentication state and the playback
     * request updater passed to this overlay.
     */
    override val nextContentButton: ButtonViewModel = MutableButtonViewModel().apply(
        NextContentButtonConfig(upNextMetadata, isAuthenticated, this, controlsShouldBeAccessible, updateCurrentPlaybackRequestWithContentId)
    )

    /**
     * Volume and mute changes reach the player through small setter objects, and user interactions
     * are forwarded through an object holding this overlay.
     */
    override val volumeControl: JasperVolumeControlViewModel = JasperVolumeControlViewModelImpl(
        isMuted = player.isMuted,
        volume = player.volume,
        isWebOnMobile = player.platformInformation.isWebOnMobile(),
        setVolume = VolumeControlVolumeSetter(player),
        setMute = VolumeControlMuteSetter(player),
        onUserInteraction = UserInteractionForwarder(this),
        i18N = i18n
    )

    override val tvGoToLiveButton: ButtonViewModel = viewModelFactory.createTvGoToLiveButton()

    /**
     * Shown only while AirPlay streams; its text is rebuilt from the external display each time
     * that display changes.
     */
    override val airplayMessage: LabelViewModel = label {
        text = player.airplayExternalDisplay.map(AirplayMessageFormatter(i18n))
        hidden = isAirplayStreaming.reverse()
    }

    override val contentTitle: LabelViewModel = viewModelFactory.createContentTitle()

    override val contentMainTitle: LabelViewModel = viewModelFactory.createContentMainTitle()

    override val contentSeriesSubtitle: LabelViewModel = viewModelFactory.createContentSeriesSubtitle()

    override val watchAgainButton: WatchAgainButtonViewModel = WatchAgainButtonViewModel().apply {
        accessibilityLabel = just(i18n[JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_WATCH_AGAIN_BUTTON])
        imageResource = just(
            StateSelector(
                default = JasperImageResource.WATCH_AGAIN_BUTTON,
                highlighted = JasperImageResource.WATCH_AGAIN_BUTTON_HIGHLIGHTED
            )
        )
        // The strip and up next hidden flags are reversed into visible flags before
        // WatchAgainVisibility sees them with the player state.
        hidden = safeCombine(sharedPlayerState, isWatchNextStripHidden.reverse(), isUpNextOverlayHidden.reverse())
            .map(WatchAgainVisibility)
        accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
        action = just(
            ViewModelAction {
                // Seeks to the start, then plays once the delegate runs the completion.
                actionDelegate.onSeek(0) { player.play() }
            }
        )
    }

    override val liveIndicator: JasperLiveIndicatorViewModel = viewModelFactory.createLiveIndicator()

    override val episodesButton: JasperPanelButtonViewModel = JasperPanelButtonViewModelImpl(EPISODES_BUTTON_ID).apply(
        EpisodesButtonConfigurator(
            i18n, currentlyOpenedPanel, this, hideControlsWhileScrubbing, controlsShouldBeAccessible, overlayActions
        )
    )

    /**
     * The custom brand zone is visible exactly while the player is fullscreen.
     */
    override val isCustomBrandZoneVisible: Publisher<Boolean> = player.isFullscreen

    /**
     * Rebuilt whenever the player state, either skip button's hidden value or the linear flag
     * changes. The hidden publishers are read once here, so a later reassignment of a skip
     * button's hidden would not reach this list.
     */
    override val remoteControls: Publisher<List<JasperPlayerControl>> = safeCombine(
        sharedPlayerState,
        _skipForwardButton.hidden,
        _skipBackwardButton.hidden,
        requiresLinearPlayback
    ).map(RemoteControlsMapper)

    override val playPauseButtonTooltip: LabelViewModel = viewModelFactory.createPlayPauseButtonTooltip()

    /**
     * Recomputed from the fullscreen flag each time it changes.
     */
    override val fullScreenButtonTooltip: LabelViewModel = label {
        text = isFullscreen.map(FullScreenTooltipLambda(i18n))
    }

    /**
     * The remaining tooltips are plain labels filled by configurers that need only the
     * translations.
     */
    override val skipBackwardButtonTooltip: LabelViewModel = MutableLabelViewModel().apply(SkipBackwardButtonTooltipConfigurer(i18n))

    override val skipForwardButtonTooltip: LabelViewModel = MutableLabelViewModel().apply(SkipForwardButtonTooltipConfigurer(i18n))

    override val settingsButtonTooltip: LabelViewModel = MutableLabelViewModel().apply(SettingsButtonTooltipConfigurer(i18n))

    override val languageButtonTooltip: LabelViewModel = MutableLabelViewModel().apply(LanguageTooltipConfig(i18n))

    override val closedCaptionsButtonTooltip: LabelViewModel = MutableLabelViewModel().apply(ClosedCaptionsButtonTooltipConfig(i18n))

    override val describedVideoButtonTooltip: LabelViewModel = MutableLabelViewModel().apply(DescribedVideoButtonTooltipConfig(i18n))

    override val infoButtonTooltip: LabelViewModel = MutableLabelViewModel().apply(InfoButtonTooltipLambda(i18n))

    override val episodesButtonTooltip: LabelViewModel = MutableLabelViewModel().apply(EpisodesButtonTooltipLambda(i18n))

    override val nextContentButtonTooltip: LabelViewModel = MutableLabelViewModel().apply(NextContentButtonTooltipLabel(i18n))

    override val castButtonTooltip: LabelViewModel = MutableLabelViewModel().apply(CastButtonTooltipConfig(i18n))

    override val shareButtonTooltip: LabelViewModel = MutableLabelViewModel().apply(ShareButtonTooltipConfigurer(i18n))

    override val watchAgainButtonTooltip: LabelViewModel = MutableLabelViewModel().apply(WatchAgainButtonTooltipConfigurer(i18n))

    override val pictureInPictureButtonTooltip: LabelViewModel = MutableLabelViewModel().apply(PictureInPictureButtonTooltipLabel(i18n))

    //endregion

    /**
     * Seek-on-scrub follows the user's scrubbing on the seek bar for the player's lifetime.
     */
    fun startMonitoringUserScrubbingForSeekOnScrub(cancellableManager: CancellableManager) {
        // The seek bar does the monitoring; this overlay only passes the caller's cancellable
        // manager through.
        seekBar.startMonitoringUserScrubbingForSeekOnScrub(cancellableManager)
    }

    /**
     * Kept in the companion object so every overlay instance uses the same ids.
     */
    internal companion object {
        const val SETTINGS_BUTTON_ID = "settings"
        const val LANGUAGE_BUTTON_ID = "language"
        const val EPISODES_BUTTON_ID = "episodes"
    }
}

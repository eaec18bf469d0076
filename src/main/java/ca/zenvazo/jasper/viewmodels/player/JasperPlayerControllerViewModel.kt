/*
 * Assembles the player screen's view model from one controller. It builds every overlay component
 * from the controller's player publishers and shares a few derived streams between them. The
 * currentlyOpenedPanel subject and this object, acting as overlay actions and focus delegate, are
 * handed to most components. Each panel or modal opener reads the current panel, closes any panel
 * that conflicts with it, and then asks controller.navigationDelegate to show the new one.
 * Playback that an opener paused is resumed on close through the resumePlaybackOnPanelClose flag.
 * Properties are initialized in declaration order, so a component can only take streams from
 * components declared above it.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.advertising.JasperDisplayAdData
import ca.zenvazo.jasper.advertising.JasperDisplayAdsUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.api.config.models.getDismissAfterDuration
import ca.zenvazo.jasper.api.config.models.getShowTitleOnPreviewOrDefault
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.config.models.isInvalidSeasonTrimEnabled
import ca.zenvazo.jasper.api.config.models.isPlaybackSpeedEnabled
import ca.zenvazo.jasper.api.config.models.isStylable
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerUpNextConfiguration
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.configexplorer.JasperConfigurationExplorerUseCase
import ca.zenvazo.jasper.i18n.JasperErrorMessages
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.state.JasperInstanceSnapshotManagementUseCase
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.mapDataState
import ca.zenvazo.jasper.viewmodels.base.JasperFocusDelegate
import ca.zenvazo.jasper.viewmodels.base.JasperTvControl
import ca.zenvazo.jasper.viewmodels.closedcaptions.impl.JasperClosedCaptionsViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.advertising.JasperBannerAdOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.advertising.JasperPauseAdOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.backgroundimage.JasperLiveBackgroundOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.blackout.JasperBlackoutOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.breaks.JasperSkipBreaksComponent
import ca.zenvazo.jasper.viewmodels.player.closedcaptionsstyling.JasperClosedCaptionsStylingModalComponent
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.episodes.impl.JasperEpisodeOverlayComponentDependenciesProviderImpl
import ca.zenvazo.jasper.viewmodels.player.error.JasperErrorOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.factory.JasperOverlayTitleViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.factory.impl.JasperOverlayTitleViewModelFactoryImpl
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts.impl.JasperKeyboardShortcutsViewModelDependenciesProviderImpl
import ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts.impl.JasperKeyboardShortcutsViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.language.impl.JasperLanguageOverlayViewModelDependenciesProviderImpl
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherOverlayComponentDependenciesProviderImpl
import ca.zenvazo.jasper.viewmodels.player.popup.JasperConfirmationPopupViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.popup.JasperPopUpType
import ca.zenvazo.jasper.viewmodels.player.preview.JasperPreviewOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsComponent
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsTab
import ca.zenvazo.jasper.viewmodels.player.settings.impl.JasperSettingsViewModelDependenciesProviderImpl
import ca.zenvazo.jasper.viewmodels.player.toast.JasperToastOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelsComponent
import ca.zenvazo.jasper.viewmodels.player.upnext.UpNextOverlayComponent

import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.reactivestreams.Publisher

/**
 * Most components receive `this` as overlayActions or focusDelegate while later properties are
 * still unset, so callbacks into this object only work once construction has finished. Every
 * navigation call goes through the nullable controller.navigationDelegate, and a missing delegate
 * turns that call into a no-op.
 */
internal class JasperPlayerControllerViewModel(
    private val controller: JasperPlayerViewModelController,
    i18n: I18N,
    userSettingsUseCase: JasperUserSettingsUseCase,
    platform: JasperPlatform,
    imageFlowProvider: JasperImageFlowProvider,
    messages: JasperErrorMessages,
    debugLabel: String,
    clipboardUseCase: JasperClipboardUseCase,
    toastUseCase: JasperToastUseCase,
    instanceSnapshotManagementUseCase: JasperInstanceSnapshotManagementUseCase,
    configuration: JasperPlayerConfiguration,
    displayAdsUseCase: JasperDisplayAdsUseCase,
    adsUseCase: JasperAdsUseCase,
    configurationExplorerUseCase: JasperConfigurationExplorerUseCase,
    blackoutPublisher: Publisher<JasperBlackout>,
    backgroundImageUrl: Publisher<JasperOptional<String>>,
    authenticationUseCase: JasperAuthenticationUseCase,
    webCastDependenciesProvider: JasperWebCastDependenciesProvider,
    accessibilityUseCase: JasperAccessibilityUseCase,
    castRequestUseCase: JasperCastRequestUseCase,
    seriesUseCase: JasperSeriesUseCase,
    deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase,
) : MutableViewModel(), JasperPlayerViewModel, JasperOverlayActions, JasperFocusDelegate {
    /**
     * Starts at NONE and is the one panel state shared by the language, info, episode, pause ad,
     * control, skip breaks and TV remote parts. Within this class only the three TV panel openers
     * write it.
     */
    override val currentlyOpenedPanel = Publishers.behaviorSubject(JasperPanel.NONE)
    /**
     * Starts false and only becomes true in openClosedCaptionsStylingModal; the control overlay
     * and the pause ad component both read it.
     */
    override val isClosedCaptionsStylingModalOpen = Publishers.behaviorSubject(false)

    /**
     * Mapped with UpNextMetadataMapper and shared, so the up next, end screen and control overlays
     * all read one mapped stream instead of each mapping the item again.
     */
    private val upNextMetadata = controller.player.upNextContentItem
        .mapDataState(UpNextMetadataMapper)
        .shared()

    /**
     * Repeated equal sizes are dropped before the cast overlay sees them. The skip breaks
     * component is given the raw player stream instead.
     */
    override val playerViewDisplaySize: Publisher<JasperPlayerViewDisplaySize> =
        controller.player.playerViewDisplaySize.distinctUntilChanged()
    /**
     * The dependency provider wraps the player and user settings. The panel subject and `this` let
     * the overlay open and close panels through the methods below.
     */
    override val languageOverlayComponent = JasperLanguageOverlayComponent(
        i18n = i18n,
        languageOverlayDependencies = JasperLanguageOverlayViewModelDependenciesProviderImpl(
            player = controller.player,
            userSettingsUseCase = userSettingsUseCase,
        ),
        currentlyOpenedPanel = currentlyOpenedPanel,
        overlayActions = this,
    )

    /**
     * Season trim, fullscreen and picture-in-picture state come straight from the player. User
     * interactions are reported through InfoOverlayUserInteractionAction.
     */
    override val infoOverlayComponent = JasperInfoOverlayComponent(
        i18n = i18n,
        contentMetadata = controller.player.contentMetadata,
        isInvalidSeasonTrimEnabled = controller.player.brandConfiguration.playerConfiguration.isInvalidSeasonTrimEnabled,
        isFullscreen = controller.player.isFullscreen,
        isPictureInPictureActive = controller.player.isPictureInPictureActive,
        platform = platform,
        currentlyOpenedPanel = currentlyOpenedPanel,
        overlayActions = this,
        onUserInteraction = InfoOverlayUserInteractionAction(controller.player),
        brandImageFlowProvider = imageFlowProvider,
    )

    /**
     * Uses the player's own loading timeout stream and playerStartedPlayingContent to decide what
     * to show, and leaves through the player's navigateBack.
     */
    override val loadingOverlayComponent = JasperLoadingOverlayComponent(
        i18n = i18n,
        player = controller.player,
        playerStartedPlayingContent = controller.playerStartedPlayingContent,
        loadingTimeoutReached = controller.player.loadingTimeoutReached,
        isPictureInPictureActive = controller.player.isPictureInPictureActive,
        navigateBack = controller.player::navigateBack,
    )
    /**
     * Gets the error texts from messages and `this`, so error handling can reach the panel and
     * popup actions.
     */
    override val errorOverlayComponent = JasperErrorOverlayComponent(
        i18n = i18n,
        player = controller.player,
        errorMessages = messages,
        overlayActions = this,
    )

    /**
     * Gets the debug label as its version name, plus clipboard, toast, snapshot, ad and
     * configuration explorer access.
     */
    override val debugOverlayComponent = JasperDebugOverlayComponent(
        player = controller.player,
        jasperVersionName = debugLabel,
        i18N = i18n,
        clipboardUseCase = clipboardUseCase,
        toastUseCase = toastUseCase,
        instanceSnapshotManagementUseCase = instanceSnapshotManagementUseCase,
        playerConfiguration = configuration,
        displayAdsUseCase = displayAdsUseCase,
        adsUseCase = adsUseCase,
        configurationExplorerUseCase = configurationExplorerUseCase,
    )

    /**
     * Combines the external blackout publisher with the player.
     */
    override val blackoutOverlayComponent = JasperBlackoutOverlayComponent(
        player = controller.player,
        blackout = blackoutPublisher,
        i18N = i18n,
    )

    /**
     * Uses the same background image stream as the end screen and preview overlays. It gets its
     * own shared() copy of playerState.
     */
    override val liveBackgroundOverlayComponent = JasperLiveBackgroundOverlayComponent(
        thumbnailUrl = backgroundImageUrl,
        playerState = controller.player.playerState.shared(),
        isLive = controller.player.isLive,
        liveBufferEnabled = controller.player.liveBufferEnabled,
    )

    // Set when a panel paused playing content, so closing it resumes playback
    internal var resumePlaybackOnPanelClose: Boolean = false

    /**
     * Each brand setting falls back when playerConfiguration or the field is null: upNext becomes
     * DEFAULT and relatedContentEnabled becomes false. Choosing an up next item goes back to the
     * player through updateCurrentPlaybackRequestWithContentId, with the content id and session
     * context passed on unchanged.
     */
    override val upNextOverlayComponent = UpNextOverlayComponent(
        i18N = i18n,
        upNextMetadata = upNextMetadata,
        upNextConfiguration = controller.player.brandConfiguration.playerConfiguration?.upNext ?: JasperBrandPlayerUpNextConfiguration.Companion.DEFAULT,
        relatedContentEnabled = controller.player.brandConfiguration.playerConfiguration?.relatedContentEnabled ?: false,
        playerState = controller.player.playerState,
        isPlayingAdsOrInError = controller.isPlayingAdsOrInError,
        contentMetadata = controller.player.contentMetadata,
        currentTimestamp = controller.player.currentTimestamp,
        isPictureInPictureActive = controller.player.isPictureInPictureActive,
        isCasting = controller.player.isCasting,
        platform = controller.player.platformInformation.platform,
        isAuthenticated = authenticationUseCase.isAuthenticated(),
        updateCurrentPlaybackRequestWithContentId = { contentId, sessionContext ->
            controller.player.updateCurrentPlaybackRequestWithContentId(contentId, sessionContext)
        },
        handleNavigationToSignInForUpNext = UpNextSignInNavigationAction(controller),
        upNextDisplayType = controller.player.upNextDisplayType,
        webCastUpNextUseCase = webCastDependenciesProvider.upNextUseCase,
        contentDuration = controller.player.mediaDuration,
        onUserInteraction = UpNextUserInteractionAction(controller.player),
        isUserScrubbing = controller.userScrubbingMonitor.isUserScrubbing,
        isAccessibilityActive = accessibilityUseCase.isAccessibilityActive,
    )
    /**
     * One provider instance is made here because it is shared. It feeds settingsComponent, and
     * through it tvPanelsComponent.
     */
    private val settingsDependencies = JasperSettingsViewModelDependenciesProviderImpl(
        player = controller.player,
        overlayActions = this,
        clipboardUseCase = clipboardUseCase,
    )
    /**
     * Gives the episode overlay the panel subject, `this`, authentication, web cast, cast request
     * and series access.
     */
    private val episodeOverlayDependencies = JasperEpisodeOverlayComponentDependenciesProviderImpl(
        player = controller.player,
        i18n = i18n,
        currentlyOpenedPanel = currentlyOpenedPanel,
        overlayActions = this,
        authenticationUseCase = authenticationUseCase,
        webCastEpisodeSelectorUseCase = webCastDependenciesProvider.episodeSelectorUseCase,
        castRequestUseCase = castRequestUseCase,
        seriesUseCase = seriesUseCase,
    )
    /**
     * isEmpty on this component is later passed to the control overlay as isSettingsMenuEmpty.
     */
    override val settingsComponent = JasperSettingsComponent(
        i18N = i18n,
        settingsDependencies = settingsDependencies,
        isWeb = controller.player.platformInformation.platform.isWeb(false),
    )

    /**
     * Read by the panel check below and by the end screen, control overlay, TV remote handler and
     * pause ad component. The pause ad component gets it reversed, as a visibility flag.
     */
    internal val isUpNextOverlayHidden = upNextOverlayComponent.viewModel.hidden

    /**
     * True only when no panel is open and the up next overlay is hidden. For example, SETTINGS
     * open with up next hidden gives false, and NONE with up next hidden gives true. Repeated
     * results are dropped.
     */
    private val isPanelOrUpNextOverlayHidden: Publisher<Boolean> = currentlyOpenedPanel.safeCombine(isUpNextOverlayHidden)
        .map { (currentlyOpenedPanel, isUpNextOverlayHidden) ->
            currentlyOpenedPanel == JasperPanel.NONE && isUpNextOverlayHidden
        }.distinctUntilChanged()

    /**
     * Built lazily on first read, which happens in controlOverlayComponent. By then the panel
     * check above is set. The result is shared by the control overlay, accessibility overlay and
     * title factory.
     */
    internal val controlsShouldBeAccessible: Publisher<Boolean> by lazy {
        // Controls count as accessible only after content has started playing and while no panel
        // or up next overlay covers them.
        controller.playerStartedPlayingContent
            .safeCombine(isPanelOrUpNextOverlayHidden)
            .map { (contentStartedPlaying, panelOrUpNextOverlayHidden) ->
                contentStartedPlaying && panelOrUpNextOverlayHidden
            }
            .shared()
    }
    /**
     * Shares upNextMetadata and isUpNextOverlayHidden with the up next overlay. Its hidden flags
     * are read just below and must exist before the control overlay is built.
     */
    override val endScreenOverlayComponent = JasperEndScreenOverlayComponent(
        i18N = i18n,
        relatedContents = controller.player.relatedContentItems,
        upNextMetadata = upNextMetadata,
        thumbnailUrl = backgroundImageUrl,
        brandImageFlowProvider = imageFlowProvider,
        player = controller.player,
        platform = platform,
        playerStartedPlayingContent = controller.playerStartedPlayingContent,
        isUpNextOverlayHidden = isUpNextOverlayHidden,
        isPictureInPictureActive = controller.player.isPictureInPictureActive,
        navigateBack = EndScreenNavigateBackAction(controller.player),
        upNextDisplayType = controller.player.upNextDisplayType,
    )
    /**
     * Taken from the end screen view model and passed to the control overlay as
     * isEndScreenOverlayHidden.
     */
    private val isEndScreenOverlayHidden = endScreenOverlayComponent.viewModel.hidden
    /**
     * The watch next strip has its own hidden flag, and the control overlay receives it separately
     * from the end screen's flag.
     */
    private val isWatchNextStripHidden = endScreenOverlayComponent.viewModel.watchNextStrip.hidden

    /**
     * Falls back to 5000 when the configuration or its value is null. It becomes a 5-second
     * Duration for the TV remote handler.
     */
    private val overlayVisibilityDurationInMilliseconds = controller.player.brandConfiguration.playerConfiguration?.overlayVisibilityDurationInMilliseconds ?: 5000

    /**
     * Created before controlOverlayComponent, but its rewind and forward callbacks call into that
     * component. Those events must therefore not fire until construction is done. isAdPlaying is
     * true whenever isPauseAdLoaded carries a non-null value.
     */
    internal val tvRemoteHandler = TvRemoteHandler(
        player = controller.player,
        cancellableManager = controller.cancellableManager,
        isUpNextOverlayHidden = isUpNextOverlayHidden,
        isUserScrubbingProvider = controller.userScrubbingMonitor.isUserScrubbing,
        overlayDuration = overlayVisibilityDurationInMilliseconds.toDuration(DurationUnit.MILLISECONDS),
        timerFactory = FoundationConfiguration.timerFactory,
        onRewindMediaEvent = ::onTvRewindMediaEvent,
        onForwardMediaEvent = ::onTvForwardMediaEvent,
        closeCurrentlyOpenedPanel = ::closeCurrentlyOpenedPanel,
        currentlyOpenedPanel = currentlyOpenedPanel,
        isAdPlaying = displayAdsUseCase.isPauseAdLoaded.map { it.value != null },
        overlayActions = this,
        userInteractionMonitor = controller.player.userInteractionMonitor,
        playerStartedPlayingContent = controller.playerStartedPlayingContent,
    )
    /**
     * Exposes the handler's remote action directly as this view model's TV remote entry point.
     */
    override val tvRemoteAction = tvRemoteHandler.remoteAction

    /**
     * Reuses the shared settingsComponent. The three close actions wrap `this`, so closing a TV
     * panel runs the matching close method below with its focus restore.
     */
    override val tvPanelsComponent = JasperTvPanelsComponent(
        i18n = i18n,
        player = controller.player,
        overlayActions = this,
        updateFocus = TvPanelsFocusUpdateAction(this),
        userSettingsUseCase = userSettingsUseCase,
        clipboardUseCase = clipboardUseCase,
        settingsComponent = settingsComponent,
        closeAudioPanelAction = TvPanelsAudioCloseAction(this),
        closeClosedCaptionPanelAction = TvPanelsClosedCaptionCloseAction(this),
        closePlaybackSpeedPanelAction = TvPanelsPlaybackSpeedCloseAction(this),
    )

    /**
     * The dismiss lambda reads tvRemoteHandler only when it is invoked, and the placeholder image
     * flow is used when a channel has no thumbnail.
     */
    override val liveChannelSwitcherOverlayComponent = JasperLiveChannelSwitcherOverlayComponent(
        JasperLiveChannelSwitcherOverlayComponentDependenciesProviderImpl(
            player = controller.player,
            i18n = i18n,
            fallbackThumbnail = imageFlowProvider.contentPlaceholderImageFlow(),
            liveRelatedContentItems = controller.player.liveRelatedContentItems,
            dismissControls = { tvRemoteHandler.dismissLiveChannel() },
        ),
    )
    /**
     * Must follow tvRemoteHandler, settingsComponent and the end screen because it reads
     * isTvOverlayHidden, isEmpty and the end screen hidden flags. Closed captions and playback
     * speed flags are read once from the brand configuration when this component is built.
     */
    override val controlOverlayComponent = JasperControlOverlayComponent(
        i18n = i18n,
        player = controller.player,
        contentMetadata = controller.player.contentMetadata,
        isEndScreenOverlayHidden = isEndScreenOverlayHidden,
        isWatchNextStripHidden = isWatchNextStripHidden,
        isUpNextOverlayHidden = isUpNextOverlayHidden,
        controlsShouldBeAccessible = controlsShouldBeAccessible,
        deviceScreenSizeUseCase = deviceScreenSizeUseCase,
        isAuthenticated = authenticationUseCase.isAuthenticated(),
        upNextMetadata = upNextMetadata,
        updateCurrentPlaybackRequestWithContentId = ControlOverlayPlaybackRequestAction(controller.player),
        currentlyOpenedPanel = currentlyOpenedPanel,
        overlayActions = this,
        focusDelegate = this,
        userSettingsUseCase = userSettingsUseCase,
        accessibilityUseCase = accessibilityUseCase,
        playerStartedPlayingContent = controller.playerStartedPlayingContent,
        isLiveBufferEnabled = controller.player.liveBufferEnabled,
        isClosedCaptionsEnabled = controller.player.brandConfiguration.playerConfiguration?.closedCaptions.isEnabled(),
        isPlaybackSpeedEnabled = controller.player.brandConfiguration.playerConfiguration.isPlaybackSpeedEnabled(),
        isSettingsMenuEmpty = settingsComponent.isEmpty,
        isClosedCaptionsStylingEnabled = controller.player.brandConfiguration.playerConfiguration?.closedCaptions.isStylable,
        isClosedCaptionsStylingModalOpen = isClosedCaptionsStylingModalOpen,
        isTvOverlayHidden = tvRemoteHandler.isTvOverlayHidden,
        webCastDependenciesProvider = webCastDependenciesProvider,
        userScrubbingMonitor = controller.userScrubbingMonitor,
    )

    /**
     * Must follow controlOverlayComponent because it uses that component's hidden flag. Breaks
     * come from each metadata value that filterValue lets through. Skipping seeks to the break's
     * end times 1000, so an end of 125 seeks to 125000. Remote actions it does not handle are
     * passed on to tvRemoteHandler.
     */
    override val skipBreaksComponent = JasperSkipBreaksComponent(
        platform = platform,
        breaks = controller.player.contentMetadata.filterValue().map { it.breaks },
        i18n = i18n,
        playerStartedPlayingContent = controller.playerStartedPlayingContent,
        playheadPosition = controller.playheadPosition,
        controlsOverlayHidden = controlOverlayComponent.viewModel.hidden,
        currentlyOpenedPanel = currentlyOpenedPanel,
        updateFocus = SkipBreaksFocusUpdateAction(this),
        isUserScrubbing = controller.userScrubbingMonitor.isUserScrubbing,
        hideDelay = controller.player.brandConfiguration.playerConfiguration?.skipBreaks.getDismissAfterDuration(),
        isPictureInPictureActive = controller.player.isPictureInPictureActive,
        isFloating = controller.player.isFloating,
        isCasting = controller.player.isCasting,
        webCastSkipItemsUseCase = webCastDependenciesProvider.skipItemsUseCase,
        playerViewDisplaySize = controller.player.playerViewDisplaySize,
        isPlayingAdsOrInError = controller.isPlayingAdsOrInError,
        ssaiAdRegions = controller.player.adBreaks,
        isAccessibilityActive = accessibilityUseCase.isAccessibilityActive,
        seekAction = { skippedBreak -> controller.player.seekTo(skippedBreak.end * 1000) },
        forwardSkipBreakOverlayRemoteActionToParent = SkipBreaksRemoteActionHandler(tvRemoteHandler),
    )


    /**
     * The control overlay's hidden flag is exposed here and given to both the banner and pause ad
     * components.
     */
    val isPlayerOverlayHidden: Publisher<Boolean> = controlOverlayComponent.viewModel.hidden

    /**
     * Pause, user interaction and exitFullscreen are passed as references, so the banner can pause
     * playback and leave fullscreen through this class.
     */
    override val bannerAdOverlayComponent = JasperBannerAdOverlayComponent(
        i18n = i18n,
        brandConfiguration = controller.player.brandConfiguration,
        contentMetadata = controller.player.contentMetadata,
        continuousPlaybackDuration = controller.continuousPlaybackTracker.continuousPlaybackDurationInSeconds,
        playerState = controller.player.playerState,
        isPictureInPictureActive = controller.player.isPictureInPictureActive,
        isCasting = controller.player.isCasting,
        isAirplayStreaming = controller.player.isAirplayStreaming,
        isPlayerOverlayHidden = isPlayerOverlayHidden,
        platformInformation = controller.player.platformInformation,
        displayAdsUseCase = displayAdsUseCase,
        toastUseCase = toastUseCase,
        playerViewSize = controller.player.playerViewSize,
        overlayActions = this,
        pauseAction = controller.player::pause,
        onUserInteraction = controller.player::onUserInteraction,
        exitFullscreen = ::exitFullscreen,
    )
    /**
     * Both ad components are built from the same player and display ad streams. This one also
     * watches open panels, the captions styling modal and up next visibility.
     */
    override val pauseAdOverlayComponent = JasperPauseAdOverlayComponent(
        brandConfiguration = controller.player.brandConfiguration,
        contentMetadata = controller.player.contentMetadata,
        playerState = controller.player.playerState,
        isUserScrubbing = when (platform) {
            // TV platforms read scrubbing from the control overlay's TV seek bar and every other
            // platform reads the regular seek bar. The source is picked once, when this component
            // is built.
            JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV -> controlOverlayComponent.tvViewModel.tvSeekBar.isUserScrubbing
            else -> controlOverlayComponent.viewModel.seekBar.isUserScrubbing
        },
        isPictureInPictureActive = controller.player.isPictureInPictureActive,
        isCasting = controller.player.isCasting,
        isAirplayStreaming = controller.player.isAirplayStreaming,
        isPlayerOverlayHidden = isPlayerOverlayHidden,
        platformInformation = controller.player.platformInformation,
        displayAdsUseCase = displayAdsUseCase,
        playerViewSize = controller.player.playerViewSize,
        currentlyOpenedPanel = currentlyOpenedPanel,
        overlayActions = this,
        isUpNextOverlayVisible = isUpNextOverlayHidden.reverse(),
        isClosedCaptionsStylingModalOpen = isClosedCaptionsStylingModalOpen,
        onUserInteraction = controller.player::onUserInteraction,
        exitFullscreen = ::exitFullscreen,
    )
    /**
     * Reuses the accessibility and panel-coverage streams built above together with the TV overlay
     * state. Visibility changes go through AccessibilityOverlayComponentAction, which holds the
     * platform and `this`.
     */
    override val accessibilityOverlayComponent = JasperAccessibilityOverlayComponent(
        i18n = i18n,
        accessibilityUseCase = accessibilityUseCase,
        shouldBeAccessibleOnMobile = controlsShouldBeAccessible,
        isPanelOrUpNextOverlayHidden = isPanelOrUpNextOverlayHidden,
        isPlayingAdsOrInError = controller.isPlayingAdsOrInError,
        isInBlackout = controller.isInBlackout,
        isTvOverlayHidden = tvRemoteHandler.isTvOverlayHidden,
        updatePlayerOverlayVisibility = AccessibilityOverlayComponentAction(platform, this),
    )

    /**
     * All its dependencies come from the provider built earlier.
     */
    override val episodeOverlayComponent = JasperEpisodeOverlayComponent(
        episodeOverlayDependencies = episodeOverlayDependencies,
    )

    /**
     * Reads the deduplicated display size defined above rather than the player's raw stream.
     */
    override val castOverlayComponent = JasperCastOverlayComponent(
        i18n = i18n,
        platform = platform,
        isCasting = controller.player.isCasting,
        castDeviceFriendlyName = controller.player.castDeviceFriendlyName,
        playerViewDisplaySize = playerViewDisplaySize,
        castRemoteUseCase = webCastDependenciesProvider.castRemoteUseCase,
    )

    /**
     * Shows toasts from toastUseCase, and uses the cast, picture-in-picture and AirPlay state
     * together with playerState.
     */
    override val toastOverlayComponent = JasperToastOverlayComponent(
        i18n = i18n,
        toastUseCase = toastUseCase,
        isCasting = controller.player.isCasting,
        isPictureInPictureActive = controller.player.isPictureInPictureActive,
        isAirplayStreaming = controller.player.isAirplayStreaming,
        playerState = controller.player.playerState,
        overlayActions = this,
    )

    /**
     * Closing goes back through `this`, style changes go to the player, and resetting the position
     * goes to the controller.
     */
    override val closedCaptionsStylingModalComponent = JasperClosedCaptionsStylingModalComponent(
        userSettingsUseCase = userSettingsUseCase,
        platform = platform,
        closeClosedCaptionsStylingModal = ClosedCaptionsStylingModalCloseAction(this),
        setClosedCaptionsStyle = ClosedCaptionsStylingModalStyleAction(controller.player),
        setClosedCaptionsDefaultPosition = ClosedCaptionsStylingModalPositionResetAction(controller),
        i18n = i18n,
    )
    /**
     * The title follows isFullscreen only when getShowTitleOnPreviewOrDefault returns true. Any
     * other result pins it to just(false), so no title is shown.
     */
    private val overlayTitleViewModelFactory: JasperOverlayTitleViewModelFactory = JasperOverlayTitleViewModelFactoryImpl(
        i18n = i18n,
        contentMetadata = controller.player.contentMetadata,
        displayTitle = when (controller.player.brandConfiguration.playerConfiguration.getShowTitleOnPreviewOrDefault()) {
            true -> controller.player.isFullscreen
            else -> just(false)
        },
        playerConfiguration = controller.player.brandConfiguration.playerConfiguration,
        controlsShouldBeAccessible = controlsShouldBeAccessible,
    )
    /**
     * The preview is hidden whenever the player allows autoplay. Its play button calls the
     * player's play directly.
     */
    override val previewOverlayComponent = JasperPreviewOverlayComponent(
        i18n = i18n,
        playerState = controller.player.playerState,
        thumbnailUrl = backgroundImageUrl,
        previewOverlayHidden = controller.player.isAutoPlayAllowed,
        brandImageFlowProvider = imageFlowProvider,
        playButtonAction = controller.player::play,
        overlayTitleViewModelFactory = overlayTitleViewModelFactory,
    )

    /**
     * Created by the factory on first access, not during construction.
     */
    override val closedCaptionViewModel by lazy {
        ClosedCaptionViewModelFactory(controller).invoke()
    }

    /**
     * Lazy like the captions model. It is given `this` along with the controller.
     */
    override val bufferingIndicatorViewModel: ViewModel by lazy {
        BufferingIndicatorViewModelFactory(controller, this).invoke()
    }

    /**
     * Its close shortcut is bound to closeOpenedPanel, which closes whatever panel the subject
     * currently holds.
     */
    override val keyboardShortcutsViewModel = JasperKeyboardShortcutsViewModelImpl(
        JasperKeyboardShortcutsViewModelDependenciesProviderImpl(
            player = controller.player,
            closeOpenedPanel = ::closeOpenedPanel,
        ),
    )

    /**
     * A getter, so each call builds a new list. onPresented is forwarded only to these eleven
     * components, and none of the others receive it from here.
     */
    private val lifecycleAwareComponents
        get() = listOf(
            controlOverlayComponent,
            upNextOverlayComponent,
            infoOverlayComponent,
            episodeOverlayComponent,
            bannerAdOverlayComponent,
            pauseAdOverlayComponent,
            settingsComponent,
            languageOverlayComponent,
            toastOverlayComponent,
            debugOverlayComponent,
            skipBreaksComponent,
        )

    /**
     * Configured in showConfirmationPopup just before the navigation delegate is asked to show the
     * popup.
     */
    override val confirmationPopupViewModel = JasperConfirmationPopupViewModelImpl(i18n = i18n)

    /**
     * Focus changes are only passed on, so tvRemoteHandler decides how to react to them.
     */
    override fun onTvFocusChanged() {
        tvRemoteHandler.onFocusChanged()
    }

    /**
     * Called by tvRemoteHandler. The event is forwarded to the control overlay, which owns
     * seeking.
     */
    internal fun onTvRewindMediaEvent() {
        controlOverlayComponent.redirectTvRewindMediaEvent()
    }

    /**
     * The forward counterpart of the rewind event, sent to the same control overlay.
     */
    internal fun onTvForwardMediaEvent() {
        controlOverlayComponent.redirectTvForwardMediaEvent()
    }

    /**
     * Maps the current panel to its close method with no animation callback. NONE, and any value
     * not listed, does nothing.
     */
    override fun closeOpenedPanel() {
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            when (panel) {
                JasperPanel.INFO -> closeInfoPanel()
                JasperPanel.EPISODES -> closeEpisodePanel()
                JasperPanel.SETTINGS -> closeSettingsPanel()
                JasperPanel.LANGUAGE -> closeLanguagePanel()
                JasperPanel.TV_AUDIO -> closeAudioTvPanel()
                JasperPanel.TV_CLOSED_CAPTIONS -> closeClosedCaptionsTvPanel()
                JasperPanel.TV_PLAYBACK_SPEED -> closePlaybackSpeedTvPanel()
                else -> return@onSuccess
            }
        }
    }

    /**
     * Every listed component is presented with the controller's cancellable manager, so its
     * subscriptions end with that manager.
     */
    override fun onPresented(isFirstPresentation: Boolean) {
        lifecycleAwareComponents.forEach { it.onPresented(controller.cancellableManager, isFirstPresentation) }

        // Monitoring starts only on the first presentation and only on ANDROID_TV or WEB_TV. Later
        // presentations do not start it again.
        if (isFirstPresentation && listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV).contains(controller.player.platformInformation.platform)) {
            tvRemoteHandler.startMonitoringTvPlayerOverlayEvent()
        }
    }

    /**
     * The panel subject is set to TV_AUDIO first, but the branch uses the panel read before that
     * write. If INFO was open, the audio panel is shown only after the info panel finishes
     * closing.
     */
    override fun openAudioTvPanel() {
        val navigationDelegate = controller.navigationDelegate ?: return
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            currentlyOpenedPanel.value = JasperPanel.TV_AUDIO
            when (panel) {
                JasperPanel.INFO -> closeInfoPanel {
                    navigationDelegate.showAudioLanguageSelectorTvPanel()
                    // closeInfoPanel may already have resumed playback and cleared the flag, so
                    // this call then does nothing.
                    resumeContentIfNecessary()
                }
                else -> navigationDelegate.showAudioLanguageSelectorTvPanel()
            }
        }
    }

    /**
     * Nothing happens without a navigation delegate. Otherwise, once the panel closes, the
     * caller's callback runs and then focus moves to the audio button.
     */
    override fun closeAudioTvPanel(onAnimationEnd: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.closeAudioTvPanel(CloseAudioTvPanelAction(this) {
            onAnimationEnd?.invoke()
            forceFocusUpdate(JasperTvControl.AUDIO_BUTTON)
        })
    }

    /**
     * Follows the same steps as the audio panel: mark TV_CLOSED_CAPTIONS, close INFO first if it
     * was open, then show the selector.
     */
    override fun openClosedCaptionsTvPanel() {
        val navigationDelegate = controller.navigationDelegate ?: return
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            currentlyOpenedPanel.value = JasperPanel.TV_CLOSED_CAPTIONS
            when (panel) {
                JasperPanel.INFO -> closeInfoPanel {
                    navigationDelegate.showClosedCaptionsLanguageSelectorTvPanel()
                    resumeContentIfNecessary()
                }
                else -> navigationDelegate.showClosedCaptionsLanguageSelectorTvPanel()
            }
        }
    }

    /**
     * After the close animation, focus returns to the closed captions button.
     */
    override fun closeClosedCaptionsTvPanel(onAnimationEnd: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.closeClosedCaptionsTvPanel(CloseClosedCaptionsTvPanelAction(this) {
            onAnimationEnd?.invoke()
            forceFocusUpdate(JasperTvControl.CLOSED_CAPTIONS_BUTTON)
        })
    }

    /**
     * Follows the same steps for playback speed, marking TV_PLAYBACK_SPEED before the selector is
     * shown.
     */
    override fun openPlaybackSpeedTvPanel() {
        val navigationDelegate = controller.navigationDelegate ?: return
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            currentlyOpenedPanel.value = JasperPanel.TV_PLAYBACK_SPEED
            when (panel) {
                JasperPanel.INFO -> closeInfoPanel {
                    navigationDelegate.showPlaybackSpeedSelectorTvPanel()
                    resumeContentIfNecessary()
                }
                else -> navigationDelegate.showPlaybackSpeedSelectorTvPanel()
            }
        }
    }

    /**
     * After the close animation, focus returns to the playback speed button.
     */
    override fun closePlaybackSpeedTvPanel(onAnimationEnd: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.closePlaybackSpeedTvPanel(ClosePlaybackSpeedTvPanelAction(this) {
            onAnimationEnd?.invoke()
            forceFocusUpdate(JasperTvControl.PLAYBACK_SPEED_BUTTON)
        })
    }

    /**
     * Unlike the TV openers, this one does not write the panel subject. It only closes INFO first
     * when INFO is open.
     */
    override fun openLanguagePanel() {
        val navigationDelegate = controller.navigationDelegate ?: return
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            when (panel) {
                JasperPanel.INFO -> closeInfoPanel {
                    navigationDelegate.showLanguageSelectorPanel()
                    resumeContentIfNecessary()
                }
                else -> navigationDelegate.showLanguageSelectorPanel()
            }
        }
    }

    /**
     * Focus goes to the LANGUAGE control only when the controller has a focus delegate; otherwise
     * the callback ends after onAnimationEnd.
     */
    override fun closeLanguagePanel(onAnimationEnd: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.closeLanguagePanel {
            onAnimationEnd?.invoke()
            (controller.focusDelegate ?: return@closeLanguagePanel).forceFocusUpdate(JasperTvControl.LANGUAGE)
        }
    }

    /**
     * An open INFO or SETTINGS panel is closed first, and the episode selector appears only after
     * that close animation ends.
     */
    override fun openEpisodePanel() {
        val navigationDelegate = controller.navigationDelegate ?: return
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            when (panel) {
                JasperPanel.INFO -> closeInfoPanel { navigationDelegate.showEpisodeSelectorPanel() }
                JasperPanel.SETTINGS -> closeSettingsPanel { navigationDelegate.showEpisodeSelectorPanel() }
                else -> navigationDelegate.showEpisodeSelectorPanel()
            }
        }
    }

    /**
     * After closing, playback resumes if a panel had paused it, and then focus goes to the EPISODE
     * control.
     */
    override fun closeEpisodePanel(onAnimationEnd: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.closeEpisodePanel {
            onAnimationEnd?.invoke()
            resumeContentIfNecessary()
            (controller.focusDelegate ?: return@closeEpisodePanel).forceFocusUpdate(JasperTvControl.EPISODE)
        }
    }

    /**
     * On TV, playing content is paused before the info panel shows, which sets
     * resumePlaybackOnPanelClose.
     */
    override fun openInfoPanel() {
        val navigationDelegate = controller.navigationDelegate ?: return

        if (controller.isCurrentPlatformTv()) {
            pauseContentIfNecessary()
        }

        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            when (panel) {
                JasperPanel.SETTINGS -> closeSettingsPanel { navigationDelegate.showInfoPanel() }
                else -> navigationDelegate.showInfoPanel()
            }
        }
    }

    /**
     * The CLOSE_INFO_PANEL interaction is reported only when a navigation delegate exists, because
     * the method returns before reaching it otherwise.
     */
    override fun closeInfoPanel(onAnimationEnd: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        controller.player.onUserInteraction(JasperUserInteractionType.CLOSE_INFO_PANEL.toUserInteraction())

        // On TV, playback resumes right away instead of waiting for the animation. The later
        // resume call then finds the flag already cleared. For example, paused while PLAYING, this
        // plays once and clears the flag.
        if (controller.isCurrentPlatformTv()) {
            resumeContentIfNecessary()
        }

        navigationDelegate.closeInfoPanel {
            onAnimationEnd?.invoke()
            resumeContentIfNecessary()
            (controller.focusDelegate ?: return@closeInfoPanel).forceFocusUpdate(JasperTvControl.INFO_PANEL)
        }
    }

    /**
     * The settings panel is opened before the current panel is read. When EPISODES was open, the
     * tab is set only after the episode panel has closed.
     */
    override fun openSettingsPanel(tab: JasperSettingsTab?, automaticallyOpenSubMenu: Boolean) {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.openSettingsPanel(tab)
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            when (panel) {
                JasperPanel.EPISODES -> closeEpisodePanel { settingsComponent.setActiveTab(tab, automaticallyOpenSubMenu) }
                else -> settingsComponent.setActiveTab(tab, automaticallyOpenSubMenu)
            }
        }
    }

    /**
     * When the close animation ends, the caller's callback runs first and then any playback paused
     * by a panel resumes.
     */
    override fun closeSettingsPanel(onAnimationEnd: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.closeSettingsPanel {
            onAnimationEnd?.invoke()
            resumeContentIfNecessary()
        }
    }

    /**
     * Pauses only if content is PLAYING, then marks the styling modal as open.
     */
    override fun openClosedCaptionsStylingModal() {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.openClosedCaptionsStylingModal()
        pauseContentIfNecessary()
        isClosedCaptionsStylingModalOpen.value = true
    }

    /**
     * Once the modal closes, playback resumes only if an opener had paused it.
     */
    override fun closeClosedCaptionsStylingModal(onAnimationEnd: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.closeClosedCaptionsStylingModal {
            onAnimationEnd?.invoke()
            resumeContentIfNecessary()
        }
    }

    /**
     * Leaves fullscreen if the player is in it; display ads use this.
     */
    private fun exitFullscreen() {
        // Toggles only when the player reports fullscreen, because toggling in any other state
        // would enter fullscreen instead.
        Promise.from(controller.player.isFullscreen).onSuccess { isFullscreen ->
            if (isFullscreen) controller.player.toggleFullscreen()
        }
    }

    /**
     * Only PLAYING sets the flag and pauses. If content was already paused, the flag stays false,
     * so closing the panel does not start playback.
     */
    private fun pauseContentIfNecessary() {
        Promise.from(controller.player.playerState).onSuccess { playerState ->
            when (playerState) {
                JasperPlayerState.PLAYING -> {
                    resumePlaybackOnPanelClose = true
                    controller.player.pause()
                }
                else -> return@onSuccess
            }
        }
    }

    /**
     * Plays and clears the flag, so when several close callbacks run in a row only the first one
     * resumes playback.
     */
    internal fun resumeContentIfNecessary() {
        when {
            resumePlaybackOnPanelClose -> {
                controller.player.play()
                resumePlaybackOnPanelClose = false
            }
            else -> return
        }
    }

    /**
     * Without a delegate the popup model is left unconfigured. Otherwise it is configured first,
     * so its content is set before the delegate shows the popup.
     */
    override fun showConfirmationPopup(type: JasperPopUpType, acceptBlock: (() -> Unit)?, declineBlock: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        confirmationPopupViewModel.configureConfirmationPopup(type, acceptBlock, declineBlock)
        navigationDelegate.showConfirmationPopup(type, acceptBlock, declineBlock)
    }

    override fun hideConfirmationPopup() {
        controller.navigationDelegate?.hideConfirmationPopup()
    }

    /**
     * Does the same mapping as closeOpenedPanel, but for a panel given by the caller, the TV
     * remote handler, instead of one read from the subject.
     */
    internal fun closeCurrentlyOpenedPanel(panel: JasperPanel) = when (panel) {
        JasperPanel.SETTINGS -> closeSettingsPanel()
        JasperPanel.EPISODES -> closeEpisodePanel()
        JasperPanel.INFO -> closeInfoPanel()
        JasperPanel.LANGUAGE -> closeLanguagePanel()
        JasperPanel.TV_AUDIO -> closeAudioTvPanel()
        JasperPanel.TV_CLOSED_CAPTIONS -> closeClosedCaptionsTvPanel()
        JasperPanel.TV_PLAYBACK_SPEED -> closePlaybackSpeedTvPanel()
        else -> Unit
    }

    /**
     * Like the other ad and toast calls below, this does nothing when the controller has no
     * navigation delegate.
     */
    override fun preparePauseAd(adData: JasperDisplayAdData) {
        controller.navigationDelegate?.preparePauseAd(adData)
    }

    override fun closePauseAd() {
        controller.navigationDelegate?.closePauseAd()
    }

    override fun prepareBannerAd(adData: JasperDisplayAdData) {
        controller.navigationDelegate?.prepareBannerAd(adData)
    }

    /**
     * The caller's callback runs only if the delegate exists and finishes closing the banner.
     */
    override fun closeBannerAd(onAnimationEnd: (() -> Unit)?) {
        controller.navigationDelegate?.closeBannerAd {
            onAnimationEnd?.invoke()
        }
    }

    override fun navigateToWifiOnlySetting() {
        controller.navigationDelegate?.navigateToWifiOnlySetting()
    }

    override fun showToast() {
        controller.navigationDelegate?.showToast()
    }

    override fun hideToast(onAnimationEnd: (() -> Unit)?) {
        controller.navigationDelegate?.hideToast { onAnimationEnd?.invoke() }
    }

    /**
     * Every TV close callback above goes through here, and nothing happens when the controller has
     * no focus delegate.
     */
    override fun forceFocusUpdate(controlToFocus: JasperTvControl) {
        controller.focusDelegate?.forceFocusUpdate(controlToFocus)
    }
}

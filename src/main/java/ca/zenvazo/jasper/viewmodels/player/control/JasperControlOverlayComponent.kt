/*
 * Builds the player's control overlay view models for web, mobile, TV, ad and cast use, and
 * decides from reactive streams when each overlay is hidden. Player state, picture-in-picture,
 * isAirplayStreaming, casting, scrubbing and a shared overlay event subject are combined into
 * isOverlayHidden. Each view model's hidden stream then combines that value with ad playback,
 * opened panels and the player's disabled-controls flag. User actions come back in through
 * onControlInteraction, toggleOverlayVisibility and the scrub callbacks, which write the event
 * subject or the scrubbing monitor and so re-drive those streams. Property order matters, because
 * several view models are built eagerly during construction and read properties declared above
 * them.
 */
package ca.zenvazo.jasper.viewmodels.player.control

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperKorePlayerEngine
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.player.monitor.UserScrubbingMonitor
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.SingleTimerPublisher
import ca.zenvazo.jasper.viewmodels.base.JasperFocusDelegate
import ca.zenvazo.jasper.viewmodels.base.JasperTvSeekbarRemoteAction
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerTvOSAdOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.backgroundhandler.JasperTvBackgroundOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.backgroundhandler.impl.JasperTvBackgroundOverlayViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.factory.impl.JasperControlOverlayViewModelFactoryImpl
import ca.zenvazo.jasper.viewmodels.player.control.factory.impl.JasperTvControlOverlayViewModelFactoryImpl
import ca.zenvazo.jasper.viewmodels.player.control.impl.JasperControlOverlayActionDelegateImpl
import ca.zenvazo.jasper.viewmodels.player.control.impl.JasperControlOverlayViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.impl.JasperPlayerOverlayEvent
import ca.zenvazo.jasper.viewmodels.player.control.impl.JasperTvControlOverlayViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.impl.JasperWebCastControlOverlayViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.impl.JasperPlayerAdOverlayViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.impl.JasperPlayerTvOSAdOverlayViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.impl.JasperTvPlayerAdOverlayViewModelImpl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.reactivestreams.Publisher

/**
 * Calls on JasperControlOverlayActionDelegate are forwarded to controlOverlayActionDelegate,
 * except the two scrub callbacks overridden below. Passing this as the action delegate to
 * factories and view models sends their scrub calls through those overrides. The default delegate
 * casts player to JasperKorePlayerEngine, so a player of any other type fails at construction. The
 * delegate shares overlayEventPublisher with this class. That subject starts at
 * OVERLAY_INTERACTION, which the default hidden behaviour maps to hidden.
 */
class JasperControlOverlayComponent(
    i18n: I18N,
    private val player: JasperKorePlayer,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    isEndScreenOverlayHidden: Publisher<Boolean>,
    isWatchNextStripHidden: Publisher<Boolean>,
    isUpNextOverlayHidden: Publisher<Boolean>,
    controlsShouldBeAccessible: Publisher<Boolean>,
    deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase,
    isAuthenticated: Publisher<Boolean>,
    upNextMetadata: Publisher<DataState<JasperUpNextMetadata, Throwable>>,
    updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    private val overlayActions: JasperOverlayActions,
    private val focusDelegate: JasperFocusDelegate,
    userSettingsUseCase: JasperUserSettingsUseCase,
    accessibilityUseCase: JasperAccessibilityUseCase,
    playerStartedPlayingContent: Publisher<Boolean>,
    isLiveBufferEnabled: Publisher<Boolean>,
    isClosedCaptionsEnabled: Boolean,
    isPlaybackSpeedEnabled: Boolean,
    isSettingsMenuEmpty: Publisher<Boolean>,
    isClosedCaptionsStylingEnabled: Boolean,
    isClosedCaptionsStylingModalOpen: Publisher<Boolean>,
    isTvOverlayHidden: Publisher<Boolean>,
    webCastDependenciesProvider: JasperWebCastDependenciesProvider,
    internal val userScrubbingMonitor: UserScrubbingMonitor,
    private val overlayEventPublisher: BehaviorSubject<JasperPlayerOverlayEvent> = Publishers.behaviorSubject(JasperPlayerOverlayEvent.OVERLAY_INTERACTION),
    private val controlOverlayActionDelegate: JasperControlOverlayActionDelegate = JasperControlOverlayActionDelegateImpl(
        korePlayerEngine = player as JasperKorePlayerEngine,
        userInteractionMonitor = player.userInteractionMonitor,
        userSettingsUseCase = userSettingsUseCase,
        currentlyOpenedPanel = currentlyOpenedPanel,
        overlayActions = overlayActions,
        focusDelegate = focusDelegate,
        overlayEventPublisher = overlayEventPublisher
    )
) : JasperLifecycleAwareComponent, JasperControlOverlayActionDelegate by controlOverlayActionDelegate {
    // A missing brand setting falls back to 5000 ms. A value of 0 means the overlay never hides on
    // a timer.
    private val overlayVisibilityDurationInMilliseconds = player.brandConfiguration.playerConfiguration?.overlayVisibilityDurationInMilliseconds
        ?: OVERLAY_VISIBILITY_DURATION_IN_MILLISECONDS

    // Shared, so isEnded, isInError and isPlayingAd reuse one upstream subscription to the player
    // state.
    private val playerState = player.playerState.shared()
    private val isEnded = playerState.map { it == JasperPlayerState.ENDED }.distinctUntilChanged()
    private val isInError = playerState.map { it == JasperPlayerState.ERROR }.distinctUntilChanged()
    private val isAirplayStreaming = player.isAirplayStreaming
    private val isCasting = player.isCasting
    // Only mobile platforms hide controls during a scrub. Every other platform gets a constant
    // false.
    private val shouldHideControlsWhileScrubbing = player.platformInformation.platform.isMobile()
    private val hideControlsWhileScrubbing = (
        if (shouldHideControlsWhileScrubbing) {
            userScrubbingMonitor.isUserScrubbing
        } else {
            false.just()
        }
        ).distinctUntilChanged().shared()

    // Counts a plain PAUSED as ad playback only when it directly follows PLAYING_AD. PLAYING_AD
    // then PAUSED gives true, while PLAYING then PAUSED gives false. PAUSED_AD then PAUSED also
    // gives false, because only PLAYING_AD is checked as the previous state.
    internal val isPlayingAd: Publisher<Boolean> = playerState
        .withPreviousValue()
        .map { (previousState, newState) ->
            when (newState) {
                JasperPlayerState.PLAYING_AD,
                JasperPlayerState.BUFFERING_AD,
                JasperPlayerState.PAUSED_AD,
                -> true

                JasperPlayerState.PAUSED -> previousState == JasperPlayerState.PLAYING_AD
                else -> false
            }
        }
    // Built on first access, and during construction at the latest, because no eager property
    // reads it there. The apply block then replaces hidden with one platform-specific rule.
    val viewModel: JasperControlOverlayViewModelImpl by lazy {
        JasperControlOverlayViewModelImpl(
            viewModelFactory = overlayViewModelFactory,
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
            directOverlayDelegate = this
        ).apply {
            // Each rule is a local lazy, so only the one chosen in the when below is ever built
            // and subscribed. This rule hides the overlay if controls are disabled, an ad is
            // playing, isOverlayHidden is true, or content has not started playing yet.
            val hiddenMobileAndTv: Publisher<Boolean> by lazy {
                isOverlayHidden
                    .safeCombine(
                        isPlayingAd(),
                        playerStartedPlayingContent,
                        player.overlaysAndControlsDisabled
                    )
                    .map { (isOverlayHidden, isPlayingAd, playerStartedPlayingContent, overlaysAndControlsDisabled) ->
                        overlaysAndControlsDisabled || isPlayingAd || isOverlayHidden || !playerStartedPlayingContent
                    }
            }
            // Desktop web precedence: disabled controls, ads or a closed-captions interaction
            // always hide the overlay. Next, a paused player, a visible end screen or any opened
            // panel keeps it shown. Only after those does isOverlayHidden decide. For example, if
            // the player is paused with no ad and no captions event, the overlay is shown even
            // when isOverlayHidden is true.
            val hiddenWeb: Publisher<Boolean> by lazy {
                isOverlayHidden
                    .safeCombine(
                        isPlayingAd(),
                        currentlyOpenedPanel,
                        playerState,
                        isEndScreenOverlayHidden,
                        overlayEventPublisher,
                        player.overlaysAndControlsDisabled
                    )
                    .map { (isOverlayHidden, isPlayingAd, openedPanel, state, isEndScreenOverlayHidden, overlayEvent, overlaysAndControlsDisabled) ->
                        when {
                            overlaysAndControlsDisabled || isPlayingAd ||
                                overlayEvent == JasperPlayerOverlayEvent.CLOSED_CAPTIONS_INTERACTION -> true
                            state == JasperPlayerState.PAUSED || !isEndScreenOverlayHidden ||
                                openedPanel != JasperPanel.NONE -> false
                            else -> isOverlayHidden
                        }
                    }
            }
            // Web-on-mobile precedence: disabled controls or an ad hide the overlay, an open
            // caption-styling modal or any opened panel shows it, and otherwise isOverlayHidden
            // decides.
            val hiddenWebMobile: Publisher<Boolean> by lazy {
                isOverlayHidden
                    .safeCombine(
                        currentlyOpenedPanel,
                        isPlayingAd(),
                        isClosedCaptionsStylingModalOpen,
                        player.overlaysAndControlsDisabled
                    )
                    .map { (isOverlayHidden, openedPanel, isPlayingAd, isClosedCaptionsStylingModalOpen, overlaysAndControlsDisabled) ->
                        when {
                            overlaysAndControlsDisabled || isPlayingAd -> true
                            isClosedCaptionsStylingModalOpen || openedPanel != JasperPanel.NONE -> false
                            else -> isOverlayHidden
                        }
                    }
            }
            // Any platform other than WEB, including TV platforms, uses the mobile/TV rule.
            hidden = when (player.platformInformation.platform) {
                JasperPlatform.WEB -> if (player.platformInformation.isWebOnMobile()) {
                    hiddenWebMobile
                } else {
                    hiddenWeb
                }
                else -> hiddenMobileAndTv
            }
        }
    }
    // Lazy, and only read when tvViewModel is built.
    private val tvOverlayViewModelFactory: JasperTvControlOverlayViewModelFactoryImpl by lazy {
        JasperTvControlOverlayViewModelFactoryImpl(
            i18n = i18n,
            player = player,
            isPlayingAd = isPlayingAd(),
            directOverlayDelegate = this,
            controlsShouldBeAccessible = controlsShouldBeAccessible,
            hideControlsWhileScrubbing = hideControlsWhileScrubbing,
            currentlyOpenedPanel = currentlyOpenedPanel,
            isClosedCaptionsEnabled = isClosedCaptionsEnabled,
            isPlaybackSpeedEnabled = isPlaybackSpeedEnabled,
            platformInformation = player.platformInformation
        )
    }
    // Although this is lazy, tvBackgroundOverlayViewModel reads it during construction. So
    // overlayViewModelFactory and isOverlayHidden, both declared above that point, must already be
    // initialised when it is built. The hidden rule matches the mobile/TV rule used for viewModel.
    val tvViewModel: JasperTvControlOverlayViewModelImpl by lazy {
        JasperTvControlOverlayViewModelImpl(
            viewModelFactory = overlayViewModelFactory,
            tvViewModelFactory = tvOverlayViewModelFactory,
            i18n = i18n,
            player = player,
            currentlyOpenedPanel = currentlyOpenedPanel,
            overlayActions = overlayActions,
            isWatchNextStripHidden = isWatchNextStripHidden,
            isUpNextOverlayHidden = isUpNextOverlayHidden,
            controlsShouldBeAccessible = controlsShouldBeAccessible,
            hideControlsWhileScrubbing = hideControlsWhileScrubbing,
            contentMetadata = contentMetadata,
            isAuthenticated = isAuthenticated,
            deviceScreenSizeUseCase = deviceScreenSizeUseCase,
            upNextMetadata = upNextMetadata,
            updateCurrentPlaybackRequestWithContentId = updateCurrentPlaybackRequestWithContentId,
            directOverlayDelegate = this,
            isLiveBufferEnabled = isLiveBufferEnabled,
            userSettingsUseCase = userSettingsUseCase,
            isSettingsMenuEmpty = isSettingsMenuEmpty,
            isClosedCaptionsStylingEnabled = isClosedCaptionsStylingEnabled,
            webCastDependenciesProvider = webCastDependenciesProvider,
            accessibilityUseCase = accessibilityUseCase
        ).apply {
            hidden = isOverlayHidden
                .safeCombine(
                    isPlayingAd(),
                    playerStartedPlayingContent,
                    player.overlaysAndControlsDisabled
                )
                .map {
                    val (isOverlayHidden, isPlayingAd, playerStartedPlayingContent, playerAndControlsDisabled) = it

                    playerAndControlsDisabled || isPlayingAd || isOverlayHidden || !playerStartedPlayingContent
                }
        }
    }
    // Only built on first access. It shares the same factory and input streams as viewModel, but
    // does not replace hidden.
    val webCastOverlayViewModel: JasperWebCastControlOverlayViewModelImpl by lazy {
        JasperWebCastControlOverlayViewModelImpl(
            overlayViewModelFactory = overlayViewModelFactory,
            i18n = i18n,
            player = player,
            isWatchNextStripHidden = isWatchNextStripHidden,
            isUpNextOverlayHidden = isUpNextOverlayHidden,
            shouldBeAccessible = controlsShouldBeAccessible,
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
            actionDelegate = this
        )
    }
    // Default rule on non-TV platforms, checked in this order. An error, or an ended stream while
    // not casting, hides the overlay. Casting or scrubbing shows it. A CONTROL_INTERACTION keeps
    // it shown with no timer. An OVERLAY_INTERACTION hides it. Any other event, such as
    // PLAYER_INTERACTION, is handed to the visibility timer.
    private val defaultHiddenOverlayBehaviour = overlayEventPublisher.safeCombine(isInError, isEnded, isCasting, userScrubbingMonitor.isUserScrubbing)
        .switchMap {
            val (overlayEvent, isInError, isEnded, isCasting, isUserScrubbing) = it

            when {
                isInError || (isEnded && !isCasting) -> true.just()
                isCasting || isUserScrubbing -> false.just()
                overlayEvent == JasperPlayerOverlayEvent.CONTROL_INTERACTION -> false.just()
                overlayEvent == JasperPlayerOverlayEvent.OVERLAY_INTERACTION -> true.just()
                else -> overlayTimerPublisher
            }
        }
        .distinctUntilChanged()
        .shared()

    // TV platforms take their hidden state directly from the isTvOverlayHidden input instead of
    // the event-driven rule.
    private val defaultTvHiddenOverlayBehaviour = isTvOverlayHidden.distinctUntilChanged().shared()

    // This is a getter, not a stored value, so each read creates a fresh timer for the configured
    // duration. With a duration of 0 it returns a constant false instead.
    private val overlayTimerPublisher: Publisher<Boolean>
        get() = if (isOverlayVisibilityTimeoutInfinite(overlayVisibilityDurationInMilliseconds)) {
            false.just()
        } else {
            SingleTimerPublisher(overlayVisibilityDurationInMilliseconds.toDuration(DurationUnit.MILLISECONDS))
        }

    // Start hidden and wait the user's interaction to show the overlay
    private val isOverlayHidden: Publisher<Boolean> = isAirplayStreaming
        .safeCombine(
            player.isPictureInPictureActive,
            player.playerState
        )
        .switchMap { (isAirplayStreaming, isPipActive, playerState) ->
            when {
                // A true isAirplayStreaming always forces the overlay shown, before any other
                // check.
                isAirplayStreaming -> false.just()
                isPipActive -> {
                    // In picture-in-picture mode the overlay is hidden on every platform except
                    // WEB, where it stays shown.
                    val shouldBeHiddenInPip =
                        player.platformInformation.platform != JasperPlatform.WEB
                    shouldBeHiddenInPip.just()
                }
                // Before playback begins, the overlay stays hidden regardless of user events.
                playerState.isCreatedOrReadyToPlay() -> true.just()
                else -> when (player.platformInformation.platform) {
                    // Both TV platforms use the TV input stream. All others use the event and
                    // timer rule.
                    JasperPlatform.ANDROID_TV,
                    JasperPlatform.WEB_TV,
                    -> defaultTvHiddenOverlayBehaviour
                    else -> defaultHiddenOverlayBehaviour
                }
            }
        }
        .distinctUntilChanged()

    // Must be initialised before tvBackgroundOverlayViewModel forces tvViewModel to be built,
    // which is why it is declared above that property.
    private val overlayViewModelFactory = JasperControlOverlayViewModelFactoryImpl(
        i18n = i18n,
        korePlayerProperties = player,
        actionDelegate = this,
        controlsShouldBeAccessible = controlsShouldBeAccessible,
        hideControlsWhileScrubbing = hideControlsWhileScrubbing,
        currentlyOpenedPanel = currentlyOpenedPanel
    )

    val adViewModel: JasperPlayerAdOverlayViewModelImpl = JasperPlayerAdOverlayViewModelImpl(
        i18N = i18n,
        player = player,
        platformInformation = player.platformInformation,
        shouldBeAccessible = controlsShouldBeAccessible,
        castRemoteUseCase = webCastDependenciesProvider.castRemoteUseCase,
        actionDelegate = this
    ).apply {
        // The ad overlay is hidden whenever no ad is playing, or when isOverlayHidden is true. For
        // example, with an ad playing and isOverlayHidden false, the result is !true || false,
        // which is false, so the overlay is shown.
        hidden = isOverlayHidden.safeCombine(isPlayingAd).map { !it.second || it.first }
    }

    // The hide-button delay reuses the same configured overlay duration as the control overlay
    // timer.
    val tvAdOverlayViewModel: JasperTvPlayerAdOverlayViewModelImpl = JasperTvPlayerAdOverlayViewModelImpl(
        i18n = i18n,
        player = player,
        platformInformation = player.platformInformation,
        controlsShouldBeAccessible = controlsShouldBeAccessible,
        castRemoteUseCase = webCastDependenciesProvider.castRemoteUseCase,
        delegate = this,
        isPlayingAd = isPlayingAd,
        timerFactory = FoundationConfiguration.timerFactory,
        hideButtonDelay = overlayVisibilityDurationInMilliseconds.toDuration(DurationUnit.MILLISECONDS)
    )

    // Reads tvViewModel and tvAdOverlayViewModel eagerly, so this declaration must stay below
    // every property those two depend on.
    val tvBackgroundOverlayViewModel: JasperTvBackgroundOverlayViewModel = JasperTvBackgroundOverlayViewModelImpl(
        isTvControlsOverlayHidden = isTvOverlayHidden,
        isPlayingAd = isPlayingAd,
        currentlyOpenedPanel = currentlyOpenedPanel,
        isUserScrubbing = userScrubbingMonitor.isUserScrubbing,
        isTrickPlayHidden = tvViewModel.tvSeekBar.tvSeekBarTooltip.hidden,
        tooltipType = tvViewModel.tvSeekBar.tvSeekBarTooltip.tooltipType,
        adOverlayState = tvAdOverlayViewModel.state
    )

    val tvosAdViewModel: JasperPlayerTvOSAdOverlayViewModel = JasperPlayerTvOSAdOverlayViewModelImpl(
        i18n = i18n,
        playerState = player.playerState,
        adBreakAdPosition = player.adBreakAdPosition,
        adBreakTotalAds = player.adBreakTotalAds,
        adBreakCurrentTime = player.adBreakCurrentTime,
        adBreakDuration = player.adBreakDuration,
        onPlay = {
            player.play()
            player.onUserInteraction(userInteraction = JasperUserInteractionType.PLAY.toUserInteraction())
        },
        onPause = {
            player.pause()
            Promise.from(player.isLive).onSuccess {
                if (it) {
                    player.onUserInteraction(userInteraction = JasperUserInteractionType.STOP.toUserInteraction())
                } else {
                    player.onUserInteraction(userInteraction = JasperUserInteractionType.PAUSE.toUserInteraction())
                }
            }
        }
    )

    // Exposed as a function so the lazy builders above can reach the stream from inside apply
    // blocks.
    fun isPlayingAd(): Publisher<Boolean> {
        return isPlayingAd
    }

    // Switches the event to CONTROL_INTERACTION, which keeps the overlay shown without a timer. A
    // pending CLOSED_CAPTIONS_INTERACTION is never overwritten, because on desktop web that event
    // keeps the overlay hidden.
    fun onControlInteraction() {
        Promise.from(overlayEventPublisher).onSuccess { event ->
            if (event != JasperPlayerOverlayEvent.CLOSED_CAPTIONS_INTERACTION) {
                overlayEventPublisher.value = JasperPlayerOverlayEvent.CONTROL_INTERACTION
            }
        }
    }

    // Reads the current value of isOverlayHidden once. If the overlay is hidden, it emits
    // PLAYER_INTERACTION, which routes the default rule to the visibility timer. If the overlay is
    // shown, it emits OVERLAY_INTERACTION, which hides it.
    fun toggleOverlayVisibility() {
        Promise.from(isOverlayHidden).onSuccess { isOverlayHidden ->
            overlayEventPublisher.value =
                if (isOverlayHidden) {
                    JasperPlayerOverlayEvent.PLAYER_INTERACTION
                } else {
                    JasperPlayerOverlayEvent.OVERLAY_INTERACTION
                }
        }
    }

    // Monitoring is started only on the first presentation, so repeated presentations do not add
    // duplicate subscriptions. Each monitor is bound to the cancellableManager passed in.
    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        if (isFirstPresentation) {
            viewModel.startMonitoringUserScrubbingForSeekOnScrub(cancellableManager)
            tvAdOverlayViewModel.startMonitoring(cancellableManager)
            tvViewModel.tvSeekBar.startMonitoring(cancellableManager)
        }
    }

    // Sets the scrubbing flag after delegating. The flag shows the overlay in the default rule
    // and, on mobile, drives hideControlsWhileScrubbing.
    override fun onScrubStarted(timestamp: Duration) {
        controlOverlayActionDelegate.onScrubStarted(timestamp)
        userScrubbingMonitor.setIsUserScrubbing(true)
    }

    // Clears the scrubbing flag after the delegate has handled the scrub end.
    override fun onScrubFinished(timestamp: Duration) {
        controlOverlayActionDelegate.onScrubFinished(timestamp)
        userScrubbingMonitor.setIsUserScrubbing(false)
    }

    // Replays a hardware media key as a seek-bar remote action, so it follows the same path as a
    // D-pad press.
    fun redirectTvRewindMediaEvent() {
        tvViewModel.tvSeekBar.keyDownRemoteAction.execute(JasperTvSeekbarRemoteAction.REWIND)
    }

    fun redirectTvForwardMediaEvent() {
        tvViewModel.tvSeekBar.keyDownRemoteAction.execute(JasperTvSeekbarRemoteAction.FORWARD)
    }

    // Zero is the only value treated as infinite. Negative values still build a timer.
    private fun isOverlayVisibilityTimeoutInfinite(timeoutInMilliseconds: Int) = timeoutInMilliseconds == 0

    companion object {
        private const val OVERLAY_VISIBILITY_DURATION_IN_MILLISECONDS = 5000
    }
}

/*
 * Decides when a pause ad overlay may be requested, shown and reported, by combining reactive
 * player, layout and configuration signals. Content liveness and player width feed `isEnabled`.
 * That is then combined with player state, external displays, control visibility, caption dragging
 * and open panels to give `shouldDisplayAd` and `shouldRequestAd`. `onPresented` subscribes, on
 * first presentation only, to request or close the platform ad, reset loading state on new content
 * and report configuration errors. Platform callbacks push the loading state back through
 * `setCurrentAdLoadingState`. That state, together with `shouldDisplayAd`, drives
 * `viewModel.hidden`.
 */
package ca.zenvazo.jasper.viewmodels.player.advertising

import ca.zenvazo.jasper.advertising.JasperDisplayAdComponent
import ca.zenvazo.jasper.advertising.JasperDisplayAdData
import ca.zenvazo.jasper.advertising.JasperDisplayAdLoadingState
import ca.zenvazo.jasper.advertising.JasperDisplayAdsUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingPauseAdConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.getMinimumWidthThresholdOrDefault
import ca.zenvazo.jasper.api.config.models.isEnabledForLive
import ca.zenvazo.jasper.api.config.models.isEnabledForVOD
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdErrorTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdErrorTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdLoadedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdLoadedTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdRequestedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdRequestedTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.advertising.impl.JasperPauseAdOverlayViewModelImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.debounce
import com.dralanor.trikot.streams.reactive.delay
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.scan
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.reactivestreams.Publisher

/**
 * Every constructor publisher is combined lazily into the streams below. Both timer factories can
 * be swapped so that the debounce and the one-second visibility delay can be driven by other
 * timers.
 */
public class JasperPauseAdOverlayComponent(
    brandConfiguration: JasperBrandConfiguration,
    private val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    private val playerState: Publisher<JasperPlayerState>,
    isUserScrubbing: Publisher<Boolean>,
    isPictureInPictureActive: Publisher<Boolean>,
    isCasting: Publisher<Boolean>,
    isAirplayStreaming: Publisher<Boolean>,
    isPlayerOverlayHidden: Publisher<Boolean>,
    platformInformation: JasperPlatformInformation,
    private val displayAdsUseCase: JasperDisplayAdsUseCase,
    playerViewSize: Publisher<JasperPlayerViewSize>,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    private val overlayActions: JasperOverlayActions,
    isUpNextOverlayVisible: Publisher<Boolean>,
    isClosedCaptionsStylingModalOpen: Publisher<Boolean>,
    private val onUserInteraction: (JasperUserInteraction) -> Unit,
    exitFullscreen: () -> Unit,
    internal val debounceTimerFactory: TimerFactory = FoundationConfiguration.timerFactory,
    private val visibilityDelayTimerFactory: TimerFactory = FoundationConfiguration.timerFactory,
) : JasperDisplayAdComponent<JasperPauseAdOverlayViewModel>, JasperLifecycleAwareComponent {
    /**
     * Starts false and is written only through `isDraggingClosedCaptions(value)`. While true,
     * `shouldDisplayAd` hides the ad, and on non-TV platforms `shouldRequestAd` is false.
     */
    private val isDraggingClosedCaptions = BehaviorSubjectImpl(false)
    /**
     * Starts `PENDING`, so the overlay stays hidden until a platform reports `SUCCESS`. It is
     * reset to `PENDING` on every positive request and on every distinct content metadata value.
     */
    private val currentPlatformAdLoadingState =
        BehaviorSubjectImpl(JasperDisplayAdLoadingState.PENDING)

    /**
     * When the data state carries no value, for example while loading or on error, the content is
     * treated as not live, so the VOD setting applies.
     */
    private val isLive: Publisher<Boolean> =
        contentMetadata.map { dataState ->
            dataState.value()?.isLive == true
        }
    private val pauseAdConfiguration: JasperBrandAdvertisingPauseAdConfiguration? =
        brandConfiguration.advertisingConfiguration?.pauseAd
    private val isMinimumWidthRespected: Publisher<Boolean> = playerViewSize.map {
        // A width exactly equal to the threshold counts as respected, matching the display check.
        it.width >= pauseAdConfiguration.getMinimumWidthThresholdOrDefault()
    }
    /**
     * Width is checked before liveness, so a too-narrow player disables the ad whatever the live
     * and VOD settings say. For example, a live stream with live ads enabled but too narrow a
     * width gives false.
     */
    private val isEnabled: Publisher<Boolean> = isLive.safeCombine(isMinimumWidthRespected)
        .distinctUntilChanged()
        .map { (isLive, isMinimumWidthRespected) ->
            when {
                !isMinimumWidthRespected -> false
                isLive -> pauseAdConfiguration.isEnabledForLive()
                else -> pauseAdConfiguration.isEnabledForVOD()
            }
        }
    /**
     * Any one of casting, AirPlay or picture-in-picture counts as an external display.
     */
    private val isUsingExternalDisplay: Publisher<Boolean> = isCasting.safeCombine(
        isAirplayStreaming,
        isPictureInPictureActive,
    ).distinctUntilChanged()
        .map { (isCasting, isAirplayStreaming, isPictureInPictureActive) ->
            isCasting || isAirplayStreaming || isPictureInPictureActive
        }

    public override val arePlayerControlsVisible: Publisher<Boolean> =
        isPlayerOverlayHidden.reverse()

    /**
     * The ad is obstructed by any open panel other than `NONE`, the closed-captions styling modal,
     * or the up-next overlay.
     */
    private val isVisibilityObstructed: Publisher<Boolean> =
        currentlyOpenedPanel.safeCombine(isUpNextOverlayVisible, isClosedCaptionsStylingModalOpen)
            .map { (panel, isUpNextVisible, isClosedCaptionsModalOpen) ->
                panel != JasperPanel.NONE || isClosedCaptionsModalOpen || isUpNextVisible
            }
    /**
     * Computes a "must hide" flag and inverts it, so the ad shows only when every check passes:
     * enabled, not dragging captions, width at least the threshold, no external display, state
     * `PAUSED`, not obstructed, and controls hidden, except on `WEB`, where controls are ignored.
     * For example, Android TV paused with controls visible gives false.
     */
    private val shouldDisplayAd: Publisher<Boolean> =
        isEnabled.safeCombine(
            playerViewSize,
            playerState,
            isUsingExternalDisplay,
            arePlayerControlsVisible,
            isDraggingClosedCaptions,
            isVisibilityObstructed
        ).map { (isEnabled, viewSize, state, isUsingExternalDisplay, arePlayerControlsVisible, isDraggingClosedCaptions, isVisibilityObstructed) ->
            !isEnabled ||
                isDraggingClosedCaptions ||
                viewSize.width < pauseAdConfiguration.getMinimumWidthThresholdOrDefault() ||
                isUsingExternalDisplay ||
                state != JasperPlayerState.PAUSED ||
                (platformInformation.platform != JasperPlatform.WEB && arePlayerControlsVisible) ||
                isVisibilityObstructed
        }.reverse()
            .distinctUntilChanged()
    /**
     * Player state is debounced by 200 ms before use. `switchMap` drops the inner stream whenever
     * enablement or the debounced state changes, so resuming playback cancels a pending TV scrub
     * wait.
     */
    private val shouldRequestAd: Publisher<Boolean> =
        isEnabled.safeCombine(playerState.debounce(PLAYER_STATE_DEBOUNCE_TIMEOUT, debounceTimerFactory))
            .switchMap { (isEnabled, state) ->
                if (isEnabled && state == JasperPlayerState.PAUSED) {
                    when (platformInformation.platform) {
                        // The scan latches true after the first non-scrubbing value. The debounce
                        // then waits 700 ms. For example, a pause while scrubbing gives false, and
                        // once scrubbing stops, true is emitted 700 ms later and stays true until
                        // the outer inputs change.
                        JasperPlatform.WEB_TV, JasperPlatform.ANDROID_TV ->
                            isUserScrubbing.reverse()
                                .scan { wasScrubbing, isScrubbing -> wasScrubbing || isScrubbing }
                                .debounce(
                                    HAS_STOPPED_SCRUBBING_FOR_THE_FIRST_TIME_DEBOUNCE_TIMEOUT,
                                    debounceTimerFactory
                                )
                                .distinctUntilChanged()

                        else ->
                            isCurrentlyDraggingClosedCaptions().reverse()
                    }
                } else {
                    // Disabled or not paused: false makes the request monitor call `closePauseAd`.
                    just(false)
                }
            }.distinctUntilChanged()

    /**
     * Emits a pause-ad error event for the first failing rule, in this order: VOD disabled, live
     * disabled, width too small. It emits an empty optional when all pass. Unlike `isEnabled`,
     * these checks do not stop at width, so liveness rules win.
     */
    private val pauseAdOverlayError = isMinimumWidthRespected.safeCombine(isLive)
        .map { (isMinimumWidthRespected, isLive) ->
            when {
                !isLive && !pauseAdConfiguration.isEnabledForVOD() ->
                    JasperOptional(
                        JasperPlatformDisplayAdErrorTelemetryEvent(
                            type = JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_ERROR,
                            properties = JasperPlatformDisplayAdErrorTelemetryEventProperties(
                                debugMessage = "Pause ad error",
                                code = null,
                                message = "Pause ad not displayed because it is disabled for VOD"
                            )
                        )
                    )

                isLive && !pauseAdConfiguration.isEnabledForLive() ->
                    JasperOptional(
                        JasperPlatformDisplayAdErrorTelemetryEvent(
                            type = JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_ERROR,
                            properties = JasperPlatformDisplayAdErrorTelemetryEventProperties(
                                debugMessage = "Pause ad error",
                                code = null,
                                message = "Pause ad not displayed because it is disabled for live"
                            )
                        )
                    )

                // The message embeds the threshold returned by
                // `getMinimumWidthThresholdOrDefault`.
                !isMinimumWidthRespected ->
                    JasperOptional(
                        JasperPlatformDisplayAdErrorTelemetryEvent(
                            type = JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_ERROR,
                            properties = JasperPlatformDisplayAdErrorTelemetryEventProperties(
                                debugMessage = "Pause ad error",
                                code = null,
                                message = "Pause ad not displayed because the player width is too small, minimum width is ${pauseAdConfiguration.getMinimumWidthThresholdOrDefault()}"
                            )
                        )
                    )

                else -> JasperOptional(null)
            }
        }

    /**
     * `hidden` is attached in `apply` so that the view model exposes the combined display and
     * loading rule from construction.
     */
    override val viewModel: JasperPauseAdOverlayViewModelImpl = JasperPauseAdOverlayViewModelImpl(
        platformInformation = platformInformation,
        exitFullscreen = { exitFullscreen() },
    ).apply {
        // The overlay is hidden unless display is allowed and the platform ad reached `SUCCESS`.
        // Hiding is immediate, while showing waits one second. Because of `switchMap`, a hide that
        // arrives during that second cancels the pending show. For example, an ad loaded at t=0
        // and play resumed at t=0.5 s is never shown.
        hidden = shouldDisplayAd.safeCombine(currentPlatformAdLoadingState)
            .map { (shouldDisplayAd, loadingState) ->
                !shouldDisplayAd || loadingState != JasperDisplayAdLoadingState.SUCCESS
            }
            .switchMap { isHidden ->
                delayPauseAdAppearance(isHidden)
            }
            .distinctUntilChanged()
    }

    /**
     * Ad data comes from the use case, derived from the same content metadata stream and the brand
     * configuration.
     */
    override val adData: Publisher<JasperDisplayAdData> = displayAdsUseCase.pauseAdData(
        contentMetadata = contentMetadata,
        configuration = brandConfiguration,
    )

    /**
     * Reads the dragging subject through a promise. On error it resolves to false, which makes the
     * non-TV request path treat the user as not dragging.
     */
    internal fun isCurrentlyDraggingClosedCaptions(): Promise<Boolean> =
        Promise.from(isDraggingClosedCaptions)
            .onErrorReturn {
                Promise.resolve(false)
            }

    /**
     * `true` immediately makes `shouldDisplayAd` hide the ad, and on non-TV platforms it blocks
     * new requests.
     */
    public fun isDraggingClosedCaptions(value: Boolean) {
        this.isDraggingClosedCaptions.value = value
    }

    /**
     * The monitors are started only on the first presentation. They live as long as that first
     * `cancellableManager`, so later presentations add nothing.
     */
    public override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        if (isFirstPresentation) {
            monitorShouldRequestAd(cancellableManager)
            monitorContentMetadataChangeToRefreshState(cancellableManager)
            monitorPauseAdOverlayError(cancellableManager)
        }
    }

    /**
     * Re-runs whenever either the request flag or the ad data emits, so new ad data while paused
     * prepares again. Each run first reports a requested-false telemetry event.
     */
    private fun monitorShouldRequestAd(cancellableManager: CancellableManager) {
        shouldRequestAd.safeCombine(adData)
            .subscribe(cancellableManager) { (shouldRequestAd, adData) ->
                setCurrentAdRequested(false)
                if (shouldRequestAd) {
                    // The state is reset to `PENDING` before preparing, so an earlier `SUCCESS`
                    // cannot show the overlay for the new request before the platform confirms it.
                    setCurrentAdLoadingState(JasperDisplayAdLoadingState.PENDING)
                    overlayActions.preparePauseAd(adData = adData)
                } else {
                    overlayActions.closePauseAd()
                }
            }
    }

    /**
     * Unwraps the optional and forwards only present error events. Nothing here drops repeats, so
     * each emission that still fails a rule reports again.
     */
    private fun monitorPauseAdOverlayError(cancellableManager: CancellableManager) {
        pauseAdOverlayError.filterNotNull { it.value }
            .subscribe(cancellableManager) {
                displayAdsUseCase.setDisplayAdError(it)
            }
    }

    /**
     * Updates the state read by `viewModel.hidden`. Every call with `SUCCESS` also sends a loaded
     * telemetry event, including repeated ones.
     */
    override fun setCurrentAdLoadingState(state: JasperDisplayAdLoadingState) {
        currentPlatformAdLoadingState.value = state
        if (state == JasperDisplayAdLoadingState.SUCCESS) {
            displayAdsUseCase.setDisplayAdLoaded(
                event = JasperPlatformDisplayAdLoadedTelemetryEvent(
                    type = JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_LOADED,
                    properties = JasperPlatformDisplayAdLoadedTelemetryEventProperties(
                        debugMessage = "Pause ad loaded",
                    )
                )
            )
        }
    }

    /**
     * Forwards the platform-supplied code and message unchanged, and either may be null.
     */
    override fun setCurrentAdError(code: String?, message: String?) {
        displayAdsUseCase.setDisplayAdError(
            error = JasperPlatformDisplayAdErrorTelemetryEvent(
                type = JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_ERROR,
                properties = JasperPlatformDisplayAdErrorTelemetryEventProperties(
                    debugMessage = "Pause ad error",
                    code = code,
                    message = message
                )
            )
        )
    }

    /**
     * Sends requested telemetry carrying the flag both as a field and in the debug message.
     */
    override fun setCurrentAdRequested(isRequested: Boolean) {
        displayAdsUseCase.setDisplayAdRequested(
            event = JasperPlatformDisplayAdRequestedTelemetryEvent(
                type = JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_REQUESTED,
                properties = JasperPlatformDisplayAdRequestedTelemetryEventProperties(
                    debugMessage = "Pause ad requested: $isRequested",
                    isRequested = isRequested,
                )
            )
        )
    }

    /**
     * Forwards a click on the ad as the pause-ad redirect user interaction.
     */
    public override fun onDisplayAdClick() {
        onUserInteraction(JasperUserInteractionType.PAUSE_AD_REDIRECT.toUserInteraction())
    }

    /**
     * Only data states pass, and only distinct ones. Each new content therefore resets loading to
     * `PENDING`, which hides the overlay until the platform reports `SUCCESS` again.
     */
    private fun monitorContentMetadataChangeToRefreshState(cancellableManager: CancellableManager) {
        contentMetadata.filterIsData()
            .distinctUntilChanged()
            .subscribe(cancellableManager) {
                setCurrentAdLoadingState(JasperDisplayAdLoadingState.PENDING)
            }
    }

    /**
     * Returns a single-value publisher. `true` (hidden) is emitted at once, while `false`
     * (visible) is emitted after one second on `visibilityDelayTimerFactory`.
     */
    private fun delayPauseAdAppearance(isHidden: Boolean): Publisher<Boolean> {
        return if (isHidden) {
            just(isHidden)
        } else {
            just(isHidden).delay(
                time = 1.toDuration(DurationUnit.SECONDS),
                timerFactory = visibilityDelayTimerFactory
            )
        }
    }

    private companion object {
        /**
         * Player states that last under 200 ms never reach `shouldRequestAd`.
         */
        private val PLAYER_STATE_DEBOUNCE_TIMEOUT = 200.toDuration(DurationUnit.MILLISECONDS)
        /**
         * 200 ms plus 500 ms gives 700 ms of quiet after scrubbing stops before TV platforms
         * request.
         */
        internal val HAS_STOPPED_SCRUBBING_FOR_THE_FIRST_TIME_DEBOUNCE_TIMEOUT: Duration =
            PLAYER_STATE_DEBOUNCE_TIMEOUT.plus(500.toDuration(DurationUnit.MILLISECONDS))
    }
}

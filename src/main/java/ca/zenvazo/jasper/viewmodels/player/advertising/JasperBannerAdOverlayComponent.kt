/*
 * Drives a banner ad that appears over the player once continuous playback reaches a configured
 * window and is closed for good when that window ends. Player streams (content metadata, playback
 * ticks, casting, AirPlay, picture-in-picture, view width, player state, toasts) are combined into
 * an enabled flag, an active flag and the view model's hidden flag. Monitors started on the first
 * presentation prepare the ad and close the overlay. They also reset state when content changes
 * and send requested, loaded and error telemetry through the display ads use case. The platform
 * layer reports loading progress back through the setter overrides, and the overlay shows only
 * after a SUCCESS state.
 */
package ca.zenvazo.jasper.viewmodels.player.advertising

import ca.zenvazo.jasper.advertising.JasperDisplayAdComponent
import ca.zenvazo.jasper.advertising.JasperDisplayAdData
import ca.zenvazo.jasper.advertising.JasperDisplayAdLoadingState
import ca.zenvazo.jasper.advertising.JasperDisplayAdsUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.getDismissAfterInSecondsOrDefault
import ca.zenvazo.jasper.api.config.models.getDisplayAfterPlaybackSeenInSecondsOrDefault
import ca.zenvazo.jasper.api.config.models.getMinimumWidthThresholdOrDefault
import ca.zenvazo.jasper.api.config.models.isEnabledForLive
import ca.zenvazo.jasper.api.config.models.isEnabledForVOD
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
import ca.zenvazo.jasper.toast.JasperToast
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.advertising.impl.JasperBannerAdOverlayViewModelImpl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.scan
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.reactivestreams.Publisher

/**
 * All subscriptions are made in onPresented, so none of the streams passed in are watched until
 * the component is first presented with its cancellable manager.
 */
public class JasperBannerAdOverlayComponent(
    i18n: I18N,
    brandConfiguration: JasperBrandConfiguration,
    private val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    private val continuousPlaybackDuration: Publisher<Duration>,
    playerState: Publisher<JasperPlayerState>,
    private val isPictureInPictureActive: Publisher<Boolean>,
    private val isCasting: Publisher<Boolean>,
    private val isAirplayStreaming: Publisher<Boolean>,
    isPlayerOverlayHidden: Publisher<Boolean>,
    platformInformation: JasperPlatformInformation,
    private val displayAdsUseCase: JasperDisplayAdsUseCase,
    toastUseCase: JasperToastUseCase,
    private val playerViewSize: Publisher<JasperPlayerViewSize>,
    private val overlayActions: JasperOverlayActions,
    private val pauseAction: () -> Unit,
    private val onUserInteraction: (JasperUserInteraction) -> Unit,
    exitFullscreen: () -> Unit,
) : JasperDisplayAdComponent<JasperBannerAdOverlayViewModel>, JasperLifecycleAwareComponent {
    override val viewModel: JasperBannerAdOverlayViewModelImpl
    override val adData: Publisher<JasperDisplayAdData>
    override val arePlayerControlsVisible: Publisher<Boolean>

    /**
     * Starts at PENDING, so the overlay stays hidden until the platform reports SUCCESS through
     * setCurrentAdLoadingState.
     */
    private val currentPlatformAdLoadingState =
        BehaviorSubjectImpl<JasperDisplayAdLoadingState>(JasperDisplayAdLoadingState.PENDING)
    /**
     * A data state with no value, such as loading or an error, gives false, so that content is
     * treated as VOD for enabling and error checks.
     */
    private val isLive = contentMetadata.map { it.value()?.isLive ?: false }
    /**
     * True only while the playback counter lies inside the display window computed in
     * monitorBannerAdDisplayState.
     */
    internal val isActive = BehaviorSubjectImpl(false)
    /**
     * Once true, the overlay stays hidden and closed until new content metadata resets it to
     * false.
     */
    internal val hasAlreadyBeenDisplayed = BehaviorSubjectImpl(false)
    /**
     * May be null, so every configuration lookup below goes through the OrDefault and isEnabledFor
     * helpers called on a nullable receiver.
     */
    private val bannerAdConfiguration = brandConfiguration.advertisingConfiguration?.bannerAd

    /**
     * The width must reach the threshold. A width exactly equal to it counts as respected,
     * matching the display check.
     */
    private val isMinimumWidthRespected = playerViewSize.map {
        it.width >= bannerAdConfiguration.getMinimumWidthThresholdOrDefault()
    }

    /**
     * Only the web platform can enable the banner; every other platform gets a constant false,
     * which keeps the overlay hidden and stops the display counter from starting.
     */
    private val isEnabled = if (platformInformation.platform.isWeb(false)) {
        safeCombine(
            isLive,
            isCasting,
            isAirplayStreaming,
            isMinimumWidthRespected
        ).distinctUntilChanged()
            .map { (isLive, isCasting, isAirplayStreaming, isMinimumWidthRespected) ->
                if (!isCasting && !isAirplayStreaming && isMinimumWidthRespected) {
                    // Casting, AirPlay and a narrow player all disable the banner before the live
                    // or VOD setting is consulted.
                    if (isLive) {
                        bannerAdConfiguration.isEnabledForLive()
                    } else {
                        bannerAdConfiguration.isEnabledForVOD()
                    }
                } else {
                    false
                }
            }
    } else {
        just(false)
    }

    /**
     * Maps the current conditions to at most one error event, wrapped in an optional so the
     * no-error case still emits. The first matching branch wins, so a disabled live or VOD setting
     * is reported ahead of width or repeat display.
     */
    private val bannerAdOverlayError = safeCombine(
        isMinimumWidthRespected,
        isLive,
        hasAlreadyBeenDisplayed
    ).map { (isMinimumWidthRespected, isLive, hasAlreadyBeenDisplayed) ->
        JasperOptional<JasperPlatformDisplayAdErrorTelemetryEvent>(
            when {
                // Example: VOD content with VOD disabled reports this message even when the player
                // is also too narrow.
                !isLive && !bannerAdConfiguration.isEnabledForVOD() -> JasperPlatformDisplayAdErrorTelemetryEvent(
                    type = JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_ERROR,
                    properties = JasperPlatformDisplayAdErrorTelemetryEventProperties(
                        debugMessage = "Banner ad error",
                        code = null,
                        message = "Banner ad not displayed because it is disabled for VOD",
                    )
                )

                isLive && !bannerAdConfiguration.isEnabledForLive() -> JasperPlatformDisplayAdErrorTelemetryEvent(
                    type = JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_ERROR,
                    properties = JasperPlatformDisplayAdErrorTelemetryEventProperties(
                        debugMessage = "Banner ad error",
                        code = null,
                        message = "Banner ad not displayed because it is disabled for live",
                    )
                )

                !isMinimumWidthRespected -> JasperPlatformDisplayAdErrorTelemetryEvent(
                    type = JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_ERROR,
                    properties = JasperPlatformDisplayAdErrorTelemetryEventProperties(
                        debugMessage = "Banner ad error",
                        code = null,
                        message = "Banner ad not displayed because the player width is too small, minimum width is ${bannerAdConfiguration.getMinimumWidthThresholdOrDefault()}",
                    )
                )

                // Reached only when the content type is enabled and the width is enough, so a
                // repeat display is reported alone.
                hasAlreadyBeenDisplayed -> JasperPlatformDisplayAdErrorTelemetryEvent(
                    type = JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_ERROR,
                    properties = JasperPlatformDisplayAdErrorTelemetryEventProperties(
                        debugMessage = "Banner ad error",
                        code = null,
                        message = "Banner ad not displayed because it has already been displayed",
                    )
                )

                else -> null
            }
        )
    }

    init {
        // Controls are reported visible exactly when the player overlay is not hidden.
        this.arePlayerControlsVisible = isPlayerOverlayHidden.reverse()
        // The view model's close action records the close interaction before closing, and its
        // pause action routes through onPauseAction. Hidden is true as soon as any one of seven
        // conditions fails: disabled, already shown, too narrow, outside the window, ad not
        // loaded, player not PLAYING, or a toast on screen.
        this.viewModel = JasperBannerAdOverlayViewModelImpl(
            i18n = i18n,
            platformInformation = platformInformation,
            closeOverlayAction = {
                onUserInteraction(JasperUserInteractionType.BANNER_AD_CLOSE.toUserInteraction())
                closeOverlayAction()
            },
            pauseAction = { onPauseAction() },
            exitFullscreen = { exitFullscreen() },
        ).also { viewModel ->
            viewModel.hidden = safeCombine(
                isEnabled,
                playerViewSize,
                isActive.distinctUntilChanged(),
                playerState,
                hasAlreadyBeenDisplayed,
                currentPlatformAdLoadingState,
                toastUseCase.currentToast,
            ).map { (isEnable, playerViewSize, isActive, playerState, hasAlreadyBeenDisplayed, currentAdLoadingState, currentToast) ->
                !isEnable
                        || hasAlreadyBeenDisplayed
                        || playerViewSize.width < bannerAdConfiguration.getMinimumWidthThresholdOrDefault()
                        || !isActive
                        || currentAdLoadingState != JasperDisplayAdLoadingState.SUCCESS
                        || playerState != JasperPlayerState.PLAYING
                        || currentToast !is JasperToast.None
            }
        }
        // The use case builds the ad data from the same content metadata and brand configuration
        // used for enabling.
        this.adData = displayAdsUseCase.bannerAdData(contentMetadata, brandConfiguration)
    }

    /**
     * Monitors are started only on the first presentation, so later presentations reuse the same
     * subscriptions instead of adding duplicates.
     */
    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        if (isFirstPresentation) {
            monitorBannerAdDisplayState(cancellableManager)
            monitorPictureInPicture(cancellableManager)
            monitorAirplay(cancellableManager)
            monitorChromecast(cancellableManager)
            monitorBannerAdOverlayError(cancellableManager)
        }
    }

    /**
     * The new state feeds the hidden flag right away; only SUCCESS also sends a loaded telemetry
     * event.
     */
    override fun setCurrentAdLoadingState(state: JasperDisplayAdLoadingState) {
        currentPlatformAdLoadingState.value = state
        if (state == JasperDisplayAdLoadingState.SUCCESS) {
            displayAdsUseCase.setDisplayAdLoaded(
                JasperPlatformDisplayAdLoadedTelemetryEvent(
                    type = JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_LOADED,
                    properties = JasperPlatformDisplayAdLoadedTelemetryEventProperties(
                        debugMessage = "Banner ad loaded",
                    )
                )
            )
        }
    }

    /**
     * Code and message are passed through unchanged and may be null.
     */
    override fun setCurrentAdError(code: String?, message: String?) {
        displayAdsUseCase.setDisplayAdError(
            JasperPlatformDisplayAdErrorTelemetryEvent(
                type = JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_ERROR,
                properties = JasperPlatformDisplayAdErrorTelemetryEventProperties(
                    debugMessage = "Banner ad error",
                    code = code,
                    message = message,
                )
            )
        )
    }

    /**
     * The debug message repeats the flag, for example "Banner ad requested: false".
     */
    override fun setCurrentAdRequested(isRequested: Boolean) {
        displayAdsUseCase.setDisplayAdRequested(
            JasperPlatformDisplayAdRequestedTelemetryEvent(
                type = JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_REQUESTED,
                properties = JasperPlatformDisplayAdRequestedTelemetryEventProperties(
                    debugMessage = "Banner ad requested: $isRequested",
                    isRequested = isRequested,
                )
            )
        )
    }

    /**
     * A click on the ad is reported as a redirect interaction only; navigation is not handled
     * here.
     */
    override fun onDisplayAdClick() {
        onUserInteraction(JasperUserInteractionType.BANNER_AD_REDIRECT.toUserInteraction())
    }

    /**
     * Shared by the user close button, picture-in-picture, casting, AirPlay and the end of the
     * display window. Each call also reports the ad as not requested.
     */
    private fun closeOverlayAction() {
        overlayActions.closeBannerAd()
        setCurrentAdRequested(false)
    }

    internal fun onPauseAction() {
        pauseAction()
    }

    /**
     * Only a switch into picture-in-picture closes the overlay; leaving it does nothing.
     */
    private fun monitorPictureInPicture(cancellableManager: CancellableManager) =
        isPictureInPictureActive.subscribe(cancellableManager) { isPictureInPictureActive ->
            if (isPictureInPictureActive) {
                closeOverlayAction()
            }
        }

    private fun monitorChromecast(cancellableManager: CancellableManager) =
        isCasting.subscribe(cancellableManager) {
            if (it) {
                closeOverlayAction()
            }
        }

    private fun monitorAirplay(cancellableManager: CancellableManager) =
        isAirplayStreaming.subscribe(cancellableManager) {
            if (it) {
                closeOverlayAction()
            }
        }

    /**
     * Example: displayAfter 30 and dismissAfter 10 give the inclusive window 30..40. A count of 30
     * through 40 makes the banner active, 41 marks it already displayed, and anything below 30
     * keeps it inactive.
     */
    private fun monitorBannerAdDisplayState(cancellableManager: CancellableManager) {
        val bannerAdErrorOrDisplayCounter =
            bannerAdConfiguration.getDisplayAfterPlaybackSeenInSecondsOrDefault()
        val bannerAdErrorTrigger =
            bannerAdErrorOrDisplayCounter + bannerAdConfiguration.getDismissAfterInSecondsOrDefault()
        val displayBannerAdPlayhead = (bannerAdErrorOrDisplayCounter..bannerAdErrorTrigger)

        // A new enabled combination of content metadata restarts the counter through switchMap. A
        // change to false is dropped by the filter, so it does not restart the count.
        safeCombine(contentMetadata, isEnabled)
            .filter { (_, isEnabled) -> isEnabled }
            .distinctUntilChanged()
            .switchMap {
                // Each emission of the playback duration counts as one more second of continuous playback
                continuousPlaybackDuration.scan(Duration.ZERO) { continuousPlaybackDuration, _ ->
                    continuousPlaybackDuration + ONE_SECOND
                }
            }.subscribe(cancellableManager) {
                // The counter ignores the emitted durations themselves and only counts emissions,
                // so the value is seconds of continuous playback since the last restart.
                val playheadPositionInSeconds = it.inWholeSeconds
                when {
                    playheadPositionInSeconds in displayBannerAdPlayhead -> isActive.value = true

                    // The check is strictly greater than the trigger, so the last second of the
                    // window still shows the ad.
                    playheadPositionInSeconds > bannerAdErrorTrigger -> {
                        isActive.value = false
                        hasAlreadyBeenDisplayed.value = true
                    }

                    else -> isActive.value = false
                }
            }
        // Each distinct pair of active flag and ad data first reports the ad as not requested. The
        // ad is prepared only while active, so leaving the window does not unprepare it.
        safeCombine(isActive, adData).distinctUntilChanged()
            .subscribe(cancellableManager) { (isActive, adData) ->
                setCurrentAdRequested(false)
                if (isActive) {
                    overlayActions.prepareBannerAd(adData)
                }
            }
        // distinctUntilChanged keeps the close from repeating on every tick after the window has
        // ended.
        hasAlreadyBeenDisplayed.distinctUntilChanged().subscribe(cancellableManager) {
            if (it) {
                closeOverlayAction()
            }
        }
        // Subscribed after the display monitors, so a content change also clears the flags those
        // monitors set.
        monitorContentMetadataChangeToResetState(cancellableManager)
    }

    /**
     * Each distinct new content value resets the banner: the loading state goes back to PENDING,
     * and the active and already-displayed flags to false. That allows the banner to show again
     * for the new content.
     */
    private fun monitorContentMetadataChangeToResetState(cancellableManager: CancellableManager) {
        contentMetadata.filterIsData().distinctUntilChanged().subscribe(cancellableManager) {
            setCurrentAdLoadingState(JasperDisplayAdLoadingState.PENDING)
            isActive.value = false
            hasAlreadyBeenDisplayed.value = false
        }
    }

    /**
     * Optionals holding no event are dropped, and an unchanged event is not reported twice in a
     * row.
     */
    private fun monitorBannerAdOverlayError(cancellableManager: CancellableManager) =
        bannerAdOverlayError.filterNotNull { it.value }
            .distinctUntilChanged().subscribe(cancellableManager) {
                displayAdsUseCase.setDisplayAdError(it)
            }

    companion object {
        /**
         * The step the playback counter adds for each emission of the continuous playback stream.
         */
        private val ONE_SECOND = 1.toDuration(DurationUnit.SECONDS)
    }
}

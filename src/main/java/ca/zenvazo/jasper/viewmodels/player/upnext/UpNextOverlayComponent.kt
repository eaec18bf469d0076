/*
 * Decides when the up-next overlay appears and how its countdown runs, and passes these decisions
 * to UpNextOverlayViewModelImpl. Playback position, content duration, metadata, authentication,
 * platform and playback-state streams are combined into three values: whether to show the overlay,
 * the remaining seconds, and whether it is an end-screen variant. Accept and reject actions come
 * back through blocks handed to the view model and set the hasBeenAccepted and hasBeenRejected
 * subjects, which in turn gate the countdown and visibility. The two monitors are attached in
 * onPresented only on the first presentation. They auto-accept when the countdown expires and
 * reset all state when the user seeks back before the threshold.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerUpNextConfiguration
import ca.zenvazo.jasper.api.config.models.isSignInEnabled
import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.cast.usecase.JasperWebCastUpNextUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.RepeatableTimerPublisher
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.upnext.impl.UpNextOverlayViewModelImpl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import org.reactivestreams.Publisher

@Suppress("LongParameterList")
class UpNextOverlayComponent(
    i18N: I18N,
    upNextMetadata: Publisher<DataState<JasperUpNextMetadata, Throwable>>,
    upNextConfiguration: JasperBrandPlayerUpNextConfiguration,
    relatedContentEnabled: Boolean,
    playerState: Publisher<JasperPlayerState>,
    isPlayingAdsOrInError: Publisher<Boolean>,
    private val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    currentTimestamp: Publisher<Duration>,
    isPictureInPictureActive: Publisher<Boolean>,
    isCasting: Publisher<Boolean>,
    platform: JasperPlatform,
    isAuthenticated: Publisher<Boolean>,
    updateCurrentPlaybackRequestWithContentId: (
        contentId: String,
        sessionContext: JasperPlaybackSessionContext?,
    ) -> Unit,
    handleNavigationToSignInForUpNext: (JasperUpNextContext) -> Unit,
    upNextDisplayType: Publisher<JasperUpNextDisplayType>,
    private val webCastUpNextUseCase: JasperWebCastUpNextUseCase,
    contentDuration: Publisher<JasperOptional<Duration>>,
    private val onUserInteraction: (JasperUserInteraction) -> Unit,
    isUserScrubbing: Publisher<Boolean>,
    isAccessibilityActive: Publisher<Boolean>,
) : JasperLifecycleAwareComponent {

    private val upNextMetadata = upNextMetadata
    private val updateCurrentPlaybackRequestWithContentId = updateCurrentPlaybackRequestWithContentId
    /**
     * Countdown length in seconds, taken from the brand configuration or 15 when it is not set.
     */
    private val countdownDurationInSeconds =
        upNextConfiguration.durationInSeconds?.toLong() ?: DEFAULT_COUNTDOWN_DURATION_IN_SECONDS
    /**
     * Offset used only when the current content's metadata carries no upNextOffsetInSeconds of its
     * own.
     */
    private val offsetFromTheEndInSeconds =
        upNextConfiguration.endOffsetInSeconds ?: DEFAULT_OFFSET_FROM_THE_END_IN_SECONDS

    /**
     * Behavior subjects, so their current value can be read synchronously, as in the
     * onAcceptUpNext guard, and cleared by resetState.
     */
    private val hasBeenAccepted = Publishers.behaviorSubject(false)
    private val hasBeenRejected = Publishers.behaviorSubject(false)
    /**
     * Each emitted value is treated as elapsed seconds: remainingTimeInSeconds subtracts it from
     * the countdown length, and resetState sets it back to 0.
     */
    private val timerPublisher = RepeatableTimerPublisher(1.seconds)
    /**
     * Off the web platform, casting is treated as false, so playNextContent always goes through
     * updateCurrentPlaybackRequestWithContentId there.
     */
    private val isCastingOnWeb =
        if (platform.isWeb(false)) isCasting else false.just()

    private val isTvPlatform =
        listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV).contains(platform)
    /**
     * Any display type other than these two counts as disabled, which freezes the countdown and
     * hides the overlay.
     */
    private val upNextEnabled: Publisher<Boolean> =
        upNextDisplayType.map {
            listOf(
                JasperUpNextDisplayType.ENABLED_WITH_UI,
                JasperUpNextDisplayType.ENABLED_WITH_UI_WITHOUT_END_SCREEN
            ).contains(it)
        }
    /**
     * Thumbnails are shown unless the configuration explicitly disables them.
     */
    private val shouldDisplayThumbnail =
        upNextConfiguration.displayThumbnail ?: true

    // Position at which up next starts, leaving at least the full countdown before the end of the content
    private val upNextTimestampOffset = contentMetadata.filterIsData()
        .safeCombine(
            contentDuration.filterNotNull { it.value }
                .filter { it > 0.seconds }
        )
        .map { (metadata, timestamp) ->
            val offset = metadata.value.upNextOffsetInSeconds?.let { upNextOffsetFromEnd ->
                timestamp - upNextOffsetFromEnd.toDouble().seconds
            } ?: (timestamp - offsetFromTheEndInSeconds.seconds)
            // Worked example for a 600 s duration with no metadata offset and the defaults of 15
            // and 15: the offset is 585, 600 − 15 is also 585, so the result is 585. With a
            // metadata offset of 10 and a 20 s countdown, the values are 590 and 580, so 580 wins.
            // Durations that are unknown or zero are filtered out, so nothing is emitted until a
            // positive duration arrives.
            minOf(
                offset.inWholeSeconds,
                (timestamp.inWholeSeconds - countdownDurationInSeconds)
            ).seconds
        }
        .shared()
    /**
     * Uses a strict comparison, and distinctUntilChanged makes it emit only when the playhead
     * crosses the threshold in either direction.
     */
    private val hasEnteredUpNextArea = currentTimestamp.safeCombine(upNextTimestampOffset)
        .map { (current, upNext) ->
            current > upNext
        }.distinctUntilChanged()

    /**
     * False while metadata is loading or failed. Once loaded, it is true if sign-in is enabled, if
     * the next content needs no authentication, or if the user is authenticated.
     */
    private val hasValidNextPlaybackRequest: Publisher<Boolean> =
        upNextMetadata.safeCombine(isAuthenticated).map { (state, isAuthenticated) ->
            if (state is DataState.Data) {
                upNextConfiguration.isSignInEnabled() || !state.value.requiresAuthentication || isAuthenticated
            } else {
                false
            }
        }.distinctUntilChanged()

    /**
     * Only true for loaded metadata that requires authentication while the user is signed out;
     * this holds the countdown and is exposed to the view model.
     */
    private val upNextRequiresSignIn: Publisher<Boolean> =
        upNextMetadata.safeCombine(isAuthenticated).map { (state, isAuthenticated) ->
            state is DataState.Data
                && state.value.requiresAuthentication
                && !isAuthenticated
        }.distinctUntilChanged()

    /**
     * The inner stream emits elapsed seconds, and the map below turns them into remaining seconds
     * clamped at −1. For example, with a 15 s countdown and the timer at 16, the value is −1.
     * Because every expired value collapses to −1, distinctUntilChanged lets expiry emit once.
     */
    private val remainingTimeInSeconds = hasEnteredUpNextArea
        .safeCombine(
            isPlayingAdsOrInError,
            playerState,
            hasBeenRejected,
            upNextEnabled,
            upNextRequiresSignIn,
            isAccessibilityActive,
        )
        .switchMap { (
            hasEnteredUpNextArea,
            isPlayingAdsOrInError,
            playerState,
            hasBeenRejected,
            upNextEnabled,
            upNextRequiresSignIn,
            isAccessibilityActive,
        ) ->
            if (!upNextEnabled) {
                // Emits nothing, so the countdown neither starts nor expires while up next is
                // disabled.
                Publishers.never()
            } else {
                when {
                    // An elapsed value of 0 maps to the full countdown, so rejection, a required
                    // sign-in, or accessibility on TV holds the remaining time at full and it
                    // never expires.
                    hasBeenRejected -> 0L.just()
                    upNextRequiresSignIn -> 0L.just()
                    isAccessibilityActive && listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV).contains(platform) -> {
                        0L.just()
                    }
                    // The timer runs only inside the up-next area, outside ads or errors, and
                    // while not paused; switchMap drops the timer subscription as soon as any
                    // input changes the case.
                    hasEnteredUpNextArea && !isPlayingAdsOrInError && playerState != JasperPlayerState.PAUSED ->
                        timerPublisher
                    else -> Publishers.never()
                }
            }
        }
        .map { maxOf(countdownDurationInSeconds - it, -1L) }
        .distinctUntilChanged()
    /**
     * True only once playback reports ENDED; it feeds the end-screen branch for non-TV platforms.
     */
    private val contentHasEnded = playerState.map { it == JasperPlayerState.ENDED }
    /**
     * Scrubbing inside the area hides the overlay without affecting the countdown, which uses
     * hasEnteredUpNextArea directly.
     */
    private val hasEnteredUpNextAreaAndUserIsNotScrubbing =
        hasEnteredUpNextArea.safeCombine(isUserScrubbing).map { (hasEnteredUpNextArea, isUserScrubbing) ->
            hasEnteredUpNextArea && !isUserScrubbing
        }
    private val shouldShowUpNext: Publisher<Boolean> = upNextMetadata
        .safeCombine(
            hasEnteredUpNextAreaAndUserIsNotScrubbing,
            remainingTimeInSeconds,
            hasBeenAccepted,
            hasBeenRejected,
            isPlayingAdsOrInError,
            contentHasEnded,
            isPictureInPictureActive,
            upNextEnabled,
            hasValidNextPlaybackRequest,
        )
        .map {
                (
                    upNextMetadata,
                    hasEnteredUpNextAreaAndUserIsNotScrubbing,
                    remainingTimeInSeconds,
                    hasBeenAccepted,
                    hasBeenRejected,
                    isPlayingAdsOrInError,
                    contentHasEnded,
                    isPictureInPictureActive,
                    upNextEnabled,
                    hasValidNextPlaybackRequest,
                ),
            ->
            if (!upNextEnabled || !upNextMetadata.hasData() ||
                hasBeenAccepted || isPictureInPictureActive || !hasValidNextPlaybackRequest
            ) {
                // Any one of these conditions hides the overlay, including after acceptance, so it
                // disappears before the next content loads.
                false
            } else {
                // The check remainingTimeInSeconds >= 0 excludes the −1 expired value, so the
                // overlay hides at the moment auto-accept fires.
                val hasEnteredAndNotRejectedAndNotError = hasEnteredUpNextAreaAndUserIsNotScrubbing &&
                    remainingTimeInSeconds >= 0 &&
                    !hasBeenRejected &&
                    !isPlayingAdsOrInError

                // On non-TV platforms, a rejected overlay comes back after the content ends when
                // related content is disabled; TV platforms never take this path.
                if (!isTvPlatform) {
                    (contentHasEnded &&
                        hasBeenRejected &&
                        !relatedContentEnabled) || hasEnteredAndNotRejectedAndNotError
                } else {
                    hasEnteredAndNotRejectedAndNotError
                }
            }
        }
        .distinctUntilChanged()
    /**
     * True only after a rejection once playback has ended, which matches the condition that
     * re-shows the overlay on non-TV platforms.
     */
    private val isEndScreenUpNext = playerState.safeCombine(hasBeenRejected).map { (playerState, hasBeenRejected) ->
        hasBeenRejected && playerState == JasperPlayerState.ENDED
    }.distinctUntilChanged()
    /**
     * The accept and reject blocks report the user interaction first and then update the component
     * state, so a countdown-driven accept in monitorRemainingCountdown is not reported as
     * UP_NEXT_ACCEPTED.
     */
    val viewModel = UpNextOverlayViewModelImpl(
        i18N = i18N,
        upNextMetadata = upNextMetadata,
        shouldShowUpNext = shouldShowUpNext,
        isEndScreenUpNext = isEndScreenUpNext,
        remainingTimeInSeconds = remainingTimeInSeconds,
        isCasting = isCasting,
        upNextRequiresSignIn = upNextRequiresSignIn,
        isAccessibilityActive = isAccessibilityActive,
        currentTimestamp = currentTimestamp,
        contentMetadata = contentMetadata,
        countdownDurationInSeconds = countdownDurationInSeconds,
        shouldDisplayThumbnail = shouldDisplayThumbnail,
        platform = platform,
        webCastUpNextUseCase = webCastUpNextUseCase,
        acceptUpNextBlock = {
            onUserInteraction(JasperUserInteractionType.UP_NEXT_ACCEPTED.toUserInteraction())
            onAcceptUpNext()
        },
        rejectUpNextBlock = {
            onUserInteraction(JasperUserInteractionType.UP_NEXT_REJECTED.toUserInteraction())
            onRejectUpNext()
        },
        handleNavigationToSignInForUpNext = handleNavigationToSignInForUpNext,
    )

    internal fun onAcceptUpNext() {
        // Prevents a second playback request when a user accept and countdown expiry both arrive.
        if (hasBeenAccepted.value == true) return
        // The upNextPlay report waits for both metadata streams to hold data, but the steps below
        // do not wait for it.
        Promise.from(contentMetadata.filterIsData().safeCombine(upNextMetadata.filterIsData()))
            .onSuccess { (contentMetadata, upNextMetadata) ->
                val contentId = contentMetadata.value.contentId
                val nextContentId = upNextMetadata.value.contentId
                onUserInteraction(
                    UserInteractionFactory.upNextPlay(
                        currentContentId = contentId,
                        nextContentId = nextContentId,
                    )
                )
            }
        // Set before playNextContent so shouldShowUpNext hides the overlay and later calls return
        // early.
        hasBeenAccepted.value = true
        playNextContent()
    }

    /**
     * Rejection holds the countdown at full and hides the overlay; when casting on web, it also
     * stops the receiver's next content.
     */
    private fun onRejectUpNext() {
        hasBeenRejected.value = true
        stopNextContent()
    }

    private fun playNextContent() {
        // Waits for loaded up-next metadata; if its contentId is null, nothing is played, although
        // hasBeenAccepted stays true.
        Promise.from(upNextMetadata.filterIsData().safeCombine(isCastingOnWeb))
            .onSuccess { (upNextMetadata, isCastingOnWeb) ->
                if (isCastingOnWeb) {
                    webCastUpNextUseCase.playNextContent()
                } else {
                    updateCurrentPlaybackRequestWithContentId(
                        upNextMetadata.value.contentId ?: return@onSuccess,
                        JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.UP_NEXT),
                    )
                }
            }
    }

    private fun stopNextContent() {
        // Off the web platform, isCastingOnWeb is always false, so rejection only updates local
        // state.
        Promise.from(isCastingOnWeb)
            .onSuccess { isCastingOnWeb ->
                if (isCastingOnWeb) {
                    webCastUpNextUseCase.stopNextContent()
                }
            }
    }

    /**
     * Clearing both flags and the timer lets the overlay and countdown run again once the playhead
     * re-enters the area.
     */
    private fun resetState() {
        timerPublisher.setValue(0)
        hasBeenAccepted.value = false
        hasBeenRejected.value = false
    }

    // Emits when the playhead moves backward to a position before the up next threshold
    private val hasReturnedBeforeUpNextThreshold: Publisher<Pair<Pair<Duration?, Duration>, Duration>> =
        currentTimestamp.withPreviousValue()
            .safeCombine(upNextTimestampOffset)
            .filter { (timestamps, upNextTimestampOffset) ->
                val (previousTimestamp, currentTimestamp) = timestamps
                // A backward move needs a previous value, so the first timestamp never triggers a
                // reset; the target must also be strictly before the threshold.
                previousTimestamp != null && previousTimestamp > currentTimestamp && currentTimestamp < upNextTimestampOffset
            }

    private fun monitorUpNextThreshold(cancellableManager: CancellableManager) {
        // Each qualifying backward seek clears acceptance, rejection and elapsed time.
        hasReturnedBeforeUpNextThreshold.subscribe(cancellableManager) {
            resetState()
        }
    }

    /**
     * Only the clamped −1 value passes, and it passes once per expiry because of the
     * distinctUntilChanged upstream.
     */
    private val remainingTimeHasExpired = remainingTimeInSeconds
        .filter { remainingTimeInSeconds -> remainingTimeInSeconds < 0 }

    private fun monitorRemainingCountdown(cancellableManager: CancellableManager) {
        remainingTimeHasExpired.subscribe(cancellableManager) {
            // Reads the current rejection state so that a rejection which arrives with the expiry
            // is not overridden by an automatic accept.
            Promise.from(hasBeenRejected).onSuccess { hasBeenRejected ->
                if (!hasBeenRejected) {
                    onAcceptUpNext()
                }
            }
        }
    }

    override fun onPresented(
        cancellableManager: CancellableManager,
        isFirstPresentation: Boolean,
    ) {
        // Both monitors are subscribed once, and the cancellableManager from the first
        // presentation owns their subscriptions.
        if (isFirstPresentation) {
            monitorUpNextThreshold(cancellableManager)
            monitorRemainingCountdown(cancellableManager)
        }
    }

    companion object {
        /**
         * The fallback countdown and end offset are equal, so by default the up-next point is 15 s
         * before the end.
         */
        private const val DEFAULT_COUNTDOWN_DURATION_IN_SECONDS = 15L
        private const val DEFAULT_OFFSET_FROM_THE_END_IN_SECONDS = 15
    }
}

/*
 * Works out which skip-break segment the playhead is in, and whether its skip button should be
 * hidden, for a mobile/web view model and a TV view model. Breaks are first shifted by the lengths
 * of server-inserted ad regions, then matched against the playhead position in seconds. The
 * matched break is shared and feeds per-platform hide streams: a timer on tvOS, overlay-driven
 * timers on mobile and web, and cast progress when web is casting. On Android TV and web TV,
 * subscriptions started at first presentation clear the dismissed flag on each break boundary and
 * control whether the TV button shows while the overlay is hidden.
 */
package ca.zenvazo.jasper.viewmodels.player.breaks

import ca.zenvazo.jasper.api.capi.models.JasperBreak
import ca.zenvazo.jasper.cast.usecase.JasperWebCastSkipBreaksUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.utils.SingleTimerPublisher
import ca.zenvazo.jasper.viewmodels.base.JasperTvControl
import ca.zenvazo.jasper.viewmodels.base.JasperTvSkipBreaksOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.JasperPanel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import kotlin.time.Duration

import org.reactivestreams.Publisher

/**
 * Built once: every stream is wired in init, and nothing runs until a view model or onPresented
 * subscribes.
 */
public class JasperSkipBreaksComponent(
    private val platform: JasperPlatform,
    breaks: Publisher<List<JasperBreak>>,
    i18n: I18N,
    playerStartedPlayingContent: Publisher<Boolean>,
    playheadPosition: Publisher<Duration>,
    private val controlsOverlayHidden: Publisher<Boolean>,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    updateFocus: (JasperTvControl) -> Unit,
    isUserScrubbing: Publisher<Boolean>,
    hideDelay: Duration,
    isPictureInPictureActive: Publisher<Boolean>,
    isFloating: Publisher<Boolean>,
    isCasting: Publisher<Boolean>,
    webCastSkipItemsUseCase: JasperWebCastSkipBreaksUseCase,
    playerViewDisplaySize: Publisher<JasperPlayerViewDisplaySize>,
    isPlayingAdsOrInError: Publisher<Boolean>,
    ssaiAdRegions: Publisher<List<JasperAdBreak>>,
    isAccessibilityActive: Publisher<Boolean>,
    seekAction: (JasperBreak) -> Unit,
    forwardSkipBreakOverlayRemoteActionToParent: (JasperTvSkipBreaksOverlayRemoteAction) -> Boolean,
) : JasperLifecycleAwareComponent {

    /**
     * Starts true; only monitorTvShowButtonWithOverlayHidden changes it, and the TV view model
     * reads it.
     */
    private var showTvSkipBreakWhenOverlayIsHidden: BehaviorSubject<Boolean> = Publishers.behaviorSubject(true)
    /**
     * The TV view model sets this through the dismissSkipBreaksOnTv callback; resetState clears
     * it.
     */
    private val hasBeenRejectedOnTv: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    private val recalculatedBreaks: Publisher<List<JasperBreak>>
    private val currentBreak: Publisher<JasperBreak>
    private val isCurrentlyInSkipBreak: Publisher<Boolean>
    private val isHiddenTvOS: Publisher<Boolean>
    private val isHiddenMobileAndWeb: Publisher<Boolean>
    private val isHidden: Publisher<Boolean>
    private val useShortText: Publisher<Boolean>
    public val viewModel: JasperSkipBreaksViewModel
    public val tvViewModel: JasperTvSkipBreakViewModel

    init {
        // Shift the breaks by the duration of the SSAI ad regions
        recalculatedBreaks =
            breaks
                .safeCombine(ssaiAdRegions)
                .map { (breaks, adBreaks) ->
                    breaks.map { breakPeriod ->
                        adBreaks.fold(breakPeriod) { modifiedBreak, adBreak ->
                            val adStartInSeconds = adBreak.timestampInMilliseconds / 1000
                            // A missing ad duration counts as zero, and integer division
                            // truncates, so 2500 ms becomes 2 s.
                            val adDurationInSeconds = (adBreak.durationInMilliseconds ?: 0L) / 1000
                            val (startOffset, endOffset) =
                                when {
                                    // A break starting at or after the ad moves whole, so 100–160
                                    // with a 30 s ad at 50 becomes 130–190. Ads fold in list order
                                    // over the already shifted break, so later ads compare against
                                    // the shifted start.
                                    modifiedBreak.start >= adStartInSeconds -> {
                                        Pair(adDurationInSeconds, 0L)
                                    }
                                    (modifiedBreak.start < adStartInSeconds) &&
                                        (modifiedBreak.end > adStartInSeconds) -> {
                                        // A break straddling the ad start keeps its start and only
                                        // stretches its end, so 40–80 with a 30 s ad at 60 becomes
                                        // 40–110.
                                        Pair(0L, adDurationInSeconds)
                                    }
                                    else -> Pair(0L, 0L)
                                }
                            modifiedBreak.copy(
                                start = modifiedBreak.start + startOffset,
                                end = modifiedBreak.end + startOffset + endOffset
                            )
                        }
                    }
                }

        // Picks the first break whose start is at or before the playhead and whose end, minus the
        // 5 s margin, is at or after it. For a 130–190 break, second 185 matches and 186 gives
        // inactive. The result is deduplicated and shared so the hide streams and both view models
        // see one value.
        currentBreak =
            playheadPosition
                .safeCombine(recalculatedBreaks, playerStartedPlayingContent, isPlayingAdsOrInError)
                .map { (playHeadPosition, recalculatedBreaks, playerStartedPlayingContent, isPlayingAdsOrError) ->
                    val playHeadPositionInSeconds = playHeadPosition.inWholeSeconds
                    // No break counts as active before content has started or while ads play or an
                    // error shows.
                    if (playerStartedPlayingContent && !isPlayingAdsOrError) {
                        recalculatedBreaks.firstOrNull {
                            val isInCurrentBreak = it.start <= playHeadPositionInSeconds
                            val breakPeriodEnd = it.end - END_SKIP_BREAK_BEFORE_END_OF_BREAK_IN_SECONDS
                            isInCurrentBreak && playHeadPositionInSeconds <= breakPeriodEnd
                        } ?: JasperBreak.inactive
                    } else {
                        JasperBreak.inactive
                    }
                }.distinctUntilChanged().shared()

        // Emits only when the playhead enters or leaves a break, not when it moves from one break
        // to another.
        isCurrentlyInSkipBreak = currentBreak.map { currentBreak ->
            (currentBreak != JasperBreak.inactive)
        }.distinctUntilChanged()

        // switchMap drops the previous timer, so each newly active break starts its own timer
        // built from hideDelay.
        isHiddenTvOS = currentBreak.switchMap { currentBreak ->
            if (currentBreak == JasperBreak.inactive) {
                true.just()
            } else {
                SingleTimerPublisher(hideDelay)
            }
        }.distinctUntilChanged().shared()

        // Overlay-hidden is deduplicated before the combine so repeated equal overlay values do
        // not restart the timer.
        isHiddenMobileAndWeb = currentBreak.safeCombine(
            controlsOverlayHidden.distinctUntilChanged(),
            isPictureInPictureActive,
            isFloating
        ).switchMap { (currentBreak, controlsOverlayHidden, isPictureInPictureActive, isFloating) ->
            if (isPictureInPictureActive || isFloating) {
                // Picture-in-picture or floating players always hide the button, whatever the
                // break or overlay state.
                true.just()
            } else {
                if (currentBreak == JasperBreak.inactive) {
                    true.just()
                } else {
                    // While the overlay is visible the button stays shown; once the overlay hides,
                    // a new timer decides.
                    if (controlsOverlayHidden) {
                        SingleTimerPublisher(hideDelay)
                    } else {
                        false.just()
                    }
                }
            }
        }.distinctUntilChanged().shared()

        // tvOS has its own hide logic; when casting from web, the cast skip item decides;
        // otherwise the mobile and web logic is used
        isHidden =
            isCasting.switchMap { isCasting ->
                if (platform == JasperPlatform.TVOS) {
                    isHiddenTvOS
                } else if (platform.isWeb(false) && isCasting) {
                    // Hidden when the cast skip item is all zeros or the progress in seconds lies
                    // outside start to end minus one. For 30–90, a progress of 89500 ms is 89.5 s,
                    // past 89, so hidden.
                    webCastSkipItemsUseCase.skipItem.safeCombine(webCastSkipItemsUseCase.progressInMs)
                        .map { (item, progress) ->
                            (item.startTime == 0.0 && item.endTime == 0.0) ||
                                (progress / 1000.0) !in item.startTime..(item.endTime - 1)
                        }
                } else {
                    isHiddenMobileAndWeb
                }
            }

        // Show short text when not in large display size, except on web
        useShortText =
            playerViewDisplaySize.map { displayModeSize ->
                (displayModeSize != JasperPlayerViewDisplaySize.LARGE) && (platform != JasperPlatform.WEB)
            }

        // The mobile/web view model receives the combined isHidden stream for the current
        // platform.
        this.viewModel = JasperSkipBreaksViewModelImpl(
            currentBreak,
            isHidden,
            i18n,
            useShortText,
            isCasting,
            platform,
            webCastSkipItemsUseCase,
            seekAction
        )

        // The TV view model gets the raw break and overlay signals instead of isHidden, plus the
        // dismiss callback and rejection flag.
        this.tvViewModel = JasperTvSkipBreakViewModelImpl(
            currentBreak,
            platform,
            updateFocus,
            isUserScrubbing,
            controlsOverlayHidden,
            currentlyOpenedPanel,
            showTvSkipBreakWhenOverlayIsHidden,
            hideDelay,
            i18n,
            seekAction,
            isCurrentlyInSkipBreak,
            isAccessibilityActive,
            ::dismissSkipBreaksOnTv,
            hasBeenRejectedOnTv,
            forwardSkipBreakOverlayRemoteActionToParent = forwardSkipBreakOverlayRemoteActionToParent
        )
    }

    /**
     * Order does not matter: the two subscriptions are independent and both use the caller's
     * cancellableManager.
     */
    internal fun startMonitoringTvSkipBreakOverlayEvent(cancellableManager: CancellableManager) {
        monitorTvShowButtonWithOverlayHidden(cancellableManager)
        monitorSkipBreaksThreshold(cancellableManager)
    }

    /**
     * Passed to the TV view model as a function reference, so a user dismissal there sets the
     * rejection flag.
     */
    private fun dismissSkipBreaksOnTv() {
        hasBeenRejectedOnTv.setValue(true)
    }

    /**
     * Clearing the rejection lets a dismissed button appear again for the next break.
     */
    private fun resetState() {
        hasBeenRejectedOnTv.setValue(false)
    }

    private fun monitorSkipBreaksThreshold(cancellableManager: CancellableManager) {
        // Runs on every emitted value, entering or leaving a break, since the source is
        // deduplicated.
        isCurrentlyInSkipBreak.subscribe(cancellableManager) { resetState() }
    }

    /**
     * Outside a break with the overlay hidden it sets true. Inside a break with the overlay shown
     * it sets false. Other combinations keep the last value, so a break where the overlay was
     * opened stays false until the break ends.
     */
    private fun monitorTvShowButtonWithOverlayHidden(cancellableManager: CancellableManager) {
        isCurrentlyInSkipBreak
            .safeCombine(controlsOverlayHidden)
            .distinctUntilChanged()
            .subscribe(cancellableManager) { (isInSkipBreak, controlsOverlayHidden) ->
                if (controlsOverlayHidden && !isInSkipBreak) {
                    showTvSkipBreakWhenOverlayIsHidden.setValue(true)
                } else if (!controlsOverlayHidden && isInSkipBreak) {
                    showTvSkipBreakWhenOverlayIsHidden.setValue(false)
                }
            }
    }

    /**
     * Only the first presentation starts subscriptions, and they live as long as that
     * cancellableManager.
     */
    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        if (!isFirstPresentation) {
            return
        }

        // Only Android TV and web TV run these monitors; tvOS and mobile rely on their hide
        // streams alone.
        if (platform in listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV)) {
            startMonitoringTvSkipBreakOverlayEvent(cancellableManager)
            monitorSkipBreaksThreshold(cancellableManager)
        }
    }

    companion object {
        /**
         * Ends every break early by this many seconds, so the skip offer disappears before the
         * break finishes.
         */
        private const val END_SKIP_BREAK_BEFORE_END_OF_BREAK_IN_SECONDS = 5L
    }
}

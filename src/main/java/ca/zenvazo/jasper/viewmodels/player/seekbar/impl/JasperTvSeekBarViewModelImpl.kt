/*
 * Turns player streams and TV remote keys into the state of a seek bar that can be scrubbed. A
 * seek key starts a scrub from the current playback time, and later presses move the scrub
 * position by seekStep within the duration. Select, click, play/pause or loss of container focus
 * then commits that position through actionDelegate.onSeek. While isUserScrubbing is true, the
 * shown progress and the tooltip follow currentScrubTime instead of playback. startMonitoring must
 * be called with the player's CancellableManager before the resume and web TV announcement
 * subscriptions run.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerTrickPlayConfiguration
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.JasperTrickPlay
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.toAccessibilityTime
import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint
import ca.zenvazo.jasper.viewmodels.base.JasperTvSeekbarRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekbarFocusState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import org.reactivestreams.Publisher
import ca.zenvazo.jasper.viewmodels.player.seekbar.impl.focusState as seekbarFocusState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The TV seek bar, driven by the remote: left/right (or rewind/forward) move a scrub position in
 * steps, select or play/pause commits it as a seek, and the play/pause key otherwise toggles
 * playback. Live content without DVR cannot be scrubbed; its focus stays on the play/pause button.
 */
internal class JasperTvSeekBarViewModelImpl(
    internal val i18n: I18N,
    currentTimestamp: Publisher<Duration>,
    totalDuration: Publisher<Duration>,
    adBreaks: Publisher<List<JasperAdBreak>>,
    shouldBeAccessible: Publisher<Boolean>,
    internal val isLive: Publisher<Boolean>,
    isCasting: Publisher<Boolean>,
    bufferPercent: Publisher<Int>,
    trickPlay: Publisher<JasperTrickPlay>,
    useTimeOfDayAsLiveTimestamp: Boolean,
    platformInformation: JasperPlatformInformation?,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    trickPlayConfiguration: JasperBrandPlayerTrickPlayConfiguration?,
    actionDelegate: JasperControlOverlayActionDelegate,
    private val playerState: Publisher<JasperPlayerState>,
    requiresLinearPlayback: Publisher<Boolean>,
    isAccessibilityActive: Publisher<Boolean>,
    liveEdgeThreshold: Duration,
    private val seekStep: Duration = SEEK_STEP,
) : JasperBaseSeekBarViewModelImpl(
    i18n,
    currentTimestamp,
    totalDuration,
    adBreaks,
    shouldBeAccessible,
    isLive,
    isCasting,
    bufferPercent,
    trickPlay,
    useTimeOfDayAsLiveTimestamp = useTimeOfDayAsLiveTimestamp,
    platformInformation,
    currentlyOpenedPanel,
    trickPlayConfiguration,
    actionDelegate
), JasperTvSeekBarViewModel {

    /**
     * Has no initial value, so subscribers to accessibilityAnnouncementPublisher get nothing until
     * the first announcement and then the latest one.
     */
    internal val internalAnnouncementPublisher: BehaviorSubject<String> = Publishers.behaviorSubject()
    /**
     * Starts false, so focusState begins as NOT_FOCUSED until onContainerFocusChanged reports
     * focus.
     */
    private val isContainerFocused: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    /**
     * Direction flags handed to the tooltip: seek sets one and clears the other, and key up clears
     * both.
     */
    private val isForwarding: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    private val isRewinding: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    /**
     * Set from the player state when a scrub starts, and reset to false by the monitoring
     * subscription.
     */
    private val wasPlayingBeforeSeekingStarted: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    /**
     * Owns the subscriptions made in startMonitoring; it is added to the player's manager so that
     * they end with it.
     */
    private val monitoringCancellableManager = CancellableManager()

    /**
     * Live content that must be watched linearly has no seek bar to move.
     */
    private val isLiveNonDvr: Publisher<Boolean> = isLive.safeCombine(requiresLinearPlayback)
        .map { (live, linear) -> live && linear }
        .distinctUntilChanged()
        .shared()

    /**
     * The third input is true when linear playback is not required; liveAdjustedDuration turns the
     * three values and liveEdgeThreshold into the millisecond duration that seek clamps to.
     */
    override val duration: Publisher<Long> = safeCombine(totalDuration, isLive, requiresLinearPlayback.map { !it })
        .map(liveAdjustedDuration(liveEdgeThreshold))

    override val bufferPercent: Publisher<Int> = bufferPercent

    /**
     * switchMap drops the previous source whenever isUserScrubbing changes, so progress follows
     * only the scrub position while scrubbing and only playback otherwise.
     */
    override val tvProgress: Publisher<Long> = isUserScrubbing.switchMap { scrubbing ->
        if (scrubbing) {
            currentScrubTime
        } else {
            playerState.switchMap(tvProgress(currentTimestamp))
        }
    }.map(tvProgressInMilliseconds)

    /**
     * Gets the same scrub and direction streams as the seek bar, so it sees each step and its
     * direction.
     */
    override val tvSeekBarTooltip: JasperTvSeekBarTooltipViewModelImpl = JasperTvSeekBarTooltipViewModelImpl(
        currentPlaybackTime = currentTimestamp,
        currentScrubbingTime = currentScrubTime,
        trickPlayCues = trickPlay.map { tvSeekBarTooltipCues(it).orEmpty() },
        isUserScrubbing = isUserScrubbing,
        isCasting = isCasting,
        currentTimeLabel = tooltipTimestampLabel,
        currentlyOpenedPanel = currentlyOpenedPanel,
        platformInformation = platformInformation,
        trickPlayConfiguration = trickPlayConfiguration,
        isForwarding = isForwarding,
        isRewinding = isRewinding
    )

    /**
     * Unfocused always gives NOT_FOCUSED, whatever the content; focused passes the pair (not live
     * non-DVR, live non-DVR), and distinctUntilChanged drops repeats.
     */
    override val focusState: Publisher<JasperTvSeekbarFocusState> = isContainerFocused.switchMap { focused ->
        if (focused) {
            isLiveNonDvr.map { liveNonDvr -> seekbarFocusState(Pair(!liveNonDvr, liveNonDvr)) }
        } else {
            just(JasperTvSeekbarFocusState.NOT_FOCUSED)
        }
    }.distinctUntilChanged()

    override val accessibilityAnnouncementPublisher: Publisher<String> = internalAnnouncementPublisher

    /**
     * A live non-DVR seek bar only toggles playback, so web TV exposes it as a button instead of a
     * slider.
     */
    override val webTvAccessibilityRole: Publisher<String> = isLiveNonDvr.map { liveNonDvr ->
        if (liveNonDvr) ROLE_BUTTON else ROLE_SLIDER
    }

    override val androidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint> =
        playerState.safeCombine(isLiveNonDvr).map { (state, liveNonDvr) ->
            val key = when {
                // Order matters: the live non-DVR cases come first, e.g. playing live linear
                // content picks the live pause hint rather than the plain pause hint.
                state.isPlaying() && liveNonDvr -> JasperKWordTranslation.ACCESSIBILITY_TV_PAUSE_BUTTON_LIVE_NON_DVR_HINT
                state.isPlaying() -> JasperKWordTranslation.ACCESSIBILITY_TV_PAUSE_BUTTON_HINT
                liveNonDvr -> JasperKWordTranslation.ACCESSIBILITY_TV_PLAY_BUTTON_LIVE_NON_DVR_HINT
                else -> JasperKWordTranslation.ACCESSIBILITY_TV_PLAY_BUTTON_HINT
            }
            AndroidTvViewModelAccessibilityHint(
                ViewModelAccessibilityHint(i18n[key]),
                i18n[JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_HINT_PREFIX]
            )
        }

    /**
     * Live content gets only the seek bar name; otherwise elapsed and remaining times are
     * appended, e.g. position 2 min of 10 min gives 2 min elapsed and 8 min remaining.
     */
    override val androidTvAccessibilityLabel: Publisher<String> = currentTimestamp.safeCombine(totalDuration, isLive)
        .map { (position, total, live) ->
            if (live) {
                i18n[JasperKWordTranslation.ACCESSIBILITY_SEEKBAR]
            } else {
                "${i18n[JasperKWordTranslation.ACCESSIBILITY_SEEKBAR]} " +
                    position.toAccessibilityTime(i18n, i18n[JasperKWordTranslation.ACCESSIBILITY_TIME_ELAPSED]) + " " +
                    (total - position).toAccessibilityTime(i18n, i18n[JasperKWordTranslation.ACCESSIBILITY_TIME_REMAINING])
            }
        }

    /**
     * True only when accessibility is active and the content is live non-DVR.
     */
    override val androidTvShouldSetSeekbarAsButtonClass: Publisher<Boolean> = isAccessibilityActive
        .safeCombine(isLiveNonDvr)
        .map { (accessibilityActive, liveNonDvr) -> accessibilityActive && liveNonDvr }

    override val keyDownRemoteAction: JasperViewModelTvAction<JasperTvSeekbarRemoteAction> =
        JasperViewModelTvAction { remoteAction ->
            when (remoteAction) {
                // Every seek key is reported as handled, even on live non-DVR content where
                // startOrContinueSeeking ignores it.
                JasperTvSeekbarRemoteAction.LEFT,
                JasperTvSeekbarRemoteAction.RIGHT,
                JasperTvSeekbarRemoteAction.REWIND,
                JasperTvSeekbarRemoteAction.FORWARD -> {
                    startOrContinueSeeking(remoteAction)
                    true
                }
                JasperTvSeekbarRemoteAction.SELECT,
                JasperTvSeekbarRemoteAction.CLICK,
                JasperTvSeekbarRemoteAction.PLAY_PAUSE -> {
                    // While scrubbing, these keys commit the scrub position instead of toggling
                    // playback.
                    if (isUserScrubbing.value == true) {
                        setIsUserScrubbing(false)
                    } else {
                        togglePlayPause()
                    }
                    true
                }
                JasperTvSeekbarRemoteAction.PLAY -> {
                    // Toggles only when not playing, so PLAY never pauses; PAUSE below is the
                    // mirror case.
                    Promise.from(playerState).onSuccess { state ->
                        if (!state.isPlaying()) togglePlayPause()
                    }
                    true
                }
                JasperTvSeekbarRemoteAction.PAUSE -> {
                    Promise.from(playerState).onSuccess { state ->
                        if (state.isPlaying()) togglePlayPause()
                    }
                    true
                }
                else -> false
            }
        }

    override val keyUpRemoteAction: JasperViewModelTvAction<JasperTvSeekbarRemoteAction> =
        JasperViewModelTvAction { remoteAction ->
            when (remoteAction) {
                JasperTvSeekbarRemoteAction.LEFT,
                JasperTvSeekbarRemoteAction.RIGHT,
                JasperTvSeekbarRemoteAction.REWIND,
                JasperTvSeekbarRemoteAction.FORWARD -> {
                    // Both direction flags are cleared whatever seek key was released, so the
                    // tooltip no longer receives a direction.
                    isForwarding.value = false
                    isRewinding.value = false
                    keyUpRemoteAction(this).invoke()
                    true
                }
                else -> false
            }
        }

    override fun startMonitoring(playerCancellableManager: CancellableManager) {
        playerCancellableManager.add(monitoringCancellableManager)
        // Playback that was running before a seek resumes once the player plays again after it.
        wasPlayingBeforeSeekingStarted.safeCombine(playerState)
            .filter { monitorPlaybackResume(it) }
            .subscribe(monitoringCancellableManager) {
                // Clears the flag after each value that passes the filter; it becomes true again
                // only when a new scrub starts.
                wasPlayingBeforeSeekingStarted.value = false
            }
        // On web TV, a play/pause change is announced with the hint of the new state.
        if (platformInformation?.platform?.isWeb(false) == true) {
            // Runs only when platformInformation and its platform are non-null and isWeb(false) is
            // true; distinctUntilChanged keeps a repeated player state from being announced twice.
            playerState.distinctUntilChanged().safeCombine(isLiveNonDvr)
                .subscribe(monitoringCancellableManager) { (state, liveNonDvr) ->
                    announceTogglePlayPauseForWebTv(state, this).invoke(liveNonDvr)
                }
        }
    }

    override fun onContainerFocusChanged(isFocused: Boolean) {
        isContainerFocused.value = isFocused
        // Losing focus in the middle of a scrub commits the scrub position as a seek rather than
        // dropping it.
        if (!isFocused && isUserScrubbing.value == true) {
            setIsUserScrubbing(false)
        }
    }

    override fun setIsUserScrubbing(isUserScrubbing: Boolean) {
        if (!isUserScrubbing) {
            // With a scrub position, the seek is sent in whole milliseconds and scrubbing ends
            // only in the callback given to onSeek, so progress keeps showing the scrub position
            // until then.
            val scrubTimestamp = currentScrubTime.value
            if (scrubTimestamp != null) {
                actionDelegate.onSeek(scrubTimestamp.inWholeMilliseconds) {
                    this.isUserScrubbing.value = false
                    actionDelegate.onScrubFinished(scrubTimestamp)
                }
            } else {
                // Without a scrub position there is nothing to seek to, so scrubbing ends at once
                // and Duration.ZERO is reported.
                this.isUserScrubbing.value = false
                actionDelegate.onScrubFinished(Duration.ZERO)
            }
        } else {
            // Starting a scrub copies the current playback time first, so the first step is taken
            // from where playback is.
            Promise.from(currentTimestamp).onSuccess { timestamp ->
                currentScrubTime.value = timestamp
                this.isUserScrubbing.value = true
                actionDelegate.onScrubStarted(timestamp)
            }
        }
    }

    /**
     * Moves the scrub position one step back or forward, within the seekable duration.
     */
    internal fun seek(remoteAction: JasperTvSeekbarRemoteAction) {
        // Only RIGHT and FORWARD go forward; any other action steps back.
        val forward = remoteAction == JasperTvSeekbarRemoteAction.RIGHT || remoteAction == JasperTvSeekbarRemoteAction.FORWARD
        isForwarding.value = forward
        isRewinding.value = !forward
        Promise.from(duration).onSuccess { durationInMs ->
            val current = currentScrubTime.value ?: Duration.ZERO
            val next = if (forward) current + seekStep else current - seekStep
            // With the 10 s step, going back from 5 s gives -5000 ms, clamped to 0, and going
            // forward from 55 s on a 60000 ms duration gives 65000, clamped to 60000. A negative
            // duration is raised to 0 so the range is never inverted, which coerceIn would reject.
            setCurrentScrubTimestamp(next.inWholeMilliseconds.coerceIn(0L, durationInMs.coerceAtLeast(0L)))
        }
    }

    /**
     * Speaks the scrub position, e.g. after the user lets go of a seek key.
     */
    internal fun announceCurrentPositionAccessibilityMessage() {
        // The text goes to internalAnnouncementPublisher, which accessibilityAnnouncementPublisher
        // exposes.
        Promise.from(elapsedTime).onSuccess { position ->
            internalAnnouncementPublisher.value =
                position.toAccessibilityTime(i18n, i18n[JasperKWordTranslation.ACCESSIBILITY_TIME_ELAPSED])
        }
    }

    private fun startOrContinueSeeking(remoteAction: JasperTvSeekbarRemoteAction) {
        // Each key press reads isLiveNonDvr again; on live linear content the press is dropped.
        Promise.from(isLiveNonDvr).onSuccess { liveNonDvr ->
            if (liveNonDvr) return@onSuccess
            if (isUserScrubbing.value == true) {
                seek(remoteAction)
            } else {
                // This promise and the one below run separately; this one records whether playback
                // was running before the scrub.
                Promise.from(playerState).onSuccess { state -> wasPlayingBeforeSeekingStarted.value = state.isPlaying() }
                // The key that starts scrubbing also moves the position by one step.
                Promise.from(currentTimestamp).onSuccess { timestamp ->
                    currentScrubTime.value = timestamp
                    // Sets the subject directly instead of calling setIsUserScrubbing(true), which
                    // would read the timestamp again.
                    isUserScrubbing.value = true
                    actionDelegate.onScrubStarted(timestamp)
                    keyDownRemoteAction(true, this, remoteAction).invoke(Unit)
                }
            }
        }
    }

    private fun togglePlayPause() {
        // The interaction names the action the toggle performs: PAUSE while playing, PLAY
        // otherwise.
        Promise.from(playerState).onSuccess { state ->
            actionDelegate.onTogglePlayPause(
                if (state.isPlaying()) JasperUserInteractionType.PAUSE else JasperUserInteractionType.PLAY
            )
        }
    }

    /**
     * Used by startMonitoring; the initializers above this line read the constructor parameter of
     * the same name.
     */
    private val platformInformation: JasperPlatformInformation? = platformInformation

    private companion object {
        /**
         * Default distance of one seek step, used unless seekStep is given.
         */
        val SEEK_STEP: Duration = 10.seconds
        /**
         * Role strings returned by webTvAccessibilityRole.
         */
        const val ROLE_BUTTON = "button"
        const val ROLE_SLIDER = "slider"
    }
}

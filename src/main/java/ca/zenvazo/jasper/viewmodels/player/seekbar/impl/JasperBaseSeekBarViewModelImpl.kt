/*
 * Builds the text, accessibility and progress streams that drive a player seek bar from the
 * playback time, total duration, live flag and the user's scrub and hover input. Most outputs
 * switch on `isUserScrubbing`, showing the scrub position while the user drags and the playback
 * position otherwise. Live streams get labels measured back from the live edge, either as a
 * negative offset or as a wall-clock time. Subclasses supply `duration` and `setIsUserScrubbing`,
 * while the setters here push scrub and hover positions into shared subjects. During seek-on-scrub
 * trick play, sampled scrub positions can be turned into seek requests.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerTrickPlayConfiguration
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperTrickPlay
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.ad.JasperAdBreakType
import ca.zenvazo.jasper.utils.toAccessibilityTime
import ca.zenvazo.jasper.utils.toTimestampLabel
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarMarker
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.sample
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import org.reactivestreams.Publisher

/**
 * Abstract base that holds the shared subjects and derived publishers; subclasses decide how
 * scrubbing starts and stops and what `duration` emits.
 */
public abstract class JasperBaseSeekBarViewModelImpl(
    private val i18n: I18N,
    val currentTimestamp: Publisher<Duration>,
    protected val totalDuration: Publisher<Duration>,
    adBreaks: Publisher<List<JasperAdBreak>>,
    shouldBeAccessible: Publisher<Boolean>,
    private val isLive: Publisher<Boolean>,
    isCasting: Publisher<Boolean>,
    override val bufferPercent: Publisher<Int>,
    trickPlay: Publisher<JasperTrickPlay>,
    protected val useTimeOfDayAsLiveTimestamp: Boolean,
    platformInformation: JasperPlatformInformation? = null,
    currentlyOpenedPanel: Publisher<JasperPanel> = just(JasperPanel.NONE),
    trickPlayConfiguration: JasperBrandPlayerTrickPlayConfiguration? = null,
    val actionDelegate: JasperControlOverlayActionDelegate
) : MutableViewModel(), JasperSeekBarViewModel {

    final override val isUserScrubbing: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    /**
     * Has no starting value, so anything that reads it, such as scrub-based remaining time and
     * tooltip time, stays silent until `setCurrentScrubTimestamp` is first called.
     */
    protected val currentScrubTime: BehaviorSubject<Duration> = Publishers.behaviorSubject()
    /**
     * Starts at zero so the web tooltip has a value before any hover event arrives.
     */
    private val hoverTime: BehaviorSubject<Duration> = Publishers.behaviorSubject(0.toDuration(DurationUnit.MILLISECONDS))
    /**
     * Owns the seek-on-scrub subscription so that a new call to start monitoring can cancel the
     * previous one.
     */
    private val scrubMonitoringCancellableManagerProvider = CancellableManagerProvider()

    /**
     * `switchMap` drops the old source on each toggle, so playback ticks can't overwrite the scrub
     * position while the user drags.
     */
    internal val elapsedTime: Publisher<Duration> = isUserScrubbing.switchMap { isUserScrubbingBool ->
        if (isUserScrubbingBool) currentScrubTime else currentTimestamp
    }

    private val remainingTime: Publisher<Duration> = isUserScrubbing.switchMap { isUserScrubbingBool ->
        if (isUserScrubbingBool) {
            // For example, a 60 s total with the scrub at 20 s yields 40 s remaining.
            totalDuration.safeCombine(currentScrubTime).map {
                it.first - it.second
            }
        } else {
            totalDuration.safeCombine(currentTimestamp).map {
                it.first - it.second
            }
        }
    }

    override val elapsedTimeLabel: MutableLabelViewModel = label {
        text = createTimestampLabelPublisher(elapsedTime, false)
        // Shown only while scrubbing, because `reverse` flips the flag.
        hidden = isUserScrubbing.reverse()
    }

    override val remainingTimeLabel: MutableLabelViewModel = label {
        accessibilityElement = shouldBeAccessible
        accessibilityLabel = remainingTime.map {
            it.toAccessibilityTime(i18n, i18n.get(JasperKWordTranslation.ACCESSIBILITY_TIME_REMAINING))
        }
        text = remainingTime.map {
            it.toTimestampLabel()
        }
        // Remaining time has no meaning on a live stream, so the label hides whenever `isLive`
        // emits true.
        hidden = isLive
    }

    override val durationTimeLabel: MutableLabelViewModel = label {
        text = totalDuration.map {
            it.toTimestampLabel()
        }
    }

    override val progressView: MutableViewModel = MutableViewModel().apply {
        // On TV platforms the bar is never an accessibility element, whatever `shouldBeAccessible`
        // says.
        accessibilityElement = if (platformInformation?.platform?.isTv() == true) just(false) else shouldBeAccessible
        accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_SEEKBAR))
    }

    override val accessibilityValue: Publisher<String> = isUserScrubbing.safeCombine(elapsedTime).map {
        val timeInMs = it.second
        // While scrubbing, the time is read with no "elapsed" prefix, only the bare time.
        val accessibilityTimeString = if (it.first) "" else i18n.get(JasperKWordTranslation.ACCESSIBILITY_TIME_ELAPSED)
        timeInMs.toAccessibilityTime(i18n, accessibilityTimeString)
    }

    /**
     * Playback ticks are dropped while scrubbing, so the bar stays where the user drags it; 0 is
     * emitted first so the bar has a value before the first tick.
     */
    override val progress: Publisher<Long> = currentTimestamp
        .safeCombine(isUserScrubbing)
        .filter { (_, isScrubbing) -> !isScrubbing }
        .map { it.first.inWholeMilliseconds }
        .startWith(0L)

    // On web, the tooltip follows the hover position while the user is not scrubbing
    protected val tooltipTimestamp: Publisher<Duration> = if (platformInformation?.platform?.isWeb(false) == true) {
        // Shows the scrub position while dragging and the hover position otherwise.
        isUserScrubbing.switchMap { isUserScrubbing ->
            isUserScrubbing.takeIf { it }?.let { currentScrubTime } ?: hoverTime
        }
    } else {
        // On other platforms the tooltip follows only the scrub position.
        currentScrubTime
    }

    protected val tooltipTimestampLabel: MutableLabelViewModel = label {
        text = createTimestampLabelPublisher(tooltipTimestamp, useTimeOfDayAsLiveTimestamp)
    }

    override val seekBarTooltip: JasperSeekBarTooltipViewModelImpl = JasperSeekBarTooltipViewModelImpl(
        currentPlaybackTime = currentTimestamp,
        currentScrubbingTime = tooltipTimestamp,
        trickPlayCues = trickPlay.map {
            it.cues
        },
        isUserScrubbing = isUserScrubbing,
        isCasting = isCasting,
        currentTimeLabel = tooltipTimestampLabel,
        currentlyOpenedPanel = currentlyOpenedPanel,
        platformInformation = platformInformation,
        trickPlayConfiguration = trickPlayConfiguration,
    )

    override val adMarkers: Publisher<List<JasperSeekBarMarker>> = adBreaks.map { list: List<JasperAdBreak> ->
        list.filter {
            // Only mid-roll breaks and in-stream ads get markers; other break types are left off
            // the bar.
            it.type == JasperAdBreakType.MID_ROLL || it.inStreamAd
        }.map {
            JasperSeekBarMarker(timestampInMilliseconds = it.timestampInMilliseconds)
        }
    }

    // Scrub time sampled every 250 ms, only emitting for seek-on-scrub trick play
    private val throttledSeekOnScrubCurrentScrubTime = trickPlay.switchMap { trickPlay ->
        if (trickPlay is JasperTrickPlay.SeekOnScrub) {
            currentScrubTime.sample(250.toDuration(DurationUnit.MILLISECONDS))
        } else {
            // Any other trick play mode never emits, so no seeks are triggered while scrubbing.
            Publishers.never()
        }
    }

    /**
     * Subtracts the offset from the current instant in the system time zone and drops sub-second
     * precision; for example, at 14:30:10 an offset of 45 s gives 14:29:25.
     */
    protected fun getTimeOfDay(liveEdgeOffset: Duration): LocalTime {
        val localDateTime = (Clock.System.now() - liveEdgeOffset).toLocalDateTime(TimeZone.currentSystemDefault())
        return LocalTime(localDateTime.hour, localDateTime.minute, localDateTime.second)
    }

    /**
     * Adds a minus sign only when the offset is at least one whole second; at the live edge, or
     * less than a second behind it, the label has no sign.
     */
    private fun getTimestampRelativeToLiveEdgeOffset(liveEdgeOffset: Duration): String =
        (if (liveEdgeOffset.inWholeSeconds > 0) "-" else "") + liveEdgeOffset.toTimestampLabel()

    /**
     * Live streams are labelled relative to the live edge, and on-demand streams show the time
     * itself; the time-of-day flag is passed in so the tooltip and elapsed labels can differ.
     */
    private fun createTimestampLabelPublisher(time: Publisher<Duration>, useTimeOfDayAsLiveTimestamp: Boolean): Publisher<String> =
        isLive.switchMap { isLiveBool ->
            if (isLiveBool) {
                time.safeCombine(totalDuration).map {
                    // The live edge is treated as `totalDuration`, so a total of 600 s with the
                    // time at 540 s gives a 60 s offset.
                    val liveEdgeOffset = it.second - it.first
                    if (useTimeOfDayAsLiveTimestamp) {
                        getTimeOfDay(liveEdgeOffset).toString()
                    } else {
                        getTimestampRelativeToLiveEdgeOffset(liveEdgeOffset)
                    }
                }
            } else {
                time.map {
                    it.toTimestampLabel()
                }
            }
        }

    abstract override val duration: Publisher<Long>

    abstract override fun setIsUserScrubbing(isUserScrubbing: Boolean)

    override fun setCurrentScrubTimestamp(timestampInMilliseconds: Long) {
        // Emitting here also drives the tooltip, elapsed label and, under seek-on-scrub, throttled
        // seeks.
        currentScrubTime.value = timestampInMilliseconds.toDuration(DurationUnit.MILLISECONDS)
    }

    override fun setHoverTimestamp(timestampInMilliseconds: Long) {
        // Only read by the web tooltip while the user is not scrubbing.
        hoverTime.value = timestampInMilliseconds.toDuration(DurationUnit.MILLISECONDS)
    }

    override fun startMonitoringUserScrubbingForSeekOnScrub(playerCancellableManager: CancellableManager) {
        // Registering the provider lets the player's manager cancel this monitoring along with its
        // own subscriptions.
        playerCancellableManager.add(scrubMonitoringCancellableManagerProvider)

        // Seeks are sent only while the user is scrubbing under seek-on-scrub trick play;
        // `cancelPreviousAndCreate` makes a repeated call replace the earlier subscription, and
        // the seek's completion callback is left empty.
        isUserScrubbing.switchMap { isUserScrubbing ->
            isUserScrubbing.takeIf { it }?.let { throttledSeekOnScrubCurrentScrubTime } ?: Publishers.never()
        }.subscribe(
            scrubMonitoringCancellableManagerProvider.cancelPreviousAndCreate()
        ) { time ->
            actionDelegate.onSeek(
                timestampInMilliseconds = time.inWholeMilliseconds
            ) {}
        }
    }
}

/*
 * Builds the seek bar tooltip from reactive streams: scrubbing and playback times, trick-play
 * cues, scrubbing and casting flags, and the open panel. A hidden stream, derived from scrubbing
 * state and the open panel, gates the cue lookup. While the tooltip is shown, the scrubbing time
 * is matched against the cues, and the matched cue drives both the thumbnail image and the choice
 * between an image and a text tooltip. Separately, the trick-play configuration decides which
 * thumbnail URLs are offered for caching; when there are more cues than the limit, that list is
 * trimmed to a window near the playback position.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerTrickPlayConfiguration
import ca.zenvazo.jasper.api.config.models.JasperPreloadThumbnailStrategy
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarTooltipType
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarTooltipViewModel
import ca.zenvazo.jasper.webvtt.TrickPlayCue
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.merge
import com.dralanor.trikot.streams.reactive.sample
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.reactivestreams.Publisher

open class JasperSeekBarTooltipViewModelImpl(
    private val currentPlaybackTime: Publisher<Duration>,
    private val currentScrubbingTime: Publisher<Duration>,
    private val trickPlayCues: Publisher<List<TrickPlayCue>>,
    isUserScrubbing: Publisher<Boolean>,
    isCasting: Publisher<Boolean>,
    override val currentTimeLabel: LabelViewModel,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    platformInformation: JasperPlatformInformation?,
    trickPlayConfiguration: JasperBrandPlayerTrickPlayConfiguration? = null
): MutableViewModel(), JasperSeekBarTooltipViewModel {
    /**
     * A missing configuration falls back to NEVER, so no URLs are offered for caching.
     */
    private val preloadThumbnailStrategy =
        trickPlayConfiguration?.let {
            JasperPreloadThumbnailStrategy.fromConfigValue(
                it.preloadThumbnailStrategy
            )
        } ?: JasperPreloadThumbnailStrategy.NEVER
    /**
     * A zero limit sends any non-empty cue list down the trimming path in cacheableImageUrls,
     * which then keeps no URL.
     */
    private val preloadThumbnailLimit = trickPlayConfiguration?.preloadThumbnailLimit ?:0

    private val isHidden: Publisher<Boolean> =
        isUserScrubbing.safeCombine(currentlyOpenedPanel)
            .map { (isUserScrubbing, currentlyOpenedPanel) ->
                if (currentlyOpenedPanel == JasperPanel.NONE) {
                    // With no panel open, the tooltip is hidden unless the user is scrubbing,
                    // except on web, where it stays shown. A null platformInformation counts as
                    // non-web.
                    platformInformation?.platform != JasperPlatform.WEB && !isUserScrubbing
                } else {
                    true
                }
            }
            .distinctUntilChanged()

    /**
     * ALWAYS looks up cues every 100 ms; every other strategy uses 200 ms.
     */
    private val sampleInterval = when (preloadThumbnailStrategy) {
        JasperPreloadThumbnailStrategy.ALWAYS -> 100.toDuration(DurationUnit.MILLISECONDS)
        else -> 200.toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * switchMap drops the cue lookup whenever the tooltip hides and emits an empty optional
     * instead, so the image and the tooltip type reset.
     */
    private val activeCue: Publisher<JasperOptional<TrickPlayCue>> =
        isHidden
            .distinctUntilChanged()
            .switchMap { isHidden ->
                if (isHidden) {
                    just(JasperOptional(null))
                } else {
                    // Sampling throttles the lookups. The merged one-shot lookup lets a cue appear
                    // before the first sample tick.
                    currentScrubbingTime.sample(sampleInterval)
                        .safeCombine(trickPlayCues)
                        .map { (currentTime, cues) ->
                            cues.getCurrentTrickPlayCue(currentTime)
                        }
                        .merge(getFirstTrickPlayCue())
                        .distinctUntilChanged().shared()
                }
            }

    override var hidden: Publisher<Boolean> = isHidden

    private val imageFlowPublisher: Publisher<ImageFlow> =
        activeCue.map { activeCue ->
            val thumbnailURL = activeCue.value?.url?.let { thumbnailURL ->
                thumbnailURL.takeIf { it.isNotEmpty() }
            }
            // A URL that is null or empty reaches SimpleImageFlow as null.
            SimpleImageFlow(url = thumbnailURL)
        }

    override val tooltipType =
        isCasting.switchMap { isCasting ->
            if (isCasting || platformInformation?.isWebOnMobile() == true) {
                just(JasperSeekBarTooltipType.TEXT)
            } else {
                activeCue.map { activeCue -> if (activeCue.value != null) JasperSeekBarTooltipType.IMAGE else JasperSeekBarTooltipType.TEXT  }
            }
        }

    override val thumbnailImage=  MutableImageViewModel(
        imageFlow = { _, _ -> imageFlowPublisher }
    ).also {
        // startWith(true) keeps the thumbnail hidden until the image state and the tooltip type
        // have both emitted. After that, an ERROR or NONE state also hides it.
        it.hidden = it.imageState.distinctUntilChanged()
            .safeCombine(tooltipType)
            .map { (imageState, tooltipType) ->
                imageState == ImageState.ERROR || imageState == ImageState.NONE || tooltipType == JasperSeekBarTooltipType.TEXT
            }
            .startWith(true)

    }

    /**
     * Resolves once, from the first combined pair of scrubbing time and cue list.
     */
    private fun getFirstTrickPlayCue(): Publisher<JasperOptional<TrickPlayCue>> =
        currentScrubbingTime.safeCombine(trickPlayCues)
            .let { combined -> Promise.from(combined) }
            .onSuccessReturn { (scrubbingTime, trickPlayCues) ->
                Promise.resolve(trickPlayCues.getCurrentTrickPlayCue(scrubbingTime))
            }

    /**
     * Bounds are inclusive at whole-second precision. For example, at 12.9 s the time counts as
     * 12, so a 10–12 cue matches. The first match in list order wins; with no match the optional
     * is empty.
     */
    private fun List<TrickPlayCue>.getCurrentTrickPlayCue(currentTime: Duration) =
        JasperOptional(find { cue ->
            cue.startTimeInSeconds <= currentTime.inWholeSeconds && cue.endTimeInSeconds >= currentTime.inWholeSeconds
        })

    /**
     * Casting offers nothing. ON_SCRUB waits for a true scrubbing flag, then follows the cue list.
     */
    override val cacheableImageUrls: Publisher<List<String>> = isCasting.switchMap { isCasting ->
        if (isCasting) {
            just(listOf())
        } else {
            when (preloadThumbnailStrategy) {
                JasperPreloadThumbnailStrategy.ALWAYS -> trickPlayCues
                JasperPreloadThumbnailStrategy.ON_SCRUB -> isUserScrubbing
                    .filter { it }
                    .switchMap { trickPlayCues }
                JasperPreloadThumbnailStrategy.NEVER -> just(listOf())
            }.switchMap { cue ->
                if (cue.size > preloadThumbnailLimit) {
                    preloadThumbnailOnlyFromTheCurrentPlaybackTime(cue)
                } else {
                    just(cue.map { it.url })
                }
            }
        }
    }

    /**
     * Uses only the first non-zero playback time, so later seeks do not move the window for the
     * same cue list. For example, at 100 s with a limit of 5, the window starts at 70 s and keeps
     * the first five cues starting at or after 70 s. At 10 s the start clamps to 0.
     */
    private fun preloadThumbnailOnlyFromTheCurrentPlaybackTime(cues: List<TrickPlayCue>) =
        currentPlaybackTime.filter { it != Duration.ZERO }
            .first()
            .map { duration ->
                val calculation = duration.inWholeSeconds - preloadThumbnailPositionOffsetInSeconds
                val currentSeconds = if (calculation < 0) {
                    0L
                } else {
                    calculation
                }
                cues.dropWhile { it.startTimeInSeconds < currentSeconds }
                    .take(preloadThumbnailLimit).map { it.url }
            }

    companion object {
        /**
         * Seconds subtracted from the playback time to find the start of the preload window.
         */
        private const val preloadThumbnailPositionOffsetInSeconds = 30
    }
}

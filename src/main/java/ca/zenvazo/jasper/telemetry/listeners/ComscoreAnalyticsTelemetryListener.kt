/*
 * Turns the player's shared telemetry event stream into calls on a platform Comscore analytics
 * provider. startMonitoring splits the stream by event class into four subscriptions (playback, ad
 * playback, ad break, user interaction), and each branch calls a private log method. Those methods
 * share atomic flags and the latest content, which is held in a behavior subject set when the
 * player is ready and read by later reports. Many reports first wait on a Promise for the content,
 * the playback timestamp or the ad timestamp. Every provider call is dispatched onto the UI
 * thread.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.analytics.comscore.ComscoreAnalyticsComponent
import ca.zenvazo.jasper.analytics.comscore.JasperComscoreContent
import ca.zenvazo.jasper.analytics.comscore.JasperPlatformComscoreAnalyticsProvider
import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.telemetry.JasperTelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.models.JasperAdBreakTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperAdBreakTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperAdEventType
import ca.zenvazo.jasper.telemetry.models.JasperAdvertisingTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType

import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.withPreviousValue

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.reactivestreams.Publisher

internal class ComscoreAnalyticsTelemetryListener(
    private val telemetryEventPublisher: JasperTelemetryEventPublisher,
    private val platformTelemetryProvider: JasperPlatformComscoreAnalyticsProvider,
    private val brand: JasperBrand,
    private val destination: String,
    private val currentTimestamp: Publisher<Duration>,
    private val adCurrentTimestampInSeconds: Publisher<Long>,
    private val defaultStationCode: String?,
    private val liveBufferEnabled: Publisher<Boolean>
) : TelemetryListener {

    /**
     * Set only by logPlayerReady. Promise-based reads wait until it has a value, while the
     * first-play path and logAdBreakEnded read .value directly and skip the report when it is
     * still null.
     */
    internal val currentContent = Publishers.behaviorSubject<JasperComscoreContent>()

    /**
     * Only cleared, never set back to true, so only the first PLAYING after construction reports
     * the session start position. Later ones report the live timestamp.
     */
    private var isFirstPlay by atomic(true)

    /**
     * Set when buffering is reported and cleared by stopBufferingIfNecessary or by end of content,
     * so onStopBuffering follows at most one onBuffering.
     */
    private var isBuffering by atomic(false)

    /**
     * Lets a PLAYING or PAUSED content event close an ad break whose end events were not received.
     */
    private var isShowingAds by atomic(false)

    /**
     * Makes onEnded fire once even when ENDED is followed by DESTROYED. It is reset when new
     * content becomes ready.
     */
    private var contentHasEnded by atomic(false)

    /**
     * Snapshot of isPlaying taken at scrub start. isPlaying is true only while the latest playback
     * event is PLAYING, and any other type sets it false, including types the when ignores.
     */
    private var isPlayingBeforeSeek by atomic(false)
    private var isPlaying by atomic(false)

    override fun startMonitoring(cancellableManager: CancellableManager) {
        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperPlaybackTelemetryEvent }
            .map { it as JasperPlaybackTelemetryEvent }
            .subscribe(
                cancellableManager = cancellableManager,
                onNext = {
                    isPlaying = it.type == JasperPlaybackTelemetryEventType.PLAYING
                    when (it.type) {
                        JasperPlaybackTelemetryEventType.READY_TO_PLAY -> logPlayerReady(it.properties, cancellableManager)
                        JasperPlaybackTelemetryEventType.PLAYING -> logPlayerStartedPlaying(it.properties, cancellableManager)
                        JasperPlaybackTelemetryEventType.PAUSED -> logPlayerPaused(cancellableManager)
                        JasperPlaybackTelemetryEventType.BUFFERING -> logPlayerBuffering(cancellableManager)
                        // Both types route here, and the contentHasEnded guard removes the
                        // duplicate.
                        JasperPlaybackTelemetryEventType.ENDED, JasperPlaybackTelemetryEventType.DESTROYED -> logPlayerEnded()
                        else -> Unit
                    }
                }
            )

        // withPreviousValue pairs each ad event with the one before it, with null before the
        // first. The filter drops repeats of the same type, so consecutive PAUSED events report
        // one pause.
        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperAdvertisingTelemetryEvent }
            .map { it as JasperAdvertisingTelemetryEvent }
            .withPreviousValue()
            .filter { it.first?.type != it.second.type }
            .subscribe(
                cancellableManager = cancellableManager,
                onNext = {
                    when (it.second.type) {
                        JasperAdEventType.AD_PLAYBACK_PLAYING -> {
                            // A resume is reported only on a PAUSED to PLAYING transition. A
                            // PLAYING event as the first ad event, or after any other type,
                            // reports nothing.
                            if (it.first?.type == JasperAdEventType.AD_PLAYBACK_PAUSED) logAdsPlaying(cancellableManager)
                        }
                        JasperAdEventType.AD_PLAYBACK_PAUSED -> logAdsPaused()
                        else -> Unit
                    }
                }
            )

        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperAdBreakTelemetryEvent }
            .map { it as JasperAdBreakTelemetryEvent }
            .subscribe(
                cancellableManager = cancellableManager,
                onNext = {
                    when (it.type) {
                        JasperAdEventType.AD_STARTED -> logAdStarted(it.properties, cancellableManager)
                        JasperAdEventType.AD_ENDED -> logAdEnded()
                        JasperAdEventType.AD_BREAK_ENDED -> logAdBreakEnded()
                        JasperAdEventType.AD_BREAK_STARTED -> logAdBreakStarted()
                        else -> Unit
                    }
                }
            )

        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperUserInteractionTelemetryEvent }
            .map { it as JasperUserInteractionTelemetryEvent }
            .subscribe(
                cancellableManager = cancellableManager,
                onNext = {
                    when (it.type) {
                        // Scrubbing and skipping are reported the same way.
                        JasperUserInteractionType.START_SCRUB -> logScrubStart()
                        JasperUserInteractionType.START_SKIP -> logScrubStart()
                        JasperUserInteractionType.END_SCRUB -> logScrubStop(cancellableManager)
                        JasperUserInteractionType.END_SKIP -> logScrubStop(cancellableManager)
                        else -> Unit
                    }
                }
            )
    }

    private fun logPlayerReady(
        properties: JasperPlaybackTelemetryEventProperties,
        cancellableManager: CancellableManager
    ) {
        // Content is built only once the live buffer flag resolves, so currentContent stays empty
        // until then.
        Promise.from(liveBufferEnabled, cancellableManager).onSuccess { isBufferAvailable ->
            val comscoreContent = ComscoreAnalyticsComponent.getComscoreContent(
                properties.playbackSessionInfo.metaData.contentMetadata,
                brand,
                destination,
                isBufferAvailable,
                defaultStationCode
            )
            currentContent.value = comscoreContent
            contentHasEnded = false
            // Runs after currentContent is set, so any pending buffering is closed before onReady
            // is sent.
            stopBufferingIfNecessary(cancellableManager)
            UIThreadDispatchQueue().dispatch {
                platformTelemetryProvider.onReady(comscoreContent)
            }
        }
    }

    private fun logPlayerStartedPlaying(
        properties: JasperPlaybackTelemetryEventProperties,
        cancellableManager: CancellableManager
    ) {
        // Content playing while ads are flagged means the break ended without its end events. The
        // flag is cleared at once so a following event does not repeat the synthesized ad end and
        // break end.
        if (isShowingAds) {
            isShowingAds = false
            UIThreadDispatchQueue().dispatch {
                logAdEnded()
                logAdBreakEnded()
            }
        }
        stopBufferingIfNecessary(cancellableManager)
        if (isFirstPlay) {
            UIThreadDispatchQueue().dispatch {
                isFirstPlay = false
                // Example: a start position of 30 seconds becomes a Duration that reports 30000
                // ms.
                val startPosition = properties.playbackSessionInfo.playbackStartPositionInSeconds.toDuration(DurationUnit.SECONDS)
                currentContent.value?.let { content ->
                    platformTelemetryProvider.onPlaying(
                        content,
                        positionInMs = startPosition.inWholeMilliseconds
                    )
                }
            }
        } else {
            // After the first play, the position comes from the current playback timestamp.
            Promise.from(currentTimestamp, cancellableManager).onSuccess {
                UIThreadDispatchQueue().dispatch {
                    currentContent.value?.let { content ->
                        platformTelemetryProvider.onPlaying(
                            content,
                            positionInMs = it.inWholeMilliseconds
                        )
                    }
                }
            }
        }
    }

    private fun logPlayerPaused(cancellableManager: CancellableManager) {
        if (isShowingAds) {
            isShowingAds = false
            UIThreadDispatchQueue().dispatch {
                logAdEnded()
                logAdBreakEnded()
            }
        }
        stopBufferingIfNecessary(cancellableManager)
        UIThreadDispatchQueue().dispatch {
            platformTelemetryProvider.onPaused()
        }
    }

    private fun logPlayerBuffering(cancellableManager: CancellableManager) {
        // The flag is set only after both content and timestamp resolve, so a buffering event
        // before ready is held until content exists.
        Promise.from(currentContent.safeCombine(currentTimestamp), cancellableManager)
            .onSuccess { (content, timestamp) ->
                isBuffering = true
                UIThreadDispatchQueue().dispatch {
                    platformTelemetryProvider.onBuffering(content, timestamp.inWholeMilliseconds)
                }
            }
    }

    /**
     * Buffering is cleared without sending onStopBuffering, and this happens before the guard, so
     * it also runs on a repeated end.
     */
    private fun logPlayerEnded() {
        isBuffering = false
        if (contentHasEnded) return

        contentHasEnded = true
        UIThreadDispatchQueue().dispatch {
            platformTelemetryProvider.onEnded()
        }
    }

    private fun logAdStarted(
        properties: JasperAdBreakTelemetryEventProperties,
        cancellableManager: CancellableManager
    ) {
        Promise.from(currentContent, cancellableManager).onSuccess { content ->
            UIThreadDispatchQueue().dispatch {
                // Ad starts without adContent are skipped. The position is always reported as 0.
                properties.adContent?.let {
                    platformTelemetryProvider.onAdStarted(
                        comscoreContent = content,
                        adContent = it,
                        positionInMs = 0
                    )
                }
            }
        }
    }

    private fun logAdEnded() {
        UIThreadDispatchQueue().dispatch {
            platformTelemetryProvider.onAdEnded()
        }
    }

    private fun logAdsPlaying(cancellableManager: CancellableManager) {
        Promise.from(currentContent.safeCombine(adCurrentTimestampInSeconds), cancellableManager)
            .onSuccess { (content, seconds) ->
                UIThreadDispatchQueue().dispatch {
                    // The ad timestamp is in whole seconds. Example: 12 s is multiplied by 1000
                    // and reported as 12000 ms.
                    platformTelemetryProvider.onAdsResumed(
                        content,
                        seconds * SECONDS_TO_MILLISECONDS_FACTOR
                    )
                }
            }
    }

    private fun logAdsPaused() {
        UIThreadDispatchQueue().dispatch {
            platformTelemetryProvider.onAdsPaused()
        }
    }

    private fun logAdBreakStarted() {
        UIThreadDispatchQueue().dispatch {
            // The flag is set inside the dispatched block, so a PLAYING or PAUSED event handled
            // before this block runs still sees false.
            isShowingAds = true
            platformTelemetryProvider.onAdBreakStarted()
        }
    }

    private fun logAdBreakEnded() {
        isShowingAds = false
        // The break end is reported only once content is known. Otherwise only the flag is
        // cleared.
        currentContent.value?.let { currentContent ->
            UIThreadDispatchQueue().dispatch {
                platformTelemetryProvider.onAdBreakEnded(currentContent)
            }
        }
    }

    private fun logScrubStart() {
        // Records whether content was playing so the stop can be reported conditionally.
        isPlayingBeforeSeek = isPlaying
        UIThreadDispatchQueue().dispatch {
            platformTelemetryProvider.onStartScrubbing()
        }
    }

    private fun logScrubStop(cancellableManager: CancellableManager) {
        Promise.from(currentContent.safeCombine(currentTimestamp), cancellableManager)
            .onSuccess { (content, timestamp) ->
                if (isPlayingBeforeSeek) {
                    UIThreadDispatchQueue().dispatch {
                        platformTelemetryProvider.onStopScrubbing(content, timestamp.inWholeMilliseconds)
                    }
                }
            }
    }

    /**
     * Called on ready, play and pause. It waits for content and timestamp, then reports the stop
     * with the current position only if buffering was flagged, and clears the flag first so only
     * one stop is sent.
     */
    internal fun stopBufferingIfNecessary(cancellableManager: CancellableManager) {
        Promise.from(currentContent.safeCombine(currentTimestamp), cancellableManager)
            .onSuccess { (content, timestamp) ->
                if (isBuffering) {
                    isBuffering = false
                    UIThreadDispatchQueue().dispatch {
                        platformTelemetryProvider.onStopBuffering(content, timestamp.inWholeMilliseconds)
                    }
                }
            }
    }

    private companion object {
        /**
         * Converts the ad timestamp from seconds to the milliseconds the provider expects.
         */
        private const val SECONDS_TO_MILLISECONDS_FACTOR = 1000
    }
}

/*
 * Decides when ads may be requested in a playback session that starts from a nonzero position,
 * under a content-based exclusion rule. startMonitoring watches session info and cancels the
 * previous session's streams on each change. An error, a pending state or a start at 0.0 clears
 * the shared state. Any other start waits for the first playing state and then runs two streams:
 * one lowers an atomic threshold to the latest ad break at or before the playhead, and the other
 * calls the request callback whenever shouldRequestAds turns true. The threshold and the behavior
 * subject are shared by both streams and by resetStates.
 */
package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.advertising.AdExclusionCoordinator
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingConfiguration
import ca.zenvazo.jasper.api.config.models.JasperContentBasedExclusionRule
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.monitor.FirstPlayingOccurrenceMonitor
import ca.zenvazo.jasper.player.sessionInfo
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import kotlin.math.ceil
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.atomicfu.atomic
import org.reactivestreams.Publisher

internal class AdExclusionCoordinatorImpl(
    private val playerState: Publisher<JasperPlayerState>,
    private val currentTimestamp: Publisher<Duration>,
    private val playbackSession: Publisher<JasperPlaybackSession>,
    private val adBreaks: Publisher<List<JasperAdBreak>>,
    private val advertisingConfiguration: JasperBrandAdvertisingConfiguration?,
    private val requestAdsWithCurrentAdRequest: (
        currentPlayerTimeStamp: Int
    ) -> Unit
) : AdExclusionCoordinator {
    /**
     * Holds the lowest previous-ad-break time seen in this session. It stays null until a playing
     * update finds a break at or before the playhead, and resetStates clears it.
     */
    private val currentAdRequestThresholdTimestamp = atomic<Duration?>(null)
    private val shouldRequestAds = Publishers.behaviorSubject(false)

    /**
     * Scopes the streams of one playback session, and cancelPreviousAndCreate replaces it on each
     * session change.
     */
    private val cancellableManagerProvider = CancellableManagerProvider()
    private val firstPlayingOccurrenceMonitorCancellableManagerProvider = CancellableManagerProvider()
    private val firstPlayingOccurrenceMonitor = FirstPlayingOccurrenceMonitor(
        playerState,
        firstPlayingOccurrenceMonitorCancellableManagerProvider
    )

    override fun startMonitoring(cancellableManager: CancellableManager) {
        // Returns without subscribing if the configuration, the video ad section, its exclusion
        // rules or the content-based entry is missing.
        val contentBased = advertisingConfiguration?.videoAd?.exclusionRules?.contentBased ?: return
        val rule = JasperContentBasedExclusionRule.fromConfigValue(contentBased.rule)

        when (rule) {
            JasperContentBasedExclusionRule.DISABLED -> {
                return
            }
            else -> {
                // Adding both providers ties every per-session stream and the first-play monitor
                // to the caller's manager, so cancelling that manager stops them all.
                cancellableManager.add(cancellableManagerProvider)
                cancellableManager.add(firstPlayingOccurrenceMonitorCancellableManagerProvider)
                monitorPlaybackSession(cancellableManager)
            }
        }
    }

    private fun monitorPlaybackSession(cancellableManager: CancellableManager) {
        // distinctUntilChanged keeps repeated identical session info from cancelling and
        // restarting the session streams.
        playbackSession.sessionInfo().distinctUntilChanged().subscribe(cancellableManager) {
            // This cancellable is used to cancel all streams initiated
            // when the playback session changes
            val sessionCancellableManager = cancellableManagerProvider.cancelPreviousAndCreate()
            when (it) {
                is DataState.Error -> {
                    resetStates()
                }
                is DataState.Pending -> {
                    resetStates()
                }
                is DataState.Data -> {
                    // Only a nonzero start, such as 120.0 seconds, gets coordination. A start at
                    // 0.0 leaves requests disabled, and no request stream is subscribed for it.
                    when (it.value.playbackStartPositionInSeconds) {
                        0.0 -> {
                            // Resets the states since a new playback session has begun
                            resetStates()
                        }
                        else -> {
                            // The callback captures this emission's sessionCancellableManager, so
                            // its subscriptions end at the next session change.
                            firstPlayingOccurrenceMonitor.monitorFirstPlayingOccurrence {
                                // First play has occurred, coordinate next ad request threshold
                                // and ad requests
                                coordinateNextAdRequestThreshold(sessionCancellableManager)
                                coordinateAdRequests(sessionCancellableManager)
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun coordinateNextAdRequestThreshold(cancellableManager: CancellableManager) {
        adBreaks.safeCombine(
            playerState,
            currentTimestamp
        )
            .distinctUntilChanged()
            .subscribe(cancellableManager) { (adBreaks, playerState, currentTimestamp) ->
                if (playerState.isPlaying()) {
                    // Updates are ignored while the player is not playing. Without an ad break at
                    // or before the playhead, the threshold and the flag keep their values.
                    getPreviousAdTimestamp(currentTimestamp, adBreaks)?.let { previousAdTimestamp ->
                        assignCurrentAdRequestThreshold(currentTimestamp, previousAdTimestamp)
                    }
                }
            }
    }

    internal fun coordinateAdRequests(cancellableManager: CancellableManager) {
        shouldRequestAds.filter { it }.subscribe(cancellableManager) {
            // Takes the current timestamp only once per true emission instead of keeping a
            // subscription to it.
            Promise.from(currentTimestamp, cancellableManager).onSuccess {
                // This rounds up to whole seconds. For example, 12,001 ms gives 12.001, which
                // becomes 13, while 12,000 ms stays 12.
                val currentPlayerTimeStamp = ceil(it.inWholeMilliseconds / 1000.0).toInt()
                requestAdsWithCurrentAdRequest.invoke(currentPlayerTimeStamp)
            }
        }
    }

    /**
     * Trace: at 300 s with a previous break at 240 s, the first call sets the threshold to 240 s
     * with the flag false. After a seek to 100 s with a break at 60 s, the threshold becomes 60 s.
     * The flag then compares 100 s with the 240 s read before lowering, which gives true.
     */
    private fun assignCurrentAdRequestThreshold(currentTimestamp: Duration, previousAdTimestamp: Duration) {
        currentAdRequestThresholdTimestamp.value?.let { threshold ->
            // Ensures we always use the lowest threshold
            if (previousAdTimestamp < threshold) {
                currentAdRequestThresholdTimestamp.value = previousAdTimestamp
            }
            // Ads are only requested while the current timestamp is before the threshold
            shouldRequestAds.value = currentTimestamp < threshold
        } ?: run {
            // The first previous ad break becomes the threshold and ads stay excluded
            currentAdRequestThresholdTimestamp.value = previousAdTimestamp
            shouldRequestAds.value = false
        }
    }

    /**
     * Returns the latest break at or before the playhead, counting a break exactly at the
     * playhead. For example, breaks at 0, 60000 and 120000 ms with a playhead at 90 s give 60 s.
     * The result is null when the list is empty or every break is later.
     */
    private fun getPreviousAdTimestamp(currentTimestamp: Duration, adBreaks: List<JasperAdBreak>) = adBreaks
        .filter { adBreak ->
            adBreak.timestampInMilliseconds <= currentTimestamp.inWholeMilliseconds
        }
        .map { adBreak ->
            adBreak.timestampInMilliseconds
        }
        .maxOrNull()?.toDuration(DurationUnit.MILLISECONDS)

    /**
     * Disables requests and clears the threshold, so the next playing update starts a new
     * threshold.
     */
    private fun resetStates() {
        shouldRequestAds.value = false
        currentAdRequestThresholdTimestamp.value = null
    }
}

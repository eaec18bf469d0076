/*
 * Tracks a server-side ad insertion session by fetching tracking info, publishing the ad time
 * ranges, and firing beacons as the playhead moves. startTracking runs one fetch and, only when it
 * succeeds, starts a refresh driven by playhead position. startMonitoring subscribes
 * position-based beacon firing and error-beacon reporting against whatever tracking info is
 * current. All paths share currentTrackingInfo, which starts pending and is reset to pending by
 * stopTracking.
 */
package ca.zenvazo.jasper.api.ssai

import ca.zenvazo.jasper.api.ssai.models.LinearPlaybackRequirements
import ca.zenvazo.jasper.api.ssai.models.SSAITrackingInfo
import ca.zenvazo.jasper.api.ssai.models.TimeRange
import ca.zenvazo.jasper.api.ssai.usecase.SSAITrackingUseCase
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.mapDataState

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.reactivestreams.Publisher

class SSAISessionTrackerImpl(
    internal val trackingUseCase: SSAITrackingUseCase,
    private val ssaiSession: SSAIPlaybackInfo,
    private val cancellableManager: CancellableManager,
    private val currentTimestamp: Publisher<Duration>,
    private val playerError: Publisher<JasperPlayerError>,
) : SSAISessionTracker {
    companion object {
        const val TAG = "SSAI SessionTracker"

        // Value in seconds
        const val TRACKING_INFO_REFRESH_INTERVAL = 30
    }

    /**
     * Holds the single tracking-info state read by every subscription here; a failed fetch stores
     * an error carrying an empty SSAITrackingInfo.
     */
    private val currentTrackingInfo: BehaviorSubject<DataState<SSAITrackingInfo, Throwable>> =
        Publishers.behaviorSubject(DataState.pending())
    private val internalCancellableManager = CancellableManager()
    private val trackingInfoCancellableManagerProvider = CancellableManagerProvider()
    private val isTracking: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    /**
     * distinctUntilChanged keeps an equal state, such as a refresh returning the same info, from
     * producing a new requirements emission.
     */
    override val linearPlaybackRequirements: Publisher<DataState<LinearPlaybackRequirements, Throwable>> =
        currentTrackingInfo.distinctUntilChanged().mapDataState {
            JasperLogger.getInstance().d(TAG, "trackingInfo = $it")
            LinearPlaybackRequirements(it.adAvailabilities.map { adAvailability -> adAvailability.range })
        }

    override fun startTracking() {
        // Reads the current isTracking value once, so repeated calls do nothing while tracking is
        // on. The flag is set right after the fetch starts, not when it completes.
        Promise
            .from(isTracking, cancellableManager)
            .onSuccess { isStarted ->
                if (isStarted) return@onSuccess
                fetchTrackingInfo(::monitorPlayheadPositionToRefreshTrackingInfo)

                isTracking.setValue(true)
            }
    }

    override fun startMonitoring() {
        JasperLogger.getInstance().d(TAG, "startMonitoring")
        // Attaching both managers to the outer one means cancelling the outer manager also ends
        // the monitoring and refresh subscriptions.
        cancellableManager.add(internalCancellableManager)
        cancellableManager.add(trackingInfoCancellableManagerProvider)

        monitorPlayheadPositionToFireBeaconsAtTheRightTime()
        monitorPlayerStateToReportPlaybackErrorDuringAds()
    }

    override fun stopTracking() {
        JasperLogger.getInstance().d(TAG, "stopTracking")

        isTracking.setValue(false)
        internalCancellableManager.cancel()
        trackingInfoCancellableManagerProvider.cancel()
        // Resetting to pending makes linearPlaybackRequirements emit pending, and new beacon
        // lookups wait until a later fetch stores data.
        currentTrackingInfo.setValue(DataState.pending())
    }

    /**
     * Monitor JasperPlayerError state to report any errors to SSAI after an error
     * occurred during the (fake) ad section.
     *
     * Note: the SDK has no information about the ad playing except the time
     * range that was retrieved on fetchTrackingInfo().
     */
    private fun monitorPlayerStateToReportPlaybackErrorDuringAds() {
        // Errors of type NOT_SET are dropped; each remaining error is matched against the current
        // tracking info at the playhead position in seconds.
        playerError
            .filter { it.type != JasperPlayerErrorType.NOT_SET }
            .safeCombine(currentTrackingInfo, currentTimestamp)
            .subscribe(internalCancellableManager) { (error, trackingInfoState, timestamp) ->
                trackingInfoState.value()?.getErrorBeaconsFor(
                    timestamp.toDouble(DurationUnit.SECONDS),
                    error.code,
                )?.forEach {
                    JasperLogger
                        .getInstance()
                        .d(TAG, "Sending error beacon ${it.urlToCall}")
                    trackingUseCase.executeTrackingBeacon(it)
                }
            }
    }

    /**
     * Simulate server side tracking: as the playhead moves, the beacons due
     * in the elapsed time range are sent.
     * Beacon list is built on fetchTrackingInfo().
     */
    private fun monitorPlayheadPositionToFireBeaconsAtTheRightTime() {
        // withPreviousValue gives a null previous timestamp on the first emission, which
        // sendTrackingBeaconsForPositionChange handles with a fixed look-back.
        currentTimestamp
            .withPreviousValue()
            .subscribe(internalCancellableManager) { (previousTimestamp, currentTimestamp) ->
                sendTrackingBeaconsForPositionChange(previousTimestamp, currentTimestamp)
            }
    }

    private fun sendTrackingBeaconsForPositionChange(previousPosition: Duration?, currentPosition: Duration): Promise<SSAITrackingInfo> {
        return Promise
            .from(currentTrackingInfo.filterValue())
            .onSuccess { trackingInfo ->
                val previousStartingPosition =
                    previousPosition?.let {
                        (previousPosition + 1.0.toDuration(DurationUnit.MILLISECONDS)).toDouble(DurationUnit.SECONDS)
                    } ?: (currentPosition - 1.3.toDuration(DurationUnit.SECONDS)).toDouble(DurationUnit.SECONDS)
                trackingInfo
                    .getBeaconsToCallFor(
                        TimeRange(
                            previousStartingPosition,
                            currentPosition.toDouble(DurationUnit.SECONDS) - previousStartingPosition,
                        ),
                    ).forEach {
                        JasperLogger
                            .getInstance()
                            .d(TAG, "Sending tracking beacon ${it.urlToCall}")
                        trackingUseCase.executeTrackingBeacon(it)
                    }
            }
    }

    private fun monitorPlayheadPositionToRefreshTrackingInfo() {
        currentTimestamp
            .filter {
                // toInt truncates, so 30.4 s counts as 30 and passes, as do 60, 90 and so on.
                // Every timestamp emitted within such a second passes, requesting a fetch each
                // time.
                val seconds = it.toInt(DurationUnit.SECONDS)
                seconds >= TRACKING_INFO_REFRESH_INTERVAL && seconds % TRACKING_INFO_REFRESH_INTERVAL == 0
            }
            .subscribe(trackingInfoCancellableManagerProvider.cancelPreviousAndCreate()) {
                fetchTrackingInfo()
            }
    }

    /**
     * completion runs only on success; a failed first fetch stores the error state and never
     * starts the refresh subscription.
     */
    private fun fetchTrackingInfo(completion: (() -> Unit)? = null): Promise<SSAITrackingInfo> =
        trackingUseCase
            .getTrackingInfo(ssaiSession)
            .onSuccess {
                JasperLogger.getInstance().d(TAG, "Received trackingInfo = $it")
                currentTrackingInfo.setValue(DataState.data(it))
                // Refresh fetches pass no completion, so the refresh subscription is set up only
                // once per successful start.
                completion?.invoke()
            }.onError {
                JasperLogger.getInstance().d(TAG, "Error fetching tracking info $it")
                currentTrackingInfo.setValue(DataState.error(it, SSAITrackingInfo()))
            }
}

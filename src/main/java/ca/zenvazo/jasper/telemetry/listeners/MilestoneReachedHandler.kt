/*
 * Schedules milestone logging: each call dispatches a LogMilestoneReachedAction for the given
 * timestamp on a new UI thread queue.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEventProperties
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import kotlin.time.Duration

/**
 * Only the timestamp in the pair is used. The Boolean is ignored, so true and false inputs behave
 * the same.
 */
internal class MilestoneReachedHandler(
    private val properties: JasperMilestoneTelemetryEventProperties,
    private val listener: MParticleAnalyticsTelemetryListener,
) : Function1<Pair<Duration, Boolean>, Unit> by(
    { (currentTimestamp, _) ->
        UIThreadDispatchQueue().dispatch(
            LogMilestoneReachedAction(
                properties,
                listener,
                currentTimestamp
            )
        )
    }
)

/*
 * Schedules ad-started logging: each call wraps the given timestamp in a LogAdPlayingAction and
 * dispatches it on a UI thread queue.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperAdvertisingTelemetryEventProperties
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import kotlin.time.Duration

/**
 * Every invocation reuses the same properties and listener but creates a new dispatch queue.
 */
internal class AdPlayingHandler(
    private val properties: JasperAdvertisingTelemetryEventProperties,
    private val listener: MParticleAnalyticsTelemetryListener,
) : Function1<Duration, Unit> by({ currentTimestamp: Duration ->
    UIThreadDispatchQueue().dispatch(
        LogAdPlayingAction(
            properties,
            listener,
            currentTimestamp
        )
    )
})

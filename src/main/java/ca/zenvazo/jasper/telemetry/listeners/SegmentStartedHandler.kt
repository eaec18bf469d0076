/*
 * Turns a start flag into a UI-thread dispatch of LogSegmentStartedDispatch for the stored segment
 * properties.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEventProperties
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue

class SegmentStartedHandler(
    private val properties: JasperAdSegmentTelemetryEventProperties,
    private val listener: MParticleAnalyticsTelemetryListener
) : (Boolean) -> Unit {

    /**
     * The flag is not read, so true and false both schedule the same start report.
     */
    override fun invoke(isStarted: Boolean) {
        // A new UIThreadDispatchQueue is created on every call.
        UIThreadDispatchQueue().dispatch(
            LogSegmentStartedDispatch(properties, listener)
        )
    }
}

/*
 * Turns a completion flag into a UI-thread dispatch of LogSegmentCompletedDispatch for the stored
 * segment properties.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEventProperties
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue

class SegmentCompletedHandler(
    private val properties: JasperAdSegmentTelemetryEventProperties,
    private val listener: MParticleAnalyticsTelemetryListener
) : (Boolean) -> Unit {

    /**
     * The flag is not read, so true and false both schedule the same completion report.
     */
    override fun invoke(isCompleted: Boolean) {
        // A new UIThreadDispatchQueue is created on every call.
        UIThreadDispatchQueue().dispatch(
            LogSegmentCompletedDispatch(properties, listener)
        )
    }
}

/*
 * Starts analytics monitoring by handing one cancellable manager to every injected telemetry
 * listener.
 */
package ca.zenvazo.jasper.analytics.usecase

import ca.zenvazo.jasper.telemetry.listeners.TelemetryListener
import com.dralanor.trikot.streams.cancellable.CancellableManager

internal class AnalyticsUseCaseImpl(
    private val analyticsTelemetryListeners: List<TelemetryListener>,
) : AnalyticsUseCase {

    override fun startMonitoring(cancellableManager: CancellableManager) {
        // Listeners start in list order, and an empty list makes this a no-op.
        analyticsTelemetryListeners.forEach { listener ->
            listener.startMonitoring(cancellableManager)
        }
    }
}

/*
 * Lets a listener begin observing, with subscriptions tied to the given CancellableManager.
 */
package ca.zenvazo.jasper.telemetry.listeners

import com.dralanor.trikot.streams.cancellable.CancellableManager

interface TelemetryListener {
    fun startMonitoring(cancellableManager: CancellableManager)
}

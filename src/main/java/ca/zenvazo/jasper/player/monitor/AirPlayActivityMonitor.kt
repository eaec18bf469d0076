package ca.zenvazo.jasper.player.monitor

import com.dralanor.trikot.streams.cancellable.CancellableManager

/**
 * A class implementing AirPlayActivityMonitor listens to changes in AirPlay activity.
 * Implementations will trigger the appropriate action in case of AirPlay activity.
 */
interface AirPlayActivityMonitor {
    /**
     * Implementations should tie their subscriptions to the given manager, so cancelling it ends
     * the monitoring.
     */
    fun startMonitoring(cancellableManager: CancellableManager)
}

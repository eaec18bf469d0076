/*
 * An AirPlayActivityMonitor whose startMonitoring does nothing, so no AirPlay-related error is
 * ever raised.
 */
package ca.zenvazo.jasper.player.monitor.impl

import ca.zenvazo.jasper.player.monitor.AirPlayActivityMonitor
import com.dralanor.trikot.streams.cancellable.CancellableManager

class NoOpAirPlayActivityMonitor : AirPlayActivityMonitor {

    override fun startMonitoring(cancellableManager: CancellableManager) {
        // No-op implementation for AirPlay activity monitoring
    }
}

/*
 * Abstract factory that builds a ConnectionMonitor from an Android context and a listener for it
 * to report to.
 */
package ca.zenvazo.lib.vidi.analytics.qos

import android.content.Context
import ca.zenvazo.lib.vidi.util.ConnectionMonitor

abstract class ConnectionMonitorFactory {
    abstract fun createConnectionMonitor(
        context: Context,
        listener: ConnectionMonitor.Listener
    ): ConnectionMonitor

}

/*
 * Routes log events to Android's Log, passing on only warnings, errors and wtf events and silently
 * dropping every other level.
 */
package awl.application

import android.util.Log
import zenvazo.log.LogEvent
import zenvazo.log.LogTarget

class ConsoleLogWorkaround : LogTarget {

    override fun writeLogEvent(event: LogEvent) {
        // The outer check filters by level, and the inner when picks the matching Android Log
        // call, passing tag, message and throwable through unchanged.
        when (event) {
            is LogEvent.Wtf, is LogEvent.Error, is LogEvent.Warn -> {
                when (event) {
                    is LogEvent.Verbose -> Log.v(event.tag, event.message, event.throwable)
                    is LogEvent.Debug -> Log.d(event.tag, event.message, event.throwable)
                    is LogEvent.Info -> Log.i(event.tag, event.message, event.throwable)
                    is LogEvent.Warn -> Log.w(event.tag, "" + event.message, event.throwable)
                    is LogEvent.Error -> Log.e(event.tag, "" + event.message, event.throwable)
                    is LogEvent.Wtf -> Log.wtf(event.tag, "" + event.message, event.throwable)
                }
            }
            else -> {}
        }
    }
}

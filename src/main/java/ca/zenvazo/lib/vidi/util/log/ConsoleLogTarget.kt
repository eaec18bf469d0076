/*
 * Writes log events to Android's logcat, choosing the priority from the event's subtype.
 */
package ca.zenvazo.lib.vidi.util.log

import zenvazo.log.Log

class ConsoleLogTarget : LogTarget {
    override fun writeLogEvent(event: LogEvent) {
        // Warn, Error and Wtf always pass, while Verbose, Debug and Info are dropped unless
        // Log.verboseLogsEnabled is set.
        if (Log.verboseLogsEnabled ||
            event is Warn ||
            event is Error ||
            event is Wtf) {
            // Each subtype maps to the matching android.util.Log call, passing along its tag,
            // message and throwable.
            when (event) {
                is Verbose -> android.util.Log.v(event.tag, event.message, event.throwable)
                is Debug -> android.util.Log.d(event.tag, event.message, event.throwable)
                is Info -> android.util.Log.i(event.tag, event.message, event.throwable)
                is Warn -> android.util.Log.w(event.tag, event.message, event.throwable)
                is Error -> android.util.Log.e(event.tag, event.message, event.throwable)
                is Wtf -> android.util.Log.wtf(event.tag, event.message, event.throwable)
            }
        }
    }
}

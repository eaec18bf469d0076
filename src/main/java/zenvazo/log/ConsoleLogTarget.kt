/*
 * Sends log events to Android's system log, calling the android.util.Log method that matches each
 * event's subtype with its tag, message and throwable, and drops events below warning severity.
 */
package zenvazo.log

public class ConsoleLogTarget : LogTarget {
    /**
     * Log calls this while it holds the lock on its target set, so other threads' logging waits
     * until this returns.
     */
    override fun writeLogEvent(event: LogEvent) {
        // Only warnings and more severe events reach the system log
        if (event is LogEvent.Wtf || event is LogEvent.Error || event is LogEvent.Warn) {
            when (event) {
                is LogEvent.Verbose -> android.util.Log.v(event.tag, event.message, event.throwable)
                is LogEvent.Debug -> android.util.Log.d(event.tag, event.message, event.throwable)
                is LogEvent.Info -> android.util.Log.i(event.tag, event.message, event.throwable)
                is LogEvent.Warn -> android.util.Log.w(event.tag, "${event.message}", event.throwable)
                is LogEvent.Error -> android.util.Log.e(event.tag, "${event.message}", event.throwable)
                is LogEvent.Wtf -> android.util.Log.wtf(event.tag, "${event.message}", event.throwable)
            }
        }
    }
}

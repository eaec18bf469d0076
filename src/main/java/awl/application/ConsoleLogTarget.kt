/*
 * A log target that discards every event written to it.
 */
package awl.application

import zenvazo.log.LogEvent
import zenvazo.log.LogTarget

@Deprecated("This is here because of a bug in Bell Media Library.")
class ConsoleLogTarget : LogTarget {
    override fun writeLogEvent(event: LogEvent) {
    }
}

/*
 * Destination that receives each log event, such as ConsoleLogTarget.
 */
package ca.zenvazo.lib.vidi.util.log

interface LogTarget {
    fun writeLogEvent(event: ca.zenvazo.lib.vidi.util.log.LogEvent)
}

/*
 * Debug-level log event carrying a tag, a message, a timestamp and an optional throwable.
 */
package ca.zenvazo.lib.vidi.util.log

import java.util.Date

data class Debug(
    val tag: String,
    val message: String,
    val time: Date,
    val throwable: Throwable?
) : LogEvent()

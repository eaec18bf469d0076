/*
 * Holds one logged event as a LogEvent: tag, message, time, optional throwable.
 */
package ca.zenvazo.lib.vidi.util.log

import java.util.Date

/**
 * As a data class, events with equal fields compare equal.
 */
data class Wtf(
    val tag: String,
    val message: String,
    val time: Date,
    val throwable: Throwable?
) : LogEvent()

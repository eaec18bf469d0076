/*
 * Models a log entry as one of six level-specific subclasses that share the same four fields, so a
 * `when` over LogEvent can cover every level without an else branch.
 */
package zenvazo.log

import java.util.Date

sealed class LogEvent {
    /**
     * As data classes, two events of the same level with equal tag, message, time and throwable
     * compare and hash equal; events of different levels never do, even with identical fields.
     */
    data class Verbose(
        val tag: String,
        val message: String,
        val time: Date,
        val throwable: Throwable?
    ) : LogEvent()

    data class Debug(
        val tag: String,
        val message: String,
        val time: Date,
        val throwable: Throwable?
    ) : LogEvent()

    data class Info(
        val tag: String,
        val message: String,
        val time: Date,
        val throwable: Throwable?
    ) : LogEvent()

    data class Warn(
        val tag: String,
        val message: String,
        val time: Date,
        val throwable: Throwable?
    ) : LogEvent()

    data class Error(
        val tag: String,
        val message: String,
        val time: Date,
        val throwable: Throwable?
    ) : LogEvent()

    data class Wtf(
        val tag: String,
        val message: String,
        val time: Date,
        val throwable: Throwable?
    ) : LogEvent()
}

/*
 * Defines five severity kinds of log event, each fixing its own numeric level, and lets an event
 * post itself to a MrBob.
 */
package evdanix.mpp.core.log

/**
 * The private constructor means levels come only from the subclasses below, so an event's level
 * always matches its kind.
 */
sealed class MrBobEvent private constructor(
    val message: String,
    val level: Int,
    val throwable: Throwable?
) {
    /**
     * The throwable defaults to null, so a plain message needs no exception argument.
     */
    class Verbose(message: String, throwable: Throwable? = null) : MrBobEvent(message, LEVEL_VERBOSE, throwable)
    class Debug(message: String, throwable: Throwable? = null) : MrBobEvent(message, LEVEL_DEBUG, throwable)
    class Info(message: String, throwable: Throwable? = null) : MrBobEvent(message, LEVEL_INFO, throwable)
    class Warn(message: String, throwable: Throwable? = null) : MrBobEvent(message, LEVEL_WARN, throwable)
    class Error(message: String, throwable: Throwable? = null) : MrBobEvent(message, LEVEL_ERROR, throwable)

    /**
     * Helper function; just a different syntax for [MrBob.postEvent]
     */
    fun sendTo(mrBob: MrBob) {
        mrBob.postEvent(this)
    }

    /**
     * Levels rise with severity, so targets filter with a >= comparison; e.g. threshold LEVEL_WARN
     * (3) passes Warn and Error only.
     */
    companion object {
        const val LEVEL_VERBOSE = 0
        const val LEVEL_DEBUG = 1
        const val LEVEL_INFO = 2
        const val LEVEL_WARN = 3
        const val LEVEL_ERROR = 4
    }
}

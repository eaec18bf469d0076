/*
 * Provides tagged loggers that share one process-wide set of output targets. getInstance keeps one
 * Log per tag. Each level method builds a timestamped LogEvent of the matching subtype and passes
 * it to every registered target in turn. The set starts with a console target and can be changed
 * at runtime. Both the set and the instance cache are guarded by locking on the collections
 * themselves.
 */
package zenvazo.log

import java.util.Date
import java.util.HashMap
import java.util.HashSet

public class Log(private val tag: String) {
    public companion object {

        /**
         * Because this is a set, registering an equal target twice leaves a single copy, so that
         * target gets each event once.
         */
        private val loggerTargets: HashSet<LogTarget> = HashSet<LogTarget>().apply { add(ConsoleLogTarget()) }
        private val instanceMap = HashMap<String, Log>()

        private enum class Level {
            VERBOSE,
            DEBUG,
            INFO,
            WARN,
            ERROR,
            WTF
        }

        @JvmOverloads
        public fun getInstance(tag: String? = "ZenvaZo"): Log {
            // A null tag falls back to the default, so null and "ZenvaZo" share one instance.
            val tagToUse = tag ?: "ZenvaZo"
            // Look-up and insert happen under one lock, so two threads asking for a new tag at
            // once get the same instance.
            return synchronized (instanceMap) { instanceMap[tagToUse] ?: Log(tagToUse).apply { instanceMap[tagToUse] = this } }
        }

        public fun addLoggerTarget(logTarget: LogTarget) {
            synchronized(loggerTargets) { loggerTargets.add(logTarget) }
        }

        public fun removeLoggerTarget(logTarget: LogTarget) {
            synchronized(loggerTargets) { loggerTargets.remove(logTarget) }
        }

        private fun logEvent(
            level: Level,
            tag: String,
            message: String,
            throwable: Throwable?
        ) {
            // One timestamp is taken per call, before fan-out, so every target sees the same Date
            // for an event.
            val date = Date()
            val logEvent = when (level) {
                Level.VERBOSE -> LogEvent.Verbose(tag, message, date, throwable)
                Level.DEBUG -> LogEvent.Debug(tag, message, date, throwable)
                Level.INFO -> LogEvent.Info(tag, message, date, throwable)
                Level.WARN -> LogEvent.Warn(tag, message, date, throwable)
                Level.ERROR -> LogEvent.Error(tag, message, date, throwable)
                Level.WTF -> LogEvent.Wtf(tag, message, date, throwable)
            }
            // A target must not add or remove targets from inside writeLogEvent, because the set
            // is being iterated at that moment. Other threads that change the set wait until the
            // fan-out ends.
            synchronized(loggerTargets) {
                loggerTargets.forEach {
                    it.writeLogEvent(logEvent)
                }
            }
        }
    }

    @JvmOverloads
    public fun v(message: String, throwable: Throwable? = null) {
        // Each level method only supplies its Level and this instance's tag; logEvent does all the
        // work.
        logEvent(Level.VERBOSE, this.tag, message, throwable)
    }

    @JvmOverloads
    public fun d(message: String, throwable: Throwable? = null) {
        logEvent(Level.DEBUG, this.tag, message, throwable)
    }

    @JvmOverloads
    public fun i(message: String, throwable: Throwable? = null) {
        logEvent(Level.INFO, this.tag, message, throwable)
    }

    @JvmOverloads
    public fun w(message: String, throwable: Throwable? = null) {
        logEvent(Level.WARN, this.tag, message, throwable)
    }

    @JvmOverloads
    public fun e(message: String, throwable: Throwable? = null) {
        logEvent(Level.ERROR, this.tag, message, throwable)
    }

    @JvmOverloads
    public fun wtf(message: String, throwable: Throwable? = null) {
        logEvent(Level.WTF, this.tag, message, throwable)
    }
}

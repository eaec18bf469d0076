/*
 * Turns leveled log calls into log-type debug telemetry events pushed onto a behavior subject
 * shared through a singleton. The e, w, i and d methods each fix a level and call log, which
 * compares enum ordinals against the atomically held threshold before publishing. Subscribers of
 * the subject see each accepted message as the subject's new value.
 */
package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.JasperTelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.models.JasperDebugTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers

/**
 * Publishes error, warning, info and debug log messages as debug telemetry events,
 * keeping only those allowed by the current log level.
 */
class JasperLogger : JasperTelemetryEventPublisher {
    companion object {
        val instance = JasperLogger()

        @JvmName("logger")
        fun getInstance(): JasperLogger = instance
    }

    /**
     * Declaration order matters because log filters by ordinal, so the levels must stay ordered
     * from NONE up to DEBUG.
     */
    enum class LogLevel : JasperPickerValue {
        NONE, ERROR, WARN, INFO, DEBUG;

        override fun displayName(): String {
            return name
        }

        override fun key(): String {
            return name
        }
    }

    override val telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent> = Publishers.behaviorSubject()
    var logLevel by atomic(LogLevel.ERROR)

    fun e(tag: String, message: String) {
        log(LogLevel.ERROR, tag, message)
    }

    fun w(tag: String, message: String) {
        log(LogLevel.WARN, tag, message)
    }

    fun i(tag: String, message: String) {
        log(LogLevel.INFO, tag, message)
    }

    fun d(tag: String, message: String) {
        log(LogLevel.DEBUG, tag, message)
    }

    fun log(type: LogLevel, tag: String, message: String) {
        // With logLevel WARN (ordinal 2), ERROR (1) and WARN (2) are published, while INFO (3) and
        // DEBUG (4) are dropped.
        if (type.ordinal <= logLevel.ordinal) {
            telemetryEventPublisher.value =
                DebugTelemetryEvent(
                    JasperDebugTelemetryEventType.LOG,
                    DebugTelemetryEventProperties(message, tag, type)
                )
        }
    }
}

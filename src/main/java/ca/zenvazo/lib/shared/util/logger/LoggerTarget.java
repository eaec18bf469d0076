/*
 * Receives each LoggerEvent that Logger sends to the registered targets.
 */
package ca.zenvazo.lib.shared.util.logger;

public interface LoggerTarget {
    void writeLogEvent(LoggerEvent loggerEvent);
}

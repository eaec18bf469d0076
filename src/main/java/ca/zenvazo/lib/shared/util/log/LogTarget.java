/*
 * Receives each LogEvent handed to it; the implementation decides where the event goes.
 */
package ca.zenvazo.lib.shared.util.log;

@Deprecated
public interface LogTarget {
    void writeLogEvent(LogEvent logEvent);
}

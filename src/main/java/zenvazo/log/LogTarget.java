/*
 * Declares one callback that takes a LogEvent and writes it to some output.
 */
package zenvazo.log;

public interface LogTarget
{
    void writeLogEvent (LogEvent logEvent);
}

/*
 * Writes log events to the Android system log only after setIsEnabled(true) has been called; a new
 * instance starts disabled. When a stack is present, messages are prefixed with the simple class
 * name and line number of its first frame. The Log method is chosen from the numeric level.
 */
package ca.zenvazo.lib.shared.util.logger;

import android.util.Log;

import java.util.Locale;

class ConsoleLoggerTarget implements LoggerTarget
{
    /**
     * This defaults to false, so every event is dropped until the target is enabled.
     */
    private boolean isEnabled;

    @Override
    public void writeLogEvent(LoggerEvent loggerEvent)
    {
        if (!isEnabled) {
            return;
        }

        String tag = loggerEvent.getTag();
        Throwable throwable = loggerEvent.getThrowable();
        StackTraceElement[] callStack = loggerEvent.getStack();
        String message;
        if (callStack.length == 0) {
            // no stack data
            message = loggerEvent.getMessage();
            if (message == null) {
                message = "null";
            }
        }
        else {
            // stack has data
            StackTraceElement trace = callStack[0];
            String className = trace.getClassName();
            String[] partsDir = className.split("\\.");
            String messageFormat = "(%s.java:%d) %s";
            message = String.format(Locale.getDefault(), messageFormat,
                partsDir[partsDir.length - 1],
                trace.getLineNumber(), loggerEvent.getMessage());
        }

        // levels: 0 verbose, 1 debug, 2 info, 3 warn, 4 error, anything else wtf
        switch (loggerEvent.getLevel()) {
            case 0:
                Log.v(tag, message, throwable);
                break;
            case 1:
                Log.d(tag, message, throwable);
                break;
            case 2:
                Log.i(tag, message, throwable);
                break;
            case 3:
                Log.w(tag, message, throwable);
                break;
            case 4:
                Log.e(tag, message, throwable);
                break;
            default:
                Log.wtf(tag, message, throwable);
                break;
        }
    }

    /**
     * This is package-private, so only code in this package can switch console output on or off.
     */
    void setIsEnabled(boolean isEnabled)
    {
        this.isEnabled = isEnabled;
    }

    @Override
    public String toString()
    {
        return "ConsoleLoggerTarget{}";
    }
}

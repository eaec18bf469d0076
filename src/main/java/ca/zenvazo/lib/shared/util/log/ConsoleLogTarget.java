/*
 * Writes log events to the Android system log. When the event carries a stack, the message is
 * prefixed with the class name and line number of its first frame. The Log method is chosen from
 * the event's numeric level.
 */
package ca.zenvazo.lib.shared.util.log;

import java.util.Locale;

@Deprecated
public class ConsoleLogTarget implements LogTarget
{
    @Override
    public String toString()
    {
        return getClass().getSimpleName();
    }

    @Override
    public void writeLogEvent(LogEvent logEvent)
    {
        String tag = logEvent.getTag();
        Throwable throwable = logEvent.getThrowable();
        StackTraceElement[] callStack = logEvent.getStack();
        String message;
        // An empty stack means there is no caller information, so the raw message is used and a
        // null message is replaced by the literal text null.
        if (callStack.length == 0) {
            // no stack data
            message = logEvent.getMessage();
            if (message == null) {
                message = "null";
            }
        }
        else {
            // stack has data
            StackTraceElement trace = callStack[0];
            // The fully qualified class name is kept, for example (com.example.Player:42) started.
            String className = trace.getClassName();
            String messageFormat = "(%s:%d) %s";
            // String.format renders a null message as the text null, which matches the empty-stack
            // branch.
            message = String.format(Locale.getDefault(), messageFormat, className,
                trace.getLineNumber(), logEvent.getMessage());
        }

        // levels: 0 verbose, 1 debug, 2 info, 3 warn, 4 error, anything else wtf
        switch (logEvent.getLevel()) {
            case 0:
                android.util.Log.v(tag, message, throwable);
                break;
            case 1:
                android.util.Log.d(tag, message, throwable);
                break;
            case 2:
                android.util.Log.i(tag, message, throwable);
                break;
            case 3:
                android.util.Log.w(tag, message, throwable);
                break;
            case 4:
                android.util.Log.e(tag, message, throwable);
                break;
            default:
                android.util.Log.wtf(tag, message, throwable);
                break;
        }
    }
}

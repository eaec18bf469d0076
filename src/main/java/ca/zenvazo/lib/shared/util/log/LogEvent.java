/*
 * Holds one log message as fixed fields: an int level, a tag, the text, an optional throwable and
 * a call stack. The constructor does no checks, so any of them may be null.
 */
package ca.zenvazo.lib.shared.util.log;

/**
 * One logged message, with its level (0 verbose to 4 error, other values wtf) and call stack.
 */
@Deprecated
public class LogEvent {
    private final int level;
    private final String tag;
    private final String message;
    private final Throwable throwable;
    /**
     * The array is stored as given and getStack hands back that same array, so a change made
     * through either reference shows in the other.
     */
    private final StackTraceElement[] stack;

    public LogEvent(int level, String tag, String message, Throwable throwable, StackTraceElement[] stack) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
        this.stack = stack;
    }

    public int getLevel() { return level; }
    public String getTag() { return tag; }
    public String getMessage() { return message; }
    public Throwable getThrowable() { return throwable; }
    public StackTraceElement[] getStack() { return stack; }
}

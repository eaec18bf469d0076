/*
 * Holds one log event: a level, a tag, the text, an optional throwable and the stack from the
 * logging call site down. Logger builds each one and passes it to its targets. The fields are
 * final, and the constructor stores its arguments without checks.
 */
package ca.zenvazo.lib.shared.util.logger;

/**
 * One logged message, with the call stack from the logging call site down.
 */
public class LoggerEvent {
    /**
     * The levels are plain ints that rise with severity, from VERBOSE at 0 to WTF at 5. Nothing
     * here stops an event from carrying a value outside that range.
     */
    public static final int VERBOSE = 0;
    public static final int DEBUG = 1;
    public static final int INFO = 2;
    public static final int WARN = 3;
    public static final int ERROR = 4;
    public static final int WTF = 5;

    private final int level;
    private final String tag;
    private final String message;
    private final Throwable throwable;
    /**
     * This is the same array the constructor received, and getStack returns it as is.
     */
    private final StackTraceElement[] stack;

    public LoggerEvent(int level, String tag, String message, Throwable throwable, StackTraceElement[] stack) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
        this.stack = stack;
    }

    public int getLevel() {
        return level;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public StackTraceElement[] getStack() {
        return stack;
    }
}

/*
 * Sends tagged messages at six levels to a shared, ordered set of targets. getInstance gives back
 * one Logger per tag. Each level method goes through log, which builds a LoggerEvent with the
 * caller's stack and passes it to every target in the order they were added. The targets and their
 * lock are static, so adding or removing a target affects every Logger at once.
 */
package ca.zenvazo.lib.shared.util.logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Tagged logger that hands each event to every registered target; the console target is
 * registered first.
 */
public class Logger {
    /**
     * Iterates in insertion order, so the console target added in the static block is always
     * called first. Adding a target that is already in the set returns false and does not change
     * the order.
     */
    private static final Set<LoggerTarget> targets = new LinkedHashSet<>();
    /**
     * Nothing here removes entries, so each tag's Logger lives as long as the class does.
     */
    private static final Map<String, Logger> instances = new HashMap<>();

    static {
        targets.add(new ConsoleLoggerTarget());
    }

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    /**
     * The check and the insert sit in one lock, so two threads asking for the same new tag get the
     * same instance.
     */
    public static Logger getInstance(String tag) {
        synchronized (instances) {
            Logger logger = instances.get(tag);
            if (logger == null) {
                logger = new Logger(tag);
                instances.put(tag, logger);
            }
            return logger;
        }
    }

    public static boolean addLoggerTarget(LoggerTarget target) {
        synchronized (targets) {
            // Taking the lock here waits for any log call that is still looping over the targets.
            return targets.add(target);
        }
    }

    public static boolean removeLoggerTarget(LoggerTarget target) {
        synchronized (targets) {
            return targets.remove(target);
        }
    }

    public void v(String message) { log(LoggerEvent.VERBOSE, message, null); }
    public void v(String message, Throwable throwable) { log(LoggerEvent.VERBOSE, message, throwable); }
    public void d(String message) { log(LoggerEvent.DEBUG, message, null); }
    public void d(String message, Throwable throwable) { log(LoggerEvent.DEBUG, message, throwable); }
    public void i(String message) { log(LoggerEvent.INFO, message, null); }
    public void i(String message, Throwable throwable) { log(LoggerEvent.INFO, message, throwable); }
    public void w(String message) { log(LoggerEvent.WARN, message, null); }
    public void w(String message, Throwable throwable) { log(LoggerEvent.WARN, message, throwable); }
    public void e(String message) { log(LoggerEvent.ERROR, message, null); }
    public void e(String message, Throwable throwable) { log(LoggerEvent.ERROR, message, throwable); }
    public void wtf(String message) { log(LoggerEvent.WTF, message, null); }
    public void wtf(String message, Throwable throwable) { log(LoggerEvent.WTF, message, throwable); }

    private void log(int level, String message, Throwable throwable) {
        // Drops this class's own frames (getStackTrace, log, the level method), so the stack
        // starts at the caller.
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // Index 0 of the trace is log and index 1 is the level method such as d, so the copy
        // starts at whatever called that method. If the JVM gives back two frames or fewer, the
        // stack is empty.
        StackTraceElement[] stack = trace.length > 2 ? Arrays.copyOfRange(trace, 2, trace.length) : new StackTraceElement[0];
        LoggerEvent event = new LoggerEvent(level, tag, message, throwable, stack);
        // The lock is held while every target writes, so a slow target holds up logging on other
        // threads. The lock is reentrant, so a target that adds or removes a target from inside
        // writeLogEvent is not blocked. It would then change the set during this loop, and the
        // iterator throws ConcurrentModificationException.
        synchronized (targets) {
            for (LoggerTarget target : targets) {
                target.writeLogEvent(event);
            }
        }
    }
}

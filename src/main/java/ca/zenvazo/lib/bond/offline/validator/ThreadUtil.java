package ca.zenvazo.lib.bond.offline.validator;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Blocks a validation step until its network callback answers on the same lock.
 */
public final class ThreadUtil {
    private static final Set<Object> SIGNALLED =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    private ThreadUtil() {
    }

    /**
     * Waits on the lock until doNotifyAll is called on it; false when the wait is interrupted.
     */
    public static boolean doWait(final Object lock) {
        synchronized (lock) {
            try {
                while (!SIGNALLED.remove(lock)) {
                    lock.wait();
                }
                return true;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    public static void doNotifyAll(final Object lock) {
        synchronized (lock) {
            SIGNALLED.add(lock);
            lock.notifyAll();
        }
    }
}

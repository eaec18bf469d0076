package ca.zenvazo.lib.bond.offline.validator;

/**
 * Blocks a validation step until its network callback answers on the same lock.
 */
public final class ThreadUtil {
    private ThreadUtil() {
    }

    /**
     * Waits on the lock until doNotifyAll is called on it; false when the wait is interrupted.
     */
    public static boolean doWait(final Object lock) {
        synchronized (lock) {
            try {
                lock.wait();
                return true;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    public static void doNotifyAll(final Object lock) {
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}

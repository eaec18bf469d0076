/*
 * Process-wide registry that maps each listener to its own Heartbeat; every method is synchronized
 * on the single instance.
 */
package ca.zenvazo.lib.shared.heartbeat;

import java.util.HashMap;
import java.util.Map;

/**
 * One heartbeat per registered listener; registering a listener again restarts it with the new
 * interval.
 */
public final class HeartbeatProvider {
    private static HeartbeatProvider instance;

    private final Map<Heartbeat.Listener, Heartbeat> heartbeats = new HashMap<>();

    private HeartbeatProvider() {
    }

    public static synchronized HeartbeatProvider getInstance() {
        if (instance == null) {
            instance = new HeartbeatProvider();
        }
        return instance;
    }

    public synchronized void register(Heartbeat.Listener listener, int intervalSeconds) {
        // Stops any earlier heartbeat of this listener so it never gets two chains of beats, e.g.
        // registering at 10 s after 30 s leaves only the 10 s one.
        unregister(listener);
        Heartbeat heartbeat = new Heartbeat(listener, intervalSeconds);
        heartbeats.put(listener, heartbeat);
        heartbeat.start();
    }

    public synchronized void unregister(Heartbeat.Listener listener) {
        // Keys use the listener's equals and hashCode; an unknown listener is a no-op.
        Heartbeat heartbeat = heartbeats.remove(listener);
        if (heartbeat != null) {
            heartbeat.stop();
        }
    }
}

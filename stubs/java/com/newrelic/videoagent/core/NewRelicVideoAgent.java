// Stand-in for the New Relic video agent (not served): keeps the content and ad trackers started under each id.
package com.newrelic.videoagent.core;

import com.newrelic.videoagent.core.tracker.NRTracker;

import java.util.HashMap;
import java.util.Map;

public class NewRelicVideoAgent {
    private static NewRelicVideoAgent instance;

    private final Map<Integer, NRTracker> contentTrackers = new HashMap<>();
    private final Map<Integer, NRTracker> adTrackers = new HashMap<>();
    private int nextTrackerId = 0;

    public static synchronized NewRelicVideoAgent getInstance() {
        if (instance == null) {
            instance = new NewRelicVideoAgent();
        }
        return instance;
    }

    public synchronized Integer start(NRTracker contentTracker) {
        return start(contentTracker, null);
    }

    /**
     * This only stores the trackers under a new id; the real agent also links the content and ad
     * trackers to each other and readies them.
     */
    public synchronized Integer start(NRTracker contentTracker, NRTracker adTracker) {
        int trackerId = nextTrackerId++;
        contentTrackers.put(trackerId, contentTracker);
        if (adTracker != null) {
            adTracker.state.isAd = true;
            adTrackers.put(trackerId, adTracker);
        }
        return trackerId;
    }

    public synchronized NRTracker getContentTracker(Integer trackerId) {
        return contentTrackers.get(trackerId);
    }

    public synchronized NRTracker getAdTracker(Integer trackerId) {
        return adTrackers.get(trackerId);
    }

    public synchronized void releaseTracker(Integer trackerId) {
        contentTrackers.remove(trackerId);
        adTrackers.remove(trackerId);
    }
}

// Stand-in for the New Relic video agent's tracker (not served): keeps attributes and state, and records each event through the served New Relic agent.
package com.newrelic.videoagent.core.tracker;

import com.newrelic.agent.android.NewRelic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class NRTracker {
    public final NRTrackerState state = new NRTrackerState();
    private final Map<String, Object> attributes = new HashMap<>();
    private final List<TimeSinceEntry> timeSinceEntries = new ArrayList<>();
    /**
     * This interval is stored, but no heartbeat event is ever sent here, unlike the real tracker,
     * which sends one on this interval.
     */
    private int heartbeatTimeInSeconds = 30;

    private static final class TimeSinceEntry {
        final String action;
        final String attribute;
        final Pattern filter;
        Long timestamp;

        TimeSinceEntry(String action, String attribute, String filter) {
            this.action = action;
            this.attribute = attribute;
            this.filter = Pattern.compile(filter);
        }
    }

    public void setHeartbeatTime(int seconds) {
        this.heartbeatTimeInSeconds = seconds;
    }

    public int getHeartbeatTime() {
        return heartbeatTimeInSeconds;
    }

    public void addTimeSinceEntry(String action, String attribute, String filter) {
        timeSinceEntries.add(new TimeSinceEntry(action, attribute, filter));
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public void removeAttribute(String key) {
        attributes.remove(key);
    }

    public void sendRequest() {
        state.isRequested = true;
        sendEvent(state.isAd ? "AD_REQUEST" : "CONTENT_REQUEST");
    }

    public void sendStart() {
        state.isStarted = true;
        sendEvent(state.isAd ? "AD_START" : "CONTENT_START");
    }

    public void sendEnd() {
        sendEvent(state.isAd ? "AD_END" : "CONTENT_END");
        state.isStarted = false;
        state.isRequested = false;
    }

    public void sendEvent(String action) {
        sendEvent(action, new HashMap<String, Object>());
    }

    /**
     * The event carries only the tracker's attributes, the time-since values and actionName; the
     * real tracker also adds its own view and session attributes.
     */
    public void sendEvent(String action, Map<String, Object> eventAttributes) {
        Map<String, Object> all = new HashMap<>(attributes);
        all.putAll(eventAttributes);
        long now = System.currentTimeMillis();
        for (TimeSinceEntry entry : timeSinceEntries) {
            if (entry.timestamp != null && entry.filter.matcher(action).matches()) {
                all.put(entry.attribute, (double) (now - entry.timestamp));
            }
        }
        all.put("actionName", action);
        if (preSend(action, all)) {
            NewRelic.recordCustomEvent("MobileVideo", all);
        }
        for (TimeSinceEntry entry : timeSinceEntries) {
            if (entry.action.equals(action)) {
                entry.timestamp = now;
            }
        }
    }

    /**
     * Called before each event is recorded; returning false drops it.
     */
    public boolean preSend(String action, Map<String, Object> attributes) {
        return true;
    }
}

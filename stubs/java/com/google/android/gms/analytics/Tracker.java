// Stand-in for the Google Analytics tracker (not served): keeps its settings and the hits sent to it, sending nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final String trackingId;
    private final List<Map<String, String>> sentHits = new ArrayList<>();
    private boolean anonymizeIp;
    private boolean exceptionReporting;
    private boolean autoActivityTracking;
    private long sessionTimeout;
    /**
     * The sample rate and the other settings are stored but change nothing sent here, unlike the
     * real tracker, which applies them to its hits.
     */
    private double sampleRate = 100d;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setAnonymizeIp(boolean anonymize) {
        this.anonymizeIp = anonymize;
    }

    public void enableExceptionReporting(boolean enable) {
        this.exceptionReporting = enable;
    }

    public void enableAutoActivityTracking(boolean enable) {
        this.autoActivityTracking = enable;
    }

    public void setSessionTimeout(long sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public void setSampleRate(double sampleRate) {
        this.sampleRate = sampleRate;
    }

    /**
     * The hit is only kept in memory for getSentHits, while the real tracker dispatches each hit
     * to Google Analytics.
     */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put("tid", trackingId);
        synchronized (sentHits) {
            sentHits.add(hit);
        }
    }

    public List<Map<String, String>> getSentHits() {
        synchronized (sentHits) {
            return Collections.unmodifiableList(new ArrayList<>(sentHits));
        }
    }
}

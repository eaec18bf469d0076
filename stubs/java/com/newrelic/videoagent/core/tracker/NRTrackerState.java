// Stand-in for the New Relic video agent's tracker state (not served).
package com.newrelic.videoagent.core.tracker;

public class NRTrackerState {
    public boolean isRequested;
    public boolean isStarted;
    public boolean isPaused;
    public boolean isAd;
}

// Stand-in for the New Relic video agent's IMA ad tracker (not served): reports IMA ad events through NRTracker.
package com.newrelic.videoagent.ima.tracker;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.newrelic.videoagent.core.tracker.NRTracker;

import java.util.HashMap;
import java.util.Map;

public class NRTrackerIMA extends NRTracker {
    private Object player;

    public NRTrackerIMA() {
        state.isAd = true;
    }

    public void setPlayer(Object player) {
        this.player = player;
    }

    public void onAdEvent(AdEvent event) {
        switch (event.getType()) {
            case AD_BREAK_STARTED:
                sendEvent("AD_BREAK_START");
                break;
            case STARTED:
                sendStart();
                break;
            case COMPLETED:
            case SKIPPED:
                sendEnd();
                break;
            case AD_BREAK_ENDED:
                sendAdBreakEnd();
                break;
            // Other ad events, such as quartiles and clicks, are dropped here; the real tracker
            // reports them as well.
            default:
                break;
        }
    }

    public void onAdError(AdErrorEvent event) {
        Map<String, Object> attributes = new HashMap<>();
        if (event.getError() != null) {
            attributes.put("errorCode", event.getError().getErrorCodeNumber());
            attributes.put("errorMessage", event.getError().getMessage());
        }
        sendEvent("AD_ERROR", attributes);
    }

    public void sendAdBreakEnd() {
        sendEvent("AD_BREAK_END");
    }
}

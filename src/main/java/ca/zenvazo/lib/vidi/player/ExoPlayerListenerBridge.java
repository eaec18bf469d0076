/*
 * Lazily creates one process-wide instance that holds a single AnalyticsListener, so the code that
 * sets the listener and the code that reads it share one slot. Only the instance creation is
 * synchronized; the listener itself is a plain field read and write.
 */
package ca.zenvazo.lib.vidi.player;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public class ExoPlayerListenerBridge {

    private AnalyticsListener analyticsListener;
    private static ExoPlayerListenerBridge instance;

    public static synchronized ExoPlayerListenerBridge getInstance() {
        if (instance == null) {
            instance = new ExoPlayerListenerBridge();
        }
        return instance;
    }

    public AnalyticsListener getAnalyticsListener() {
        return analyticsListener;
    }

    /**
     * Replaces any listener stored earlier; there is one slot, not a list.
     */
    public void setVideoRendererEventListener(AnalyticsListener analyticsListener) {
        this.analyticsListener = analyticsListener;
    }
}

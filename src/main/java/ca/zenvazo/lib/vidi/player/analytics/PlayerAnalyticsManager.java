/*
 * Sends player analytics events for one video through the shared AnalyticsManager. It reuses a
 * video Bundle that is built once from the metadata at construction. Each call stamps the elapsed
 * time and a first-play flag onto that shared Bundle before pushing the event.
 */
package ca.zenvazo.lib.vidi.player.analytics;

import android.os.Bundle;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManager;
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider;
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;

public class PlayerAnalyticsManager {

    private VideoMetadata metadata;
    private Bundle videoBundle;
    /**
     * Read once at construction; if the provider returns null, every sendEvent call does nothing.
     */
    private AnalyticsManager manager = AnalyticsManagerProvider.getInstance();

    public PlayerAnalyticsManager(VideoMetadata videoMetadata) {
        this.metadata = videoMetadata;
        this.videoBundle = AnalyticsEventAdapter.getVideoBundle(metadata);
    }

    public void sendEvent(String event, long elapsedTime) {
        if(manager == null) return;
        switch (event) {
            case "video_player_rewind":
                videoBundle.putLong("elapsed_time", elapsedTime);
                // True when elapsed time is at most 1, so 0 or 1 counts as the first play and 2
                // does not.
                videoBundle.putBoolean("is_first_play", elapsedTime <= 1);
                // A copy keeps the seek amount out of the shared Bundle, so later events do not
                // carry it.
                Bundle rewindBundle = new Bundle(videoBundle);
                rewindBundle.putInt("rewind in seconds", 10);
                manager.pushEvent(new AnalyticsEvent(event, rewindBundle));
                break;
            case "video_player_forward":
                videoBundle.putLong("elapsed_time", elapsedTime);
                videoBundle.putBoolean("is_first_play", elapsedTime <= 1);
                Bundle forwardBundle = new Bundle(videoBundle);
                forwardBundle.putInt("forward in seconds", 10);
                manager.pushEvent(new AnalyticsEvent(event, forwardBundle));
                break;
            // Ad start and ad completion are ignored here and send nothing.
            case "ad_start":
            case "ad_complete":
                break;
            default:
                videoBundle.putLong("elapsed_time", elapsedTime);
                videoBundle.putBoolean("is_first_play", elapsedTime <= 1);
                // Other events push the shared Bundle itself rather than a copy.
                manager.pushEvent(new AnalyticsEvent(event, videoBundle));
                break;
        }
    }
}

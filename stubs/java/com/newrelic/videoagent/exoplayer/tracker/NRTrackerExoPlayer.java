// Stand-in for the New Relic video agent's media3 ExoPlayer tracker (not served): reports the player's start, pause and end through NRTracker.
package com.newrelic.videoagent.exoplayer.tracker;

import android.net.Uri;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.newrelic.videoagent.core.tracker.NRTracker;

import java.util.List;

public class NRTrackerExoPlayer extends NRTracker implements Player.Listener {
    private ExoPlayer player;
    private List<Uri> src;

    public NRTrackerExoPlayer() {
    }

    public NRTrackerExoPlayer(ExoPlayer player) {
        setPlayer(player);
    }

    public void setPlayer(ExoPlayer player) {
        if (this.player != null) {
            this.player.removeListener(this);
        }
        this.player = player;
        if (player != null) {
            player.addListener(this);
            sendRequest();
        }
    }

    public void setSrc(List<Uri> src) {
        this.src = src;
        if (src != null && !src.isEmpty()) {
            setAttribute("contentSrc", src.get(0).toString());
        }
    }

    /**
     * Only start, pause and resume are derived here; the real tracker also reports buffering,
     * seeks and errors from the player's events.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying && !state.isStarted) {
            sendStart();
        } else if (isPlaying && state.isPaused) {
            state.isPaused = false;
            sendEvent("CONTENT_RESUME");
        } else if (!isPlaying && state.isStarted && !state.isPaused) {
            state.isPaused = true;
            sendEvent("CONTENT_PAUSE");
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED && state.isStarted) {
            sendEnd();
        }
    }
}

// Stand-in for ExoPlayer's media session extension (served only at 2.19.1, which needs a newer player than 2.14.2): the session's play, pause, stop and seek reach the player, and the session shows the player's state.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

public final class MediaSessionConnector {

    /**
     * This fixed set is what the session is told it can do; the real connector lets
     * setEnabledPlaybackActions change the advertised actions.
     */
    private static final long ACTIONS = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_SEEK_TO;

    public final MediaSessionCompat mediaSession;
    @Nullable
    private Player player;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onEvents(Player player, Player.Events events) {
            invalidateMediaSessionPlaybackState();
        }
    };

    private final MediaSessionCompat.Callback sessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onPlay() {
            // This only calls play(), whereas the real connector first prepares an idle player, or
            // seeks an ended one back to its default position, before playing.
            if (player != null) player.play();
        }

        @Override
        public void onPause() {
            if (player != null) player.pause();
        }

        @Override
        public void onStop() {
            if (player != null) player.stop();
        }

        @Override
        public void onSeekTo(long positionMs) {
            if (player != null) player.seekTo(positionMs);
        }
    };

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    public void setPlayer(@Nullable Player player) {
        if (this.player != null) this.player.removeListener(playerListener);
        this.player = player;
        if (player != null) player.addListener(playerListener);
        mediaSession.setCallback(player != null ? sessionCallback : null);
        invalidateMediaSessionPlaybackState();
    }

    private void invalidateMediaSessionPlaybackState() {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        if (player == null) {
            mediaSession.setPlaybackState(builder.setState(PlaybackStateCompat.STATE_NONE, 0, 0f).build());
            return;
        }
        int state;
        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                state = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PAUSED;
                break;
            case Player.STATE_READY:
                state = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
                break;
            case Player.STATE_ENDED:
                state = PlaybackStateCompat.STATE_STOPPED;
                break;
            default:
                state = PlaybackStateCompat.STATE_NONE;
        }
        mediaSession.setPlaybackState(builder.setActions(ACTIONS)
                .setState(state, player.getCurrentPosition(), player.getPlaybackParameters().speed)
                .setBufferedPosition(player.getBufferedPosition())
                .build());
    }
}

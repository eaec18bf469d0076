/*
 * Reports New Relic content events from an ExoPlayer it listens to. setPlayer moves the listener
 * to the new player and sends a request each time. Player callbacks then drive start, pause,
 * resume and end, using the tracker's state flags so each transition is sent only when it applies.
 */
package ca.zenvazo.lib.vidi.analytics.qos.trackers

import android.net.Uri
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.newrelic.videoagent.core.tracker.NRTracker

/**
 * New Relic content tracker for the player's ExoPlayer 2: reports request, start, pause, resume
 * and end of the content it is given.
 */
open class BellExoTracker : NRTracker(), Player.Listener {
    private var player: SimpleExoPlayer? = null
    private var playlist: List<Uri> = emptyList()

    /**
     * The old player stops feeding this tracker before the new one is attached, so events never
     * come from two players.
     */
    fun setPlayer(player: SimpleExoPlayer) {
        this.player?.removeListener(this)
        this.player = player
        player.addListener(this)
        sendRequest()
    }

    fun setPlaylist(playlist: List<Uri>) {
        this.playlist = playlist
        // Only the first URI becomes contentSrc. An empty list leaves any earlier contentSrc
        // attribute as it was.
        playlist.firstOrNull()?.let { setAttribute("contentSrc", it.toString()) }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // The first matching branch wins. The first true plays start content; after that, false
        // then true sends pause and then resume. Repeated false values send nothing more once
        // isPaused is set.
        when {
            isPlaying && !state.isStarted -> sendStart()
            isPlaying && state.isPaused -> {
                state.isPaused = false
                sendEvent("CONTENT_RESUME")
            }
            !isPlaying && state.isStarted && !state.isPaused -> {
                state.isPaused = true
                sendEvent("CONTENT_PAUSE")
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // An end before any start sends nothing.
        if (playbackState == Player.STATE_ENDED && state.isStarted) {
            sendEnd()
        }
    }
}

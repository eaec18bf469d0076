/*
 * Drives the content playback session on the streaming client. Player creation opens a session and
 * sets content metadata, and play, pause, buffering, end and seek events become client
 * notifications. A buffering flag pairs each buffer start with a single buffer stop on the next
 * play.
 */
package ca.zenvazo.lib.vidi.analytics.comscore.handler

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.vidi.analytics.comscore.contentMetadata
import ca.zenvazo.lib.vidi.analytics.comscore.position

import com.comscore.streaming.StreamingAnalytics

internal class ContentHandler(private val client: StreamingAnalytics) {
    /**
     * Set by onBuffering and cleared on play or end, so notifyBufferStop is sent only after a
     * notifyBufferStart.
     */
    private var isBuffering = false

    fun onContentResumeAfterAd(event: AnalyticsEvent) {
        client.setMetadata(event.contentMetadata)
    }

    fun onPlayerCreated(event: AnalyticsEvent) = client.run {
        createPlaybackSession()
        setMetadata(event.contentMetadata)
    }

    fun onPlayerPlaying(event: AnalyticsEvent) = client.run {
        // Playback position is sent before the buffer stop and play notifications.
        startFromPosition(event.position)

        if (isBuffering) {
            isBuffering = false
            notifyBufferStop()
        }

        notifyPlay()
    }

    fun onPlayerPause() = client.notifyPause()

    fun onPlayerEnded() {
        // Clearing the flag here keeps a later play from sending a buffer stop for a buffering
        // that ended with the content.
        isBuffering = false
        client.notifyEnd()
    }

    fun onBuffering(event: AnalyticsEvent) {
        isBuffering = true
        client.run {
            startFromPosition(event.position)
            notifyBufferStart()
        }
    }

    fun onScrubStart() = client.notifySeekStart()
}

/*
 * Reacts to casting stopping. It takes a tuple of the current playback request, the cast position,
 * the cast content ID, a Wi-Fi-only flag and a live flag. If the player's request is for streaming
 * different content, the request is replaced with one for the cast content at the cast position.
 * If the content matches, the platform player seeks to that position and then resumes playback.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.processors.NTuple5

import kotlin.time.Duration

internal class CastStopHandler(
    private val player: JasperKorePlayer,
) : (NTuple5<DataState.Data<JasperPlaybackRequest, Throwable>, Duration, String, Boolean, Boolean>) -> Unit {
    override fun invoke(args: NTuple5<DataState.Data<JasperPlaybackRequest, Throwable>, Duration, String, Boolean, Boolean>) {
        val (playbackRequest, position, castingContentId, wifiOnly, isLive) = args
        val currentPlaybackRequest = playbackRequest.value
        // When asStreamingRequest returns null, nothing at all happens, and the wifiOnly flag is
        // not consulted.
        currentPlaybackRequest.asStreamingRequest()?.let {
            if (it.contentId != castingContentId) {
                JasperLogger.instance.d(
                    "JasperKorePlayer",
                    "Casting has stopped, but contentIds are different:\n" +
                        " - Player content ID: ${it.contentId}\n" +
                        " - Cast content ID: $castingContentId",
                )
                // The new request keeps the old location, and the position is truncated to whole
                // seconds, so 90.7 seconds becomes 90.
                player.updateCurrentPlaybackRequest(
                    JasperPlaybackRequest.Streaming(
                        contentId = castingContentId,
                        location = it.location,
                        startPositionInSeconds = position.inWholeSeconds,
                    ),
                    JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.CAST),
                )
            } else {
                JasperLogger.instance.d("JasperKorePlayer", "Casting has stopped, resuming playback on web")
                // The seek uses milliseconds, and ResumePlaybackAction is passed as its callback,
                // so live content returns to live and other content plays.
                player.platformPlayer.seekTo(
                    position.inWholeMilliseconds,
                    ResumePlaybackAction(isLive, player),
                )
            }
        }
    }
}

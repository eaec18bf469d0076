/*
 * Maps a playback session to the publisher it exposes for its SSAI ad break lists.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import org.reactivestreams.Publisher

internal object JasperKorePlayerSsaiAdBreaksSelector :
    (JasperPlaybackSession) -> Publisher<List<JasperAdBreak>> {
    override fun invoke(playbackSession: JasperPlaybackSession) = playbackSession.ssaiAdBreaks
}

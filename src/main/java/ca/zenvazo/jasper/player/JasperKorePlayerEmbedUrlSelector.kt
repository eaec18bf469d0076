/*
 * Returns the embed URL held by the given playback session info.
 */
package ca.zenvazo.jasper.player

private object JasperKorePlayerEmbedUrlSelector : (JasperPlaybackSessionInfo) -> String {
    override fun invoke(it: JasperPlaybackSessionInfo) = it.embedUrl
}

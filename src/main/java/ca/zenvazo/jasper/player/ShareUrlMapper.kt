package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.utils.JasperOptional

/**
 * Mapper that extracts the share URL from a JasperPlaybackSessionInfo object.
 *
 * @return A JasperOptional containing a String representing the video share URL, if present.
 */
internal object ShareUrlMapper : (JasperPlaybackSessionInfo) -> JasperOptional<String> {
    override fun invoke(playbackSessionInfo: JasperPlaybackSessionInfo): JasperOptional<String> {
        return JasperOptional(playbackSessionInfo.playbackRequest.asStreamingRequest()?.shareUrl)
    }
}

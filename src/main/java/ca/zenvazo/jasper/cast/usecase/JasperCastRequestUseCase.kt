/*
 * Turns a streaming playback request, the brand configuration, the user's languages and the auth
 * token into the custom data the receiver loads. The remote use case calls it when it casts the
 * receiver's content again.
 */
package ca.zenvazo.jasper.cast.usecase

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.models.JasperAuthToken
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

interface JasperCastRequestUseCase {
    /**
     * Null when no user is signed in: casting needs the user's tokens.
     */
    fun buildCastRequest(
        playbackRequest: JasperPlaybackRequest.Streaming,
        brandConfiguration: JasperBrandConfiguration,
        isLive: Boolean,
        destinationCode: String,
        uiLanguage: JasperLanguage,
        playbackLanguage: JasperLanguage,
        authToken: JasperAuthToken
    ): CastRequest?
}

/*
 * Builds the receiver's load data from a streaming request, the brand configuration, and the
 * caller's languages and token. The user block comes from the token and the injected device id
 * provider. The feature switches come from the brand's player configuration. The request is tagged
 * with this sender's platform type and version. Nothing is kept between calls.
 */
package ca.zenvazo.jasper.cast.usecase.impl

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.isSkipIntroEnabled
import ca.zenvazo.jasper.api.config.models.isSkipRecapEnabled
import ca.zenvazo.jasper.cast.usecase.CastRequest
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperAuthToken
import ca.zenvazo.jasper.player.models.JasperCastConfigSkipBreaks
import ca.zenvazo.jasper.player.models.JasperCastFeatures
import ca.zenvazo.jasper.player.models.JasperCastLanguage
import ca.zenvazo.jasper.player.models.JasperCastRequestSenderType
import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import ca.zenvazo.jasper.player.models.JasperCastUserManagement
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType

/**
 * Builds cast requests for this sender (its platform and version); the device id is read on each
 * build, so one set later is sent.
 */
class JasperCastRequestUseCaseImpl(
    private val versionName: String,
    private val platformInformation: JasperPlatformInformation,
    private val deviceIdProvider: () -> String?
) : JasperCastRequestUseCase {

    /**
     * Languages are sent as their codes. The device id is whatever the provider returns at call
     * time, and it may be null.
     */
    override fun buildCastRequest(
        playbackRequest: JasperPlaybackRequest.Streaming,
        brandConfiguration: JasperBrandConfiguration,
        isLive: Boolean,
        destinationCode: String,
        uiLanguage: JasperLanguage,
        playbackLanguage: JasperLanguage,
        authToken: JasperAuthToken
    ): CastRequest? {
        // Any token other than a Value returns null, so no request is built.
        val token = authToken as? JasperAuthToken.Value ?: return null
        // A brand without player configuration still yields a request, because each feature falls
        // back when the configuration is null.
        val playerConfiguration = brandConfiguration.playerConfiguration
        // Up next is on unless the configured display type maps to DISABLED. Surround sound is
        // always off. Quality is empty when no maximum is configured. Skip breaks list the intro
        // message before the recap message, each only when it is enabled, so the list is empty
        // when neither is. The start position comes unchanged from the playback request, and ais
        // stays at its default.
        return CastRequest(
            contentId = playbackRequest.contentId,
            destinationCode = destinationCode,
            isLive = isLive,
            startPositionInSeconds = playbackRequest.startPositionInSeconds,
            language = JasperCastLanguage(ui = uiLanguage.code, playback = playbackLanguage.code),
            userManagement = JasperCastUserManagement(
                accessToken = token.accessToken,
                refreshToken = token.refreshToken,
                deviceID = deviceIdProvider()
            ),
            features = JasperCastFeatures(
                enableUpNext = JasperUpNextDisplayType.fromConfigValue(playerConfiguration?.upNext?.displayType) != JasperUpNextDisplayType.DISABLED,
                enableSurroundSound = false,
                quality = playerConfiguration?.maxStreamingQuality ?: "",
                skipBreaks = JasperCastConfigSkipBreaks(
                    listOfNotNull(
                        JasperCastSkipItem.skipIntroMessage.takeIf { playerConfiguration?.skipBreaks.isSkipIntroEnabled() },
                        JasperCastSkipItem.skipRecapMessage.takeIf { playerConfiguration?.skipBreaks.isSkipRecapEnabled() }
                    )
                )
            ),
            senderType = JasperCastRequestSenderType.fromPlatformInformation(platformInformation).value,
            senderVersion = versionName
        )
    }
}

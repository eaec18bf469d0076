/*
 * Turns a player error into a stream of display strings that is recomputed each time the interface
 * language emits. brandErrorConfiguration picks the brand entry for the error's type, or returns
 * null. The language then selects that entry's fr or en map, and the "message" key is read from
 * it. defaultMessage supplies the translated fallback through I18N. With no errors configuration
 * at all, every message is the fallback and no internal code is appended.
 */
package ca.zenvazo.jasper.i18n

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandErrorConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandErrorsConfiguration
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

/**
 * The message shown for a player error, in the interface language: the brand's wording for that
 * error when its configuration has one, else the player's own message. A brand error's internal
 * code, when set, follows the message so support can tell the errors apart.
 */
class JasperErrorMessagesImpl(
    private val uiLanguage: Publisher<JasperLanguage>,
    private val errorsConfiguration: JasperBrandErrorsConfiguration?,
    private val i18n: I18N,
    private val platform: JasperPlatform
) : JasperErrorMessages {

    /**
     * The error is fixed when this is called, and only the language changes the output. For
     * example, with FR, an fr map of {"message": "X"} and internalCode "42", the result is "X
     * (42)".
     */
    override fun errorMessage(error: JasperPlayerError): Publisher<String> = uiLanguage.map { language ->
        val configuration = brandErrorConfiguration(error.type)
        // Any language other than FR reads the en map. A missing map, a missing key or a blank
        // message all fall through to the default message.
        val brandMessage = configuration?.languages
            ?.let { if (language == JasperLanguage.FR) it.fr else it.en }
            ?.get(MESSAGE_KEY)
            ?.takeIf { it.isNotBlank() }
        val message = brandMessage ?: defaultMessage(error.type)
        // When the brand entry has a non-blank internal code but no usable message, the code is
        // appended to the default message. A blank code is dropped.
        configuration?.internalCode?.takeIf { it.isNotBlank() }?.let { "$message ($it)" } ?: message
    }

    /**
     * Only three error types have dedicated strings, and both wifi-only types share one key. Every
     * other type gets the generic overlay message.
     */
    private fun defaultMessage(type: JasperPlayerErrorType): String = when (type) {
        JasperPlayerErrorType.MANIFEST_BLACKOUT_CONSTRAINTS -> i18n[JasperKWordTranslation.MANIFEST_ERROR_BLACKOUT_MESSAGE]
        JasperPlayerErrorType.WIFI_ONLY, JasperPlayerErrorType.WIFI_ONLY_AT_START -> i18n[JasperKWordTranslation.WIFI_ONLY_ERROR_MESSAGE_TITLE]
        else -> i18n[JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE]
    }

    /**
     * DRM errors read the mobile entry on native mobile platforms and the web entry elsewhere;
     * types without an entry of their own read the unknown entry.
     */
    private fun brandErrorConfiguration(type: JasperPlayerErrorType): JasperBrandErrorConfiguration? {
        // A null errors configuration ends the lookup at once, so errorMessage falls back to the
        // default message with no code.
        val errors = errorsConfiguration ?: return null
        return when (type) {
            JasperPlayerErrorType.CAPI_MEDIA_ERROR -> errors.capiMediaError
            JasperPlayerErrorType.CONNECTION_LOST -> errors.connectionLost
            JasperPlayerErrorType.DOWNLOADED_CONTENT_ON_AIRPLAY -> errors.downloadedContentOnAirplay
            JasperPlayerErrorType.DRM_DEGRADED -> errors.drmDegraded
            JasperPlayerErrorType.DRM -> if (platform.isMobile()) errors.drmMobile else errors.drmWeb
            JasperPlayerErrorType.LIVE_STREAM_TIMEOUT -> errors.liveStreamTimeout
            JasperPlayerErrorType.MANIFEST_AUTHENTICATION -> errors.manifestAuthentication
            JasperPlayerErrorType.MANIFEST_AUTHORIZATION -> errors.manifestAuthorization
            JasperPlayerErrorType.MANIFEST_BLACKOUT_CONSTRAINTS -> errors.manifestBlackoutConstraints
            JasperPlayerErrorType.MANIFEST_CONCURRENCY -> errors.manifestConcurrency
            JasperPlayerErrorType.MANIFEST_GEOLOCATION_CONSTRAINTS -> errors.manifestGeolocationConstraints
            JasperPlayerErrorType.MANIFEST_INTERNAL_SERVER -> errors.manifestInternalServer
            JasperPlayerErrorType.MANIFEST_NOT_FOUND -> errors.manifestNotFound
            JasperPlayerErrorType.MANIFEST_PARENTAL_CONTROL -> errors.manifestParentalControl
            JasperPlayerErrorType.MANIFEST_RESTRICTED_PROXY -> errors.manifestRestrictedProxy
            JasperPlayerErrorType.MANIFEST_UNAUTHORIZED_CHANNEL -> errors.manifestUnauthorizedChannel
            JasperPlayerErrorType.SETUP -> errors.platformPlayerSetup
            JasperPlayerErrorType.TIMEOUT -> errors.timeout
            JasperPlayerErrorType.WIFI_ONLY -> errors.wifiOnly
            JasperPlayerErrorType.WIFI_ONLY_AT_START -> errors.wifiOnlyAtStart
            JasperPlayerErrorType.JAILBROKEN_OR_ROOTED_DEVICE -> errors.jailbrokenOrRootedDevice
            else -> errors.unknown
        }
    }

    companion object {
        /**
         * The key read from the per-language map of a brand error entry.
         */
        private const val MESSAGE_KEY = "message"
    }
}

/*
 * Builds the query parameters for the bond and playback manifest endpoints from a scotty filter
 * and optional credentials, and formats pairs into an encoded query string. Optional inputs that
 * are null are dropped through listOfNotNull instead of being sent empty. Quality flags come from
 * private extension properties that check the filter against fixed lists. The builders return
 * maps, while the formatter takes a list of pairs, so callers convert the map before encoding.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperScottyFilter
import io.ktor.http.formUrlEncode

internal object JasperManifestQueryParametersBuilder {

    fun buildBondEndpointQueryParameters(
        scottyFilter: JasperScottyFilter,
        encryptedLocation: String?,
        accessToken: String?,
        deviceId: String?
    ): Map<String, String> {
        // ssl is always "true"; gl, jwt and did appear only when their inputs are non-null.
        val queryParameters = listOfNotNull(
            FILTER to scottyFilter.bondEndpointValue,
            encryptedLocation?.let { GEO_LOC to it },
            SSL to TRUE_VALUE,
            accessToken?.let { JASPER_WEB_TOKEN to it },
            deviceId?.let { DEVICE_ID to it },
        )
        // The keys are distinct, so toMap overwrites nothing and keeps the list order.
        return queryParameters
            .toMap()
    }

    fun buildPlaybackEndpointQueryParameters(
        scottyFilter: JasperScottyFilter,
        shouldUseHeadersForAuthorization: Boolean,
        platform: JasperPlatform,
        isDescribedVideoEnabled: Boolean,
        useSegmentedTextTracks: Boolean,
        accessToken: String?,
        encryptedLocation: String?,
        deviceId: String?,
        multiLanguageEnabled: Boolean?
    ): Map<String, String> {
        // Computed once because uhd and mcv always carry the same value.
        val uhdParameter = getUHDParameter(platform, scottyFilter)
        val queryParameters = listOfNotNull(
            FILTER to scottyFilter.playbackEndpointValue,
            accessToken?.takeIf { !shouldUseHeadersForAuthorization }?.let { JASPER_WEB_TOKEN to it },
            encryptedLocation?.let { GEO_LOC to it },
            SSL to TRUE_VALUE,
            deviceId?.let { DEVICE_ID to it },
            MCA to scottyFilter.requiresMultiCodecAudioAndVideo.toString(),
            UHD to uhdParameter,
            MCV to uhdParameter,
            HD to scottyFilter.requiresHD.toString(),
            TPT to TRUE_VALUE,
            MTA to isDescribedVideoEnabled.toString(),
            STT to useSegmentedTextTracks.toString(),
            multiLanguageEnabled?.takeIf { it }?.let { MULTILANG to TRUE_VALUE }
        )
        return queryParameters
            .toMap()
    }

    /**
     * An empty or blank encoding gives "" rather than a lone "?"; for example, [("ssl","true")]
     * becomes "?ssl=true".
     */
    fun encodeAndFormatQueryParameters(queryParameters: List<Pair<String, String>>): String {
        return queryParameters
            .formUrlEncode()
            .ifBlank { null }
            ?.let { "?$it" } ?: ""
    }

    private fun getUHDParameter(
        platform: JasperPlatform,
        scottyFilter: JasperScottyFilter
    ): String {
        // True only on TVOS with ULTIMATE or XULTIMATE; ULTIMATE on any other platform gives
        // "false".
        return (platform == JasperPlatform.TVOS && scottyFilter.requiresUHD).toString()
    }

    /**
     * Only the four listed X filters request multi-codec audio and video.
     */
    private val JasperScottyFilter.requiresMultiCodecAudioAndVideo: Boolean
        get() = listOf(
            JasperScottyFilter.XDATASAVER,
            JasperScottyFilter.XGOOD,
            JasperScottyFilter.XBEST,
            JasperScottyFilter.XULTIMATE
        ).contains(this)

    private val JasperScottyFilter.requiresUHD: Boolean
        get() = listOf(
            JasperScottyFilter.ULTIMATE,
            JasperScottyFilter.XULTIMATE
        ).contains(this)

    /**
     * Covers both the plain and X forms of GOOD, BEST and ULTIMATE; any other filter sends
     * hd=false.
     */
    private val JasperScottyFilter.requiresHD: Boolean
        get() = listOf(
            JasperScottyFilter.GOOD,
            JasperScottyFilter.BEST,
            JasperScottyFilter.XGOOD,
            JasperScottyFilter.XBEST,
            JasperScottyFilter.ULTIMATE,
            JasperScottyFilter.XULTIMATE
        ).contains(this)

    private const val TRUE_VALUE = "true"
    private const val FILTER = "filter"
    private const val GEO_LOC = "gl"
    private const val SSL = "ssl"
    private const val JASPER_WEB_TOKEN = "jwt"
    private const val DEVICE_ID = "did"
    private const val MCA = "mca"
    private const val UHD = "uhd"
    private const val MCV = "mcv"
    private const val HD = "hd"
    private const val TPT = "tpt"
    private const val MTA = "mta"
    private const val STT = "stt"
    private const val MULTILANG = "multilang"
}

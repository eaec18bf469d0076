/*
 * Lists the kinds of player failure, each carrying an optional code string and two flags that
 * JasperPlayerError reads through. By default a kind has no code, is fatal for the current
 * playback request and does not disrupt player initialization; entries override only the values
 * that differ.
 */
package ca.zenvazo.jasper.player.models

enum class JasperPlayerErrorType(
    val code: String? = null,
    val isFatalForCurrentPlaybackRequest: Boolean = true,
    val disruptsPlayerInitialization: Boolean = false,
) {
    CAPI_MEDIA_ERROR,
    CONNECTION_LOST,
    DOWNLOADED_CONTENT_ON_AIRPLAY,
    AIRPLAY_NOT_SUPPORTED,
    BRAND_CONFIGURATION_TIMEOUT,
    BRAND_CONFIGURATION_SSL,
    BRAND_CONFIGURATION_CONNECTION_INTERRUPTED,
    BRAND_CONFIGURATION_UNKNOWN,
    DRM,
    /**
     * Not fatal for the current playback request.
     * */
    DRM_DEGRADED(isFatalForCurrentPlaybackRequest = false),
    JAILBROKEN_OR_ROOTED_DEVICE,
    LIVE_STREAM_TIMEOUT,
    /**
     * Only the MANIFEST_ entries set a code; the dotted 403 variants share the 403 prefix with
     * MANIFEST_AUTHORIZATION.
     */
    MANIFEST_AUTHENTICATION("401"),
    MANIFEST_AUTHORIZATION("403"),
    MANIFEST_BLACKOUT_CONSTRAINTS("403.74"),
    MANIFEST_CONCURRENCY("403.73"),
    MANIFEST_GEOLOCATION_CONSTRAINTS("403.72"),
    MANIFEST_INTERNAL_SERVER("500"),
    MANIFEST_NOT_FOUND("404"),
    MANIFEST_PARENTAL_CONTROL("403.76"),
    MANIFEST_RESTRICTED_PROXY("403.75"),
    MANIFEST_UNAUTHORIZED_CHANNEL("403.71"),
    MANIFEST_UNAVAILABLE_OFFLINE("403.78"),
    /**
     * JasperPlayerError.none uses this kind as its placeholder.
     */
    NOT_SET,
    SETUP,
    TIMEOUT,
    UNKNOWN,
    UNKNOWN_CAPI_MANIFEST_RESPONSE,
    UNKNOWN_VERIFY_MANIFEST,
    /**
     * Unlike WIFI_ONLY_AT_START, which keeps the fatal default, this kind leaves the current
     * playback request running.
     */
    WIFI_ONLY(isFatalForCurrentPlaybackRequest = false),
    WIFI_ONLY_AT_START,
    /**
     * The only kind that disrupts player initialization; it also stays fatal by default.
     */
    UNSUPPORTED_ANALYTICS_VERSION(
        disruptsPlayerInitialization = true,
    )
}

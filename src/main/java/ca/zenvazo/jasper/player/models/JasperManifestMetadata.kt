/*
 * Resolves, for one piece of content, which manifest URLs, DRM licence server URLs and bearer
 * token the player should use. Each value is computed once when an instance is built, except the
 * merged manifest map, which is rebuilt from the base URLs and any per-type overrides on every
 * read. A custom content override read from the global configuration at construction takes
 * precedence: when it is enabled it can replace the manifest and licence URLs, and it drops the
 * access token from query strings and headers. updatedManifestUrl yields a new instance pinned to
 * one manifest URL.
 */
package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.player.JasperCustomContentOverride
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatform

/**
 * Metadata data class for the Jasper Player
 */
data class JasperManifestMetadata(
    val contentId: String,
    val contentPackageId: String,
    val encryptedLocation: String?,
    val destination: String,
    val accessToken: String?,
    val deviceId: String?,
    val platform: JasperPlatform,
    val isLive: Boolean,
    val language: String,
    val manifestUrlData: JasperManifestUrlData,
    val scottyFilter: JasperScottyFilter,
    val usePlaybackEndpoint: Boolean,
    val useWebVTT: Boolean,
    val isDescribedVideoEnabled: Boolean,
    private val drmLicenceServerUrl: String,
    private val manifestUrlsOverrides: Map<JasperManifestType, String> = emptyMap()
) {
    /**
     * Declared above the properties that read it, since initializers run top to bottom; each copy
     * reads the configuration again.
     */
    private val customContentOverride: JasperCustomContentOverride = JasperConfiguration.customContentOverride

    // The custom override URL wins; otherwise the first non-WebVTT manifest is used
    val manifestUrl: String? =
        customContentOverride.takeIf { it.enabled }?.manifestURL
            ?: effectiveManifestUrls.entries.firstOrNull { it.key != JasperManifestType.WEB_VTT }?.value

    /**
     * Reads the CAPI map directly, so per-type overrides never apply here.
     */
    val capiManifestUrl: String? =
        manifestUrlData.capiManifestUrls.entries.firstOrNull { it.key != JasperManifestType.WEB_VTT }?.value

    /**
     * WebVTT is offered only for on-demand content with the flag set; live content always gets
     * null.
     */
    val manifestWebVTTUrl: String? =
        if (useWebVTT && !isLive) effectiveManifestUrls[JasperManifestType.WEB_VTT] else null

    val fairPlayManifestUrl: String? =
        effectiveManifestUrls[JasperManifestType.HLS_FAIR_PLAY]
    val playReadyManifestUrl: String? =
        effectiveManifestUrls[JasperManifestType.DASH_PLAY_READY]
    val widevineManifestUrl: String? =
        effectiveManifestUrls[JasperManifestType.DASH_WIDEVINE]
    val capiFairPlayManifestUrl: String? =
        manifestUrlData.capiManifestUrls[JasperManifestType.HLS_FAIR_PLAY]

    /**
     * Must stay above the default licence URLs that embed it. Example: token T and base B give
     * B/widevine?jwt=T.
     */
    private val licenseServerAuthorizationQueryParams = if (!customContentOverride.enabled) {
        // A null or blank token yields an empty suffix rather than a bare "?jwt=".
        accessToken?.takeUnless { it.isBlank() }?.let { "?jwt=${accessToken}" } ?: ""
    } else {
        ""
    }

    private val defaultWidevineDrmLicenceServerUrl =
        "$drmLicenceServerUrl/widevine$licenseServerAuthorizationQueryParams"

    private val defaultPlayreadyLicenceServerUrl =
        "$drmLicenceServerUrl/playready$licenseServerAuthorizationQueryParams"

    private val defaultFairplayProcessSpcLicenceServerUrl =
        "$drmLicenceServerUrl/fairplay/ckc$licenseServerAuthorizationQueryParams"

    private val defaultFairplayCertificateLicenceServerUrl =
        "$drmLicenceServerUrl/fairplay/cert$licenseServerAuthorizationQueryParams"

    private fun overrideOrDefault(
        overrideValue: String?,
        defaultValue: String
    ) = overrideValue?.takeIf {
        // The override applies only while it is enabled and non-empty; otherwise the default is
        // used. The three licence URLs below share licenseServerURL.
        customContentOverride.enabled && it.isNotEmpty()
    } ?: defaultValue

    val widevineDrmLicenceServerUrl = overrideOrDefault(
        overrideValue = customContentOverride.licenseServerURL,
        defaultValue = defaultWidevineDrmLicenceServerUrl
    )

    val playreadyLicenceServerUrl = overrideOrDefault(
        overrideValue = customContentOverride.licenseServerURL,
        defaultValue = defaultPlayreadyLicenceServerUrl
    )

    val fairplayProcessSpcLicenceServerUrl = overrideOrDefault(
        overrideValue = customContentOverride.licenseServerURL,
        defaultValue = defaultFairplayProcessSpcLicenceServerUrl
    )

    val fairplayCertificateLicenceServerUrl = overrideOrDefault(
        overrideValue = customContentOverride.licenseCertificateURL,
        defaultValue = defaultFairplayCertificateLicenceServerUrl
    )

    /**
     * Keys come from both maps, and an override wins. The !! holds because a key missing from the
     * overrides must come from the base map.
     */
    private val effectiveManifestUrls: Map<JasperManifestType, String>
        get() = (manifestUrlData.manifestUrls to manifestUrlsOverrides).merge { urlDefault, urlOverride ->
            urlOverride ?: urlDefault!!
        }

    val bearerAuthToken = if (!customContentOverride.enabled) {
        accessToken?.takeUnless { it.isBlank() }?.let { "Bearer ${accessToken}" }
    } else {
        null
    }

    /**
     * Replaces all earlier overrides with this single entry and, through copy, reruns every
     * initializer.
     */
    fun updatedManifestUrl(
        currentManifestUrl: String,
        manifestType: JasperManifestType
    ) = copy(
        accessToken = if (customContentOverride.enabled) null else accessToken,
        manifestUrlsOverrides = mapOf(manifestType to currentManifestUrl)
    )
}

package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Error configuration for the brand.
 *
 * @property capiMediaError the capi.mediaError error.
 * @property connectionLost the connection loss error.
 * @property downloadedContentOnAirplay the downloaded content on airplay error.
 * @property drmMobile the mobile DRM error.
 * @property drmWeb the web DRM error.
 * @property drmDegraded an error for when DRM has to fallback to using a degraded session.
 * @property jailbrokenOrRootedDevice the jailbroken or rooted device error.
 * @property manifestAuthentication the manifest authentication error.
 * @property manifestAuthorization the manifest authorization error.
 * @property manifestBlackoutConstraints the manifest blackout constraints error.
 * @property manifestConcurrency the manifest concurrency error.
 * @property manifestGeolocationConstraints the manifest geolocation constraints error.
 * @property manifestInternalServer the manifest internal server error.
 * @property manifestNotFound the manifest not found error.
 * @property manifestParentalControl the manifest parental control error.
 * @property manifestRestrictedProxy the manifest restricted proxy error.
 * @property manifestUnauthorizedChannel the manifest unauthorized channel error.
 * @property platformPlayerSetup the platform player setup error.
 * @property timeout the timeout error.
 * @property unknown the unknown error.
 */
@Serializable
data class JasperBrandErrorsConfiguration(
    val capiMediaError: JasperBrandErrorConfiguration? = null,
    val connectionLost: JasperBrandErrorConfiguration? = null,
    val downloadedContentOnAirplay: JasperBrandErrorConfiguration? = null,
    val drmMobile: JasperBrandErrorConfiguration? = null,
    val drmWeb: JasperBrandErrorConfiguration? = null,
    val drmDegraded: JasperBrandErrorConfiguration? = null,
    val jailbrokenOrRootedDevice: JasperBrandErrorConfiguration? = null,
    val liveStreamTimeout: JasperBrandErrorConfiguration? = null,
    val manifestAuthentication: JasperBrandErrorConfiguration? = null,
    val manifestAuthorization: JasperBrandErrorConfiguration? = null,
    val manifestBlackoutConstraints: JasperBrandErrorConfiguration? = null,
    val manifestConcurrency: JasperBrandErrorConfiguration? = null,
    val manifestGeolocationConstraints: JasperBrandErrorConfiguration? = null,
    val manifestInternalServer: JasperBrandErrorConfiguration? = null,
    val manifestNotFound: JasperBrandErrorConfiguration? = null,
    val manifestParentalControl: JasperBrandErrorConfiguration? = null,
    val manifestRestrictedProxy: JasperBrandErrorConfiguration? = null,
    val manifestUnauthorizedChannel: JasperBrandErrorConfiguration? = null,
    val platformPlayerSetup: JasperBrandErrorConfiguration? = null,
    val timeout: JasperBrandErrorConfiguration? = null,
    val wifiOnly: JasperBrandErrorConfiguration? = null,
    val wifiOnlyAtStart: JasperBrandErrorConfiguration? = null,
    val unknown: JasperBrandErrorConfiguration? = null,
) {
    // Every property defaults to null, so DEFAULT carries no error entries at all. As a data class
    // it equals any instance whose properties are all null, such as one decoded from an empty JSON
    // object, so comparing with DEFAULT shows whether any error entry was set. A single instance
    // is shared by every caller, and its properties are read-only vals, so derive a brand-specific
    // variant with copy instead of building one up field by field.
    companion object {
        /**
         * Default JasperBrandErrorsConfiguration.
         */
        val DEFAULT: JasperBrandErrorsConfiguration = JasperBrandErrorsConfiguration()
    }
}

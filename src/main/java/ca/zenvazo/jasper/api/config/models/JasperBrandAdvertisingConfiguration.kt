/*
 * Declares the advertising section and the overlay merges for its sub-sections and for the errors
 * section. Each mergeWith accepts a nullable receiver: when the receiver is null, the function
 * returns other itself. Otherwise it builds a new object in which any non-null field of other wins
 * and a null field keeps the receiver's value. Nested sections such as adUnit, videoAd, ssai,
 * pauseAd and bannerAd are merged field by field through their own mergeWith, while other fields
 * are replaced whole.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * The advertising section: the ad unit, video ads (client side and SSAI), pause ads and banner
 * ads. Every section defaults to null.
 */
@Serializable
data class JasperBrandAdvertisingConfiguration(
    val adUnit: JasperBrandAdvertisingAdUnitConfiguration? = null,
    val videoAd: JasperBrandAdvertisingVideoAdConfiguration? = null,
    val pauseAd: JasperBrandAdvertisingPauseAdConfiguration? = null,
    val bannerAd: JasperBrandAdvertisingBannerAdConfiguration? = null,
)

/**
 * When other.adUnit is null, the receiver's adUnit is kept unchanged. When it is set, the
 * receiver's possibly null adUnit is merged with it, which yields other's value if the receiver
 * had none.
 */
fun JasperBrandAdvertisingConfiguration?.mergeWith(other: JasperBrandAdvertisingConfiguration): JasperBrandAdvertisingConfiguration =
    this?.run {
        JasperBrandAdvertisingConfiguration(
            adUnit = other.adUnit?.let { adUnit.mergeWith(it) } ?: adUnit,
            videoAd = other.videoAd?.let { videoAd.mergeWith(it) } ?: videoAd,
            pauseAd = other.pauseAd?.let { pauseAd.mergeWith(it) } ?: pauseAd,
            bannerAd = other.bannerAd?.let { bannerAd.mergeWith(it) } ?: bannerAd,
        )
    } ?: other

fun JasperBrandAdvertisingVideoAdConfiguration?.mergeWith(other: JasperBrandAdvertisingVideoAdConfiguration): JasperBrandAdvertisingVideoAdConfiguration =
    this?.run {
        // Only null falls back, so false still overrides. For example, a brand enabledForVOD =
        // true merged with the offline override's false gives false, while a brand
        // mediaLoadTimeoutMs of 8000 survives because the override leaves it null.
        JasperBrandAdvertisingVideoAdConfiguration(
            enabledForVOD = other.enabledForVOD ?: enabledForVOD,
            enabledForLive = other.enabledForLive ?: enabledForLive,
            adMode = other.adMode ?: adMode,
            volumePercentage = other.volumePercentage ?: volumePercentage,
            masterTag = other.masterTag ?: masterTag,
            indexExchange = other.indexExchange ?: indexExchange,
            mediaLoadTimeoutMs = other.mediaLoadTimeoutMs ?: mediaLoadTimeoutMs,
            ssai = other.ssai?.let { ssai.mergeWith(it) } ?: ssai,
            adTagOverride = other.adTagOverride ?: adTagOverride,
            exclusionRules = other.exclusionRules ?: exclusionRules,
        )
    } ?: other

fun JasperBrandAdvertisingPauseAdConfiguration?.mergeWith(other: JasperBrandAdvertisingPauseAdConfiguration): JasperBrandAdvertisingPauseAdConfiguration =
    this?.run {
        // Every field is a flat value, so each line is a plain "other wins unless null" choice;
        // the order of the named arguments has no effect.
        JasperBrandAdvertisingPauseAdConfiguration(
            enabledForLive = other.enabledForLive ?: enabledForLive,
            enabledForVOD = other.enabledForVOD ?: enabledForVOD,
            width = other.width ?: width,
            height = other.height ?: height,
            adUnitOverride = other.adUnitOverride ?: adUnitOverride,
            minimumWidthThreshold = other.minimumWidthThreshold ?: minimumWidthThreshold,
        )
    } ?: other

fun JasperBrandAdvertisingBannerAdConfiguration?.mergeWith(other: JasperBrandAdvertisingBannerAdConfiguration): JasperBrandAdvertisingBannerAdConfiguration =
    this?.run {
        // Fields in the constructor call are named, so adding a banner field requires its own line
        // here. Without that line, the merged object would take the constructor default instead of
        // either side's value.
        JasperBrandAdvertisingBannerAdConfiguration(
            adUnitOverride = other.adUnitOverride ?: adUnitOverride,
            dismissAfterInSeconds = other.dismissAfterInSeconds ?: dismissAfterInSeconds,
            displayAfterPlaybackSeenInSeconds = other.displayAfterPlaybackSeenInSeconds ?: displayAfterPlaybackSeenInSeconds,
            enabledForLive = other.enabledForLive ?: enabledForLive,
            enabledForVOD = other.enabledForVOD ?: enabledForVOD,
            height = other.height ?: height,
            minimumWidthThreshold = other.minimumWidthThreshold ?: minimumWidthThreshold,
            width = other.width ?: width,
        )
    } ?: other

/**
 * Each error entry set in other replaces the receiver's entry whole.
 */
fun JasperBrandErrorsConfiguration?.mergeWith(other: JasperBrandErrorsConfiguration): JasperBrandErrorsConfiguration =
    this?.run {
        // The same rule holds here: any errors field missing from this call would not carry over
        // from either configuration.
        JasperBrandErrorsConfiguration(
            capiMediaError = other.capiMediaError ?: capiMediaError,
            connectionLost = other.connectionLost ?: connectionLost,
            downloadedContentOnAirplay = other.downloadedContentOnAirplay ?: downloadedContentOnAirplay,
            drmMobile = other.drmMobile ?: drmMobile,
            drmWeb = other.drmWeb ?: drmWeb,
            drmDegraded = other.drmDegraded ?: drmDegraded,
            jailbrokenOrRootedDevice = other.jailbrokenOrRootedDevice ?: jailbrokenOrRootedDevice,
            liveStreamTimeout = other.liveStreamTimeout ?: liveStreamTimeout,
            manifestAuthentication = other.manifestAuthentication ?: manifestAuthentication,
            manifestAuthorization = other.manifestAuthorization ?: manifestAuthorization,
            manifestBlackoutConstraints = other.manifestBlackoutConstraints ?: manifestBlackoutConstraints,
            manifestConcurrency = other.manifestConcurrency ?: manifestConcurrency,
            manifestGeolocationConstraints = other.manifestGeolocationConstraints ?: manifestGeolocationConstraints,
            manifestInternalServer = other.manifestInternalServer ?: manifestInternalServer,
            manifestNotFound = other.manifestNotFound ?: manifestNotFound,
            manifestParentalControl = other.manifestParentalControl ?: manifestParentalControl,
            manifestRestrictedProxy = other.manifestRestrictedProxy ?: manifestRestrictedProxy,
            manifestUnauthorizedChannel = other.manifestUnauthorizedChannel ?: manifestUnauthorizedChannel,
            platformPlayerSetup = other.platformPlayerSetup ?: platformPlayerSetup,
            timeout = other.timeout ?: timeout,
            wifiOnly = other.wifiOnly ?: wifiOnly,
            wifiOnlyAtStart = other.wifiOnlyAtStart ?: wifiOnlyAtStart,
            unknown = other.unknown ?: unknown,
        )
    } ?: other

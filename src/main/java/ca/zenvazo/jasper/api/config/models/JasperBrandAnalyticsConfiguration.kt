/*
 * Holds per-brand analytics settings as a serializable data class with optional sections, and
 * layers one configuration over another. Each mergeWith treats its nullable receiver as the base
 * and its argument as the override. A null base yields the override unchanged; otherwise each
 * field takes the override's value when it is non-null and falls back to the base. The top-level
 * merge hands each section to that section's merge, and the mParticle merge does the same for
 * pulse. Because null means unset, an override can never clear a value the base already holds.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts JSON that leaves a key out, and the merges
 * then treat that key as unset.
 */
@Serializable
data class JasperBrandAnalyticsConfiguration(
    val versionEnforcementEnabled: Boolean? = null,
    val braze: JasperBrandBrazeAnalyticsConfiguration? = null,
    val moat: JasperBrandMoatAnalyticsConfiguration? = null,
    val comscore: JasperBrandComscoreAnalyticsConfiguration? = null,
    val mParticle: JasperMParticleAnalyticsConfiguration? = null,
    val welredor: JasperBrandWelredorAnalyticsConfiguration? = null,
    val newRelic: JasperBrandNewRelicAnalyticsConfiguration? = null
) {
    companion object {
        /**
         * True if this feature should be enabled by default.
         */
        const val ANALYTICS_VERSION_ENFORCEMENT_ENABLED_DEFAULT = false
    }
}

/**
 * Example: base enabled=true and activeForLive=false, override enabled=null and
 * activeForLive=true, gives enabled=true and activeForLive=true.
 */
internal fun JasperBrandBrazeAnalyticsConfiguration?.mergeWith(other: JasperBrandBrazeAnalyticsConfiguration) =
    if (this == null) {
        other
    } else {
        JasperBrandBrazeAnalyticsConfiguration(
            enabled = other.enabled ?: this.enabled,
            activeForLive = other.activeForLive ?: this.activeForLive,
        )
    }

internal fun JasperBrandMoatAnalyticsConfiguration?.mergeWith(other: JasperBrandMoatAnalyticsConfiguration) =
    if (this == null) {
        other
    } else {
        JasperBrandMoatAnalyticsConfiguration(
            enabled = other.enabled ?: this.enabled,
            htmlPartnerCode = other.htmlPartnerCode ?: this.htmlPartnerCode,
            sdkUrlEndpoint = other.sdkUrlEndpoint ?: this.sdkUrlEndpoint,
        )
    }

internal fun JasperBrandComscoreAnalyticsConfiguration?.mergeWith(other: JasperBrandComscoreAnalyticsConfiguration) =
    if (this == null) {
        other
    } else {
        JasperBrandComscoreAnalyticsConfiguration(
            defaultStationCode = other.defaultStationCode ?: this.defaultStationCode,
            enabled = other.enabled ?: this.enabled,
        )
    }

/**
 * Example: base frequencyDuringAdsInSeconds=10 and frequencyDuringPlaybackInSeconds=30, override 5
 * and null, gives 5 and 30.
 */
internal fun JasperMParticleAnalyticsPulseConfiguration?.mergeWith(other: JasperMParticleAnalyticsPulseConfiguration): JasperMParticleAnalyticsPulseConfiguration =
    if (this == null) {
        other
    } else {
        JasperMParticleAnalyticsPulseConfiguration(
            enabled = other.enabled ?: this.enabled,
            frequencyDuringAdsInSeconds = other.frequencyDuringAdsInSeconds ?: this.frequencyDuringAdsInSeconds,
            frequencyDuringPlaybackInSeconds = other.frequencyDuringPlaybackInSeconds ?: this.frequencyDuringPlaybackInSeconds,
        )
    }

internal fun JasperMParticleAnalyticsConfiguration?.mergeWith(other: JasperMParticleAnalyticsConfiguration) =
    if (this == null) {
        other
    } else {
        JasperMParticleAnalyticsConfiguration(
            enabled = other.enabled ?: this.enabled,
            pulse = other.pulse?.let { this.pulse?.mergeWith(it) ?: it } ?: this.pulse,
        )
    }

internal fun JasperBrandWelredorAnalyticsConfiguration?.mergeWith(other: JasperBrandWelredorAnalyticsConfiguration) =
    if (this == null) {
        other
    } else {
        JasperBrandWelredorAnalyticsConfiguration(
            enabled = other.enabled ?: this.enabled
        )
    }

/**
 * Example: base heartbeatFrequencyInSeconds=60 and override null keeps 60, while an override of 15
 * replaces it.
 */
internal fun JasperBrandNewRelicAnalyticsConfiguration?.mergeWith(other: JasperBrandNewRelicAnalyticsConfiguration): JasperBrandNewRelicAnalyticsConfiguration =
    if (this == null) {
        other
    } else {
        JasperBrandNewRelicAnalyticsConfiguration(
            enabled = other.enabled ?: this.enabled,
            adsTrackingEnabled = other.adsTrackingEnabled ?: this.adsTrackingEnabled,
            heartbeatFrequencyInSeconds = other.heartbeatFrequencyInSeconds ?: this.heartbeatFrequencyInSeconds
        )
    }

/**
 * The result is a new instance, and both inputs are left unchanged.
 */
internal fun JasperBrandAnalyticsConfiguration?.mergeWith(other: JasperBrandAnalyticsConfiguration) =
    if (this == null) {
        other
    } else {
        JasperBrandAnalyticsConfiguration(
            versionEnforcementEnabled = other.versionEnforcementEnabled ?: this.versionEnforcementEnabled,
            braze = other.braze?.let { this.braze?.mergeWith(it) ?: it } ?: this.braze,
            moat = other.moat?.let { this.moat?.mergeWith(it) ?: it } ?: this.moat,
            comscore = other.comscore?.let { this.comscore?.mergeWith(it) ?: it } ?: this.comscore,
            mParticle = other.mParticle?.let { this.mParticle?.mergeWith(it) ?: it } ?: this.mParticle,
            welredor = other.welredor?.let { this.welredor?.mergeWith(it) ?: it } ?: this.welredor,
            newRelic = other.newRelic?.let { this.newRelic?.mergeWith(it) ?: it } ?: this.newRelic
        )
    }

/*
 * Turns the configured streaming-quality text into a JasperScottyFilter and then narrows that
 * filter to fit playback limits. A caller parses a value with
 * scottyFilterFromConfigurationStreamingQuality, then may apply the manifest-type and
 * device-capability reductions. Each reduction returns a filter no higher than its receiver, and
 * leaves the receiver unchanged when no limit applies.
 */
@file:JvmName("JasperScottyFilterKt")

package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

/**
 * Matching ignores case, so "xbest" yields XBEST. A null value yields BEST, and so does any name
 * that is not a constant; an error is logged only for the unknown name.
 */
internal fun scottyFilterFromConfigurationStreamingQuality(maxStreamingQuality: String?): JasperScottyFilter {
    return if (maxStreamingQuality != null) {
        try {
            JasperScottyFilter.valueOf(maxStreamingQuality.uppercase())
        } catch (e: java.lang.Exception) {
            JasperLogger.getInstance()
                .e(
                    "JasperScottyFilter",
                    "Invalid value '$maxStreamingQuality'. Defaulting to BEST. Accepted values are ${JasperScottyFilter.values().joinToString()}}"
                )
            JasperScottyFilter.BEST
        }
    } else {
        JasperScottyFilter.BEST
    }
}

/**
 * Applies only on web with DASH_WIDEVINE, and steps down one level at most. ULTIMATE becomes BEST
 * even when the playback endpoint is used, while BEST becomes GOOD only when it is used. The X
 * variants follow the same pattern.
 */
internal fun JasperScottyFilter.filterFromManifestTypeLimitation(manifestType: JasperManifestType, platform: JasperPlatform, usePlaybackEndpoint: Boolean): JasperScottyFilter = when {
    platform.isWeb(true) && manifestType == JasperManifestType.DASH_WIDEVINE -> {
        when (this) {
            JasperScottyFilter.ULTIMATE -> JasperScottyFilter.BEST
            JasperScottyFilter.XULTIMATE -> JasperScottyFilter.XBEST
            JasperScottyFilter.BEST -> {
                if (usePlaybackEndpoint) {
                    JasperScottyFilter.GOOD
                } else {
                    JasperScottyFilter.BEST
                }
            }
            JasperScottyFilter.XBEST -> {
                if (usePlaybackEndpoint) {
                    JasperScottyFilter.XGOOD
                } else {
                    JasperScottyFilter.XBEST
                }
            }
            else -> {
                this
            }
        }
    }
    else -> this
}

internal fun JasperScottyFilter.filterFromDeviceLimitation(deviceSupportsUltimate: Boolean): JasperScottyFilter {
    return when {
        !deviceSupportsUltimate -> {
            when (this) {
                JasperScottyFilter.ULTIMATE -> JasperScottyFilter.BEST
                JasperScottyFilter.XULTIMATE -> JasperScottyFilter.XBEST
                else -> this
            }
        }
        else -> this
    }
}

/**
 * Compares exact names, so unlike the parser above, lowercase "xbest" gives false.
 */
internal fun String.isSurroundSoundQualityFilter(): Boolean {
    return when (this) {
        "XDATASAVER", "XGOOD", "XBEST", "XULTIMATE" -> true
        else -> false
    }
}

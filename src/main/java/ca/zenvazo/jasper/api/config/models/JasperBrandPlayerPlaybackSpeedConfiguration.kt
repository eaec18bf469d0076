package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import kotlinx.serialization.Serializable

/**
 * Video playback speed configuration
 *
 * @property enabled Enable/Disable the video playback speed menu
 * @property speeds List of allowed speeds.
 * Value must be between 0.5 and 2
 */
@Serializable
data class JasperBrandPlayerPlaybackSpeedConfiguration(
    val enabled: Boolean? = null,
    val speeds: Array<Float>? = null
) {
    companion object {
        /**
         * All fields are null, so sanitizedPlaybackSpeeds is null too.
         */
        val DEFAULT = JasperBrandPlayerPlaybackSpeedConfiguration()
    }

    // Valid speeds only, without duplicates and in ascending order
    var sanitizedPlaybackSpeeds: Array<Float>? = speeds
        ?.mapNotNull { speed ->
            when (speed) {
                in 0.5..2.0 -> speed
                else -> {
                    // Out-of-range values are logged and dropped, and both bounds are inclusive.
                    // For example, speeds [2.0, 0.25, 1.0, 1.0] give [1.0, 2.0].
                    JasperLogger.getInstance().e(
                        "JasperBrandPlayerPlaybackSpeedConfiguration",
                        "Invalid playbackSpeed.speed $speed value. " +
                                "Accepted value must be between 0.5 and 2"
                    )
                    null
                }
            }
        }
        ?.distinct()
        ?.sorted()
        ?.toTypedArray()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JasperBrandPlayerPlaybackSpeedConfiguration

        if (enabled != other.enabled) return false
        // Arrays compare by reference, so speeds are compared by content here. Keep this in step
        // with hashCode, which uses contentHashCode.
        if (speeds != null) {
            if (other.speeds == null) return false
            if (!speeds.contentEquals(other.speeds)) return false
        } else if (other.speeds != null) return false

        return true
    }

    override fun hashCode(): Int {
        // A null enabled hashes to 0.
        var result = enabled.hashCode()
        result = 31 * result + (speeds?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "JasperBrandPlayerPlaybackSpeedConfiguration(" +
                "enabled=$enabled, " +
                "speeds=${speeds?.contentToString()})"
    }
}

/**
 * Merge the values of the current JasperBrandPlayerPlaybackSpeedConfiguration with a [other] JasperBrandPlayerPlaybackSpeedConfiguration
 * which will have priority. We check the nullability of the [other] [JasperBrandPlayerPlaybackSpeedConfiguration] properties
 * and override the current values when needed.
 *
 * @param other JasperBrandPlayerPlaybackSpeedConfiguration with priority values of merge
 * @return New config with merged values
 */
fun JasperBrandPlayerPlaybackSpeedConfiguration?.mergeWith(
    other: JasperBrandPlayerPlaybackSpeedConfiguration
) =  this?.let {
    // Each non-null field of other wins, so even an empty speeds array replaces the current one. A
    // null receiver returns other itself.
    JasperBrandPlayerPlaybackSpeedConfiguration(
        enabled = other.enabled ?: it.enabled,
        speeds = other.speeds ?: it.speeds
    )
} ?: other

package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/** Configuration options for the ad zone. */
@Serializable
data class JasperAdZoneConfiguration(
    /** Whether the ad zone is enabled. */
    val enabled: Boolean? = null,

    /** The ad categories */
    val adCategories: String? = null,
) {
    companion object {
        const val AD_ZONE_ENABLED_DEFAULT = false
    }
}

// Values set in [other] take precedence; a missing receiver yields [other] itself.
internal fun JasperAdZoneConfiguration?.mergeWith(
    other: JasperAdZoneConfiguration
): JasperAdZoneConfiguration {
    // A missing receiver returns [other] itself rather than a copy.
    if (this == null) return other
    // Merged per field, so a null in [other] never clears a value set on the receiver.
    return JasperAdZoneConfiguration(
        enabled = other.enabled ?: this.enabled,
        adCategories = other.adCategories ?: this.adCategories,
    )
}

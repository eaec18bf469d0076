@file:JvmName("JasperBrandPlayerAirplayConfigurationKt")

package ca.zenvazo.jasper.api.config.models

/**
 * Merges this with [other].
 *
 * ### Behavior
 * All of [other]'s non-null values will take priority.
 *
 * If both this and [other] have non-null values, [other]'s will be used.
 *
 * If both this and [other] have null values, [other]' null value will be used.
 *
 * @param other The [JasperBrandPlayerAirplayConfiguration] to merge with and take priority.
 */
fun JasperBrandPlayerAirplayConfiguration?.mergeWith(
    other: JasperBrandPlayerAirplayConfiguration
) = if (this == null) other
else {
    // Each field is resolved on its own. For example, other (null, false) over this (true, true)
    // gives (true, false).
    JasperBrandPlayerAirplayConfiguration(
        enabledForLive = other.enabledForLive ?: this.enabledForLive,
        enabledForVOD = other.enabledForVOD ?: this.enabledForVOD,
    )
}

/*
 * Merges two closed-caption configurations field by field, letting non-null values from the
 * argument win over the receiver's.
 */
@file:JvmName("JasperBrandPlayerClosedCaptionsConfigurationKt")

package ca.zenvazo.jasper.api.config.models

infix fun JasperBrandPlayerClosedCaptionsConfiguration?.mergeWith(
    other: JasperBrandPlayerClosedCaptionsConfiguration
): JasperBrandPlayerClosedCaptionsConfiguration {
    if (this == null) return other
    // Example: receiver draggable=true merged with other draggable=null keeps true; a field null
    // in both stays null rather than taking the companion defaults.
    return JasperBrandPlayerClosedCaptionsConfiguration(
        enabled = other.enabled ?: this.enabled,
        draggable = other.draggable ?: this.draggable,
        stylable = other.stylable ?: this.stylable,
        useSegmentedTextTracks = other.useSegmentedTextTracks ?: this.useSegmentedTextTracks,
        useWebVTTForVOD = other.useWebVTTForVOD ?: this.useWebVTTForVOD
    )
}

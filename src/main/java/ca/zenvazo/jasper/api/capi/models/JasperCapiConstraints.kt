/*
 * Holds constraint settings that kotlinx.serialization decodes from JSON keys with capital
 * letters.
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any section is missing.
 */
@Serializable
data class JasperCapiConstraints(
    @SerialName("Authentication") val authentication: JasperCapiAuthentication,
    @SerialName("Security") val security: CapiSecurity,
    @SerialName("Geo") val geo: CapiGeo,
    @SerialName("Blackouts") val blackouts: CapiBlackouts,
) {
    /**
     * Type may be absent and then stays null.
     */
    @Serializable
    data class CapiSecurity(
        @SerialName("Type") val type: String? = null,
    )

    @Serializable
    data class CapiGeo(
        @SerialName("Allowed") val allowed: Boolean,
    )

    /**
     * Allowed is required, while Image may be left out and then stays null.
     */
    @Serializable
    data class CapiBlackouts(
        @SerialName("Allowed") val allowed: Boolean,
        @SerialName("Image") val image: JasperCapiImage? = null,
    )
}

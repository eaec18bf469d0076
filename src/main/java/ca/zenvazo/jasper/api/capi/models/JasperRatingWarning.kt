package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A maturity warning of a content (violence, language, ...), in the language of its code.
 */
@Serializable
data class JasperRatingWarning(
    @SerialName("Code") val code: String? = null,
    @SerialName("Name") val name: String? = null,
    @SerialName("Language") val language: String? = null,
)

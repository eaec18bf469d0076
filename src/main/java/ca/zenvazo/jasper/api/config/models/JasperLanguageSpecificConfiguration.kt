/*
 * Serializable holder of one optional string per language, read from the "en" and "fr" keys.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JasperLanguageSpecificConfiguration(
    @SerialName("en")
    val english: String? = null,
    @SerialName("fr")
    val french: String? = null
)

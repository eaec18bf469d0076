package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Brand wording of an error per language, keyed by text name (title, message...).
 */
@Serializable
data class JasperBrandErrorLanguagesConfiguration(
    val en: Map<String, String>? = null,
    val fr: Map<String, String>? = null,
)

/*
 * Serializable global settings; an omitted log level or UI language decodes as null.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperGlobalConfiguration(
    val logLevel: String? = null,
    val uiLanguage: String? = null,
)

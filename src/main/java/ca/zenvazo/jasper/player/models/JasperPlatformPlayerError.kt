/*
 * Bundles a player failure's type and severity with an optional code, message and stack trace
 * text.
 */
package ca.zenvazo.jasper.player.models

data class JasperPlatformPlayerError(
    val type: JasperPlatformPlayerErrorType,
    val code: Int? = null,
    val message: String? = null,
    val stackTrace: String? = null,
    val severity: JasperPlatformPlayerErrorSeverity
)

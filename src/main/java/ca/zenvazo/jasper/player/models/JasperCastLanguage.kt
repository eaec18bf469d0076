/*
 * Holds two strings, ui and playback, encodable through kotlinx.serialization.
 */
package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperCastLanguage(
    val ui: String,
    val playback: String
)

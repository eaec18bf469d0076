/*
 * Wraps the enable string list so kotlinx serialization nests it as an object.
 */
package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperCastConfigSkipBreaks(
    val enable: List<String>,
)

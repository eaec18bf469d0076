/*
 * Holds the aisIdentity and aisAuthz strings as one kotlinx-serializable value.
 */
package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperCastAis(
    val aisIdentity: String,
    val aisAuthz: String,
)

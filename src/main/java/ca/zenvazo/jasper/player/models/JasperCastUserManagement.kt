/*
 * Serializable cast credentials in which only accessToken is required; the other two fields
 * default to null.
 */
package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperCastUserManagement(
    val accessToken: String,
    val refreshToken: String?=null,
    val deviceID: String?=null
)

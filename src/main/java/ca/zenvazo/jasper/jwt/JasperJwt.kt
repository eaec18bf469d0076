/*
 * Holds a token's header and payload sections as separate strings.
 */
package ca.zenvazo.jasper.jwt

import kotlinx.serialization.Serializable

@Serializable
data class JasperJwt(
    val header: String,
    val payload: String
)

/*
 * Serializable optional metadata; each field defaults to null, so any key may be absent when
 * decoding.
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperCustomMetadata(
    val title: String? = null,
    val subtitle: String? = null,
    val maturityRatings: JasperMaturityRatings? = null,
    val description: String? = null,
    val broadcastDateTime: String? = null
)

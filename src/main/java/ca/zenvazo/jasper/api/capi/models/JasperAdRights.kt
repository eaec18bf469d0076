/*
 * Serializable ad-rights model read from the VideoAdRule key. A missing key decodes to an empty
 * string, and an explicit null stays null.
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JasperAdRights(
    @SerialName("VideoAdRule")
    val videoAdRule: String? = ""
)

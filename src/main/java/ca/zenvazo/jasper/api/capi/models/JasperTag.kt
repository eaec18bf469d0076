/*
 * Tag holding an optional id and name, serialized under the "Id" and "Name" keys.
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JasperTag(
    @SerialName(value = "Id") val id: String? = null,
    @SerialName(value = "Name") val name: String? = null
)

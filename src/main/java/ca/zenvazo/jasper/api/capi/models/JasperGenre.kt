/*
 * Holds one genre decoded from the JSON keys "Id" and "Name"; a missing "Name" becomes an empty
 * string.
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JasperGenre(
    @SerialName("Id")
    val id: String,
    @SerialName("Name")
    val name: String = ""
)

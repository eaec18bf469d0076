/*
 * Holds one keyword decoded from the JSON keys "Id", "Name" and "Count", each left null when
 * absent.
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JasperKeyword(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Count")
    val count: Int? = null,
)

/*
 * Serializable generic wrapper pairing a list of items under "Items" with the string under
 * "ItemsType".
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JasperCapiListResponse<T>(
    @SerialName("Items") val items: List<T>,
    @SerialName("ItemsType") val itemsType: String
)

package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The revenue share of a content: its code and whether it is exclusive.
 */
@Serializable
data class JasperRevShare(
    @SerialName("RevShareCode") val revShareCode: String? = null,
    @SerialName("IsExclusive") val isExclusive: Boolean? = null,
)

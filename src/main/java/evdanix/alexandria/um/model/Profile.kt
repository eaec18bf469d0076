/*
 * Serializable profile record in which every field may hold null.
 */
package evdanix.alexandria.um.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key nickname is read into and written from name.
 */
@Serializable
data class Profile(
    val id: String?,
    val hasPin: Boolean?,
    val maturity: String?,
    @SerialName("nickname")
    val name: String?
)

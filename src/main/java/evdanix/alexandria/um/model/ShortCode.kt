/*
 * Serializable short code in which absent keys decode to a null id and value and a zero
 * expiration.
 */
package evdanix.alexandria.um.model

import kotlinx.serialization.Serializable

@Serializable
data class ShortCode(
    val id: String? = null,
    val value: String? = null,
    val expiration: Int = 0
)

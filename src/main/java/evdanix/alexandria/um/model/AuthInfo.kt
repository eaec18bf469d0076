/*
 * Holds the login reply's tokens, mapping access_token, refresh_token and expires_in to nullable
 * fields.
 */
package evdanix.alexandria.um.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthInfo(
    @SerialName("access_token") val jwt: String?,
    @SerialName("refresh_token") val refresh: String?,
    @SerialName("expires_in") val expiry: Long?
)

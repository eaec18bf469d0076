/*
 * Authorization result: either the token and refresh strings on success, or an error code and
 * message implementing the shared Error type.
 */
package evdanix.alexandria.extension.auth

sealed class AuthorizationResponse {
    data class Success(
            val jwt: String,
            val refresh: String)
        : AuthorizationResponse()

    data class Error(
            override val code: Int,
            override val message: String)
        : AuthorizationResponse(), evdanix.mpp.core.response.Error
}

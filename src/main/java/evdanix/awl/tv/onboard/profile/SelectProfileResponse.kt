/*
 * Result of authorizing a profile: either success, or an error with a code and message.
 */
package evdanix.awl.tv.onboard.profile

sealed class SelectProfileResponse {
    object Success : SelectProfileResponse()
    data class Error(override val code: Int, override val message: String): SelectProfileResponse(), evdanix.mpp.core.response.Error
}

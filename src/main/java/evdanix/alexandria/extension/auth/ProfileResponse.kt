/*
 * Profile operation result: a plain success, or a coded error implementing the core Error
 * interface.
 */
package evdanix.alexandria.extension.auth

sealed class ProfileResponse {
    object Success : ProfileResponse()
    data class Error(override val code: Int, override val message: String) : ProfileResponse(),
        evdanix.mpp.core.response.Error
}

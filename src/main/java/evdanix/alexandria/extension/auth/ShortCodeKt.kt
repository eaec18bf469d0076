/*
 * Extension functions on Alexandria for short-code sign-in: getShortCode asks the user management
 * client for a code, and checkShortCodeBinding checks that code by id. Both map the client's
 * Response into ShortCodeResponse, and a successful check also stores the returned tokens in the
 * session manager.
 */
@file:JvmName("ShortCodeKt")

package evdanix.alexandria.extension.auth

import evdanix.alexandria.Alexandria
import evdanix.alexandria.core.Response
import evdanix.alexandria.um.model.AuthInfo
import evdanix.alexandria.um.model.ShortCode

suspend fun Alexandria.getShortCode(): ShortCodeResponse {
    // A missing client yields code 0; failures from the API itself yield 1001001 here.
    val umApi = userMgmt ?: return ShortCodeResponse.Error(0, "User Management API client was not found")
    val response = umApi.getShortCode()
    return when (response) {
        is Response.Success -> {
            // A successful response must carry a ShortCode, or the cast throws ClassCastException.
            val info = response.response as ShortCode
            ShortCodeResponse.Info(info.value, info.id, info.expiration)
        }
        is Response.ErrorDetails -> ShortCodeResponse.Error(1001001, response.message.errorDescription)
        else -> ShortCodeResponse.Error(1001001, "Unknown_error")
    }
}

suspend fun Alexandria.checkShortCodeBinding(shortCodeId: String): ShortCodeResponse {
    val umApi = userMgmt ?: return ShortCodeResponse.Error(0, "User Management API client was not found")
    val response = umApi.checkShortCodeBinding(shortCodeId)
    return when (response) {
        is Response.Success -> {
            val info = response.response as AuthInfo
            // Tokens reach the session manager even if the caller ignores the result.
            sessionManager.setAuthInfo(info.jwt, info.refresh)
            ShortCodeResponse.Activated(info.jwt, info.refresh)
        }
        is Response.ErrorDetails -> ShortCodeResponse.Error(1001002, response.message.errorDescription)
        else -> ShortCodeResponse.Error(1001002, "Unknown_error")
    }
}

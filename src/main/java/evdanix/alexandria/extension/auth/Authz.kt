/*
 * Runs the user-management authorization for a profile and PIN as an extension on Alexandria and
 * converts the generic Response into an AuthorizationResponse. A success carrying both token and
 * refresh strings is stored through sessionManager before being returned. A success missing either
 * one is logged to mrBob and reported as an error with code 0. A missing client also produces code
 * 0.
 */
package evdanix.alexandria.extension.auth

import evdanix.alexandria.Alexandria
import evdanix.alexandria.core.Response
import evdanix.alexandria.um.model.AuthInfo
import evdanix.mpp.core.log.MrBobEvent

suspend fun Alexandria.doAuthorization(
        profileId: String?,
        pin: Int?)
        : AuthorizationResponse {

    // If userMgmt is null, or its call yields null, the elvis at the end reports the client as not
    // found.
    return userMgmt
            ?.doAuthorization(profileId, pin)
            ?.let { response ->
                when (response) {
                    is Response.Success -> (response.response as AuthInfo)
                            .let { authInfo ->
                                with(authInfo) {
                                    // Both branches return from the whole function, so execution
                                    // only continues past this when jwt and refresh are both
                                    // present.
                                    when {
                                        jwt == null -> "${this@doAuthorization} Success, but JWT is null"
                                                .let { message ->
                                                    MrBobEvent.Error(message).sendTo(mrBob)
                                                    return@doAuthorization AuthorizationResponse.Error(0, message)
                                                }

                                        refresh == null -> "${this@doAuthorization} Success, but refresh is null"
                                                .let { message ->
                                                    MrBobEvent.Error(message).sendTo(mrBob)
                                                    return@doAuthorization AuthorizationResponse.Error(0, message)
                                                }
                                    }
                                    // The session is updated before success is returned, so
                                    // callers can rely on the credentials already being stored.
                                    sessionManager.setAuthInfo(jwt, refresh)
                                    return@doAuthorization AuthorizationResponse.Success(jwt, refresh)
                                }
                            }

                    is Response.Error -> return AuthorizationResponse.Error(response.code, response.message)

                    else -> return AuthorizationResponse.Error(0, "Unexpected response $response")

                }
            }
            ?: AuthorizationResponse.Error(0, "User Management API client was not found")
}

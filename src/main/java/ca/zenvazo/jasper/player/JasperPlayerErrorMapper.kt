/*
 * Converts two kinds of failure into the shared JasperPlayerError model: HTTP failures carried by
 * an HttpResponseException, and errors reported by the platform player. The HTTP path picks a type
 * by comparing the response status code against four HttpStatusCode entries. Any other code falls
 * back to CAPI_MEDIA_ERROR, and the status code and exception message are always passed through
 * unchanged. The platform path first translates the platform error type through its own mapping,
 * then copies the code, message, stack trace and severity into the new error.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerErrorType
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType

import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.http.HttpStatusCode

val HttpResponseException.toJasperPlayerError: JasperPlayerError
    get() {
        val statusCode = httpResponse.statusCode

        return when {
            // For example, a 401 response becomes MANIFEST_AUTHENTICATION and a 403 becomes
            // MANIFEST_AUTHORIZATION.
            statusCode == HttpStatusCode.UNAUTHORIZED.statusCode -> {
                JasperPlayerError(
                    JasperPlayerErrorType.MANIFEST_AUTHENTICATION,
                    httpResponse.statusCode,
                    message
                )
            }
            statusCode == HttpStatusCode.FORBIDDEN.statusCode -> {
                JasperPlayerError(
                    JasperPlayerErrorType.MANIFEST_AUTHORIZATION,
                    httpResponse.statusCode,
                    message
                )
            }
            statusCode == HttpStatusCode.NOT_FOUND.statusCode -> {
                JasperPlayerError(
                    JasperPlayerErrorType.MANIFEST_NOT_FOUND,
                    httpResponse.statusCode,
                    message
                )
            }
            statusCode == HttpStatusCode.INTERNAL_SERVER_ERROR.statusCode -> {
                JasperPlayerError(
                    JasperPlayerErrorType.MANIFEST_INTERNAL_SERVER,
                    httpResponse.statusCode,
                    message
                )
            }
            else -> {
                // Every status not matched above, such as 400 or 503, lands here, so giving a new
                // status its own type needs a new branch before this one.
                JasperPlayerError(
                    JasperPlayerErrorType.CAPI_MEDIA_ERROR,
                    httpResponse.statusCode,
                    message
                )
            }
        }
    }

/**
 * Unlisted platform types, including any added later, quietly become UNKNOWN unless a branch is
 * added here.
 */
val JasperPlatformPlayerErrorType.toJasperPlayerErrorType: JasperPlayerErrorType
    get() {
        return when (this) {
            JasperPlatformPlayerErrorType.HTTP_UNAUTHORIZED -> JasperPlayerErrorType.MANIFEST_AUTHENTICATION
            JasperPlatformPlayerErrorType.HTTP_NOT_FOUND -> JasperPlayerErrorType.MANIFEST_NOT_FOUND
            JasperPlatformPlayerErrorType.HTTP_INTERNAL_SERVER -> JasperPlayerErrorType.MANIFEST_INTERNAL_SERVER
            JasperPlatformPlayerErrorType.DRM -> JasperPlayerErrorType.DRM
            JasperPlatformPlayerErrorType.DRM_DEGRADED -> JasperPlayerErrorType.DRM_DEGRADED
            JasperPlatformPlayerErrorType.LIVE_STREAM_TIMEOUT -> JasperPlayerErrorType.LIVE_STREAM_TIMEOUT
            JasperPlatformPlayerErrorType.CONNECTION_LOST -> JasperPlayerErrorType.CONNECTION_LOST
            JasperPlatformPlayerErrorType.SETUP -> JasperPlayerErrorType.SETUP
            JasperPlatformPlayerErrorType.TIMEOUT -> JasperPlayerErrorType.TIMEOUT
            else -> JasperPlayerErrorType.UNKNOWN
        }
    }

val JasperPlatformPlayerError.toJasperPlayerError: JasperPlayerError
    get() {
        // The arguments are positional, with the fifth passed as null, so reordering them would
        // shift values into the wrong constructor parameters.
        return JasperPlayerError(
            type.toJasperPlayerErrorType,
            code,
            message,
            stackTrace,
            null,
            severity
        )
    }

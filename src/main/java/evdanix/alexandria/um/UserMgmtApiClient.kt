/*
 * Wraps user-management HTTP calls in suspend functions that return a Response. Each method builds
 * its URL from Endpoint and baseUri, sends the request through the shared ktorClient, and wraps
 * the deserialized body in Response.Success. A ResponseException becomes ErrorDetails with the
 * HTTP status and the server's ErrorMessage. Short-code and login calls use the Basic token, while
 * profile listing and refresh both depend on jwtManager.
 */
package evdanix.alexandria.um

import evdanix.alexandria.core.Response
import evdanix.alexandria.reco.ktorClient
import evdanix.alexandria.um.model.AuthInfo
import evdanix.alexandria.um.model.Profile
import evdanix.alexandria.um.model.ShortCode
import evdanix.mpp.core.jwt.JwtManager
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

/**
 * Pairs the numeric status with the body read as Response.ErrorMessage; T only types the result,
 * because no body of type T is read.
 */
suspend inline fun <reified T> HttpResponse.toErrorResponse(): Response.ErrorDetails<T> {
    return Response.ErrorDetails(
        this.status.value,
        this.call.body<Response.ErrorMessage>())
}

/**
 * jwtManager may be null: getProfiles then fails inside its own catch, and doAuthorization sends
 * an empty refresh token.
 */
class UserMgmtApiClient(private val baseUri: String,
                                 private val basicAuthToken: String,
                                 private val jwtManager: JwtManager? = null) {

    /**
     * Returns the bdu list as raw JSON text and sends no auth header. Only ResponseException is
     * caught, so network or decoding failures reach the caller.
     */
    suspend fun getBduList(): evdanix.alexandria.core.Response<String> {
        return try {
            val response = ktorClient.get {
                url(Endpoint.Bdu("list").getUrl(baseUri))
                accept(ContentType.parse("application/json"))
            }.body<String>()

            Response.Success(response)
        } catch (ex: ResponseException) {
            val statusCode = ex.response.status.value
            // The error body is read inside the catch, so a body that does not parse as
            // ErrorMessage throws from here to the caller.
            val err = ex.response.body<Response.ErrorMessage>()
            Response.ErrorDetails(statusCode, err)
        }
    }

    /**
     * Any failure other than an HTTP error becomes code 0, with the exception message, or "Unknown
     * error" when it has none, in both message fields.
     */
    suspend fun getShortCode(): Response<ShortCode> {
        return try {
            val response = ktorClient.post {
                url(Endpoint.ShortCode("generate").getUrl(baseUri))
                accept(ContentType.Application.Json)
                headers {
                    set(HttpHeaders.Authorization, "Basic $basicAuthToken")
                }
            }.body<ShortCode>()

            Response.Success(response)

        } catch (ex: ResponseException) {
            val statusCode = ex.response.status.value
            val err = ex.response.body<Response.ErrorMessage>()
            Response.ErrorDetails(statusCode, err)
        } catch (ex: Exception) {
            Response.ErrorDetails(
                code = 0,
                message = Response.ErrorMessage(ex.message ?: "Unknown error",
                ex.message ?: "Unknown error"
            ))
        }
    }

    /**
     * Exchanges the short-code id for AuthInfo at the login endpoint, using the short_code_token
     * grant sent as query parameters next to the Basic header.
     */
    suspend fun checkShortCodeBinding(id: String): Response<AuthInfo> {
        return try {
            val response = ktorClient.post {
                url(Endpoint.LogIn().getUrl(baseUri))
                accept(ContentType.Application.Json)
                headers {
                    set(HttpHeaders.Authorization, "Basic $basicAuthToken")
                }
                parameter("grant_type", "short_code_token")
                parameter("short_code_token", id)
            }.body<AuthInfo>()

            Response.Success(response)

        } catch (ex: ResponseException) {
            val statusCode = ex.response.status.value
            val err = ex.response.body<Response.ErrorMessage>()
            Response.ErrorDetails(statusCode, err)
        } catch (ex: Exception) {
            Response.ErrorDetails(
                code = 0,
                message = Response.ErrorMessage(ex.message ?: "Unknown error",
                ex.message ?: "Unknown error"
            ))
        }
    }

    /**
     * Sends the current JWT as a Bearer token. Without a JwtManager, checkNotNull throws
     * IllegalStateException, which the generic catch turns into code 1234 with the exception text.
     */
    suspend fun getProfiles(): Response<List<Profile>> {
        return try {
            val response = ktorClient.get {
                url(Endpoint.Profile().getUrl(baseUri))
                accept(ContentType.Application.Json)
                headers {
                    set(HttpHeaders.Authorization, "Bearer ${checkNotNull(jwtManager) { "JwtManager is required for profile requests" }.getJwt()}")
                }
            }.body<List<Profile>>()

            Response.Success(response)

        } catch (ex: ResponseException) {
            val statusCode = ex.response.status.value
            val err = ex.response.body<Response.ErrorMessage>()
            Response.ErrorDetails(statusCode, err)
        } catch (ex: Exception) {
            Response.ErrorDetails(code = 1234, message = Response.ErrorMessage(ex.toString(),ex.toString()))
        }
    }

    suspend fun doAuthorization(
        profileId: String?,
        pin: Int? = null
    ): Response<AuthInfo> {
        return try {
            val response = ktorClient.post {
                url(Endpoint.LogIn().getUrl(baseUri))
                accept(ContentType.Application.Json)
                headers {
                    set(HttpHeaders.Authorization, "Basic $basicAuthToken")
                }
                parameter("grant_type", "refresh_token")
                // When jwtManager or its refresh value is null, an empty refresh_token is still
                // sent rather than failing locally.
                parameter("refresh_token", jwtManager?.getRefresh() ?: "")
                // Ktor's parameter skips null values, so a null profileId adds no profile_id.
                parameter("profile_id", profileId)

                // profile_pin is added only for a non-null pin, as decimal text.
                if (pin != null) {
                    parameter("profile_pin", pin.toString())
                }
            }.body<AuthInfo>()

            Response.Success<AuthInfo>(response)

        } catch (ex: ResponseException) {
            val statusCode = ex.response.status.value
            val err = ex.response.body<Response.ErrorMessage>()
            Response.ErrorDetails(statusCode, err)
        } catch (ex: Exception) {
            Response.ErrorDetails(code = 1234, message = Response.ErrorMessage(ex.toString(),ex.toString()))
        }
    }


}

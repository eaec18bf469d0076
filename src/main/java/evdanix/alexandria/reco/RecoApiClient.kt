/*
 * Sends the watchlist and continue-watching requests through the shared ktorClient and turns each
 * outcome into a Response. Each method builds its URL from an Endpoint and baseUrl, adds a Bearer
 * token when jwtManager supplies one, and decodes the JSON body on success. Statuses of 400 and
 * above arrive as ResponseException and become Response.Error with the status and the error body
 * text; any other exception becomes Response.Error with status 0 and the exception message.
 */
package evdanix.alexandria.reco

import evdanix.alexandria.core.Response
import evdanix.alexandria.reco.model.Bookmark
import evdanix.mpp.core.jwt.JwtManager
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.accept
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.Serializable

/**
 * Builds an error from the status code and the whole body read as text, the same shape the catch
 * blocks produce.
 */
internal suspend inline fun <T> HttpResponse.toErrorResponse(): Response.Error<T> = Response.Error(
    status.value,
    call.body<String>()
)

class RecoApiClient(
    private val baseUrl: String,
    private val jwtManager: JwtManager? = null,
) {
    suspend fun getContinueWatchingProfile(): Response<List<Bookmark>> =
        try {
            val response = ktorClient.get {
                url(Endpoint.ContinueWatching.getUrl(baseUrl))
                accept(ContentType.Application.Json)
                headers {
                    // With no jwtManager, or a null token, no Authorization header is sent.
                    jwtManager?.getJwt()?.let { set(HttpHeaders.Authorization, "Bearer $it") }
                }
            }

            Response.Success(response.body<DummyBookmarkClass>().content)
        } catch (e: ResponseException) {
            // The body can still be read here because the client's validator saved the call before
            // throwing.
            Response.Error(e.response.status.value, e.response.body())
        } catch (e: Exception) {
            // Status 0 marks failures that carry no HTTP status, such as connection or decoding
            // errors.
            Response.Error(0, e.message ?: "Unknown error")
        }

    suspend fun getWatchlist(): Response<List<Watchlist.Item>> =
        try {
            val response = ktorClient.get {
                url(Endpoint.Watchlist.getUrl(baseUrl))
                accept(ContentType.Application.Json)
                headers {
                    jwtManager?.getJwt()?.let { set(HttpHeaders.Authorization, "Bearer $it") }
                }
            }

            // The body is a bare JSON array of items that each need only mediaId; other keys are
            // ignored by the client's Json setup.
            Response.Success(response.body<List<Watchlist.Item>>())
        } catch (e: ResponseException) {
            Response.Error(e.response.status.value, e.response.body())
        } catch (e: Exception) {
            Response.Error(0, e.message ?: "Unknown error")
        }

    suspend fun addToWatchlist(mediaId: Int): Response<Unit> =
        try {
            // The reply is read as Unit, so any status below 400 counts as success whatever the
            // body holds.
            ktorClient.post {
                url(Endpoint.AddWatchlist.getUrl(baseUrl))
                accept(ContentType.Application.Json)
                contentType(ContentType.Application.Json)
                // Sent as a single object, so mediaId 7 goes out as {"mediaId":7}.
                setBody(WatchlistJson(mediaId))
                jwtManager?.getJwt()?.let { bearerAuth(it) }
            }.body<Unit>()

            Response.Success(Unit)
        } catch (e: ResponseException) {
            Response.Error(e.response.status.value, e.response.body())
        } catch (e: Exception) {
            Response.Error(0, e.message ?: "Unknown error")
        }

    suspend fun removeFromWatchlist(mediaId: Int): Response<Unit> =
        try {
            ktorClient.delete {
                url(Endpoint.RemoveWatchlist.getUrl(baseUrl))
                accept(ContentType.Application.Json)
                contentType(ContentType.Application.Json)
                // Unlike add, the body is a list, so mediaId 7 goes out as [{"mediaId":7}].
                setBody(listOf(WatchlistJson(mediaId)))
                jwtManager?.getJwt()?.let { bearerAuth(it) }
            }.body<Unit>()

            Response.Success(Unit)
        } catch (e: ResponseException) {
            Response.Error(e.response.status.value, e.response.body())
        } catch (e: Exception) {
            Response.Error(0, e.message ?: "Unknown error")
        }

    @Serializable
    private data class WatchlistJson(
        val mediaId: Int,
    )

    // Wraps the bookmark list returned under "content".
    @Serializable
    private data class DummyBookmarkClass(
        val content: List<Bookmark>,
    )

    sealed class Endpoint(
        private val category: String,
        private val version: String,
        private val path: String? = null,
    ) {
        /**
         * With hostUri "H", Watchlist gives "H/watchlist/v1/profile"; a null path ends the URL at
         * the version, and a trailing slash on hostUri is kept, doubling the separator.
         */
        fun getUrl(hostUri: String) =
            path?.let { "$hostUri/$category/v$version/$path" } ?: "$hostUri/$category/v$version"

        /**
         * The query string rides inside path, so one call asks for page 0 with up to 500
         * bookmarks.
         */
        object ContinueWatching : Endpoint(
            category = "bookmark",
            version = "2",
            path = "continue-watching/profile?pageNumber=0&pageSize=500",
        )

        object Watchlist : Endpoint(
            category = "watchlist",
            version = "1",
            path = "profile",
        )

        object AddWatchlist : Endpoint(
            category = "watchlist",
            version = "1",
            path = "add",
        )

        object RemoveWatchlist : Endpoint(
            category = "watchlist",
            version = "1",
            path = "remove",
        )
    }
}

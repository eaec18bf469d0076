/*
 * Builds HTTP requests to the recommendation service to save and read a content bookmark, and a
 * separate request for the bookmark interval. addBookmark and getBookmark both start from
 * request(), which targets recoBaseUrl and sends a JSON content type with the caller's token as a
 * bearer credential. getBookmarkInterval instead uses bookmarkIntervalUrl with no path and no
 * headers. Every call runs inside executeLambda, which supplies the cancellableManager passed to
 * execute, and each result goes through wrapApiException tagged with its operation name.
 */
package ca.zenvazo.jasper.api.capi.repositories.impl

import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.capi.models.JasperBookmark
import ca.zenvazo.jasper.api.capi.models.JasperBookmarkInterval
import ca.zenvazo.jasper.api.capi.repositories.BaseHttpRepository
import ca.zenvazo.jasper.api.capi.repositories.RecoRepository
import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.reactive.promise.Promise
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * The recommendation service's bookmarks (watch positions) of the signed-in profile, and the
 * interval the brand wants them saved at.
 */
internal class RecoRepositoryImpl(
    httpRequestFactory: JasperHttpRequestFactory,
    private val recoBaseUrl: String,
    private val bookmarkIntervalUrl: String
) : BaseHttpRepository(httpRequestFactory), RecoRepository {
    override val apiId: String = "RECO_REPOSITORY"

    override fun addBookmark(
        contentId: String,
        contentPackageId: String,
        destination: String,
        language: String,
        mediaId: String,
        title: String,
        token: String,
        offset: Long,
        duration: Long,
        seasonNumber: String?,
        episodeNumber: String?,
        contentType: String?
    ): Promise<String> {
        // Season, episode and contentType are added only when non-null, so a movie with all three
        // null sends eight keys. The language parameter goes out under the key "playbackLanguage",
        // and offset and duration are sent as JSON numbers.
        val body = buildJsonObject {
            put("contentId", JsonPrimitive(contentId))
            put("contentPackageId", JsonPrimitive(contentPackageId))
            put("destination", JsonPrimitive(destination))
            put("playbackLanguage", JsonPrimitive(language))
            put("mediaId", JsonPrimitive(mediaId))
            put("title", JsonPrimitive(title))
            put("offset", JsonPrimitive(offset))
            put("duration", JsonPrimitive(duration))
            seasonNumber?.let { put("season", JsonPrimitive(it)) }
            episodeNumber?.let { put("episode", JsonPrimitive(it)) }
            contentType?.let { put("contentType", JsonPrimitive(it)) }
        }
        // No serializer is passed to execute here, unlike the two reads, which matches this
        // method's Promise<String> result.
        return executeLambda { cancellableManager ->
            execute(
                request("/bookmark/v1", token).apply {
                    method = HttpMethod.POST
                    // The explicit `this.` is needed because the local `body` JsonObject shadows
                    // the builder's body property; the object is serialized to a string before
                    // being assigned.
                    this.body = Json.encodeToString(kotlinx.serialization.json.JsonObject.serializer(), body)
                },
                cancellableManager
            ).wrapApiException("AddBookmark")
        }
    }

    /**
     * No method is set on this request, unlike addBookmark's POST; the response is decoded into
     * JasperBookmark.
     */
    override fun getBookmark(contentId: String, token: String): Promise<JasperBookmark> =
        executeLambda { cancellableManager ->
            execute(request("/bookmark/v1/contentid/$contentId", token), JasperBookmark.serializer(), cancellableManager)
                .wrapApiException("GetBookmark")
        }

    override fun getBookmarkInterval(): Promise<JasperBookmarkInterval> =
        executeLambda { cancellableManager ->
            execute(RequestBuilder().apply { setBaseUrl(bookmarkIntervalUrl) }, JasperBookmarkInterval.serializer(), cancellableManager)
                .wrapApiException("GetBookmarkInterval")
        }

    private fun request(path: String, token: String) = RequestBuilder().apply {
        setBaseUrl(recoBaseUrl)
        setPath(path)
        // The Authorization value is "Bearer " followed by the token exactly as passed in.
        setHeaders(mapOf("Content-Type" to "application/json", "Authorization" to "Bearer $token"))
    }
}

/*
 * Each call builds a RequestBuilder either with request(), which resolves the base URL for the
 * destination and adds the language, include and location parameters, or with rawRequest() for a
 * full URL the caller already has. fetch() wraps the builder in a cold publisher that decodes the
 * body and can retry under the backoff policy, and each result passes through wrapApiException
 * with the call's name. Promise-returning methods wrap that publisher with Promise.from. Manifest
 * URLs are built locally without a request, and the constructor's flags and backoff policy stay
 * fixed for the instance's life.
 */
package ca.zenvazo.jasper.api.capi.repositories.impl

import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.capi.helper.getJasperCapiBaseUrl
import ca.zenvazo.jasper.api.capi.models.JasperCapiContentPackage
import ca.zenvazo.jasper.api.capi.models.JasperCapiListResponse
import ca.zenvazo.jasper.api.capi.models.JasperCapiManifestResponse
import ca.zenvazo.jasper.api.capi.models.JasperChannelAffiliate
import ca.zenvazo.jasper.api.capi.models.JasperChannelAffiliateSchedule
import ca.zenvazo.jasper.api.capi.models.JasperCollection
import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperEpisodeContent
import ca.zenvazo.jasper.api.capi.models.JasperEpisodeContentListResponse
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperSeason
import ca.zenvazo.jasper.api.capi.models.JasperSeasonListResponse
import ca.zenvazo.jasper.api.capi.models.blackout.CapiBlackout
import ca.zenvazo.jasper.api.capi.repositories.BaseHttpRepository
import ca.zenvazo.jasper.api.capi.repositories.CapiRepository
import ca.zenvazo.jasper.api.capi.usecase.request.BlackoutRequest
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerHttpBackoffPolicyConfiguration
import ca.zenvazo.jasper.player.JasperManifestQueryParametersBuilder
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperScottyFilter
import ca.zenvazo.jasper.utils.LinearBackoffPolicy
import ca.zenvazo.jasper.utils.applyHttpRetryBackoff
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.reactivestreams.Publisher

/**
 * The content API client of one player: contents, series and schedules, and the playback calls
 * (manifest URLs and checks, blackouts, heartbeats, content packages, subtitles). Requests go to
 * the brand's API base under this platform, and may be retried with a linear backoff when the
 * brand's backoff policy turns it on for the kind of call.
 */
class CapiRepositoryImpl(
    httpRequestFactory: JasperHttpRequestFactory,
    private val platformInformation: JasperPlatformInformation,
    private val deviceId: String?,
    private val baseUrl: String,
    private val shouldUsePlaybackEndpoint: Boolean,
    private val describedVideoEnabled: Boolean,
    private val useSegmentedTextTracks: Boolean,
    private val multiLanguageEnabled: Boolean,
    private val httpBackoffPolicy: JasperBrandPlayerHttpBackoffPolicyConfiguration?
) : BaseHttpRepository(httpRequestFactory), CapiRepository {
    override val apiId: String = "CAPI_REPOSITORY"

    /**
     * With no brand policy, the default configuration is used. Its per-call flags are nullable,
     * and fetch treats null as retry off.
     */
    private val backoff = httpBackoffPolicy ?: JasperBrandPlayerHttpBackoffPolicyConfiguration.DEFAULT

    /**
     * Retries only when the policy's initial-playback flag is true; both content package lookups
     * share this flag.
     */
    override fun getContentById(
        contentId: String,
        language: JasperLanguage,
        destination: String,
        encryptedLocation: String?,
        include: String?
    ): Publisher<JasperContentItem> =
        request("/contents/$contentId", destination, language, include, encryptedLocation)
            .fetch(JasperContentItem.serializer(), backoff.enabledForInitialPlayback)
            .wrapApiException("GetContentById")

    /**
     * Season and episode lists share the episode selector flag; the list wrapper is dropped, so
     * callers get only the items.
     */
    override fun getSeasonList(destination: String, mediaId: String, language: JasperLanguage, include: String?): Promise<List<JasperSeason>> =
        Promise.from(
            request("/medias/$mediaId/seasons", destination, language, include)
                .fetch(JasperSeasonListResponse.serializer(), backoff.enabledForEpisodeSelector)
                .wrapApiException("GetSeasonList")
                .map { it.items }
        )

    override fun getEpisodeList(
        destination: String,
        mediaId: String,
        seasonId: String,
        language: JasperLanguage,
        include: String?
    ): Promise<List<JasperEpisodeContent>> =
        Promise.from(
            request("/medias/$mediaId/seasons/$seasonId/contents", destination, language, include)
                .fetch(JasperEpisodeContentListResponse.serializer(), backoff.enabledForEpisodeSelector)
                .wrapApiException("GetEpisodeList")
                .map { it.items }
        )

    /**
     * No language is sent here; the channel code goes as the channel query parameter.
     */
    override fun getChannelAffiliates(
        channelCode: String,
        destination: String,
        include: String?
    ): Promise<JasperCapiListResponse<JasperChannelAffiliate>> =
        Promise.from(
            request("/channelAffiliates", destination, include = include, extraParams = listOf("channel" to channelCode))
                .fetch(JasperCapiListResponse.serializer(JasperChannelAffiliate.serializer()), backoff.enabledForLiveSchedule)
                .wrapApiException("GetChannelAffiliates")
        )

    /**
     * Start and end times are passed through as given, as the startTime and endTime query
     * parameters; both live schedule calls share one retry flag.
     */
    override fun getSchedulesForChannelAffiliate(
        channelCode: String,
        destination: String,
        startTime: String,
        endTime: String,
        include: String?
    ): Promise<JasperCapiListResponse<JasperChannelAffiliateSchedule>> =
        Promise.from(
            request(
                "/channelAffiliates/$channelCode/schedules", destination, include = include,
                extraParams = listOf("startTime" to startTime, "endTime" to endTime)
            )
                .fetch(JasperCapiListResponse.serializer(JasperChannelAffiliateSchedule.serializer()), backoff.enabledForLiveSchedule)
                .wrapApiException("GetSchedulesForChannelAffiliate")
        )

    /**
     * Related contents, collection contents and related collections all retry under the related
     * content flag. extraParams are added after the standard parameters and replace any with the
     * same key.
     */
    override fun getRelatedContents(
        contentId: String,
        language: JasperLanguage,
        destination: String,
        include: String?,
        extraParams: List<Pair<String, String>>
    ): Promise<JasperCapiListResponse<JasperContentItem>> =
        Promise.from(
            request("/contents/$contentId/relatedContents", destination, language, include, extraParams = extraParams)
                .fetch(JasperCapiListResponse.serializer(JasperContentItem.serializer()), backoff.enabledForRelatedContent)
                .wrapApiException("GetRelatedContents")
        )

    /**
     * Same shape as getRelatedContents, under the collection's contents path.
     */
    override fun getCollectionContents(
        collectionId: String,
        language: JasperLanguage,
        destination: String,
        include: String?,
        extraParams: List<Pair<String, String>>
    ): Promise<JasperCapiListResponse<JasperContentItem>> =
        Promise.from(
            request("/collections/$collectionId/contents", destination, language, include, extraParams = extraParams)
                .fetch(JasperCapiListResponse.serializer(JasperContentItem.serializer()), backoff.enabledForRelatedContent)
                .wrapApiException("GetCollectionContents")
        )

    /**
     * Unlike the two calls above, this one takes no extra parameters.
     */
    override fun getRelatedCollections(
        mediaId: String,
        language: JasperLanguage,
        destination: String,
        include: String?
    ): Promise<JasperCapiListResponse<JasperCollection>> =
        Promise.from(
            request("/medias/$mediaId/collections", destination, language, include)
                .fetch(JasperCapiListResponse.serializer(JasperCollection.serializer()), backoff.enabledForRelatedContent)
                .wrapApiException("GetRelatedCollections")
        )

    /**
     * The signed-in user's subscriptions go along, so the proposal is something they can play.
     */
    override fun getUpNextProposal(
        contentId: String,
        language: JasperLanguage,
        destination: String,
        include: String?,
        subscriptions: List<String>?
    ): Promise<JasperContentItem> =
        Promise.from(
            request(
                "/contents/$contentId/nextContent", destination, language, include,
                extraParams = listOfNotNull(subscriptions?.let { "subscriptions" to it.joinToString(",") })
            )
                .fetch(JasperContentItem.serializer(), backoff.enabledForUpNext)
                .wrapApiException("GetUpNextProposal")
        )

    /**
     * The manifest address with its query: the quality filter, location, device, and for the
     * playback endpoint the track options (the token goes in the Authorization header there).
     */
    override fun getManifestUrl(
        contentId: String,
        contentPackageId: String,
        destination: String,
        encryptedLocation: String?,
        accessToken: String?,
        manifestExtension: String,
        scottyFilter: JasperScottyFilter,
        extraParams: List<Pair<String, String>>,
        offlineDownload: Boolean
    ): Publisher<String> {
        // Parameters are put in order: the builder's map, then action=download when
        // offlineDownload is true, then the caller's extraParams. Being a list, it keeps duplicate
        // keys rather than replacing them.
        val queryParameters = if (shouldUsePlaybackEndpoint) {
            JasperManifestQueryParametersBuilder.buildPlaybackEndpointQueryParameters(
                scottyFilter = scottyFilter,
                shouldUseHeadersForAuthorization = true,
                platform = platformInformation.platform,
                isDescribedVideoEnabled = describedVideoEnabled,
                useSegmentedTextTracks = useSegmentedTextTracks,
                accessToken = accessToken,
                encryptedLocation = encryptedLocation,
                deviceId = deviceId,
                multiLanguageEnabled = multiLanguageEnabled
            )
        } else {
            // The bond endpoint is built with a null access token, so the token is not placed in
            // this query.
            JasperManifestQueryParametersBuilder.buildBondEndpointQueryParameters(
                scottyFilter = scottyFilter,
                encryptedLocation = encryptedLocation,
                accessToken = null,
                deviceId = deviceId
            )
        }.toList() + listOfNotNull(OFFLINE_DOWNLOAD_PARAMETER.takeIf { offlineDownload }) + extraParams
        // The base URL is mapped by appending the query encoded by encodeAndFormatQueryParameters;
        // no request is made.
        return getBaseManifestUrl(
            contentId, contentPackageId, destination, encryptedLocation, accessToken, manifestExtension, scottyFilter
        ).map { it + JasperManifestQueryParametersBuilder.encodeAndFormatQueryParameters(queryParameters) }
    }

    /**
     * The manifest address without any query.
     */
    override fun getBaseManifestUrl(
        contentId: String,
        contentPackageId: String,
        destination: String,
        encryptedLocation: String?,
        accessToken: String?,
        manifestExtension: String,
        scottyFilter: JasperScottyFilter,
        extraParams: List<Pair<String, String>>,
        offlineDownload: Boolean
    ): Publisher<String> {
        // The paths differ only in the endpoint segment:
        // contents/c1/contentPackages/p1/manifest.mpd sits under either "bond" or "playback".
        val endpoint = if (shouldUsePlaybackEndpoint) PLAYBACK_ENDPOINT else BOND_ENDPOINT
        return just(
            "${getJasperCapiBaseUrl(baseUrl, platformInformation, destination)}/$endpoint" +
                "/contents/$contentId/contentPackages/$contentPackageId/manifest.$manifestExtension"
        )
    }

    /**
     * Fetches the manifest for the user; any answer but an error status counts as verified.
     */
    override fun verifyManifest(manifestUrl: String, accessToken: String?): Promise<JasperCapiManifestResponse> =
        executeLambda { cancellableManager ->
            execute(rawRequest(manifestUrl, accessToken), cancellableManager)
        }.onSuccessReturn { Promise.resolve(JasperCapiManifestResponse()) }

    /**
     * Asks for the content package with include [Constraints], which CapiBlackout's serializer
     * reads. Retry is never enabled for this call.
     */
    override fun verifyBlackout(blackoutRequest: BlackoutRequest, destinationCode: String): Promise<CapiBlackout> =
        Promise.from(
            request(
                "/contents/${blackoutRequest.contentId}/contentPackages/${blackoutRequest.contentPackageId}",
                destinationCode,
                include = "[Constraints]",
                encryptedLocation = blackoutRequest.encryptedLocation
            )
                .fetch(CapiBlackout.serializer(), false)
                .wrapApiException("VerifyBlackout")
        )

    /**
     * Builds the standard request, then adds a bearer Authorization header next to its
     * Content-Type header. Unlike fetch, there is no retry and no wrapApiException here.
     */
    override fun heartbeat(contentId: String, contentPackageId: String, destination: String, accessToken: String): Promise<String> =
        executeLambda { cancellableManager ->
            execute(
                request("/contents/$contentId/contentPackages/$contentPackageId/heartbeat", destination)
                    .apply { headers = headers + (AUTHORIZATION to "Bearer $accessToken") },
                cancellableManager
            )
        }

    /**
     * The language goes only as the $lang parameter, with no include, and the caller gets the
     * returned list as is.
     */
    override fun getContentPackageForLanguage(
        contentId: String,
        destination: String,
        playbackLanguage: JasperLanguage
    ): Publisher<JasperCapiListResponse<JasperCapiContentPackage>> =
        request("/contents/$contentId/contentPackages", destination, playbackLanguage)
            .fetch(JasperCapiListResponse.serializer(JasperCapiContentPackage.serializer()), backoff.enabledForInitialPlayback)
            .wrapApiException("GetContentPackageForLanguage")

    /**
     * No language is sent; the location, when given, goes as gl.
     */
    override fun getContentPackagesById(
        contentId: String,
        contentPackageId: String,
        destination: String,
        encryptedLocation: String?,
        include: String?
    ): Publisher<JasperCapiContentPackage> =
        request("/contents/$contentId/contentPackages/$contentPackageId", destination, include = include, encryptedLocation = encryptedLocation)
            .fetch(JasperCapiContentPackage.serializer(), backoff.enabledForInitialPlayback)
            .wrapApiException("GetContentPackagesById")

    /**
     * Fetches the text track at the given full URL, with a bearer token when one is given and no
     * retry.
     */
    override fun getManifestWebVTT(manifestWebVTTUrl: String, accessToken: String?): Promise<String> =
        executeLambda { cancellableManager ->
            execute(rawRequest(manifestWebVTTUrl, accessToken), cancellableManager)
        }

    /**
     * Every call except the ones on full URLs goes through here. For example, a language with code
     * c and include "[Name]" give $lang=c and $include=[Name]; the $ is escaped in the Kotlin
     * string, so each key starts with a literal dollar sign.
     */
    private fun request(
        path: String,
        destination: String,
        language: JasperLanguage? = null,
        include: String? = null,
        encryptedLocation: String? = null,
        extraParams: List<Pair<String, String>> = emptyList()
    ): RequestBuilder = RequestBuilder().apply {
        // The explicit receiver makes sure it is the repository's baseUrl that is read inside the
        // builder's apply scope.
        setBaseUrl(getJasperCapiBaseUrl(this@CapiRepositoryImpl.baseUrl, platformInformation, destination))
        setPath(path)
        // heartbeat later adds to this header map rather than replacing it.
        setHeaders(mapOf("Content-Type" to "application/json"))
        // Optional query parameters are only sent when set; extra parameters override them.
        setParameters(
            listOfNotNull(
                language?.let { "\$lang" to it.code },
                include?.let { "\$include" to it },
                encryptedLocation?.let { "gl" to it }
            ).toMap() + extraParams
        )
    }

    /**
     * Used for URLs the caller already has, such as a manifest or a text track. Only the base URL
     * is set, plus a bearer Authorization header when a token is given; there is no Content-Type
     * or query.
     */
    private fun rawRequest(url: String, accessToken: String?): RequestBuilder = RequestBuilder().apply {
        setBaseUrl(url)
        accessToken?.let { setHeaders(mapOf(AUTHORIZATION to "Bearer $it")) }
    }

    /**
     * Each subscription sends the request again, so a retry is a fresh request.
     */
    private fun <T : Any> RequestBuilder.fetch(
        deserializer: kotlinx.serialization.DeserializationStrategy<T>,
        backoffEnabled: Boolean?
    ): Publisher<T> {
        val request = this
        // Missing policy numbers fall back to a 0 ms initial interval, a 5000 ms maximum interval,
        // a 1000 ms retry interval and 3 retries. The retry flag passed on is true only when the
        // call's flag is exactly true, so a null flag passes false.
        return ColdPublisher<T> { cancellableManager: CancellableManager ->
            execute(request.copy(), deserializer, cancellableManager)
        }.applyHttpRetryBackoff(
            backoffPolicyEnabled = backoffEnabled == true,
            backoffPolicy = LinearBackoffPolicy(
                initialInterval = (backoff.initialIntervalInMilliseconds ?: 0).toDuration(DurationUnit.MILLISECONDS),
                maximumInterval = (backoff.maximumIntervalInMilliseconds ?: 5000).toDuration(DurationUnit.MILLISECONDS),
                retryInterval = (backoff.retryIntervalInMilliseconds ?: 1000).toDuration(DurationUnit.MILLISECONDS),
                maximumNumberOfRetries = backoff.maximumNumberOfRetries ?: 3
            )
        )
    }

    /**
     * Holds the manifest endpoint names, the header key shared by heartbeat and rawRequest, and
     * the query pair added for offline downloads.
     */
    private companion object {
        const val BOND_ENDPOINT = "bond"
        const val PLAYBACK_ENDPOINT = "playback"
        const val AUTHORIZATION = "Authorization"
        val OFFLINE_DOWNLOAD_PARAMETER = "action" to "download"
    }
}

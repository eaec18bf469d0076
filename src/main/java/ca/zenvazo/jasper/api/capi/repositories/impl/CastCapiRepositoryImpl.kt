/*
 * Fetches content items, season and episode lists, channel affiliates and their schedules from a
 * content API, addressed per destination on the chromecast platform. Each public method wraps the
 * same steps in a ColdPublisher. buildBaseRequest waits for the base URL from the cast
 * configuration and fills a RequestBuilder with the path, a JSON header and query parameters, then
 * execute decodes the reply with the given serializer. The stream then passes through
 * applyHttpRetryBackoff, gated by one of three feature flags and given a LinearBackoffPolicy built
 * from the same configuration. Finally wrapApiException tags it with a per-call name. The
 * configuration publisher is the one source for the URL, the flags and the retry settings.
 */
package ca.zenvazo.jasper.api.capi.repositories.impl

import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.capi.models.JasperCapiListResponse
import ca.zenvazo.jasper.api.capi.models.JasperChannelAffiliate
import ca.zenvazo.jasper.api.capi.models.JasperChannelAffiliateSchedule
import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperEpisodeContent
import ca.zenvazo.jasper.api.capi.models.JasperEpisodeContentListResponse
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperSeason
import ca.zenvazo.jasper.api.capi.models.JasperSeasonListResponse
import ca.zenvazo.jasper.api.capi.repositories.BaseHttpRepository
import ca.zenvazo.jasper.api.capi.repositories.CastCapiRepository
import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerHttpBackoffPolicyConfiguration
import ca.zenvazo.jasper.api.config.models.getCapiBaseUrlOrDefault
import ca.zenvazo.jasper.utils.LinearBackoffPolicy
import ca.zenvazo.jasper.utils.applyHttpRetryBackoff
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.backoff.BackoffPolicy
import com.dralanor.trikot.streams.reactive.promise.Promise
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import org.reactivestreams.Publisher

/**
 * The opt-in covers the kotlin.time conversions done in getBackoffPolicy.
 */
@OptIn(ExperimentalTime::class)
class CastCapiRepositoryImpl(
    httpRequestFactory: JasperHttpRequestFactory,
    private val castConfigurationUseCase: JasperCastConfigurationUseCase
) : BaseHttpRepository(httpRequestFactory), CastCapiRepository {
    override val apiId: String = "CAST_CAPI_REPOSITORY"

    companion object {
        /**
         * Fixed platform segment of every request URL built in baseUrl.
         */
        private const val CHROMECAST_PLATFORM = "chromecast"

        /**
         * Fallbacks that getBackoffPolicy uses field by field when the configured value is null;
         * with all four null the policy gets a 0 ms initial interval, a 1000 ms retry interval, a
         * 5000 ms maximum interval and a maximum of 3 retries.
         */
        private const val DEFAULT_BACKOFF_POLICY_INITIAL_INTERVAL_IN_MILLISECONDS = 0
        private const val DEFAULT_BACKOFF_POLICY_MAXIMUM_INTERVAL_IN_MILLISECONDS = 5000
        private const val DEFAULT_BACKOFF_POLICY_RETRY_INTERVAL_IN_MILLISECONDS = 1000
        private const val DEFAULT_BACKOFF_POLICY_MAXIMUM_NUMBER_OF_RETRIES = 3
    }

    /**
     * Falls back to DEFAULT when the player configuration or its backoff section is null, so the
     * derived flags and the policy always have an object to read.
     */
    private val brandPlayerHttpBackoffPolicyConfiguration = castConfigurationUseCase.configuration
        .map { it.playerConfiguration?.httpBackoffPolicy ?: JasperBrandPlayerHttpBackoffPolicyConfiguration.DEFAULT }

    /**
     * A null flag counts as disabled because of the == true comparison; this flag gates
     * getContentById.
     */
    private val backoffPolicyEnabledForInitialPlayback = brandPlayerHttpBackoffPolicyConfiguration
        .map {
            it.enabledForInitialPlayback == true
        }

    /**
     * Gates the channel affiliate and schedule requests; null also reads as disabled.
     */
    private val backoffPolicyEnabledForLiveSchedule = brandPlayerHttpBackoffPolicyConfiguration
        .map {
            it.enabledForLiveSchedule == true
        }

    /**
     * Shared by getEpisodeList and getSeasonList; null reads as disabled.
     */
    private val backoffPolicyEnabledForEpisodeSelector = brandPlayerHttpBackoffPolicyConfiguration
        .map {
            it.enabledForEpisodeSelector == true
        }

    /**
     * A getter, so each access builds a new mapped and shared publisher from the configuration;
     * baseUrl reads it once per request.
     */
    private val capiBaseUrlPublisher: Publisher<String>
        get() = castConfigurationUseCase.configuration
            .map {
                // getCapiBaseUrlOrDefault gives the root that baseUrl extends with the destination
                // and platform segments.
                it.apiConfiguration.getCapiBaseUrlOrDefault()
            }
            .shared()

    /**
     * Returns the stream itself rather than a Promise, and does not pass the subscription's
     * CancellableManager to buildBaseRequest, so baseUrl receives null for it; retries follow the
     * initial-playback flag.
     */
    override fun getContentById(
        contentId: String,
        language: JasperLanguage,
        destination: String,
        encryptedLocation: String?,
        include: String?
    ): Publisher<JasperContentItem> = ColdPublisher<JasperContentItem> { cancellableManager ->
        buildBaseRequest(
            path = "/contents/$contentId",
            destination = destination,
            language = language.code,
            include = include,
            encryptedLocation =
            encryptedLocation
        ).onSuccessReturn { requestBuilder ->
            Promise.from(execute(requestBuilder, JasperContentItem.serializer(), cancellableManager))
        }
    }
        .applyHttpRetryBackoff(
            backoffPolicyEnabled = backoffPolicyEnabledForInitialPlayback,
            backoffPolicy = getBackoffPolicy()
        )
        .wrapApiException("Cast_GetContentById")

    /**
     * Resolves to the items of the decoded episode list response; the error name is applied before
     * the items are extracted, and retries follow the episode-selector flag.
     */
    override fun getEpisodeList(
        destination: String,
        mediaId: String,
        seasonId: String,
        language: JasperLanguage,
        include: String?
    ): Promise<List<JasperEpisodeContent>> {
        // Promise.from turns the whole pipeline into a Promise; the ColdPublisher block builds and
        // runs the request per subscription and passes that subscription's CancellableManager to
        // both the URL lookup and execute.
        return Promise.from(
            ColdPublisher { cancellableManager ->
                buildBaseRequest(
                    path = "/medias/$mediaId/seasons/$seasonId/contents",
                    language = language.code,
                    include = include,
                    destination = destination,
                    cancellableManager = cancellableManager
                ).onSuccessReturn { requestBuilder ->
                    Promise.from(
                        execute(
                            requestBuilder,
                            JasperEpisodeContentListResponse.serializer(),
                            cancellableManager
                        )
                    )
                }
            }.applyHttpRetryBackoff(
                backoffPolicyEnabled = backoffPolicyEnabledForEpisodeSelector,
                backoffPolicy = getBackoffPolicy()
            )
                .wrapApiException("Cast_GetEpisodeList")
                .map { it.items }
        )
    }

    /**
     * Same pipeline as getEpisodeList, on the seasons path with the season list serializer, and
     * gated by the same episode-selector flag.
     */
    override fun getSeasonList(
        destination: String,
        mediaId: String,
        language: JasperLanguage,
        include: String?
    ): Promise<List<JasperSeason>> {
        return Promise.from(
            ColdPublisher { cancellableManager ->
                buildBaseRequest(
                    path = "/medias/$mediaId/seasons",
                    language = language.code,
                    include = include,
                    destination = destination,
                    cancellableManager = cancellableManager
                ).onSuccessReturn { requestBuilder ->
                    Promise.from(
                        execute(
                            requestBuilder,
                            JasperSeasonListResponse.serializer(),
                            cancellableManager
                        )
                    )
                }
            }.applyHttpRetryBackoff(
                backoffPolicyEnabled = backoffPolicyEnabledForEpisodeSelector,
                backoffPolicy = getBackoffPolicy()
            )
                .wrapApiException("Cast_GetSeasonList")
                .map { it.items }
        )
    }

    /**
     * Sends no $lang because no language is passed; the channel code travels as the channel query
     * parameter, and the full list response is returned rather than only its items.
     */
    override fun getChannelAffiliates(
        channelCode: String,
        destination: String,
        include: String?
    ): Promise<JasperCapiListResponse<JasperChannelAffiliate>> {
        return Promise.from(
            ColdPublisher { cancellableManager ->
                buildBaseRequest(
                    path = "/channelAffiliates",
                    destination = destination,
                    include = include,
                    extraParams = mapOf("channel" to channelCode),
                    cancellableManager = cancellableManager
                ).onSuccessReturn { requestBuilder ->
                    Promise.from(
                        execute(
                            requestBuilder,
                            JasperCapiListResponse.serializer(JasperChannelAffiliate.serializer()),
                            cancellableManager
                        )
                    )
                }
            }.applyHttpRetryBackoff(
                backoffPolicyEnabled = backoffPolicyEnabledForLiveSchedule,
                backoffPolicy = getBackoffPolicy()
            )
                .wrapApiException("Cast_GetChannelAffiliates")
        )
    }

    /**
     * The channel code goes in the path, while startTime and endTime pass unchanged as query
     * parameters: channel C with times S and E gives path /channelAffiliates/C/schedules with
     * startTime=S and endTime=E, plus $include when set.
     */
    override fun getSchedulesForChannelAffiliate(
        channelCode: String,
        destination: String,
        startTime: String,
        endTime: String,
        include: String?
    ): Promise<JasperCapiListResponse<JasperChannelAffiliateSchedule>> {
        return Promise.from(
            ColdPublisher { cancellableManager ->
                buildBaseRequest(
                    path = "/channelAffiliates/$channelCode/schedules",
                    destination = destination,
                    include = include,
                    extraParams = mapOf("startTime" to startTime, "endTime" to endTime),
                    cancellableManager = cancellableManager
                ).onSuccessReturn { requestBuilder ->
                    Promise.from(
                        execute(
                            requestBuilder,
                            JasperCapiListResponse.serializer(JasperChannelAffiliateSchedule.serializer()),
                            cancellableManager
                        )
                    )
                }
            }.applyHttpRetryBackoff(
                backoffPolicyEnabled = backoffPolicyEnabledForLiveSchedule,
                backoffPolicy = getBackoffPolicy()
            )
                .wrapApiException("Cast_GetSchedulesForChannelAffiliate")
        )
    }

    /**
     * Chains on baseUrl, so the RequestBuilder is created only once the base URL has resolved;
     * each null optional argument adds no parameter, and defaults let callers omit what they do
     * not use.
     */
    private fun buildBaseRequest(
        path: String,
        destination: String,
        language: String? = null,
        include: String? = null,
        encryptedLocation: String? = null,
        extraParams: Map<String, String> = emptyMap(),
        cancellableManager: CancellableManager? = null,
    ): Promise<RequestBuilder> {
        return baseUrl(destination, cancellableManager).onSuccessReturn { baseUrl ->
            Promise.resolve(
                RequestBuilder().apply {
                    setBaseUrl(baseUrl)
                    setPath(path)
                    // Every request sends a JSON Content-Type header. In the parameters below, the
                    // backslash makes $lang and $include literal keys instead of string templates:
                    // language "en", encryptedLocation "X" and no include or extras give $lang=en
                    // and gl=X.
                    setHeaders(
                        mapOf(
                            "Content-Type" to "application/json"
                        )
                    )
                    // Optional query parameters are only sent when set; extra parameters override them
                    setParameters(
                        listOfNotNull(
                            language?.let { "\$lang" to it },
                            include?.let { "\$include" to it },
                            encryptedLocation?.let { "gl" to it }
                        ).toMap().plus(extraParams)
                    )
                }
            )
        }
    }

    /**
     * Appends the destination and the fixed platform to the configured root: root R and
     * destination d give R/destinations/d/platforms/chromecast.
     */
    private fun baseUrl(
        destination: String,
        cancellableManager: CancellableManager?,
    ): Promise<String> {
        // Reads capiBaseUrlPublisher through a Promise tied to the given CancellableManager, which
        // may be null.
        return Promise.from(capiBaseUrlPublisher, cancellableManager).onSuccessReturn { capiBaseUrl ->
            Promise.resolve("$capiBaseUrl/destinations/$destination/platforms/$CHROMECAST_PLATFORM")
        }
    }

    /**
     * Built anew on each call, so each request method gets its own policy publisher mapped from
     * the configuration stream.
     */
    private fun getBackoffPolicy(): Publisher<BackoffPolicy> {
        return brandPlayerHttpBackoffPolicyConfiguration.map {
            // Each null field falls back on its own: a configuration that sets only
            // maximumNumberOfRetries = 5 gives 0 ms initial, 5000 ms maximum and 1000 ms retry
            // intervals with 5 retries.
            LinearBackoffPolicy(
                initialInterval = (it.initialIntervalInMilliseconds ?: DEFAULT_BACKOFF_POLICY_INITIAL_INTERVAL_IN_MILLISECONDS).toDuration(DurationUnit.MILLISECONDS),
                maximumInterval = (it.maximumIntervalInMilliseconds ?: DEFAULT_BACKOFF_POLICY_MAXIMUM_INTERVAL_IN_MILLISECONDS).toDuration(DurationUnit.MILLISECONDS),
                retryInterval = (it.retryIntervalInMilliseconds ?: DEFAULT_BACKOFF_POLICY_RETRY_INTERVAL_IN_MILLISECONDS).toDuration(DurationUnit.MILLISECONDS),
                maximumNumberOfRetries = (it.maximumNumberOfRetries ?: DEFAULT_BACKOFF_POLICY_MAXIMUM_NUMBER_OF_RETRIES)
            )
        }
    }
}

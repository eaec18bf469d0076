/*
 * Builds playback metadata for a content id. It fetches the content item and content package in
 * parallel, then requests manifest URLs and base manifest URLs for every configured manifest type
 * plus WebVTT. The results are merged into a JasperCapiContentMetadata and emitted as a DataState
 * stream. Manifest request failures become CapiManifestException when the HTTP body parses as a
 * manifest response, and an active custom blackout override fails the same way before any manifest
 * request. Offline metadata is built without network calls, manifest URLs are verified into a
 * response object instead of failing, and WebVTT manifests are judged by body length.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.api.capi.models.JasperCapiBreak
import ca.zenvazo.jasper.api.capi.models.JasperCapiContentPackage
import ca.zenvazo.jasper.api.capi.models.JasperCapiManifestResponse
import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.api.capi.models.filterNotNullBreak
import ca.zenvazo.jasper.api.capi.repositories.CapiRepository
import ca.zenvazo.jasper.api.capi.usecase.CapiData
import ca.zenvazo.jasper.api.capi.usecase.ContentPackageUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperContentUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperMetadataUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperVerifyManifestResponse
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerClosedCaptionsConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.getUseWebVTTForVODOrDefault
import ca.zenvazo.jasper.api.config.models.isDescribedVideoEnabled
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.exceptions.CapiManifestException
import ca.zenvazo.jasper.api.exceptions.HttpApiException
import ca.zenvazo.jasper.api.exceptions.ManifestRequestData
import ca.zenvazo.jasper.extension.isValid
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperManifestWebVTTValidationState
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperCapiContentMetadata
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperManifestMetadata
import ca.zenvazo.jasper.player.models.JasperManifestUrlData
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.player.models.JasperScottyFilter
import ca.zenvazo.jasper.player.models.filterFromDeviceLimitation
import ca.zenvazo.jasper.player.models.filterFromManifestTypeLimitation
import ca.zenvazo.jasper.player.models.scottyFilterFromConfigurationStreamingQuality
import ca.zenvazo.jasper.player.models.toContentItem
import ca.zenvazo.jasper.services.JasperDeviceCapabilityService
import ca.zenvazo.jasper.utils.all
import ca.zenvazo.jasper.utils.isHttpErrorCode
import ca.zenvazo.jasper.utils.mapToDataState
import ca.zenvazo.jasper.utils.safeCombine
import ca.zenvazo.jasper.utils.toPromise
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.http.bodyString
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorResumeNext
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.switchMap
import io.ktor.http.Url
import kotlinx.datetime.Clock
import org.reactivestreams.Publisher

/**
 * Every constructor value is fixed for the instance. Only uiLanguage is read while running, once
 * per metadata build, through its first emission.
 */
internal class MetadataUseCaseImpl(
    private val contentUseCase: JasperContentUseCase,
    private val contentPackageUseCase: ContentPackageUseCase,
    private val capiRepository: CapiRepository,
    private val destinationCode: String,
    private val platform: JasperPlatform,
    private val deviceId: String?,
    private val uiLanguage: Publisher<JasperLanguage>,
    private val manifestTypes: List<JasperManifestType>,
    private val maxStreamingQuality: String?,
    private val usePlaybackEndpoint: Boolean,
    private val drmLicenceServerUrl: String,
    private val enabledSkipBreaks: List<JasperCapiBreak.Type>,
    private val deviceCapabilityService: JasperDeviceCapabilityService,
) : JasperMetadataUseCase {
    // Region - Capi data fetch management
    private fun fetchContentItem(contentId: String, destinationCode: String, encryptedLocation: String?): Promise<JasperContentItem> =
        contentUseCase
            .fetchContentById(contentId, destinationCode, encryptedLocation)
            .toPromise()

    /**
     * Unlike fetchContentItem, which receives the destination as an argument, this always passes
     * the instance's destinationCode, and the playback language selects the package.
     */
    private fun fetchContentPackage(contentId: String, encryptedLocation: String?, playbackLanguage: JasperLanguage): Promise<JasperCapiContentPackage> =
        contentPackageUseCase
            .fetchContentPackageById(contentId, destinationCode, playbackLanguage, encryptedLocation)
            .toPromise()

    /**
     * Each manifest type causes two repository calls, one for the manifest URL and one for the
     * base manifest URL, both with the same ids, location, token, extension, filter and offline
     * flag.
     */
    private fun fetchManifestUrls(contentItem: JasperContentItem,
                                  contentPackage: JasperCapiContentPackage,
                                  encryptedLocation: String?,
                                  accessToken: String?,
                                  forOfflineDownload: Boolean): Publisher<JasperManifestUrlData> {
        // The override counts only when it exists and its enabled flag is exactly true. It is then
        // checked against the current time, so the same configuration can block playback at one
        // moment and allow it later. The error raised here is turned into a blackout
        // CapiManifestException by wrapManifestApiException.
        val customBlackoutOverride = JasperConfiguration.customBlackoutOverride.takeIf { it?.enabled == true }
        if (customBlackoutOverride != null && customBlackoutOverride.isActive(Clock.System.now())) {
            return Publishers.error(CustomBlackoutException())
        }

        // This local list shadows the field and always ends with WEB_VTT. With manifestTypes [HLS,
        // DASH], three manifest and three base manifest requests are made. If the field already
        // holds WEB_VTT, it is requested twice and toMap keeps the later pair.
        val manifestTypes = manifestTypes + JasperManifestType.WEB_VTT
        // Emissions that are not valid URLs are dropped rather than mapped, so a type-to-URL pair
        // only exists for a valid URL string.
        val manifestUrlRequests = manifestTypes.map { manifestType ->
            capiRepository.getManifestUrl(
                contentItem.id,
                contentPackage.id,
                destinationCode,
                encryptedLocation,
                accessToken,
                manifestType.extension,
                scottyFilter = getScottyFilter(manifestType),
                offlineDownload = forOfflineDownload
            )
            .filter { Url.isValid(it) }
            .map { manifestType to it }
        }
        // Base manifest URLs are gathered separately and end up in the second map of
        // JasperManifestUrlData, keyed by the same manifest types.
        val baseManifestUrlRequests = manifestTypes.map { manifestType ->
            capiRepository.getBaseManifestUrl(
                contentItem.id,
                contentPackage.id,
                destinationCode,
                encryptedLocation,
                accessToken,
                manifestType.extension,
                scottyFilter = getScottyFilter(manifestType),
                offlineDownload = forOfflineDownload
            )
            .filter { Url.isValid(it) }
            .map { manifestType to it }
        }

        // Each list of requests is combined into one list of pairs, then the two lists are
        // combined and destructured. The first becomes the manifest URL map and the second the
        // base manifest URL map.
        return manifestUrlRequests
            .safeCombine()
            .safeCombine(baseManifestUrlRequests.safeCombine())
            .map { (manifestUrls, capiManifestUrls) -> JasperManifestUrlData(manifestUrls.toMap(), capiManifestUrls.toMap()) }
    }

    /**
     * The content item and package do not depend on each other, so they run concurrently. Manifest
     * URLs need both of their ids, so they are requested only after both succeed. Any manifest
     * error is wrapped with the fetched item and package as context.
     */
    private fun fetchCapiData(contentId: String, playbackLanguage: JasperLanguage, encryptedLocation: String?, accessToken: String?, forOfflineDownload: Boolean): Promise<CapiData> {
        return Promise
            .all(
                fetchContentItem(contentId, destinationCode, encryptedLocation),
                fetchContentPackage(contentId, encryptedLocation, playbackLanguage)
            )
            .onSuccessReturn { (contentItem, contentPackage) ->
                Promise.from(
                    fetchManifestUrls(contentItem, contentPackage, encryptedLocation, accessToken, forOfflineDownload)
                        .map { manifestUrlData ->
                            CapiData(contentItem, contentPackage, manifestUrlData)
                        }
                        .wrapManifestApiException(contentItem, contentPackage, encryptedLocation)
                )
            }
    }

    /**
     * Only two error kinds are rewritten. CustomBlackoutException becomes a simulated blackout,
     * and an HttpApiException whose body parses as a manifest response becomes a
     * CapiManifestException. Every other error, including an HttpApiException with a missing or
     * unparseable body, is passed on unchanged.
     */
    private fun <T> Publisher<T>.wrapManifestApiException(contentItem: JasperContentItem, contentPackage: JasperCapiContentPackage, encryptedLocation: String? = null): Publisher<T> {
        return this.onErrorResumeNext { error ->
            when (error) {
                is CustomBlackoutException -> {
                    simulateBlackoutException(contentItem, contentPackage, encryptedLocation)
                }

                is HttpApiException -> {
                    // A null body string, or a body that deserialize does not turn into a
                    // response, leaves capiManifestResponse null and falls through to re-emitting
                    // the original error.
                    val capiManifestResponse = error.cause.httpResponse.bodyString?.let {
                        JasperCapiManifestResponse.deserialize(it)
                    }
                    if (capiManifestResponse != null) {
                        buildCapiManifestException(capiManifestResponse, contentItem, contentPackage, encryptedLocation, error.cause)
                    } else {
                        Publishers.error(error)
                    }
                }

                else -> {
                    Publishers.error(error)
                }
            }
        }
    }

    /**
     * The response carries the MANIFEST_BLACKOUT_CONSTRAINTS code, so callers handle the override
     * exactly like a blackout reported by the server.
     */
    private fun <T> simulateBlackoutException(contentItem: JasperContentItem, contentPackage: JasperCapiContentPackage, encryptedLocation: String?): Publisher<T> {
        val capiManifestResponse = JasperCapiManifestResponse(
            JasperPlayerErrorType.MANIFEST_BLACKOUT_CONSTRAINTS.code,
            "Custom blackout override is enabled"
        )
        // The cause wraps an HttpResponse with no body, empty headers, status code 0 and an
        // UNKNOWN source, because buildCapiManifestException requires an HttpResponseException.
        return buildCapiManifestException(
            capiManifestResponse,
            contentItem,
            contentPackage,
            encryptedLocation,
            HttpResponseException(object : HttpResponse {
                override val bodyByteArray: ByteArray? = null
                override val headers: Map<String, String> = mapOf()
                override val statusCode: Int = 0
                override val source: HttpResponse.ResponseSource = HttpResponse.ResponseSource.UNKNOWN
            })
        )
    }

    /**
     * The generic return type lets the same error publisher replace a stream of any element type
     * inside onErrorResumeNext.
     */
    private fun <T> buildCapiManifestException(capiManifestResponse: JasperCapiManifestResponse,
                                               contentItem: JasperContentItem,
                                               contentPackage: JasperCapiContentPackage,
                                               encryptedLocation: String?,
                                               cause: HttpResponseException): Publisher<T> {
        val manifestRequestData = ManifestRequestData(
            contentItem,
            contentPackage,
            encryptedLocation
        )
        return Publishers.error(
            CapiManifestException(
                capiManifestResponse,
                manifestRequestData,
                cause
            )
        )
    }

    /**
     * The language is taken with first, so later UI language changes do not re-emit metadata.
     * mediaBackInUi is true only for FR. A missing duration becomes 0f, and missing breaks become
     * an empty list after filtering by enabledSkipBreaks.
     */
    private fun createMetadata(
        contentItem: JasperContentItem,
        contentPackage: JasperCapiContentPackage,
        manifestUrlData: JasperManifestUrlData,
        encryptedLocation: String?,
        accessToken: String?,
        brandPlayerConfiguration: JasperBrandPlayerConfiguration?
    ): Publisher<JasperCapiContentMetadata> = uiLanguage.first()
        .map { currentLanguage ->
            val contentMetadata = JasperContentMetadata(
                contentItem = contentItem,
                assetId = contentPackage.id,
                duration = contentPackage.durationInSeconds ?: 0f,
                upNextOffsetInSeconds = contentPackage.upNextOffsetInSeconds,
                language = contentPackage.language,
                mediaBackInUi = currentLanguage == JasperLanguage.FR,
                manifestHost = contentPackage.manifestHost,
                breaks = contentPackage.breaks?.filterNotNullBreak(enabledSkipBreaks) ?: emptyList()
            )
            // WebVTT is chosen only when closed captions report enabled. In that case the brand's
            // VOD setting, or its default, decides. Otherwise it is always false.
            val useWebVtt = if (brandPlayerConfiguration?.closedCaptions.isEnabled()) {
                brandPlayerConfiguration?.closedCaptions.getUseWebVTTForVODOrDefault()
            } else {
                false
            }
            // The scotty filter here comes from maxStreamingQuality alone, without the per-type
            // and device narrowing that getScottyFilter applies to the URL requests.
            val manifestMetadata = JasperManifestMetadata(
                contentId = contentItem.id,
                contentPackageId = contentPackage.id,
                encryptedLocation = encryptedLocation,
                destination = destinationCode,
                accessToken = accessToken,
                deviceId = deviceId,
                platform = platform,
                isLive = contentItem.isLive,
                language = contentPackage.language,
                manifestUrlData = manifestUrlData,
                scottyFilter = scottyFilterFromConfigurationStreamingQuality(maxStreamingQuality),
                usePlaybackEndpoint = usePlaybackEndpoint,
                useWebVTT = useWebVtt,
                isDescribedVideoEnabled = brandPlayerConfiguration.isDescribedVideoEnabled(),
                drmLicenceServerUrl = drmLicenceServerUrl
            )
            JasperCapiContentMetadata(
                contentMetadata = contentMetadata,
                manifestMetadata = manifestMetadata
            )
        }

    /**
     * Only the encrypted string of the location is used. The promise result is switch-mapped into
     * the metadata publisher, wrapped into DataState by mapToDataState, and equal consecutive
     * states are suppressed by distinctUntilChanged.
     */
    override fun buildMetadata(
        contentId: String,
        playbackLanguage: JasperLanguage,
        multiLanguageEnabled: Boolean,
        location: JasperLocation?,
        accessToken: String?,
        brandPlayerConfiguration: JasperBrandPlayerConfiguration?,
        forOfflineDownload: Boolean
    ): Publisher<DataState<JasperCapiContentMetadata, Throwable>> {
        val encryptedLocation = location?.encryptedLocation
        return fetchCapiData(contentId, playbackLanguage, encryptedLocation, accessToken, forOfflineDownload)
            .switchMap { capiData ->
                createMetadata(
                    capiData.contentItem,
                    capiData.contentPackage,
                    capiData.manifestUrlData,
                    encryptedLocation,
                    accessToken,
                    brandPlayerConfiguration
                )
            }
            .mapToDataState()
            .distinctUntilChanged()
    }

    /**
     * No network request is made. The content item comes from the request's metadata, or is built
     * from the content id alone. Package id, licence server URL and URL data are empty, the scotty
     * filter is BEST, every feature flag is false, and the language comes from the player
     * configuration.
     */
    override fun buildOfflineMetadata(playbackRequest: JasperPlaybackRequest.Offline, playerConfiguration: JasperPlayerConfiguration) =
        JasperCapiContentMetadata(
            contentMetadata = JasperContentMetadata(
                contentItem = playbackRequest.metadata?.toContentItem()
                    ?: JasperContentItem(playbackRequest.contentId),
                assetId = "",
                duration = playbackRequest.metadata?.durationInSeconds ?: 0f,
                language = playerConfiguration.playbackLanguage.code,
                mediaBackInUi = playerConfiguration.playbackLanguage == JasperLanguage.FR,
            ),
            manifestMetadata = JasperManifestMetadata(
                contentId = playbackRequest.contentId,
                contentPackageId = "",
                encryptedLocation = null,
                destination = playerConfiguration.destinationCode,
                accessToken = null,
                deviceId = null,
                platform = platform,
                isLive = false,
                language = playerConfiguration.playbackLanguage.code,
                manifestUrlData = JasperManifestUrlData.empty,
                scottyFilter = JasperScottyFilter.BEST,
                usePlaybackEndpoint = false,
                useWebVTT = false,
                isDescribedVideoEnabled = false,
                drmLicenceServerUrl = ""
            )
        )

    // Endregion - Capi data fetch management
    override fun verifyManifest(manifestMetadata: JasperManifestMetadata): Promise<JasperVerifyManifestResponse> {
        // Without a manifest URL, the promise is rejected at once and no request is made.
        val manifestUrl = manifestMetadata.manifestUrl ?: return Promise.reject(Throwable("Missing manifest URL"))

        // The response body is ignored on success. Any successful fetch reports the fixed code
        // "200".
        return capiRepository.verifyManifest(manifestUrl, manifestMetadata.accessToken)
            .onSuccessReturn {
                Promise.resolve(JasperVerifyManifestResponse("200", "Manifest was fetched successfully."))
            }
            .onErrorReturn { throwable ->
                val response = when (throwable) {
                    is HttpResponseException -> {
                        // Errors resolve rather than reject, so callers always receive a response.
                        // A 403 may carry a manifest error code in its body. Other HTTP errors
                        // report their status code, and non-HTTP errors report a fixed unknown
                        // code with the throwable's message.
                        if (throwable.isHttpErrorCode(403)) {
                            manifestResponseFromCapiError(throwable)
                        } else {
                            JasperVerifyManifestResponse(
                                throwable.httpResponse.statusCode.toString(),
                                throwable.message
                            )
                        }
                    }
                    else -> {
                        JasperVerifyManifestResponse("Unknown manifest error code", throwable.message)
                    }
                }
                Promise.resolve(response)
            }
    }

    /**
     * Each new metadata state replaces any running verification, because switchMap drops the
     * previous inner publisher. Data with a WebVTT URL is verified, Data without one gives
     * NOT_REQUIRED, and Pending or Error give UNKNOWN.
     */
    override fun getManifestWebVTTValidationState(
        manifestMetadata: Publisher<DataState<JasperManifestMetadata, Throwable>>,
        closedCaptionsConfiguration: JasperBrandPlayerClosedCaptionsConfiguration?
    ): Publisher<JasperManifestWebVTTValidationState> {
        return manifestMetadata.switchMap { manifestMetadataDataState ->
            when (manifestMetadataDataState) {
                is DataState.Data -> {
                    manifestMetadataDataState.value.manifestWebVTTUrl?.let {
                        verifyWebVTT(it, manifestMetadataDataState.value.accessToken)
                    } ?: Promise.resolve(JasperManifestWebVTTValidationState.NOT_REQUIRED)
                }
                is DataState.Pending -> just(JasperManifestWebVTTValidationState.UNKNOWN)
                is DataState.Error -> just(JasperManifestWebVTTValidationState.UNKNOWN)
            }
        }
    }

    /**
     * A body of at least MANIFEST_VTT_BODY_MINIMUM_LENGTH characters is VALID. For example, a
     * 100-character body passes and a 99-character one is INVALID. Any fetch error is also
     * INVALID, never a rejection.
     */
    private fun verifyWebVTT(
        manifestWebVTTUrl: String,
        accessToken: String? = null
    ): Promise<JasperManifestWebVTTValidationState> {
        return capiRepository.getManifestWebVTT(manifestWebVTTUrl, accessToken)
            .onSuccessReturn {
                if (it.length >= MANIFEST_VTT_BODY_MINIMUM_LENGTH) {
                    Promise.resolve(JasperManifestWebVTTValidationState.VALID)
                } else {
                    Promise.resolve(JasperManifestWebVTTValidationState.INVALID)
                }
            }
            .onErrorReturn {
                Promise.resolve(JasperManifestWebVTTValidationState.INVALID)
            }
    }

    /**
     * The body is used only when it is non-blank and deserializes. Otherwise the status code and
     * exception message are returned. For example, a 403 with body "   " yields code "403".
     */
    private fun manifestResponseFromCapiError(throwable: HttpResponseException): JasperVerifyManifestResponse {
        return throwable.httpResponse.bodyString
            ?.takeIf { it.trim().isNotBlank() }
            ?.let {
                JasperCapiManifestResponse.deserialize(it)?.let { capiManifestResponse ->
                    JasperVerifyManifestResponse(capiManifestResponse.code, capiManifestResponse.message)
                }
            }
            ?: JasperVerifyManifestResponse(
                throwable.httpResponse.statusCode.toString(),
                throwable.message
            )
    }

    /**
     * Private marker thrown only from fetchManifestUrls and recognized only in
     * wrapManifestApiException, so it cannot be confused with other errors.
     */
    private class CustomBlackoutException : Exception()

    companion object {
        /**
         * Length in characters of the WebVTT manifest body, compared with >=.
         */
        private const val MANIFEST_VTT_BODY_MINIMUM_LENGTH: Int = 100
    }

    /**
     * Called once per manifest type. It starts from the configured maximum quality, narrows it by
     * what that manifest type allows on this platform with or without the playback endpoint, then
     * by whether the device supports ultimate streaming.
     */
    private fun getScottyFilter(manifestType: JasperManifestType) =
        scottyFilterFromConfigurationStreamingQuality(maxStreamingQuality)
            .filterFromManifestTypeLimitation(
                manifestType,
                platform,
                usePlaybackEndpoint
            ).filterFromDeviceLimitation(deviceCapabilityService.supportsUltimateStreaming)
}

/*
 * Builds everything a player needs to start one video from the content API, and serves later
 * lookups for episodes, live schedules, up-next content and constraints. fetchVideoMetadata can
 * first swap in new auth parameters and rebuild the play request. retrieveMetadata then loads the
 * destination, the content, the language packages and the chosen package in that order, fills the
 * lateinit fields and derives up-next timing. It then builds the manifest, caption and ad URIs and
 * returns MetadataSuccess or MetadataFailure. Helpers such as vodManifestUri, isAdEnabled and
 * getCapiConstraints read those lateinit fields, so they work only after retrieveMetadata has set
 * them.
 */
package ca.zenvazo.lib.vidi.video

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import ca.zenvazo.lib.brand.bean.BrandConfigData
import ca.zenvazo.lib.vidi.AnalyticsCustomDataProvider
import ca.zenvazo.lib.vidi.capi.Capi
import zenvazo.capi.affiliates.CapiChannelAffiliate
import zenvazo.capi.affiliates.CapiChannelAffiliateSchedules
import zenvazo.capi.contents.CapiContent
import zenvazo.capi.contents.CapiContents
import zenvazo.capi.destinations.CapiDestination
import zenvazo.capi.packages.CapiContentPackage
import zenvazo.capi.packages.CapiContentPackages
import ca.zenvazo.lib.vidi.config.PlayRequest
import ca.zenvazo.lib.vidi.player.VideoQuality
import ca.zenvazo.lib.vidi.player.ads.PauseAd
import ca.zenvazo.lib.vidi.player.metadata.PromptInfo
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.toBrandConfigLanguage
import zenvazo.util.ApplicationUtil
import ca.zenvazo.lib.vidi.util.MetadataError
import zenvazo.log.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * authParamsMap is kept as a shared mutable map whose contents fetchVideoMetadata replaces in
 * place, and playRequest is reassigned there too. Every API call made through withContext runs on
 * ioDispatcher, which defaults to Dispatchers.IO.
 */
internal class NetworkServiceImpl(
    private var playRequest: PlayRequest,
    private val capi: Capi,
    private val authParamsMap: MutableMap<String, String>,
    private val encodedLocation: String?,
    private val postalCode: String?,
    private val deviceId: String?,
    private val brandDestination: String,
    private val brandConfig: BrandConfigData,
    private val videoQuality: VideoQuality,
    private val analyticsCustomDataProvider: AnalyticsCustomDataProvider?,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : NetworkService {

    companion object {
        private const val ACTION = "action"
        private const val REFERENCE = "reference"
        /**
         * Prompt length used when neither the package nor the brand config gives one.
         */
        private const val DEFAULT_UPNEXT_DURATION = 15

        /**
         * Subtracted from the package duration to place the up-next prompt when no package value
         * applies.
         */
        const val DEFAULT_UPNEXT_OFFSET = 45
    }

    private val log: Log = Log.getInstance(javaClass.simpleName)

    /**
     * Empty when the brand config has no general section.
     */
    private val brandName = brandConfig.generalConfig?.brandName ?: ""

    /**
     * Read once at construction from the first play request, so later rebuilds of playRequest in
     * fetchVideoMetadata leave these ad parameters unchanged.
     */
    private val imaParams = playRequest.imaParams

    /**
     * Only the config value 1 turns the message on; a missing config or any other number turns it
     * off.
     */
    private val showCellularStreamingMessage: Boolean =
        brandConfig.playerConfig?.showCellularStreamingMessage == 1

    private val upNextStartTimeConfig: Int =
        brandConfig.playerConfig?.upnextOffset ?: DEFAULT_UPNEXT_OFFSET
    private val upnextDuration: Int =
        brandConfig.playerConfig?.upnextDuration ?: DEFAULT_UPNEXT_DURATION

    /**
     * Set by retrieveMetadata; reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var capiContent: CapiContent
    private lateinit var capiContentPackage: CapiContentPackage
    private lateinit var capiContentPackageByLanguage: CapiContentPackages
    private var capiDestination: CapiDestination? = null

    /**
     * Restarts from zero once the saved position has reached the prompt time. For example, prompt
     * time 1200 with saved position 1300 gives 0, while position 600 gives 600. A prompt time of 0
     * always keeps the saved position. It needs upNextPromptInfo to be set first.
     */
    private val lastPosition: Int
        get() {
            val videoPosition: Int = playRequest.lastPlaybackPosition

            val promptTime: Int = upNextPromptInfo.promptTime
            return if (promptTime in 1..videoPosition) {
                0
            } else videoPosition
        }

    private lateinit var upNextPromptInfo: PromptInfo

    /**
     * Checks the names of all packages in the playback-language list, lowercased. If any name
     * contains "french" or "sego" the result is "french", so ["English", "French"] gives "french";
     * otherwise, including for an empty list, it is "english".
     */
    private val videoLanguage: String
        get() {
            for (packageByLanguage in this.capiContentPackageByLanguage.items) {
                val name: String = packageByLanguage.name.lowercase()
                if (name.contains("french") || name.contains("sego")) {
                    return "french"
                }
            }
            return "english"
        }

    /**
     * The request's language wins, then the player config language uppercased, then EN. The
     * uppercased config value must name a Language constant, or valueOf throws.
     */
    private val contentLanguage: Language
        get() = playRequest.contentLanguage
            ?: brandConfig.playerConfig?.let {
                Language.valueOf(
                    it.language.uppercase()
                )
            }?: Language.EN

    /**
     * Resolved the same way as contentLanguage, but used to choose which content packages are
     * requested.
     */
    private val playbackLanguage: Language
        get() = playRequest.playbackLanguage
            ?: brandConfig.playerConfig?.let {
                Language.valueOf(
                    it.language.uppercase()
                )
            } ?: Language.EN

    /**
     * A null authParamsMap keeps the current auth and request. A non-null one replaces the map's
     * contents and strips the position and collection analytics keys. It can also set a new
     * content id before reloading.
     */
    override suspend fun fetchVideoMetadata(contentId: Int?, authParamsMap: Map<String, String>?): MetadataResult = withContext(ioDispatcher) {
        authParamsMap?.let {
            this@NetworkServiceImpl.authParamsMap.clear()
            this@NetworkServiceImpl.authParamsMap.putAll(it)
            // The keys are removed from the request's own extras Bundle before it is passed to the
            // builder.
            val rebuildedAnalyticsExtras: Bundle = playRequest.analyticsExtras
            rebuildedAnalyticsExtras.remove("mediaId")
            rebuildedAnalyticsExtras.remove("shelfPage")
            rebuildedAnalyticsExtras.remove("verticalPosition")
            rebuildedAnalyticsExtras.remove("horizontalPosition")
            rebuildedAnalyticsExtras.remove("collectionId")
            rebuildedAnalyticsExtras.remove("collectionName")
            val playRequestBuilder = playRequest.buildUpon().setAnalyticsExtras(rebuildedAnalyticsExtras)
            contentId?.let {
                playRequestBuilder.setContentId(it)
            }
            playRequest = playRequestBuilder.build()
        }
        // Runs whether or not the request was rebuilt.
        return@withContext retrieveMetadata()
    }

    /**
     * Each step depends on the one before: the package list needs the content id, the chosen
     * package needs that list, and the prompt, manifest and ad work need both content and package.
     */
    private suspend fun retrieveMetadata(): MetadataResult = withContext(ioDispatcher) {
        try {
            // Read without getBody, so a failed destination call does not abort the load; it only
            // leaves channel null in the result.
            capiDestination = capi.getDestination(brandDestination).body()
            this@NetworkServiceImpl.capiContent = getBody(
                capi.getContent(playRequest.contentId, contentLanguage.toBrandConfigLanguage()),
                "Failed to get CAPI content"
            )

            this@NetworkServiceImpl.capiContentPackageByLanguage = getBody(
                capi.getContentPackages(playRequest.contentId, playbackLanguage.toBrandConfigLanguage()),
                "Failed to get CAPI content packages"
            )

            // A null or empty list aborts with a plain Exception, which becomes a failure carrying
            // this message and the default code.
            if (capiContentPackageByLanguage.items.isNullOrEmpty()) {
                throw Exception("Empty CAPI content packages")
            }

            // The first package of the playback-language list is the one that is played.
            val capiContentPackageByIdResponse = capi.getContentPackage(playRequest.contentId, capiContentPackageByLanguage.items.first().id, encodedLocation)
            val capiContentPackageById = getBody(capiContentPackageByIdResponse, "Failed to get CAPI content package")

            if (capiContentPackageById == null) {
                throw Exception("Empty CAPI content packages")
            } else {
                capiContentPackage = capiContentPackageById
            }

            // Must run after capiContentPackage is set and before lastPosition is read for the
            // result.
            configureUpNextPromptInfo()
            val contentType = capiContent.type
            val manifestUri = if (isLive(contentType)) liveManifestUri() else vodManifestUri()
            // Captions are looked for beside a VOD manifest by swapping manifest.mpd for
            // manifest.vtt in its URL; live content gets none.
            val vttUri = if (isLive(contentType)) null else getValidVttUri(authParamsMap["jwt"], "${manifestUri.toString().replace("manifest.mpd", "manifest.vtt")}")

            // A failed host check throws VidiException and aborts the whole load.
            val manifestHost = getManifestHost(
                authParamsMap["jwt"],
                manifestUri
            )

            // A null result falls back to the package's own constraints when the result is built.
            val constraints = getCapiConstraints()

            val imaParams = imaParams

            // Without IMA parameters there is neither an ad URI nor a pause ad. Otherwise the
            // custom params are merged, the brand ad unit and rev-share tags are set, and both
            // values are built from the same parameters. They also share the DFP name of the
            // content's media, which is null when the lookup fails or there is no media.
            val imaUriWithPauseAd = if (imaParams == null)
                Pair(null, null)
            else rebuildImaParamsWithCustomParams(imaParams)
                .run {
                    brandConfigIu = brandConfig.adConfig.mobile.masterTag.iu
                    setRevShareTag(this)
                    val dfpName = capiContent.media?.let { media-> getDfpName(media.id) }
                    Pair(getImaUri(this, dfpName), getPauseAd(this, dfpName))
                }

            val adsUri = imaUriWithPauseAd.first
            val pauseAd = imaUriWithPauseAd.second

            return@withContext MetadataSuccess(
                AxisVideoMetadata(
                    capiContent = capiContent,
                    capiContentPackage = capiContentPackage,
                    authParams = authParamsMap,
                    capiConstraints = constraints ?: capiContentPackage.constraints,
                    brandDestination = brandDestination,
                    brandName = brandName,
                    videoLanguage = videoLanguage,
                    contentLanguage = contentLanguage,
                    playbackLanguage = playbackLanguage,
                    lastPlaybackPosition = lastPosition,
                    channel = capiDestination?.channel,
                    showCellularStreamingMessage = showCellularStreamingMessage,
                    upNextPromptInfo = upNextPromptInfo,
                    isEpisodeListEnabled = brandConfig.playerConfig?.isEpisodeListEnabled ?: true,
                    isEndScreenEnabled = brandConfig.playerConfig?.enableEndScreen == 1,
                    analyticsExtras = rebuildAnalyticsExtraWithAdsPublisherProvidedId(playRequest),
                    manifestUri = manifestUri,
                    manifestHost = manifestHost ?: "",
                    imaUri = adsUri,
                    pauseAd = pauseAd,
                    audioCapturePolicy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) playRequest.audioCapturePolicy else null,
                    captioningUri = vttUri,
                    skipBreaksConfig = brandConfig.playerConfig?.skipBreaks,
                    customLicenseUri = brandConfig.capiConfig.extensions?.mpd?.drmServer?.licenseUrl,
                    vodContentStationCode = brandConfig.analyticsConfig.comscoreConfig?.vodStationCode,
                    adLoadVideoTimeoutInSeconds = brandConfig.adConfig.loadVideoTimeoutInSeconds
                )
            )
        } catch (e: VidiException) {
            // Response errors go through their error body so the API's own code and message reach
            // the caller.
            return@withContext onMetadataError(e.response)
        } catch (t: Exception) {
            t.printStackTrace()
            // Other failures keep the default code and use the exception's message, or an empty
            // one.
            return@withContext onMetadataError(null, t.localizedMessage ?: "")
        }
    }

    /**
     * Adds the hashed publisher-provided id from the provider under a fixed key; without a
     * provider the key is still written, with a null value.
     */
    private fun rebuildAnalyticsExtraWithAdsPublisherProvidedId(playRequest: PlayRequest): Bundle {
        val analyticsExtras: Bundle = playRequest.analyticsExtras
        val adsHashedPublisherProviderId: String? = analyticsCustomDataProvider?.adsHashedPublisherProviderId
        analyticsExtras.putString("ca.zenvazo.lib.vidi.player.metadata.ADS_HASHED_PUBLISHER_PROVIDED_ID", adsHashedPublisherProviderId)
        return analyticsExtras
    }

    /**
     * Returns the parameters unchanged when the provider or its custom params are null. Otherwise
     * it merges the provider's params with the request's own, and uses superBuild for
     * SuperImaParams so that subtype is kept.
     */
    private fun rebuildImaParamsWithCustomParams(imaParams: ImaParams): ImaParams =
        analyticsCustomDataProvider?.adsCustomParams?.let {
            if (imaParams is SuperImaParams) {
                ImaParams.Builder(imaParams)
                    .setCustomParams(it + imaParams.getCustomParams())
                    .superBuild()
            } else {
                ImaParams.Builder(imaParams)
                    .setCustomParams(it + (imaParams.getCustomParams()))
                    .build()
            }
        } ?: imaParams

    /**
     * Needs a non-null activity on the play request; returns null when ads are turned off for this
     * app or content type.
     */
    private fun getImaUri(imaParams: ImaParams, dfpName: String?): Uri? =
        if (isAdEnabled(playRequest.activity!!)) imaParams.buildImaUri(dfpName=dfpName, contentPackageId = capiContentPackage.id) else null

    /**
     * A pause ad is made only when config enables it, the device is a tablet, and the content is
     * VOD or live pause ads are enabled.
     */
    private fun getPauseAd(imaParams: ImaParams, dfpName: String?): PauseAd? = brandConfig.adConfig.pauseAds?.let {
        if (it.isEnabled &&
            ApplicationUtil.isTablet(playRequest.activity!!) &&
            (!isLive(capiContent.type) || it.enableForLive)
        ) PauseAd(adUnit = imaParams.buildIu(dfpName = dfpName), publisherProvidedId = analyticsCustomDataProvider?.adsHashedPublisherProviderId, custParams = imaParams.getCustomParams())
        else null
    }

    /**
     * An unsuccessful response or a null body becomes a VidiException that carries the response.
     * This lets onMetadataError parse its error body.
     */
    @Throws(VidiException::class)
    private fun <T> getBody(
        response: Response<T>,
        errorMessage: String
    ): T = try {
        response.takeIf { it.isSuccessful }?.body() ?: throw Exception(errorMessage)
    } catch (e: Exception) {
        throw VidiException(response, e.message!!, e)
    }

    private class VidiException(val response: Response<*>, message: String, cause: Throwable) :
        Exception(message, cause)

    /**
     * Query order matters to nothing here, but which auth is sent does. The jwt is used when JWT
     * is enabled and a token is present. Otherwise ai and az are sent, but only if both keys
     * exist. For example, JWT enabled with token "abc" gives jwt=abc plus the optional gl and did
     * parameters and the filter parameter, which is always added.
     */
    private fun vodManifestUri(): Uri {
        val enableJwt = brandConfig.capiConfig.enableJwt
        val jwtToken = authParamsMap["jwt"]
        val manifestUri = capi.buildDashManifest(
            contentId = capiContent.id,
            packageId = capiContentPackage.id,
            isBond = enableJwt,
            isPlaybackEndpointEnabled = brandConfig.capiConfig.enablePlaybackEndpoint
        ).buildUpon()

        if (enableJwt && !jwtToken.isNullOrEmpty()) {
            manifestUri.appendQueryParameter("jwt", jwtToken)
        } else if (authParamsMap.containsKey("ai") && authParamsMap.containsKey("az")) {
            manifestUri.appendQueryParameter("ai", authParamsMap["ai"])
            manifestUri.appendQueryParameter("az", authParamsMap["az"])
        }

        if (!encodedLocation.isNullOrEmpty()) {
            manifestUri.appendQueryParameter("gl", encodedLocation)
        }

        if (!deviceId.isNullOrEmpty()) {
            manifestUri.appendQueryParameter("did", deviceId)
        }
        manifestUri.appendQueryParameter("filter", videoQuality.qualityAsString())

        return manifestUri.build()
    }

    /**
     * Asks the API with action=reference for the real live manifest URL, read as the response body
     * text. It then copies every query parameter of the VOD-style URI onto that URL, taking the
     * first value per name and leaving out the action parameter.
     */
    private suspend fun liveManifestUri(): Uri {
        val builder = vodManifestUri().run {
            val jwtToken = authParamsMap["jwt"]
            val builder = buildUpon().appendQueryParameter(ACTION, REFERENCE)
            val response = capi.checkManifest(jwtToken, builder.build().toString())
            val peManifest = getBody(response, "Failed to get PE manifest").string()
            log.d("Using $peManifest")
            val peBuilder = Uri.parse(peManifest).buildUpon()

            for (name in queryParameterNames) {
                peBuilder.appendQueryParameter(name, getQueryParameter(name))
            }

            peBuilder
        }

        return builder.build()
    }

    /**
     * An app metadata flag set to false turns ads off entirely. Otherwise the player config's live
     * or VOD flag must equal 1, and a missing player config enables ads.
     */
    private fun isAdEnabled(context: Context): Boolean {
        val bundle = ApplicationUtil.getMetadata(context)

        return if (bundle == null || bundle.getBoolean(
                "ca.zenvazo.lib.player.ADS_ENABLED", true
            )
        ) brandConfig.playerConfig?.let {
            val contentType = capiContent.type
            (if (isLive(contentType)) it.isLiveAdsEnabled
            else it.isVODAdsEnabled) == 1
        } ?: true
        else false
    }

    /**
     * Only the first rev-share entry counts, and only when it has a code. Media type defaults to
     * "movie" when the content has no media.
     */
    private fun setRevShareTag(imaParams: ImaParams) {
        val genreNames = mutableListOf<String>()
        capiContent.genres?.forEach {
            it.name?.let { name -> genreNames.add(name) }
        }
        val mediaType = capiContent.media?.type ?: "movie"
        val contentType = capiContent.type
        val title = capiContent.name
        val targetAudience = capiContent.adTarget
        val mediaName = capiContent.media?.name
        var revShareCode: String? = null
        var revShareExclusive = false

        capiContentPackage.revShare?.let {
            if (it.isNotEmpty()) {
                val revShare = it.first()
                if (revShare.revShareCode != null) {
                    revShareCode = revShare.revShareCode
                    revShareExclusive = revShare.isExclusive

                }
            }
        }

        imaParams.setRevShareParams(
            revShareCode = revShareCode,
            mediaType = mediaType,
            isExclusive = revShareExclusive,
            genres = genreNames,
            adTarget = targetAudience,
            pageTitle = title,
            contentType = contentType,
            mediaTitle = mediaName
        )
    }

    /**
     * The package prompt length is used if positive, else the configured duration. Prompt time is
     * chosen in order: end-credit offset, then duration minus package prompt time, then duration
     * minus the configured offset. For example, duration 1800 with both package values 0 and
     * offset 45 gives 1755. If the duration is not above the offset, the PromptInfo default is
     * kept.
     */
    private fun configureUpNextPromptInfo() {
        upNextPromptInfo = PromptInfo()

        if (capiContentPackage.promptLength > 0) {
            upNextPromptInfo.promptLength = capiContentPackage.promptLength
        } else {
            upNextPromptInfo.promptLength = upnextDuration

        }

        if (capiContentPackage.endCreditOffset > 0) {
            upNextPromptInfo.promptTime = capiContentPackage.endCreditOffset
        } else if (capiContentPackage.promptTime > 0) {
            upNextPromptInfo.promptTime = (capiContentPackage.duration - capiContentPackage.promptTime).toInt()
        } else if (capiContentPackage.duration > upNextStartTimeConfig) {
            upNextPromptInfo.promptTime = (capiContentPackage.duration - upNextStartTimeConfig).toInt()
        }
    }

    /**
     * Any failure is logged and yields null, so ads still build without a DFP name.
     */
    private suspend fun getDfpName(mediaId: Int): String? = try {
        capi.getMedia(mediaId).body()?.dfpName
    } catch (e: Exception) {
        log.e("Failed to get CAPI media information.", e)
        null
    }

    /**
     * Only the exact type "stream" counts as live.
     */
    private fun isLive(type: String): Boolean = type == "stream"

    /**
     * For live content the host comes from the request that produced the check response, falling
     * back to the package's manifestHost. An unsuccessful check or no host throws VidiException
     * carrying the check response.
     */
    private suspend fun getManifestHost(jwtToken: String?, manifestUri: Uri): String? {
        val checkManifest = capi.checkManifest(jwtToken, manifestUri.toString())
        return try {
            if (checkManifest.isSuccessful) {
                var manifestHost: String? = null
                val contentType = capiContent.type
                if (isLive(contentType)) {
                    val headerHost = checkManifest.raw().request.url.host
                    manifestHost = if (!headerHost.isNullOrEmpty()) headerHost else null
                }

                if (manifestHost == null) {
                    val packageManifestHost = capiContentPackage.manifestHost
                    manifestHost = if (!packageManifestHost.isNullOrEmpty()) packageManifestHost else null
                }

                manifestHost?.let {
                    return it
                } ?: throw Exception("Error fetching manifestHost")

            }
            throw Exception("Error fetching manifestHost")
        } catch (e: Exception) {
            throw VidiException(
                checkManifest, e.message!!,
                e
            )
        }
    }

    /**
     * A caption file counts only when the check succeeds and reports a body longer than 100 bytes;
     * an unknown length of -1 also gives null.
     */
    private suspend fun getValidVttUri(jwtToken: String?, url: String): Uri? {
        val response = capi.checkManifest(jwtToken, url)

        return if (response.isSuccessful) {
            val body = response.body()
            if (body == null || body.contentLength() <= 100) {
                null
            } else {
                Uri.parse(url)
            }
        } else null
    }

    /**
     * Needs content and package to be loaded; an unsuccessful call yields a null body.
     */
    override suspend fun getCapiConstraints(): CapiContentPackage.Constraints? = withContext(ioDispatcher) {
        capi.getConstraints(
            capiContent.id,
            capiContentPackage.id,
            encodedLocation,
            postalCode
        ).body()
    }

    /**
     * Any failure, including an unsuccessful response, yields null rather than throwing.
     */
    override suspend fun getEpisodes(
        mediaId: Int,
        seasonId: Int,
        filters: Map<String, String>
    ): CapiContents? = withContext(ioDispatcher) {
        try {
            getBody(capi.getSeasonContents(mediaId, seasonId, filters), "Error fetching episode list")
        } catch (e: Exception) {
            return@withContext null
        }
    }

    /**
     * With an affiliate code the schedule is fetched directly. If that yields null, the elvis
     * falls through to looking the affiliate up among the brand channel's affiliates.
     */
    override suspend fun getLiveChannelSchedule(
        channelName: String,
        startTime: String,
        endTime: String,
        isBond: Boolean,
        channelAffiliateCode: String?,
        capiChannelName: String?
    ): CapiChannelAffiliateSchedules? = withContext(ioDispatcher) {
        return@withContext channelAffiliateCode?.run {
            return@run try {
                getBody(getSchedule(channelAffiliateCode, startTime, endTime), "Error getting live Schedules")
            } catch (e: Exception) {
                return@run null
            }
        } ?: run {
            val channelAffiliatesResponse = capi.getChannelAffiliates(brandConfig.generalConfig?.channel)
            if (!channelAffiliatesResponse.isSuccessful) {
                return@run null
            }

            val channelAffiliates = channelAffiliatesResponse.body()
            if (channelAffiliates?.items == null) {
                return@run null
            }

            val affiliates = channelAffiliates.items ?: return@run null

            if (affiliates.isEmpty()) return@run null

            var firstMatchingAffiliate: CapiChannelAffiliate? = null
            val matchingAffiliates = mutableListOf<CapiChannelAffiliate>()

            // A bond code match or content id match overwrites firstMatchingAffiliate and skips
            // the name-variant test. Affiliates without a code are ignored.
            for (affiliate in affiliates) {
                val code = affiliate.code ?: continue

                if (isBond && code.equals(channelName, true)) {
                    firstMatchingAffiliate = affiliate
                    continue
                }

                val contentId = affiliate.content?.id
                if (contentId != null && contentId.equals(channelName, true)) {
                    firstMatchingAffiliate = affiliate
                    continue
                }

                // Match the channel name or one of its CAPI naming variants
                if (code.equals(channelName, true) ||
                    code.equals("$capiChannelName [Gracenote]", true) ||
                    code.equals("$capiChannelName Gracenote", true) ||
                    code.equals("$capiChannelName Stream", true)) {
                    matchingAffiliates.add(affiliate)
                }
            }

            // A name-variant match is preferred over code or content id matches, and the earliest
            // one in list order wins.
            val targetAffiliate = if (matchingAffiliates.isNotEmpty()) {
                matchingAffiliates[0]
            } else {
                // Fall back to the last affiliate matched by code or content id
                firstMatchingAffiliate
            }

            if (targetAffiliate == null) return@run null

            return@run try {
                // The non-null assertion holds because the loop above only keeps affiliates that
                // have a code.
                getBody(getSchedule(targetAffiliate.code!!, startTime, endTime), "Error getting live Schedules")
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Returns the raw response so callers can pass it through getBody.
     */
    private suspend fun getSchedule(
        channelCode: String,
        startTime: String,
        endTime: String
    ) = capi.getChannelAffiliateSchedules(channelCode, startTime, endTime)

    /**
     * A thrown call or an unsuccessful response is logged and yields null.
     */
    override suspend fun getUpNextContent(contentId: String, language: String): CapiContent? = withContext(ioDispatcher) {
        val response = try {
            capi.getUpNextContent(contentId, language)
        } catch (e: Exception) {
            Log("Up Next Exception").e("$e")
            return@withContext null
        }
        val capiContent = try {
            response?.let { getBody(it, "Error getting Next Content") }
        } catch (e: Exception) {
            Log("Up Next Exception").e("$e")
            return@withContext null
        }
        return@withContext capiContent
    }

    /**
     * Starts from code 3.0 and the given message, then tries to read the API error JSON. If the
     * message is missing, both defaults stay. If only the code cannot be converted, the parsed
     * message is kept with code 3.0.
     */
    private fun onMetadataError(response: Response<out Any?>?, message: String = ""): MetadataFailure {
        var msg = message
        var code = 3.0

        try {
            response?.errorBody()?.let { body ->
                val bodyString = body.string()
                val capiError = Gson().fromJson(bodyString, MetadataError::class.java)
                msg = capiError.message!!
                try {
                    code = capiError.code.toDouble()
                } catch (ignored: Exception) {
                }
            }
        } catch (ignored: Exception) {
        }

        return MetadataFailure(code, msg)
    }

    private class DecodedJWToken(
        @SerializedName("brand_policies")
        val brandPolicies: Array<String>
    )

}

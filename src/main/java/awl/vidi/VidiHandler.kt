/*
 * Drives one shared VidiPlayer for two kinds of playback: downloaded content played from the local
 * cache, and streamed content looked up by axis id through Precious. A stream runs in order:
 * metadata lookup, optional device registration, setting the player's auth params, a JWT refresh,
 * then a one-shot ready listener that fetches the bookmark and starts playback with ad params. The
 * player instance, the auth params map, axisMediaId and the refresh timer are shared by all of
 * these steps. JWT refreshes reschedule themselves through the timer until stop or release cancels
 * it.
 */
package awl.vidi

import android.app.Activity
import android.content.Context
import android.os.Bundle

import awl.core.LanguageManager
import awl.core.application.AppConfig
import awl.core.application.AppData
import awl.core.application.BrandConfiguration
import awl.core.dagger.AwlCoreComponentProvider
import awl.vidi.util.URIBuilderUtil.VideoURIBuilder

import zenvazo.log.Log
import zenvazo.util.ApplicationUtil

import bond.core.BondApiAuthManager
import bond.core.dagger.BondCoreComponentProvider
import bond.core.jwt.JwtPayload
import bond.core.jwt.JwtUtil
import bond.precious.Precious
import bond.precious.callback.bookmark.BookmarkCallback
import bond.precious.callback.device.IsDeviceRegisterCallback
import bond.precious.callback.device.RegisterDeviceCallback
import bond.precious.callback.jwt.JwtRefreshCallback
import bond.precious.callback.video.VideoMetadataCallback
import bond.precious.dagger.BondPreciousComponentProvider
import bond.precious.model.ErrorCodes
import bond.precious.model.bookmark.SimpleBookmark
import bond.precious.model.jwt.SimpleJwt
import bond.precious.model.video.VideoMetadata as PreciousVideoMetadata
import bond.raace.model.MobileAxisContent
import bond.usermgmt.model.UserMgmtDevice

import ca.zenvazo.lib.bond.offline.OfflineDownload
import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider
import ca.zenvazo.lib.bond.offline.captioning.OfflineCaptionsDataSource
import ca.zenvazo.lib.brand.Brand
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.vidi.VidiConfiguration
import ca.zenvazo.lib.vidi.VidiPlayer
import ca.zenvazo.lib.vidi.config.PlayRequest
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.offline.OfflinePlaybackData
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.video.AdUnit
import ca.zenvazo.lib.vidi.video.ImaAxisContent
import ca.zenvazo.lib.vidi.video.ImaKeyValue
import ca.zenvazo.lib.vidi.video.ImaParams
import ca.zenvazo.lib.vidi.video.SuperImaConfig
import ca.zenvazo.lib.vidi.view.VidiPlayerView

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.Future

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The constructor is private, so instances come only from getInstance, which stores at most one in
 * the companion.
 */
class VidiHandler private constructor(context: Context, val drmLevel: String?) {

    companion object {
        /**
         * Holds the current handler; release sets it back to null.
         */
        private var instance: VidiHandler? = null

        /**
         * Returns the stored handler and ignores context and drmLevel when one already exists. For
         * example, getInstance(ctx, "L1") followed by getInstance(ctx, "L3") still returns the L1
         * player unless reset is true.
         */
        fun getInstance(
            context: Context? = null,
            drmLevel: String? = null,
            reset: Boolean = false,
        ): VidiHandler {
            var handler = instance

            // Releasing first stops timers and pending requests and recycles the old player before
            // a replacement is built.
            if (reset) {
                instance?.release()
                handler = null
            }

            // A context is needed only when no handler exists yet, such as the first call, after
            // reset, or after release.
            if (handler == null) {
                val awlCoreComponent = (context?.applicationContext as? AwlCoreComponentProvider)
                    ?.provideAwlCoreComponent()
                // Only the AWL component is checked here; the Bond providers are cast without a
                // check in init and throw ClassCastException if the application does not implement
                // them.
                if (context == null || awlCoreComponent == null) {
                    throw IllegalStateException("Vidi has not been initialized and configs are not available")
                }
                // The instance is stored only after construction succeeds, so a constructor that
                // throws leaves the previous value (null) in place.
                handler = VidiHandler(context, drmLevel)
                instance = handler
            }

            return handler
        }
    }

    interface ErrorListener {
        fun onError(errorCode: Int)
    }

    private val _log = Log.getInstance(VidiHandler::class.java.simpleName)
    /**
     * Selects the "androidtablet" or "androidphone" platform name in getImaParams.
     */
    private val isTablet: Boolean = context.resources.getBoolean(R.bool.is_tablet)

    private val precious: Precious
    internal val apiAuthManager: BondApiAuthManager
    internal val appData: AppData
    private val appConfig: AppConfig
    private val brandConfig: BrandConfiguration
    private val languageManager: LanguageManager

    /**
     * Created eagerly so scheduleTimer can run after the first refresh; once cancelTimer sets it
     * to null, later schedules do nothing.
     */
    private var timer: Timer? = Timer()

    private val appVersion = context.packageManager
        .getPackageInfo(context.packageName, 0).versionName

    /**
     * Both futures are kept so a newer request can cancel an older one, and so stop can cancel
     * whichever is in flight.
     */
    private var bookmarkFuture: Future<*>? = null
    private var jwtRefreshFuture: Future<*>? = null

    /**
     * Set by each getVideoMetadata success and read later by playVideoWithOffset, so it reflects
     * the most recent metadata response.
     */
    private var axisMediaId = 0

    /**
     * Null before initVidi and after release; every caller goes through ?. so calls made after
     * release do nothing.
     */
    var vidi: VidiPlayer? = null
        private set
    var errorListener: ErrorListener? = null

    init {
        // All dependencies come from the application object, which must implement each provider
        // interface.
        precious = (context.applicationContext as BondPreciousComponentProvider)
            .provideBondPreciousCoponent()
            .precious
        apiAuthManager = (context.applicationContext as BondCoreComponentProvider)
            .provideBondCoreComponent()
            .getBondApiAuthManager()

        // Every component field must be assigned before initVidi runs, because initVidi reads
        // appData.deviceId and the config objects.
        val awlCoreComponent = (context.applicationContext as AwlCoreComponentProvider)
            .provideAwlCoreComponent()
        appData = awlCoreComponent.appData
        appConfig = awlCoreComponent.appConfig
        brandConfig = awlCoreComponent.brandConfiguration
        languageManager = awlCoreComponent.languageManager

        initVidi(
            context,
            appConfig,
            brandConfig,
            appData.deviceId,
            drmLevel,
        )
    }

    private fun initVidi(
        context: Context,
        appConfig: AppConfig,
        brandConfig: BrandConfiguration,
        deviceId: String?,
        drmLevel: String?,
    ) {
        // Brand.valueOf throws IllegalArgumentException when brandName does not match a Brand
        // constant, and that failure aborts construction.
        val vidiConfig = VidiConfiguration(
            appConfig.VIDI_BASE_URL,
            "",
            Brand.valueOf(brandConfig.brandName),
            VidiConfiguration.DEFAULT_PLATFORM,
            appConfig.RECO_URL,
            appConfig.vidiBookmarkConfig,
            null,
            appConfig.vidiRemoteConfig,
            deviceId,
            drmLevel,
            null,
            false,
        )
        // Replaces any earlier player reference, which happens only when the handler is first
        // constructed.
        vidi = VidiPlayer(vidiConfig, context)
    }

    fun addVidiListener(listener: VidiPlayer.EventListener) {
        vidi?.addListener(listener)
    }

    fun removeVidiListener(listener: VidiPlayer.EventListener) {
        vidi?.removeListener(listener)
    }

    /**
     * Attaches the view only when a player exists.
     */
    fun setPlayerView(vidiPlayerView: VidiPlayerView) {
        vidi?.also(vidiPlayerView::setPlayer)
    }

    fun pause() {
        vidi?.pause()
    }

    fun resume() {
        vidi?.resume()
    }

    /**
     * Nothing plays straight away; playback waits for the player's next onReadyToPlay, and the
     * listener is never added if vidi is null.
     */
    fun playOfflineContent(contentId: Int, videoMetadata: VideoMetadata, activity: Activity){
        // The analytics extras are fixed values plus the brand name, base URL and app version.
        vidi?.addListener(object : VidiPlayer.EventListener{
            override fun onReadyToPlay() {
                startOfflineVideo(contentId, videoMetadata, Bundle().apply {
                    putString("play_location","${brandConfig.brandName}:home")
                    putString("authentication_bdu","bell")
                    putString("vidi_base_url", appConfig.VIDI_BASE_URL)
                    putString("app_version",appVersion)
                }, activity)
                // Removing the listener after its first callback keeps a later ready event from
                // starting the same offline video again.
                vidi?.removeListener(this)
            }
        })
    }

    /**
     * Does nothing when the download has no URI, when the download index lookup throws or finds
     * nothing, or when it has no request. Nothing reports an error in any of these cases.
     */
    private fun startOfflineVideo(contentId: Int, videoMetaData: VideoMetadata, extras: Bundle?, activity: Activity){
        val offlineVideo = OfflineDownload.getOfflineVideo(contentId)
        // A null offlineVideo also fails this check because of the safe call.
        if (offlineVideo?.uri != null) {

            // Any exception from the download index is turned into null, so lookup errors end in
            // the same silent no-op as a missing download.
            val download = try {
                OfflineDownloadProvider.getDownloadManager().getDownloadIndex().getDownload(
                    offlineVideo.uri.toString()
                )
            } catch (e: Exception) {
                null
            }

            // The stored request provides both the manifest URI and the stream keys, so only the
            // tracks that were downloaded are selected.
            val downloadRequest = download?.request
            if(downloadRequest != null){
                val cacheDataSourceFactory = CacheDataSourceFactory(
                    OfflineDownloadProvider.getDownloadCache(),
                    OfflineDownloadProvider.getDataSourceFactory()
                )

                // Playback uses the stored offline keyset, so both requests return empty responses.
                val drmSessionManager = DefaultDrmSessionManager.Builder()
                    .setUuidAndExoMediaDrmProvider(
                        C.WIDEVINE_UUID,
                        FrameworkMediaDrm.DEFAULT_PROVIDER
                    )
                    .build(
                        object : MediaDrmCallback {
                            @Throws(Exception::class)
                            override fun executeProvisionRequest(
                                uuid: UUID,
                                request: ExoMediaDrm.ProvisionRequest
                            ): ByteArray {
                                return ByteArray(0)
                            }

                            @Throws(Exception::class)
                            override fun executeKeyRequest(
                                uuid: UUID,
                                request: ExoMediaDrm.KeyRequest
                            ): ByteArray {
                                return ByteArray(0)
                            }
                        }
                    )

                // MODE_PLAYBACK with the saved keysetId makes the session use the keys stored at
                // download time.
                drmSessionManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, offlineVideo.keysetId)

                // Reading through cacheDataSourceFactory serves segments from the download cache.
                val source = DashMediaSource.Factory(cacheDataSourceFactory)
                    .setDrmSessionManager(drmSessionManager)
                    .setStreamKeys(downloadRequest.streamKeys)
                    .createMediaSource(downloadRequest.uri)

                // This is null when the captions are invalid or have no URI; the video then plays
                // without a side-loaded caption track.
                val vttMediaSource: MediaSource?= getVttMediaSource(videoMetaData, activity.applicationContext)

                // Play the downloaded content
                val mediaSources = arrayListOf<MediaSource>(source)

                vttMediaSource?.let {
                    mediaSources.add(it)
                }

                // Example: video plus captions gives two sources, which are merged so both play
                // together; video alone is passed through unwrapped.
                val sourceToPlay = if(mediaSources.size > 1){
                    MergingMediaSource(*mediaSources.toTypedArray())
                }else{
                    mediaSources.first()
                }

                val offlinePlaybackData = OfflinePlaybackData(sourceToPlay, videoMetaData)

                // Builds the offline request with no IMA params and no last playback position,
                // unlike playVideoWithOffset.
                PlayRequest.Builder().apply {
                    this.contentId = contentId
                    this.activity = activity
                    // Only "EN", in any case, maps to English; any other value, including an empty
                    // one, selects French. contentLanguage below uses the same rule.
                    playbackLanguage = if (languageManager.playbackLanguage.value.equals(
                            "EN",
                            ignoreCase = true
                        )
                    ) {
                        Language.EN
                    } else {
                        Language.FR
                    }
                    contentLanguage = if (languageManager.displayLanguage.value.equals(
                            "EN",
                            ignoreCase = true
                        )
                    ) {
                        Language.EN
                    } else {
                        Language.FR
                    }
                    this.offlinePlaybackData = offlinePlaybackData
                    // Sets analyticsExtras only when extras is non-null; otherwise the builder
                    // keeps its own default.
                    extras?.let {
                        analyticsExtras = extras
                    }
                    // Casting is disabled whenever the auth manager reports that it is not
                    // supported.
                    chromecastDisabled = !apiAuthManager.isCastingSupported()
                }.build().let { vidi?.playVideo(it) }
            }
        }
    }

    /**
     * Builds a WebVTT side-load source that reads through the offline captions data source for
     * this video id.
     */
    private fun getVttMediaSource(videoMetaData: VideoMetadata, context: Context): MediaSource?{
        val captionsDataSource = OfflineCaptionsDataSource(context, videoMetaData.id)
        val isVttValid = captionsDataSource.isValid

        // Checks the captions store before the URI, so a URI alone is not enough.
        if(!isVttValid){
            return null
        }

        // Defaults the language to "en" when the metadata has none, and marks the track as default
        // so it is selected without user action.
        val vttFormat = Format.Builder()
            .setLanguage(videoMetaData.vttLang?:"en")
            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
            .setSampleMimeType(MimeTypes.TEXT_VTT).build()

        val vttUri = videoMetaData.vttUri

        // The factory lambda hands back the same captionsDataSource instance each time it is asked
        // for one.
        return if(vttUri!=null) {
            SingleSampleMediaSource.Factory {
                captionsDataSource
            }.createMediaSource(
                vttUri,
                vttFormat,
                50000L,
            )
        }
        else null
    }

    /**
     * Picks the playback option that matches langStr, ignoring case, and falls back to the first
     * option. Any failure before the listener is registered, such as missing metadata, failed
     * device registration or no player, is reported as NETWORK_FAIL; MAX_DEVICE_REACH is reported
     * alone and cancels this call.
     */
    suspend fun playStream(
        activity: Activity?,
        axisId: Int,
        langStr: String?,
        playerDestination: String?,
    ) {
        // The let block evaluates to true only once the ready listener is registered. Every
        // earlier exit yields false and is reported below, except the CancellationException thrown
        // for MAX_DEVICE_REACH, which skips the rest of this function.
        val isAlreadyPlaying = getVideoMetadata(axisId)?.let { axisVideoMetadata ->
            val videoMetadata = PreciousVideoMetadata(axisVideoMetadata)
            var usePlaybackOption: PreciousVideoMetadata.PlaybackLanguageOption? = null
            // Example: langStr "FR" with options [en, fr] selects fr; langStr "de" matches nothing
            // and falls back to en, the first option.
            if (langStr != null && videoMetadata.playbackLanguageOptions != null) {
                usePlaybackOption =
                    videoMetadata.playbackLanguageOptions?.firstOrNull { langStr.equals(it.language, ignoreCase = true) }
            }
            // Also covers a null langStr and a metadata response with no options; in that case the
            // option stays null.
            if (usePlaybackOption == null) {
                usePlaybackOption = videoMetadata.playbackLanguageOptions?.firstOrNull()
            }

            _log.d("Using $usePlaybackOption")

            // Parsed as (no option AND a non-blank destination) OR the option requires auth. For
            // example, an option with isAuthRequired=false never triggers the check, whatever
            // playerDestination is.
            val requiresRegistrationCheck = usePlaybackOption == null &&
                !playerDestination.isNullOrBlank() ||
                usePlaybackOption?.isAuthRequired ?: false

            // Registration is attempted only when the rule above requires it, and a failed
            // registration ends this call through the NETWORK_FAIL path.
            if (requiresRegistrationCheck && !checkDeviceRegistration()) {
                return@let false
            }

            // Only "en" and "fr" map to a Language; any other code gives null and the request
            // carries no playback language.
            val playbackLanguage = usePlaybackOption?.language?.lowercase(Locale.getDefault())?.let {
                when (it) {
                    "en" -> Language.EN
                    "fr" -> Language.FR
                    else -> null
                }
            }

            // The option's destination code takes precedence over the caller's playerDestination.
            val destination = usePlaybackOption?.destinationCode
                ?: playerDestination.toString()

            // The map is replaced rather than merged, so any refresh_token or ais_id from an
            // earlier refresh is dropped until the refresh below adds them back.
            vidi?.let { vidi ->
                val sessionParams = buildMap {
                    apiAuthManager.jwt?.also {
                        put("jwt", it)
                    }
                    put("destination", destination)
                }

                // Must be set before suspendJwtRefresh, because the refresh callback copies
                // vidi.authParams and adds jwt, refresh_token and ais_id on top, keeping
                // destination.
                vidi.authParams = sessionParams
            }

            // The refresh result is ignored; a failure reports UNAUTH through errorListener, but
            // this method still goes on to register the listener.
            if (apiAuthManager.jwt != null) {
                suspendJwtRefresh()
            }

            // Playback starts only on the player's next onReadyToPlay, and the listener removes
            // itself after the first callback.
            vidi?.let {
                it.addListener(object : VidiPlayer.EventListener {
                    override fun onReadyToPlay() {
                        startVideo(activity, videoMetadata, playbackLanguage)
                        vidi?.removeListener(this)
                    }
                })
                true
            } ?: false
        } ?: false

        // Despite its name, the flag means the ready listener was registered, not that a video is
        // already playing.
        if (!isAlreadyPlaying) {
            errorListener?.onError(ErrorCodes.NETWORK_FAIL)
        }
    }

    /**
     * Wraps the Precious callback in a suspend call and resolves to null on any request error.
     */
    private suspend fun getVideoMetadata(axisId: Int): MobileAxisContent? =
        suspendCoroutine { continuation ->
            _log.d("Getting metadata.")
            precious.getVideoMetadata(
                axisId,
                object : VideoMetadataCallback {
                    override fun onRequestSuccess(data: MobileAxisContent?) {
                        // Falls back to 0 when data is null or has no media id.
                        axisMediaId = data?.axisMediaAxisID ?: 0
                        _log.d("VideoMetadata=${data?.let { PreciousVideoMetadata(it) }}")
                        continuation.resume(data)
                    }

                    override fun onRequestError(
                        code: Int,
                        message: String?,
                        throwable: Throwable?
                    ) {
                        // Resuming a continuation that has already been resumed throws
                        // IllegalStateException; this catch only logs it.
                        try {
                            _log.w("Loading metadata failed: [code=$code], [message=$message], [throwable=$throwable]")
                            continuation.resume(null)
                        } catch (e: Exception) {
                            _log.w("Loading metadata failed: [code=$code], [message=$message], [throwable=$throwable]")
                        }
                    }
                }
            )
        }

    /**
     * Returns true if the stored device id passes the check, otherwise tries to register a new
     * device and returns whether that produced an id.
     */
    private suspend fun checkDeviceRegistration(): Boolean {
        var deviceId = appData.deviceId

        // A null stored id skips the check and goes straight to registration.
        if (deviceId != null) {
            if (doDeviceRegistrationCheck(deviceId)) {
                _log.v("Device is registered.")
                return true
            } else {
                _log.w("Device is not registered.")
            }
        }

        _log.d("Registering device.")
        // A MAX_DEVICE_REACH error makes this call throw CancellationException, which propagates
        // out of playStream.
        deviceId = doDeviceRegistration()

        return if (deviceId != null) {
            appData.deviceId = deviceId
            apiAuthManager.deviceId = deviceId
            _log.v("Device now registered.")
            true
        } else {
            false
        }
    }

    /**
     * Resolves to the server's answer, treating a null answer as not registered.
     */
    private suspend fun doDeviceRegistrationCheck(deviceId: String): Boolean =
        suspendCoroutine { continuation ->
            _log.d("Doing device registration check [did=$deviceId]")
            precious.isDeviceRegistered(
                deviceId,
                object : IsDeviceRegisterCallback {
                    override fun onRequestSuccess(isRegistered: Boolean?) {
                        continuation.resume(isRegistered ?: false)
                    }

                    override fun onRequestError(
                        code: Int,
                        message: String?,
                        throwable: Throwable?
                    ) {
                        _log.w("Registration check failure [code=$code], [message=$message], [throwable=$throwable]")
                        // Example: MAX_DEVICE_REACH or UNAUTH resolve to false, which leads to a
                        // new registration attempt; any other error code resolves to true and the
                        // device is treated as registered.
                        val shouldContinue = ((code == ErrorCodes.MAX_DEVICE_REACH) ||
                            (code == ErrorCodes.UNAUTH))
                        continuation.resume(!shouldContinue)
                    }
                }
            )
        }

    /**
     * Resolves to the new device id, or to null when the response has no id or the request fails
     * with any code other than MAX_DEVICE_REACH.
     */
    private suspend fun doDeviceRegistration(): String? =
        suspendCoroutine { continuation ->
            precious.registerDevice(UserMgmtDevice(), object : RegisterDeviceCallback {
                override fun onRequestSuccess(data: UserMgmtDevice?) {
                    // Stores the id in appData and the auth manager here, and
                    // checkDeviceRegistration stores it again after this returns.
                    val deviceId = if (data?.id != null) {
                        val did = data.id!!
                        appData.deviceId = did
                        apiAuthManager.deviceId = did
                        did
                    } else {
                        null
                    }

                    continuation.resume(deviceId)
                }

                override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
                    _log.w("Registration failure [code=$code], [message=$message], [throwable=$throwable]")
                    // MAX_DEVICE_REACH only notifies errorListener and cancels playStream, so its
                    // caller sees that code alone. Other codes resume the continuation with null.
                    if (code == ErrorCodes.MAX_DEVICE_REACH) {
                        errorListener?.onError(ErrorCodes.MAX_DEVICE_REACH)
                        continuation.resumeWithException(CancellationException())
                    } else {
                        continuation.resume(null)
                    }
                }
            })
        }

    /**
     * Returns null, and the video then plays without IMA params, when there is no ad unit from
     * either source or the ad unit has no key/value block.
     */
    private fun getImaParams(videoMetadata: PreciousVideoMetadata?): ImaParams? {
        val adUnitRaw = VideoURIBuilder.adUnit
        // The ad unit already set on VideoURIBuilder takes precedence over the one in the video
        // metadata.
        val adUnit =
            adUnitRaw?.let { PreciousVideoMetadata.AdUnit(it) }
                ?: videoMetadata?.adUnit
                ?: run {
                    _log.w("adUnit is null.")
                    return null
                }

        // Every key/value field except adTarget falls back to an empty string, so only a missing
        // keyValue block rejects the ad unit.
        val keyValue = adUnit.keyValue?.let { keyValue ->
            _log.d("adUnit adTarget: ${keyValue.adTarget}")
            ImaKeyValue(
                pageTitle = keyValue.pageTitle ?: "",
                mediaType = keyValue.mediaType ?: "",
                contentType = keyValue.contentType ?: "",
                adTarget = keyValue.adTarget,
                revShare = keyValue.revShare ?: ""
            )
        } ?: run {
            _log.w("adUnit is null.")
            return null
        }

        // Null ad unit fields become empty strings rather than omitting the ad unit.
        val imaAdUnit = AdUnit(
            product = adUnit.product ?: "",
            heroBrand = adUnit.heroBrand ?: "",
            pageType = adUnit.pageType ?: "",
            revShare = adUnit.revShare ?: "",
            title = adUnit.title ?: "",
            keyValue = keyValue,
        )

        // The is_tablet resource read in the field initializer chooses between the two names.
        val platformName = if (isTablet) "androidtablet" else "androidphone"
        val imaAxisContent = ImaAxisContent(emptyList(), imaAdUnit)
        val superImaConfig = SuperImaConfig("mapp", platformName, imaAxisContent)
        val imaParamsBuilder = ImaParams.Builder()
            .setSuperImaConfig(superImaConfig)

        // The sz value is set only when the brand configuration provides an ad size.
        brandConfig.videoPlaybackAdvertisementSize()?.also { adSize ->
            imaParamsBuilder.setSz(adSize)
        }

        return imaParamsBuilder.superBuild()
    }

    /**
     * Suspends until doJwtRefresh reports success or failure through resultBlock.
     */
    private suspend fun suspendJwtRefresh(): Boolean =
        suspendCoroutine { doJwtRefresh(it::resume) }

    /**
     * Also called from the timer task with no result block, so each successful refresh schedules
     * the next one.
     */
    fun doJwtRefresh(resultBlock: ((Boolean) -> Unit)? = null) {
        // Only the newest refresh stays in flight; starting a new one cancels the previous future.
        jwtRefreshFuture?.also {
            it.cancel(true)
        }
        jwtRefreshFuture = precious.doJwtRefresh(object : JwtRefreshCallback {
            override fun onRequestSuccess(data: SimpleJwt?) {
                val success = data != null

                if (data != null) {
                    val jwtPayload = data.jwt?.let {
                        JwtUtil.newJwtPayload(it)
                    }
                    // Copies the player's current params into a mutable map so that destination
                    // and any other keys survive the refresh.
                    val sessionParams = (vidi?.authParams ?: emptyMap()).toMutableMap()
                    // The refresh_token and ais_id entries are written only when the response
                    // carries a jwt, and ais_id only when the decoded payload has one.
                    data.jwt
                        ?.also { jwt -> sessionParams["jwt"] = jwt }
                        ?.also { _ -> sessionParams["refresh_token"] = data.refresh }
                        ?.also { _ -> jwtPayload?.ais_id?.let { sessionParams["ais_id"] = it } }
                    vidi?.authParams = sessionParams

                    // The next refresh is scheduled only when a jwt could be decoded into a
                    // payload.
                    jwtPayload?.also { scheduleTimer(it, data) }
                    _log.e("jwt refreshed")
                }

                // A non-null response counts as success even when it contains no jwt.
                resultBlock?.invoke(success)
            }

            // UNAUTH is delivered on the UI thread, while resultBlock runs on whatever thread
            // Precious calls back on.
            override fun onRequestError(code: Int, message: String, throwable: Throwable?) {
                ApplicationUtil.runOnUiThread {
                    errorListener?.onError(ErrorCodes.UNAUTH)
                }
                _log.e("Failed to refresh JWT, login required")
                resultBlock?.invoke(false)
            }
        })
    }

    /**
     * Fetches the bookmark for the content id and starts playback from it; when the metadata has
     * no axisContentId, nothing plays and bookmarkFuture becomes null.
     */
    internal fun startVideo(
        activity: Activity?,
        videoMetadata: PreciousVideoMetadata,
        selectedPlaybackLanguage: Language?,
    ) {
        // Cancelling the earlier bookmark request stops an older start from also calling
        // playVideoWithOffset.
        bookmarkFuture?.cancel(true)
        // Both the success and the error callback end in playVideoWithOffset, so playback starts
        // either way; only the offset differs.
        bookmarkFuture = videoMetadata.axisContentId?.let { axisContentId ->
            precious.getBoomkark(axisContentId, object :
                BookmarkCallback {
                override fun onRequestSuccess(data: SimpleBookmark) {
                    val offset = data.offset
                    _log.d("Got bookmark of $offset")
                    playVideoWithOffset(activity, videoMetadata, offset, selectedPlaybackLanguage)
                }

                override fun onRequestError(code: Int, message: String, throwable: Throwable?) {
                    // Without a bookmark the video plays from the beginning.
                    playVideoWithOffset(activity, videoMetadata, 0, selectedPlaybackLanguage)
                }
            })
        }
    }

    /**
     * Runs only from inside startVideo's axisContentId check, which is why the non-null assertion
     * below holds.
     */
    private fun playVideoWithOffset(
        activity: Activity?,
        videoMetadata: PreciousVideoMetadata,
        offset: Int,
        selectedPlaybackLanguage: Language?,
    ) {
        // Both reads from VideoURIBuilder, here and on the next line, happen before clearSession
        // below.
        val imaParams = getImaParams(videoMetadata)

        // Uses the media id stored by the most recent metadata response, or 0.
        val bundle = VideoURIBuilder.generateMetaData(axisMediaId.toString())
        val request = PlayRequest.Builder().apply {
            // Guaranteed non-null by the let in startVideo.
            contentId = videoMetadata.axisContentId!!
            this.activity = activity
            playbackLanguage = selectedPlaybackLanguage
            contentLanguage =
                if (languageManager.displayLanguage.value.equals("EN", ignoreCase = true))
                    Language.EN else Language.FR
            this.imaParams = imaParams
            lastPlaybackPosition = offset
            bundle?.also { analyticsExtras = it }
            chromecastDisabled = !apiAuthManager.isCastingSupported()
        }.build()

        _log.i("Shelf tracking bundle $bundle")
        // Runs after getImaParams and generateMetaData, so the session values those two read are
        // used for this request.
        VideoURIBuilder.clearSession()
        // The analytics extras go to the shared manager before playVideo starts the request.
        sendAnalytics()
        vidi?.playVideo(request)
    }

    /**
     * Reads screenName and authBDU from VideoURIBuilder after clearSession has already run in
     * playVideoWithOffset.
     */
    private fun sendAnalytics() {
        val extras = Bundle()
        extras.putString("play_location", VideoURIBuilder.screenName)
        extras.putString("authentication_bdu", VideoURIBuilder.authBDU)
        extras.putString("vidi_base_url", appConfig.VIDI_BASE_URL)
        extras.putString("app_version", appVersion)
        // Profile language
        extras.putString(
            "profile_language",
            languageManager.displayLanguage.value
        )
        extras.putString("USER_PLAYBACK_LANGUAGE", languageManager.playbackLanguage.value)
        AnalyticsManagerProvider.getInstance().setExtras(extras)
    }

    /**
     * Schedules the next refresh from the response's expiresIn counted from now; the payload's exp
     * is only logged.
     */
    internal fun scheduleTimer(jwtPayload: JwtPayload, response: SimpleJwt) {
        // exp is in seconds, so it is multiplied by 1000 to get the milliseconds that Date
        // expects.
        val expDate = Date(jwtPayload.exp * 1000L)
        _log.v("JWT expires at $expDate")

        val MIN_TIME_DELAY_SEC = 600
        val MIN_TIME_BEFORE_EXP_SEC = 300
        // Example: expiresIn 3600 gives 3300 seconds until the next refresh; expiresIn 700 gives
        // 400, which is raised to the 600 second minimum.
        val timeBeforeExpirationSec =
            response.expiresIn - MIN_TIME_BEFORE_EXP_SEC
        val expMinSeconds =
            timeBeforeExpirationSec.coerceAtLeast(MIN_TIME_DELAY_SEC)
                .toLong() // don't allow less than the minimum delay
        // Adds the delay to the current time to get the absolute date that Timer.schedule needs.
        val cal = Calendar.getInstance()
        cal.add(Calendar.SECOND, expMinSeconds.toInt())
        val expDateRounded = cal.time
        // The task runs on the Timer's own thread; once cancelTimer has run, timer is null and
        // this call does nothing.
        timer?.schedule(JwtRefreshTimerTask(), expDateRounded)
    }

    /**
     * Timer.cancel drops any scheduled refresh, and setting timer to null keeps later refreshes
     * from scheduling another one on this handler.
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Also clears errorListener, so failures that arrive after stop are not reported to anyone.
     */
    fun stop() {
        errorListener = null
        cancelTimer()
        bookmarkFuture?.cancel(true)
        jwtRefreshFuture?.cancel(true)
    }

    /**
     * Clears the singleton, so the next getInstance call needs a context and builds a new player; the player
     * dropped takes its analytics components off the shared manager.
     */
    fun release() {
        // stop runs before the player is recycled, so pending callbacks are cancelled first.
        stop()

        vidi?.recycle()
        vidi = null

        instance = null
    }

    /**
     * Being an inner class gives the task access to this handler's doJwtRefresh, which reschedules
     * the timer when it succeeds.
     */
    inner class JwtRefreshTimerTask : TimerTask() {
        override fun run() {
            doJwtRefresh(null)
        }
    }

}
